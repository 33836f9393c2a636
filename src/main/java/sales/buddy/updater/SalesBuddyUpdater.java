/*
 * Starts the updater's Swing window with the system look and feel, logging any startup failure
 * through Locals and showing it in an error dialog.
 */
package sales.buddy.updater;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import sales.buddy.Locals;

public class SalesBuddyUpdater {

    public static void main(String[] args) {
        try {
            // Set before DashBoard is constructed so its Swing components are created with the
            // native look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            new DashBoard().setVisible(true);
        } catch (Exception ex) {
            Locals.error(ex);
            JOptionPane.showMessageDialog(null, "Sales Buddy Updater could not start!\n" + ex, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}

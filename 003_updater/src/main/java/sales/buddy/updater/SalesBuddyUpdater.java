package sales.buddy.updater;

import javax.swing.UIManager;

public class SalesBuddyUpdater {
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            (new DashBoard()).setVisible(true);
        }catch(Exception e){
            }
            
        }
    }

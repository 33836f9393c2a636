/*
 * Collects contact details for a supplier whose name is fixed by the caller, and stores them
 * through Suppliers. The constructor puts the name into a read-only field, so only the contact
 * number, email and address are typed here. Save runs Suppliers.checkInputs with this dialog and
 * the four texts. Only when that returns true does it call Suppliers.saveSupplier, and the dialog
 * closes only when the save throws no SQLException. A SQLException keeps the dialog open, shows a
 * message, and passes the exception to Locals.error.
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class NewSupplier extends JDialog {

    /**
     * The name is set after initComponents because the field is null until then. setText still
     * works on a field the user cannot edit.
     */
    public NewSupplier(java.awt.Frame parent, boolean modal, String name) {
        super(parent, modal);
        initComponents();
        supplierName.setText(name);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblTitle = new JLabel();
        jLabel4 = new JLabel();
        supplierName = new JTextField();
        jLabel6 = new JLabel();
        supplierContact = new JTextField();
        jLabel8 = new JLabel();
        supplierEmail = new JTextField();
        jLabel7 = new JLabel();
        jScrollPane1 = new JScrollPane();
        supplierAddress = new JTextArea();
        btnSave = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("New Supplier");
        setResizable(false);

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("NEW SUPPLIER");
        lblTitle.setOpaque(true);

        jLabel4.setText("Supplier Name :");

        // The name is read-only, so the dialog saves details only under the name it was opened
        // with.
        supplierName.setEditable(false);
        supplierName.setFont(new Font("Tahoma", 0, 18)); // NOI18N

        jLabel6.setText("Contact Number :");

        supplierContact.setFont(new Font("Tahoma", 0, 18)); // NOI18N

        jLabel8.setText("Email :");

        supplierEmail.setFont(new Font("Tahoma", 0, 18)); // NOI18N

        jLabel7.setText("Address :");

        // Twenty columns and five rows give the address area its preferred size. The vertical
        // layout keeps the scroll pane at that preferred height, so longer addresses scroll
        // instead of growing the dialog.
        supplierAddress.setColumns(20);
        supplierAddress.setFont(new Font("Monospaced", 0, 14)); // NOI18N
        supplierAddress.setRows(5);
        jScrollPane1.setViewportView(supplierAddress);

        btnSave.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnSave.setForeground(new Color(255, 255, 255));
        btnSave.setIcon(new ImageIcon(getClass().getResource("/images/green_button.jpg"))); // NOI18N
        btnSave.setText("Save");
        btnSave.setContentAreaFilled(false);
        btnSave.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSave.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg"))); // NOI18N
        btnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The title's preferred width is 360. The fields, the address scroll pane and the
        // stretched Save button share one column between the container gaps.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(supplierName)
                    .addComponent(supplierContact)
                    .addComponent(supplierEmail)
                    .addComponent(jScrollPane1)
                    .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel6)
                    .addComponent(jLabel8)
                    .addComponent(jLabel7))
                .addContainerGap())
        );
        // Captions and inputs alternate down the dialog. The text fields are 36 pixels high, the
        // address pane takes its preferred height, and the title and button are 42.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierName, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierContact, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel8)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierEmail, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * The texts are passed untrimmed, both to the check and to the save. The dialog itself goes to
     * checkInputs as the first argument. Only SQLException is caught; any other exception leaves
     * this method.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {
        if (Suppliers.checkInputs(this, supplierName.getText(), supplierContact.getText(), supplierEmail.getText(), supplierAddress.getText())) {
            try {
                Suppliers.saveSupplier(supplierName.getText(), supplierContact.getText(), supplierEmail.getText(), supplierAddress.getText());
                dispose();
            } catch (SQLException e) {
                // Every SQLException shows this one message, whatever its cause. The message
                // appears before the exception is logged.
                JOptionPane.showMessageDialog(this, "Supplier Already Exist or Connection Error");
                Locals.error(e);
            }
        }
    }

    private JButton btnSave;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JScrollPane jScrollPane1;
    private JLabel lblTitle;
    private JTextArea supplierAddress;
    private JTextField supplierContact;
    private JTextField supplierEmail;
    private JTextField supplierName;
}

/*
 * Asks for an invoice number and, when the current account has that invoice, copies its number,
 * value, due amount and customer into the Locals return fields, then closes. Pressing Enter in the
 * text field and clicking OK both lead to loadInvoice. A blank number or an unknown invoice keeps
 * the dialog open with a message. A database failure goes to Locals.error and shows "Access
 * Failed!". The result exists only in those static fields, which are written only on a successful
 * lookup.
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class EnterInvoice extends JDialog {

    public EnterInvoice(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * The query is scoped by account id, so an invoice number from another account is not found.
     * The typed number is bound as a String parameter. The due amount is value minus paid: value
     * 1500 and paid 1000 give 500. On a miss, the Locals return fields keep whatever they held
     * before, and the dialog stays open.
     */
    private void loadInvoice() {
        if (txtInvoice.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Invoice Number Required!");
            return;
        }
        String query = "SELECT * FROM invoice WHERE account_id = ? AND invoice_no = ?";
        try (PreparedStatement prd = DataBase.connection.prepareStatement(query)) {
            prd.setInt(1, Locals.user_id);
            prd.setString(2, txtInvoice.getText().trim());
            ResultSet rs = prd.executeQuery();
            // Only the first matching row is read.
            if (rs.next()) {
                Locals.returnInvoice = rs.getString("invoice_no");
                Locals.returnInvoiceValue = rs.getDouble("value");
                Locals.returnInvoiceDue = rs.getDouble("value") - rs.getDouble("paid");
                Locals.returnInvoiceCustomer = rs.getString("customer");
                dispose();
            } else {
                JOptionPane.showMessageDialog(this, "Invalid Invoice Number!", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            Locals.error(e);
            JOptionPane.showMessageDialog(this, "Access Failed!");
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblTitle = new JLabel();
        jLabel1 = new JLabel();
        txtInvoice = new JTextField();
        btnOk = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The window title says "Customer Returns", while the header label says "ENTER INVOICE".
        setTitle("Customer Returns");
        setResizable(false);

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("ENTER INVOICE");
        lblTitle.setOpaque(true);

        jLabel1.setText("Invoice Number :");

        txtInvoice.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        // A JTextField fires its action on Enter, so typing a number and pressing Enter submits
        // without the button.
        txtInvoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        btnOk.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnOk.setForeground(new Color(255, 255, 255));
        btnOk.setIcon(new ImageIcon(getClass().getResource("/images/blue_button.jpg"))); // NOI18N
        btnOk.setText("OK");
        btnOk.setContentAreaFilled(false);
        btnOk.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnOk.setHorizontalTextPosition(SwingConstants.CENTER);
        btnOk.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg"))); // NOI18N
        btnOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The title's preferred width is 300. The field and the stretched OK button fill the width
        // between the container gaps.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txtInvoice)
                    .addComponent(btnOk, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jLabel1))
                .addContainerGap())
        );
        // The layout stacks title, caption, field and button from top to bottom. The field is
        // fixed at 36 pixels high, and the title and button are fixed at 42.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtInvoice, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnOk, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
        setLocationRelativeTo(null);
    }

    private void btnOkActionPerformed(ActionEvent evt) {
        loadInvoice();
    }

    private JButton btnOk;
    private JLabel jLabel1;
    private JLabel lblTitle;
    private JTextField txtInvoice;
}

/*
 * Collects how a customer pays a given total and hands the choice back through static fields on
 * Locals instead of a return value. The constructor fills the customer label, the formatted total
 * and the amount field, puts today's date into the cheque date field, then syncs which inputs are
 * enabled with the default pay mode. Choosing another pay mode re-runs that sync. Confirm
 * validates the amount and, for cheques, the cheque number, then calls proceed and disposes.
 * proceed sets Locals.customerProceed to true, and nothing in this class sets it back to false.
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class CustomerPayments extends JDialog {

    /**
     * initComponents has to run first because every label and field is null until it creates them.
     * The texts set here replace the "{Customer}" and "{Total}" placeholders. The amount is the
     * total rounded to two places and turned into a String by concatenating it with "".
     * payModeChanged runs last so the enabled state matches the first pay mode, "cash", before the
     * user changes anything.
     */
    public CustomerPayments(java.awt.Frame parent, boolean modal, double total, String customer) {
        super(parent, modal);
        initComponents();
        lblCustomer.setText(customer);
        lblTotal.setText(Locals.DecimalFormat(total));
        txtAmount.setText(Locals.round(total, 2) + "");
        txtChequeDate.setText(Locals.ShortDate(new Date()));
        payModeChanged();
    }

    //what the payment is for: the customer's fields here, the supplier's in SupplierPayments
    void proceed(String pay, String payMode, String bank, String cheque, String chequeDate, String cardType) {
        // All six values are written before customerProceed is raised, so code that sees the flag
        // also finds the payment fields filled. Nothing is returned.
        Locals.customerPay = pay;
        Locals.customerPayMode = payMode;
        Locals.customerBank = bank;
        Locals.customerCheque = cheque;
        Locals.chequeDate = chequeDate;
        Locals.customerCardType = cardType;
        Locals.customerProceed = true;
    }

    /**
     * Compares the selected item with the literal texts used in the pay mode model, so the two
     * must match exactly. "cheque" enables bank, cheque number and cheque date. "card" enables
     * only the card type. "cash" disables all four. For example, switching from cheque to card
     * greys out the three cheque inputs and enables the card combo.
     */
    private void payModeChanged() {
        boolean cheque = comboPayMode.getSelectedItem().equals("cheque");
        txtBank.setEnabled(cheque);
        txtCheque.setEnabled(cheque);
        txtChequeDate.setEnabled(cheque);
        comboCardType.setEnabled(comboPayMode.getSelectedItem().equals("card"));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblTitle = new JLabel();
        jLabelCustomer = new JLabel();
        lblCustomer = new JLabel();
        jLabel1 = new JLabel();
        lblTotal = new JLabel();
        jLabel2 = new JLabel();
        txtAmount = new JTextField();
        jLabel3 = new JLabel();
        comboPayMode = new JComboBox<>();
        jLabel4 = new JLabel();
        txtBank = new JTextField();
        jLabel5 = new JLabel();
        txtCheque = new JTextField();
        jLabel6 = new JLabel();
        txtChequeDate = new JTextField();
        jLabel7 = new JLabel();
        comboCardType = new JComboBox<>();
        btnConfirm = new JButton();

        // Closing the window this way disposes it without calling proceed, so the Locals payment
        // fields and the proceed flag are left as they were.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Customer Payments");
        setResizable(false);

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("CUSTOMER PAYMENT");
        lblTitle.setOpaque(true);

        jLabelCustomer.setText("Customer :");

        lblCustomer.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        lblCustomer.setText("{Customer}");

        jLabel1.setText("Total :");

        lblTotal.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        lblTotal.setHorizontalAlignment(SwingConstants.TRAILING);
        lblTotal.setText("{Total}");

        jLabel2.setText("Amount :");

        txtAmount.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        txtAmount.setHorizontalAlignment(JTextField.TRAILING);

        jLabel3.setText("Pay Mode :");

        comboPayMode.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        // These exact strings are compared in payModeChanged and btnConfirmActionPerformed, and
        // one of them is passed on as the pay mode, so renaming an entry here needs the same
        // change in both methods.
        comboPayMode.setModel(new DefaultComboBoxModel<>(new String[] { "cash", "cheque", "card" }));
        comboPayMode.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                payModeChanged();
            }
        });

        jLabel4.setText("Bank :");

        txtBank.setFont(new Font("Tahoma", 0, 18)); // NOI18N

        jLabel5.setText("Cheque Number :");

        txtCheque.setFont(new Font("Tahoma", 0, 18)); // NOI18N

        jLabel6.setText("Cheque Date :");

        txtChequeDate.setFont(new Font("Tahoma", 0, 18)); // NOI18N

        jLabel7.setText("Card Type :");

        comboCardType.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        // When the pay mode is card, the selected entry is handed to proceed as the card type
        // exactly as written here.
        comboCardType.setModel(new DefaultComboBoxModel<>(new String[] { "VISA", "MASTER", "AMEX" }));

        btnConfirm.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnConfirm.setForeground(new Color(255, 255, 255));
        btnConfirm.setIcon(new ImageIcon(getClass().getResource("/images/green_button.jpg"))); // NOI18N
        btnConfirm.setText("Confirm");
        btnConfirm.setContentAreaFilled(false);
        btnConfirm.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnConfirm.setHorizontalTextPosition(SwingConstants.CENTER);
        // Both button images load from the /images folder at the root of the classpath.
        btnConfirm.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg"))); // NOI18N
        btnConfirm.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnConfirmActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The title spans the full width, with 420 as its preferred width. Below it sits a column
        // of captions and a column of inputs. The button's preferred width is 0 and its maximum is
        // unlimited, so it is stretched to the width of the input column.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelCustomer)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5)
                    .addComponent(jLabel6)
                    .addComponent(jLabel7))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lblCustomer, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .addComponent(lblTotal, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .addComponent(txtAmount)
                    .addComponent(comboPayMode, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtBank)
                    .addComponent(txtCheque)
                    .addComponent(txtChequeDate)
                    .addComponent(comboCardType, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnConfirm, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Each caption and its input share a baseline. Input rows are fixed at 36 pixels high, and
        // the title and button are fixed at 42.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelCustomer)
                    .addComponent(lblCustomer))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lblTotal))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtAmount, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(comboPayMode, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(txtBank, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(txtCheque, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(txtChequeDate, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(comboCardType, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnConfirm, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // pack must come first so the dialog's size is known when setLocationRelativeTo(null)
        // centres it on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Strips whitespace and thousands commas so a formatted value still parses: " 1,250.50 "
     * becomes "1250.50". The parse only validates; the cleaned String, not a double, goes to
     * proceed. Outside cheque mode, bank is "", the cheque number is "0" and the cheque date is
     * null. The card type is "" unless the mode is card. For example, a cash payment calls
     * proceed("1250.50", "cash", "", "0", null, ""). dispose comes after proceed so the values are
     * stored before the window closes.
     */
    private void btnConfirmActionPerformed(ActionEvent evt) {
        String amount = txtAmount.getText().trim().replace(",", "");
        String payMode = comboPayMode.getSelectedItem().toString();
        boolean cheque = payMode.equals("cheque");
        try {
            Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Invalid Amount!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // A blank cheque number stops only cheque payments. The bank and cheque date fields are
        // not checked.
        if (cheque && txtCheque.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Cheque Number Required!");
            return;
        }
        proceed(amount, payMode, cheque ? txtBank.getText().trim() : "", cheque ? txtCheque.getText().trim() : "0",
                cheque ? txtChequeDate.getText().trim() : null, payMode.equals("card") ? comboCardType.getSelectedItem().toString() : "");
        dispose();
    }

    private JButton btnConfirm;
    private JComboBox<String> comboCardType;
    /**
     * The selected item decides which inputs are enabled and which values proceed receives.
     */
    private JComboBox<String> comboPayMode;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    JLabel jLabelCustomer;
    JLabel lblCustomer;
    JLabel lblTitle;
    private JLabel lblTotal;
    private JTextField txtAmount;
    private JTextField txtBank;
    private JTextField txtCheque;
    /**
     * Filled with today's date by Locals.ShortDate in the constructor. It is sent only when the
     * pay mode is cheque.
     */
    private JTextField txtChequeDate;
}

/*
 * Reuses the CustomerPayments dialog to pay a supplier: no customer is passed, the customer labels
 * are hidden and the dialog repacked, and a confirmed payment is stored in the supplier fields of
 * Locals, with supplierProceed set true, in place of the parent's handling.
 */
package sales.buddy;

public class SupplierPayments extends CustomerPayments {

    public SupplierPayments(java.awt.Frame parent, boolean modal, double total) {
        super(parent, modal, total, "");
        setTitle("Supplier Payments");
        lblTitle.setText("SUPPLIER PAYMENT");
        jLabelCustomer.setVisible(false);
        lblCustomer.setVisible(false);
        pack();
    }

    @Override
    void proceed(String pay, String payMode, String bank, String cheque, String chequeDate, String cardType) {
        Locals.supplierPay = pay;
        Locals.supplierPayMode = payMode;
        Locals.supplierBank = bank;
        Locals.supplierCheque = cheque;
        Locals.supplierChequeDate = chequeDate;
        Locals.supplierCardType = cardType;
        Locals.supplierProceed = true;
    }
}

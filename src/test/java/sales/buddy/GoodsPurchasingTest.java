/*
 * Drives the goods purchasing screen from picking a supplier through payment, and checks what is
 * saved in grn, grn_history, supplier_payments and stock_items. purchase and addLine set up a
 * purchase; close sends the window-closing event on the event thread, as the title-bar button
 * would. The tests cover a part-paid cheque purchase, a supplier missing from the list, and
 * payments that must be refused.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.WindowEvent;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GoodsPurchasingTest extends ScreenTest {

    @BeforeEach
    void stock() throws Exception {
        sql("INSERT INTO suppliers (account_id, name, contact_number, address) VALUES (1, 'Ceylon Foods', '011', 'Colombo')");
        // A100 starts with 5 in stock at a cost of 180; B200 has none in stock and a last purchase
        // price of 150.
        sql("INSERT INTO stock_items (account_id, item_code, description, unit, type, qty, value, last_purchased_price) VALUES "
                + "(1, 'A100', 'Sugar 1kg', 'Nos', 'item', 5, 180, 180), (1, 'B200', 'Tea 100g', 'Nos', 'item', 0, 0, 150)");
    }

    static GoodsPurchasing purchase(String supplier) throws Exception {
        GoodsPurchasing g = start(GoodsPurchasing.class, GoodsPurchasing.class);
        JComboBox<?> suppliers = field(g, "comboSuppliers");
        // The name need not exist in suppliers yet; the second test selects one that does not.
        edt(() -> suppliers.setSelectedItem(supplier));
        type(g, "txtInvoice", "INV-77");
        return g;
    }

    static void addLine(GoodsPurchasing g, String code, String qty, String price) throws Exception {
        select(table(g, "jTableSrc"), code);
        type(g, "txtQty", qty);
        type(g, "txtUnitPrice", price);
        edt(g::tempTotal);
        click(g, "btnAdd");
    }

    static void close(java.awt.Window w) throws Exception {
        edt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        edt(() -> { });
    }

    @Test
    void savesAGrnPaidPartlyByCheque() throws Exception {
        GoodsPurchasing g = purchase("Ceylon Foods");
        // 10 × 200 = 2000 and 4 × 0 = 0 give a value of 2000; paying 1000 by cheque leaves 1000
        // due.
        addLine(g, "A100", "10", "200");
        addLine(g, "B200", "4", "0");
        click(g, "btnProceed");
        SupplierPayments pay = window(SupplierPayments.class);
        type(pay, "txtAmount", "1000");
        JComboBox<?> mode = field(pay, "comboPayMode");
        edt(() -> mode.setSelectedItem("cheque"));
        type(pay, "txtBank", "BOC");
        type(pay, "txtCheque", "123456");
        type(pay, "txtChequeDate", "2026-12-31");
        click(pay, "btnConfirm");

        // Saving opens SupplierFormDetails for the new form, and it fills its labels only once the
        // window has opened, so the test waits for the supplier before the other checks.
        SupplierFormDetails form = window(SupplierFormDetails.class);
        waitFor(() -> text(form, "txtSupplier").equals("Ceylon Foods"));
        assertEquals("GRN DETAILS : 1", text(form, "lblTitle"));
        assertEquals("INV-77", text(form, "txtInvoice"));
        assertEquals("1,000.00", text(form, "txtDue"));
        assertEquals(2, table(form, "tblDetails").getRowCount());
        click(form, "btnClose");

        assertEquals("grn|Ceylon Foods|INV-77|2000|1000", value("SELECT CONCAT_WS('|', type, supplier, invoice, value, paid) FROM grn WHERE account_id = 1 AND form_no = 1"));
        // A cheque is saved with status Pending, and it then appears in the SupplierCheques table.
        assertEquals("1000|cheque|BOC|123456|2026-12-31|Pending", value("SELECT CONCAT_WS('|', value, pay_type, bank, cheque, cheque_date, status) FROM supplier_payments WHERE form_no = 1"));
        assertEquals("A100 10 200,B200 4 0", value("SELECT GROUP_CONCAT(CONCAT_WS(' ', item_code, qty, cost) ORDER BY item_code) FROM grn_history WHERE form_no = 1"));
        // average cost (5 x 180 + 10 x 200) / 15; goods bought at no cost keep the last price
        assertEquals((5 * 180 + 10 * 200) / 15.0, Double.parseDouble(value("SELECT value FROM stock_items WHERE item_code = 'A100'")), 1e-9);
        assertEquals("15|200|false", value("SELECT CONCAT_WS('|', qty, last_purchased_price, deleteable) FROM stock_items WHERE item_code = 'A100'"));
        // B200 keeps value 0 and last price 150 after the zero-cost line, and both items become
        // non-deleteable once bought.
        assertEquals("4|0|150|false", value("SELECT CONCAT_WS('|', qty, value, last_purchased_price, deleteable) FROM stock_items WHERE item_code = 'B200'"));

        SupplierCheques cheques = start(SupplierCheques.class, SupplierCheques.class);
        assertEquals("123456", table(cheques, "tblCheques").getValueAt(0, 2));
    }

    @Test
    void savesAnUnknownSupplierThroughNewSupplierFirst() throws Exception {
        GoodsPurchasing g = purchase("Fresh Farms");
        addLine(g, "A100", "1", "200");
        click(g, "btnProceed");
        // Proceeding with an unknown supplier opens NewSupplier first; closing it saves no
        // supplier.
        close(window(NewSupplier.class));
        assertNull(value("SELECT name FROM suppliers WHERE name = 'Fresh Farms'"));

        click(g, "btnProceed");
        NewSupplier supplier = window(NewSupplier.class);
        assertEquals("Fresh Farms", text(supplier, "supplierName"));
        // Saving without a contact number is refused; with contact and address the supplier is
        // stored for account 1 and stays selected, yet no grn is written.
        click(supplier, "btnSave");
        assertEquals("Supplier's Contact Number Required!", message());
        type(supplier, "supplierContact", "0777");
        type(supplier, "supplierAddress", "Nuwara Eliya");
        click(supplier, "btnSave");
        assertEquals("0777|Nuwara Eliya", value("SELECT CONCAT_WS('|', contact_number, address) FROM suppliers WHERE account_id = 1 AND name = 'Fresh Farms'"));
        assertEquals("Fresh Farms", ((JComboBox<?>) field(g, "comboSuppliers")).getSelectedItem());
        assertNull(value("SELECT form_no FROM grn"));
    }

    @Test
    void refusesAPaymentWithoutAmountOrChequeNumber() throws Exception {
        GoodsPurchasing g = purchase("Ceylon Foods");
        addLine(g, "A100", "1", "200");
        click(g, "btnProceed");
        SupplierPayments pay = window(SupplierPayments.class);
        // A non-numeric amount is refused first, then cheque mode without a cheque number; closing
        // the dialog leaves grn, supplier_payments and A100's stock of 5 untouched.
        type(pay, "txtAmount", "two hundred");
        click(pay, "btnConfirm");
        assertEquals("Invalid Amount!", message());
        type(pay, "txtAmount", "200");
        JComboBox<?> mode = field(pay, "comboPayMode");
        edt(() -> mode.setSelectedItem("cheque"));
        click(pay, "btnConfirm");
        assertEquals("Cheque Number Required!", message());
        close(pay);
        assertNull(value("SELECT form_no FROM grn"));
        assertNull(value("SELECT id FROM supplier_payments"));
        assertEquals("5", value("SELECT qty FROM stock_items WHERE item_code = 'A100'"));
    }
}

/*
 * Drives the customer return screen against invoice 1 as set up before each test. It covers
 * finding the invoice, returning a line and refunding it, and refusing a return beyond what was
 * sold or below the discounted price. open and returnItem wrap the steps both tests share, and the
 * assertions read the tables back with SQL.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomerReturnTest extends ScreenTest {

    /** invoice 1 as the invoicing screen leaves it: 2 sugar at 250 and 3 tea at 180, less a discount of 104, paid */
    @BeforeEach
    void invoice() throws Exception {
        sql("INSERT INTO stock_items (account_id, item_code, description, unit, type, qty, value) VALUES "
                + "(1, 'A100', 'Sugar 1kg', 'Nos', 'item', 8, 200), (1, 'B200', 'Tea 100g', 'Nos', 'item', 7, 150)");
        // Value and paid are both 936: 2 × 250 + 3 × 180 = 1040, less the 104 discount line.
        sql("INSERT INTO invoice (account_id, invoice_no, customer, value, paid) VALUES (1, 1, 'Nimal', 936, 936)");
        sql("INSERT INTO invoice_history (account_id, invoice, item_code, description, unit, qty, cost, value, type) VALUES "
                + "(1, 1, 'A100', 'Sugar 1kg', 'Nos', 2, 200, 250, 'invoice'), (1, 1, 'B200', 'Tea 100g', 'Nos', 3, 150, 180, 'invoice'), "
                + "(1, 1, 'DISCOUNT', 'Discount', 'Nos', 1, 0, -104, 'discount')");
    }

    /**
     * Any number other than "1" is tried first and must be refused before the right number is
     * typed.
     */
    static CustomerReturn open(String invoice) throws Exception {
        CustomerReturn r = start(CustomerReturn.class, CustomerReturn.class);
        EnterInvoice enter = window(EnterInvoice.class);
        if (!invoice.equals("1")) {
            type(enter, "txtInvoice", invoice);
            click(enter, "btnOk");
            assertEquals("Invalid Invoice Number!", message());
        }
        type(enter, "txtInvoice", "1");
        click(enter, "btnOk");
        waitFor(() -> text(r, "lblTitle").equals("CUSTOMER RETURNS : 1"));
        return r;
    }

    static void returnItem(CustomerReturn r, String code, String qty, String price) throws Exception {
        select(table(r, "jTableSrc"), code);
        type(r, "txtQty", qty);
        // With a null price the test types none, so the line goes in at the screen's own unit
        // price.
        if (price != null) {
            type(r, "txtUnitPrice", price);
        }
        edt(r::tempTotal);
        click(r, "btnAdd");
    }

    @Test
    void returnsPartOfAnInvoiceAndRefunds() throws Exception {
        CustomerReturn r = open("99");
        // tea comes back at its price less the invoice's discount: 180 x 936 / 1040
        returnItem(r, "B200", "2", null);
        // Column 4 holds the per-unit refund of 162.00, so returning two gives a payment total of
        // 2 × -162 = -324.00.
        assertEquals("162.00", table(r, "jTableBill").getValueAt(0, 4));
        click(r, "btnProceed");
        CustomerPayments pay = window(CustomerPayments.class);
        assertEquals("Nimal", text(pay, "lblCustomer"));
        assertEquals("-324.00", text(pay, "lblTotal"));
        click(pay, "btnConfirm");
        waitFor(() -> !r.isDisplayable());

        // 936 - 324 leaves value and paid at 612. The refund is a negative cash payment, and the
        // return line has qty -2, value 162 and the original cost 150. Only tea stock rises, 7 + 2
        // = 9.
        assertEquals("612|612", value("SELECT CONCAT_WS('|', value, paid) FROM invoice WHERE account_id = 1 AND invoice_no = 1"));
        assertEquals("-324|cash", value("SELECT CONCAT_WS('|', value, pay_type) FROM customer_payments WHERE invoice = 1"));
        assertEquals("B200|-2|162|150", value("SELECT CONCAT_WS('|', item_code, qty, value, cost) FROM invoice_history WHERE type = 'return'"));
        assertEquals("9", value("SELECT qty FROM stock_items WHERE item_code = 'B200'"));
        assertEquals("8", value("SELECT qty FROM stock_items WHERE item_code = 'A100'"));
    }

    @Test
    void refusesMoreThanWasSoldAndLessThanItWasSoldFor() throws Exception {
        // An earlier return of one tea leaves 3 - 1 = 2 returnable, so asking for 3 is refused
        // with Available : 2.
        sql("INSERT INTO invoice_history (account_id, invoice, item_code, description, unit, qty, cost, value, type) VALUES "
                + "(1, 1, 'B200', 'Tea 100g', 'Nos', -1, 150, 162, 'return')");
        CustomerReturn r = open("1");
        returnItem(r, "B200", "3", null);
        assertTrue(message().startsWith("Insufficiant \"Tea 100g\" on Invoice \nAvailable : 2"));
        // One unit is within the limit, but 100 is below the discounted 162, so it is refused too,
        // and neither attempt adds a bill row.
        returnItem(r, "B200", "1", "100");
        assertTrue(message().startsWith("Invalid unit price\nMinimum Retail Price : 162.0"));
        assertEquals(0, table(r, "jTableBill").getRowCount());
    }
}

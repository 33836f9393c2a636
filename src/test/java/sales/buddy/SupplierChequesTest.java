/*
 * Seeds a GRN with four supplier payments, then opens SupplierCheques. It checks that the table
 * lists only pending cheques, that accepting one marks it Success, and that returning another
 * marks it Returned and takes its value off the GRN's paid total. The status filter is then
 * switched to list returned cheques.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class SupplierChequesTest extends ScreenTest {

    @Test
    void acceptsOneChequeAndReturnsAnother() throws Exception {
        sql("INSERT INTO grn (account_id, form_no, type, supplier, value, paid) VALUES (1, 1, 'grn', 'Ceylon Foods', 3500, 3500)");
        // Only payments 1 and 2 are pending cheques: 3 is cash and 4 is already returned.
        sql("INSERT INTO supplier_payments (id, account_id, form_no, description, value, pay_type, bank, cheque, status) VALUES "
                + "(1, 1, 1, 'Initial Payment for : 1', 1000, 'cheque', 'BOC', '111', 'Pending'), "
                + "(2, 1, 1, 'Payment for : 1', 2000, 'cheque', 'HNB', '222', 'Pending'), "
                + "(3, 1, 1, 'Payment for : 1', 500, 'cash', '', '0', 'Pending'), "
                + "(4, 1, 1, 'Payment for : 1', 300, 'cheque', 'BOC', '333', 'Returned')");
        SupplierCheques c = start(SupplierCheques.class, SupplierCheques.class);
        JTable cheques = table(c, "tblCheques");
        // Column 2 holds the cheque number.
        assertEquals("111 222", cheques.getValueAt(0, 2) + " " + cheques.getValueAt(1, 2));

        select(cheques, 0);
        // The status is shown upper-cased.
        assertEquals("PENDING", text(c, "txtStatus"));
        click(c, "btnAccept");
        answer(JOptionPane.YES_OPTION);
        assertEquals("Success", value("SELECT status FROM supplier_payments WHERE id = 1"));

        select(cheques, 1);
        click(c, "btnReturn");
        answer(JOptionPane.YES_OPTION);
        assertEquals("Returned", value("SELECT status FROM supplier_payments WHERE id = 2"));
        // 3500 paid minus the returned 2000 cheque gives 1500.
        assertEquals("1500", value("SELECT paid FROM grn WHERE form_no = 1"));

        JComboBox<?> status = field(c, "comboStatus");
        edt(() -> status.setSelectedItem("Returned Cheques"));
        // The returned list now holds the newly returned 222 and the earlier 333.
        assertEquals("222 333", cheques.getValueAt(0, 2) + " " + cheques.getValueAt(1, 2));
    }
}

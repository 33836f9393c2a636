/*
 * Drives the Suppliers screen against a database already holding one supplier, Old Mill. One test
 * adds a supplier, finds it by search, selects it and saves a changed contact number as an update.
 * The other checks the validation messages, and that saving a known name is refused without
 * touching the stored row.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class SuppliersTest extends ScreenTest {

    @Test
    void addsSearchesAndUpdatesASupplier() throws Exception {
        sql("INSERT INTO suppliers (account_id, name, contact_number, address) VALUES (1, 'Old Mill', '011', 'Galle')");
        Suppliers s = start(Suppliers.class, Suppliers.class);
        type(s, "supplierName", "Lanka Traders");
        type(s, "supplierContact", "0771234567");
        type(s, "supplierEmail", "sales@lanka.lk");
        type(s, "supplierAddress", "12 Main Street, Colombo");
        click(s, "btnSave");
        // CONCAT_WS joins the three columns so that one query checks them all.
        assertEquals("0771234567|sales@lanka.lk|12 Main Street, Colombo",
                value("SELECT CONCAT_WS('|', contact_number, email, address) FROM suppliers WHERE account_id = 1 AND name = 'Lanka Traders'"));

        type(s, "txtSrc", "Lanka");
        click(s, "btnSearch");
        JTable found = table(s, "tblSuppliers");
        assertEquals(1, found.getRowCount());
        assertEquals("Lanka Traders", found.getValueAt(0, 0));

        // Selecting the row loads it into the form, so the next save updates it; the count staying
        // at 2 shows that no row was inserted.
        select(found, 0);
        type(s, "supplierContact", "0112345678");
        click(s, "btnSave");
        assertEquals("0112345678", value("SELECT contact_number FROM suppliers WHERE name = 'Lanka Traders'"));
        assertEquals("2", value("SELECT COUNT(*) FROM suppliers"));
    }

    @Test
    void refusesAnIncompleteOrKnownSupplier() throws Exception {
        sql("INSERT INTO suppliers (account_id, name, contact_number, address) VALUES (1, 'Old Mill', '011', 'Galle')");
        Suppliers s = start(Suppliers.class, Suppliers.class);
        type(s, "supplierName", "No Phone Ltd");
        type(s, "supplierAddress", "Kandy");
        click(s, "btnSave");
        // The missing contact number is reported first, and a blank email is accepted, as the
        // later save shows.
        assertEquals("Supplier's Contact Number Required!", message());
        type(s, "supplierContact", "0812");
        // An address without @ is rejected.
        type(s, "supplierEmail", "no-phone.lk");
        click(s, "btnSave");
        assertEquals("Invalid Email Address!", message());
        assertNull(value("SELECT name FROM suppliers WHERE name = 'No Phone Ltd'"));

        // The existing name with otherwise valid fields is refused, and the unchanged address
        // shows that the row was not overwritten.
        type(s, "supplierName", "Old Mill");
        type(s, "supplierEmail", "");
        click(s, "btnSave");
        assertEquals("Supplier Already Exist or Connection Error", message());
        assertEquals("Galle", value("SELECT address FROM suppliers WHERE name = 'Old Mill'"));
    }
}

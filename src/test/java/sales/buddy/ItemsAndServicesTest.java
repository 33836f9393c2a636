/*
 * Exercises the item and service editor, with the parameterized tests run against both
 * ItemsAndServices and ItemsAndServicesOld. fillItem and fillService type a full entry, and each
 * test checks the result in stock_items. The cases cover save, update and delete, codes shared
 * between items and services, items that may not be deleted, the account's item limit, and
 * barcodes.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** ItemsAndServices and the older ItemsAndServicesOld share their fields and rules. */
class ItemsAndServicesTest extends ScreenTest {

    /**
     * Takes Object so one helper serves both screen classes.
     */
    static void fillItem(Object s, String code, String description) throws Exception {
        type(s, "itemItemCode", code);
        type(s, "itemDescription", description);
        type(s, "itemRetailsPrice", "250");
        type(s, "itemMinRetailPrice", "240");
    }

    static void fillService(Object s, String code) throws Exception {
        type(s, "serviceCode", code);
        type(s, "serviceDescription", "Delivery");
        type(s, "serviceRetailPrice", "100");
        type(s, "serviceMinRetailPrice", "90");
        type(s, "serviceCost", "60");
    }

    @ParameterizedTest
    @ValueSource(classes = {ItemsAndServices.class, ItemsAndServicesOld.class})
    void addsUpdatesAndDeletesAnItemAndAService(Class<?> screen) throws Exception {
        // asSubclass throws ClassCastException at once if a listed class is not a Window.
        Object s = start(screen, screen.asSubclass(java.awt.Window.class));
        // Lower-case codes are stored upper-case, as the query for A100 shows.
        fillItem(s, "a100", "Sugar 1kg");
        click(s, "btnItemSave");
        assertEquals("Sugar 1kg|250|240|item", value("SELECT CONCAT_WS('|', description, unit_price, min_unit_price, type) FROM stock_items WHERE account_id = 1 AND item_code = 'A100'"));

        select(table(s, "tblItems"), 0);
        type(s, "itemRetailsPrice", "260");
        click(s, "btnItemSave");
        // Saving after selecting the row changes A100's price in place rather than adding a second
        // item.
        assertEquals("260", value("SELECT unit_price FROM stock_items WHERE item_code = 'A100'"));

        click(s, "btnItemDelete");
        // Delete asks for confirmation first; answering yes removes the row.
        assertEquals("Are you sure you want to delete selected?", answer(JOptionPane.YES_OPTION));
        assertNull(value("SELECT item_code FROM stock_items WHERE item_code = 'A100'"));

        fillService(s, "s1");
        click(s, "btnSaveService");
        // For a service the cost is stored in value, and code s1 becomes S1.
        assertEquals("Delivery|60|service", value("SELECT CONCAT_WS('|', description, value, type) FROM stock_items WHERE item_code = 'S1'"));

        select(table(s, "tblServices"), 0);
        type(s, "serviceCost", "75");
        click(s, "btnSaveService");
        assertEquals("75", value("SELECT value FROM stock_items WHERE item_code = 'S1'"));

        click(s, "btnDeleteService");
        answer(JOptionPane.YES_OPTION);
        // With both entries deleted, stock_items has no rows left.
        assertNull(value("SELECT item_code FROM stock_items"));
    }

    @ParameterizedTest
    @ValueSource(classes = {ItemsAndServices.class, ItemsAndServicesOld.class})
    void refusesACodeInUseAndKeepsItemsThatAreNotDeleteable(Class<?> screen) throws Exception {
        sql("INSERT INTO stock_items (account_id, item_code, description, unit, type, deleteable) VALUES "
                + "(1, 'A100', 'Sugar 1kg', 'Nos', 'item', 'false'), (1, 'B200', 'Tea 100g', 'Nos', 'item', 'true')");
        Object s = start(screen, screen.asSubclass(java.awt.Window.class));
        // Codes are shared between items and services: a100 matches the item A100, so the service
        // is refused and A100 stays an item.
        fillService(s, "a100");
        click(s, "btnSaveService");
        assertEquals("Unable To Save!\nCode Already Exist as an Item Code or a Service Code.", message());
        assertEquals("item", value("SELECT type FROM stock_items WHERE item_code = 'A100'"));

        JTable items = table(s, "tblItems");
        select(items, 0);
        // Selecting an item marked not deleteable disables its delete button.
        assertFalse(((JButton) field(s, "btnItemDelete")).isEnabled());

        // B200 is bought (no longer deleteable) after it was selected: the delete still keeps it
        select(items, 1);
        sql("UPDATE stock_items SET deleteable = 'false' WHERE item_code = 'B200'");
        click(s, "btnItemDelete");
        answer(JOptionPane.YES_OPTION);
        assertEquals("2", value("SELECT COUNT(*) FROM stock_items"));
    }

    @ParameterizedTest
    @ValueSource(classes = {ItemsAndServices.class, ItemsAndServicesOld.class})
    void refusesToAddPastThePlansItemLimit(Class<?> screen) throws Exception {
        // A limit of 1 with one item already saved means any further item or service exceeds it;
        // answering no saves nothing.
        sql("UPDATE accounts SET item_limit = 1");
        sql("INSERT INTO stock_items (account_id, item_code, description, unit, type) VALUES (1, 'A100', 'Sugar 1kg', 'Nos', 'item')");
        Object s = start(screen, screen.asSubclass(java.awt.Window.class));
        fillItem(s, "b200", "Tea 100g");
        click(s, "btnItemSave");
        assertTrue(answer(JOptionPane.NO_OPTION).startsWith("Items + Services count exceeded your current Quota!"));
        assertEquals("1", value("SELECT COUNT(*) FROM stock_items"));
    }

    /**
     * Barcode search and the barcode check are tested on ItemsAndServices alone.
     */
    @Test
    void findsItemsByBarcodeAndRefusesABarcodeInUse() throws Exception {
        sql("INSERT INTO stock_items (account_id, item_code, description, unit, type, barcode) VALUES (1, 'A100', 'Sugar 1kg', 'Nos', 'item', '4790001')");
        ItemsAndServices s = start(ItemsAndServices.class, ItemsAndServices.class);
        // Searching by the barcode finds A100, and giving B200 the same barcode is refused without
        // saving it.
        type(s, "txtSrcItems", "4790001");
        click(s, "btnSearchItems");
        assertEquals("A100", table(s, "tblItems").getValueAt(0, 0));

        fillItem(s, "b200", "Tea 100g");
        type(s, "itemBarcode", "4790001");
        click(s, "btnItemSave");
        assertEquals("Barcode already exist!", message());
        assertNull(value("SELECT item_code FROM stock_items WHERE item_code = 'B200'"));
    }
}

/*
 * Checks the wastage history screen: notes listed with id 2 above id 1, View refused with nothing
 * selected, and selecting a note fills the lines table and opens its details.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class ItemWastageHistoryTest extends ScreenTest {

    @Test
    void listsNotesShowsTheirLinesAndOpensOne() throws Exception {
        sql("INSERT INTO wastage (account_id, id, total_cost) VALUES (1, 1, 400), (1, 2, 150)");
        // Values follow the table's column order; note 1 holds 2 of sugar at 200, so both its line
        // total and its header total come to 400.00.
        sql("INSERT INTO wastage_history VALUES (1, 1, 'A100', 'Sugar 1kg', 2, 'Nos', 200), (1, 2, 'B200', 'Tea 100g', 1, 'Nos', 150)");
        ItemWastageHistory h = start(ItemWastageHistory.class, ItemWastageHistory.class);
        JTable notes = table(h, "tblWastage");
        assertEquals("2 1", notes.getValueAt(0, 0) + " " + notes.getValueAt(1, 0));

        click(h, "btnView");
        assertEquals("Please Select a Record!", message());

        select(notes, 1);
        JTable lines = table(h, "tblDetails");
        assertEquals(1, lines.getRowCount());
        assertEquals("Sugar 1kg", lines.getValueAt(0, 1));

        click(h, "btnView");
        ItemWastageDetails note = window(ItemWastageDetails.class);
        waitFor(() -> text(note, "txtWastageId").equals("1"));
        assertEquals("400.00", text(note, "txtTotalWastage"));
        assertEquals("400.00", table(note, "tblDetails").getValueAt(0, 5));
    }
}

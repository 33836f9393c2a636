/*
 * Exercises the static helpers of Locals: numbering the next GRN, invoice and wastage note,
 * rounding and formatting money, counting days between dates, and looking up an item. The
 * database-backed tests call DataBase.connect first and start on the empty schema that ScreenTest
 * rebuilds before each test.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LocalsTest extends ScreenTest {

    @Test
    void numbersTheNextGrnInvoiceAndWastageNoteOfTheAccount() throws Exception {
        DataBase.connect();
        // On empty tables, GRN and wastage numbering starts at 1 and invoice numbering starts at
        // Locals.firstInvoice.
        assertEquals(1, Locals.doGRN());
        assertEquals(Locals.firstInvoice, Locals.doInvoice());
        assertEquals(1, Locals.doWastage());

        // Account 2 holds higher numbers, yet the expected results follow only account 1's rows:
        // highest GRN 7 gives 8 although account 2 has 40, invoice 41 gives 42, and wastage 3
        // gives 4.
        sql("INSERT INTO grn (account_id, form_no, type, supplier, value, paid) VALUES (1, 7, 'grn', 'A', 0, 0), (2, 40, 'grn', 'A', 0, 0)");
        sql("INSERT INTO invoice (account_id, invoice_no) VALUES (1, 41), (2, 90)");
        sql("INSERT INTO wastage (account_id, id, total_cost) VALUES (1, 3, 0), (2, 12, 0)");
        assertEquals(8, Locals.doGRN());
        assertEquals(42, Locals.doInvoice());
        assertEquals(4, Locals.doWastage());
    }

    @Test
    void roundsAndFormatsMoney() {
        // (5*180 + 10*200) / 15 = 2900 / 15 = 193.333..., which rounds to 193.33 at two places.
        assertEquals(193.33, Locals.round((5 * 180 + 10 * 200) / 15.0, 2));
        // DecimalFormat takes a double or a numeric string and gives grouped thousands with two
        // decimals, while round rejects a negative count of places.
        assertEquals("1,234.50", Locals.DecimalFormat(1234.5));
        assertEquals("-324.00", Locals.DecimalFormat("-324"));
        assertThrows(IllegalArgumentException.class, () -> Locals.round(1, -1));
    }

    @Test
    void countsDaysBetweenDates() {
        // The later date comes first: the 10th minus the 1st gives 9.
        assertEquals(9, Locals.dateDeferent(Locals.sqlDate("2026-12-10"), Locals.sqlDate("2026-12-01")));
        // A "weekly" offset of 1 is expected to fall seven days after the "daily" offset of 0.
        assertEquals(7, Locals.dateDeferent(Locals.sqlDate(Locals.dayteFromToday(1, "weekly")), Locals.sqlDate(Locals.dayteFromToday(0, "daily"))));
    }

    @Test
    void looksUpAnItemAndClosesItsStatement() throws Exception {
        DataBase.connect();
        sql("INSERT INTO stock_items (account_id, item_code, description, unit, type) VALUES (1, 'A1', 'Apple', 'kg', 'item')");
        //the statements the look-ups open on the shared connection
        List<Statement> opened = new ArrayList<>();
        Connection real = DataBase.connection;
        // The shared connection is wrapped in a dynamic proxy that forwards every call to the real
        // connection and records each Statement returned, so the test can afterwards check that
        // getItemDetail closed what it opened.
        DataBase.connection = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[]{Connection.class},
                (proxy, method, args) -> {
                    Object result = method.invoke(real, args);
                    if (result instanceof Statement statement) {
                        opened.add(statement);
                    }
                    return result;
                });
        assertEquals("Apple", Locals.getItemDetail("A1", "description"));
        // An unknown code yields an empty string, not null.
        assertEquals("", Locals.getItemDetail("B2", "description"));
        // One statement per look-up, and both must be closed by the time the calls return.
        assertEquals(2, opened.size());
        for (Statement statement : opened) {
            assertTrue(statement.isClosed());
        }
    }
}

/*
 * Base class for screen tests. Before each test it drops every table in the tests' database and
 * rebuilds the schema from the bundled sales_buddy.sql. After each test it disposes all windows
 * and closes the application's connection. Between these, the static helpers start a screen
 * through its main, reach its private components by reflection, and type and click on the Swing
 * event thread. They also select table rows with synthetic mouse events and find and answer option
 * dialogs, with waitFor polling for windows and dialogs that appear asynchronously. Seeding and
 * checking go through db, a JDBC connection separate from DataBase.connection.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the screens through their main, as a user would, on the tests' own database
 * (sales_buddy.properties in the tests' working folder), and drives them: fields, clicks and the dialogs they open.
 */
public abstract class ScreenTest {

    /**
     * Static, so it is opened lazily by the first test and then kept for every later test in the
     * same JVM.
     */
    static Connection db;

    @BeforeEach
    void newDatabase() throws Exception {
        if (db == null) {
            Properties settings = DataBase.settings();
            db = DriverManager.getConnection("jdbc:mariadb://" + settings.getProperty("host") + ":" + settings.getProperty("port") + "/"
                    + settings.getProperty("database"), settings.getProperty("user"), settings.getProperty("password"));
        }
        // Table names are joined with commas so a single DROP TABLE removes them all; the drop is
        // skipped when there are no tables.
        try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery("SHOW TABLES")) {
            StringBuilder tables = new StringBuilder();
            while (rs.next()) {
                tables.append(tables.length() == 0 ? "" : ",").append(rs.getString(1));
            }
            if (tables.length() > 0) {
                db.createStatement().execute("DROP TABLE " + tables);
            }
        }
        try (InputStream in = ScreenTest.class.getResourceAsStream("/sales_buddy.sql")) {
            // Whole-line -- comments are stripped and the rest is split on semicolons, so the
            // script may use semicolons only as statement ends; blank pieces, such as the one
            // after the last semicolon, are ignored by sql.
            String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
            for (String statement : schema.split(";")) {
                sql(statement);
            }
        }
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Five rounds on the event thread, so windows that appear while earlier ones are being
        // disposed are caught by a later round.
        for (int round = 0; round < 5; round++) {
            edt(() -> {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            });
        }
        // The application's own connection is closed as well; it is opened again through
        // DataBase.connect or a screen's main.
        if (DataBase.connection != null) {
            DataBase.connection.close();
        }
    }

    protected static void sql(String statement) throws Exception {
        if (!statement.isBlank()) {
            db.createStatement().execute(statement);
        }
    }

    /** the first column of the first row, or null */
    protected static String value(String query) throws Exception {
        try (ResultSet rs = db.createStatement().executeQuery(query)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    protected static <T> T waitFor(Callable<T> what) throws Exception {
        // Polls every 50 ms for up to 10 seconds; a result counts as found when it is non-null and
        // not Boolean.FALSE, so the callable may return either an object or a boolean condition.
        // fail throws, and its return only satisfies the type.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            T found = what.call();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
        }
        return fail("timed out");
    }

    protected static void edt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** runs main and waits for its window */
    protected static <T extends Window> T start(Class<?> main, Class<T> window) throws Exception {
        // The cast to Object passes the empty array as main's single argument instead of spreading
        // it as varargs.
        main.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        return window(window);
    }

    /**
     * Returns the first showing window of the given type, polled until one appears.
     */
    protected static <T extends Window> T window(Class<T> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /** a private field of a screen, as the user sees it */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object screen, String name) throws Exception {
        // Walks up the superclasses because getDeclaredField sees only fields declared in that
        // exact class.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(screen);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    protected static void type(Object screen, String name, String text) throws Exception {
        JTextComponent f = field(screen, name);
        edt(() -> f.setText(text));
    }

    protected static String text(Object screen, String name) throws Exception {
        Object f = field(screen, name);
        // A JLabel is not a JTextComponent, hence the branch; any other type throws
        // ClassCastException.
        return f instanceof JLabel ? ((JLabel) f).getText() : ((JTextComponent) f).getText();
    }

    protected static JTable table(Object screen, String name) throws Exception {
        return field(screen, name);
    }

    /** clicks without waiting for a dialog the click may open */
    protected static void click(Object screen, String button) throws Exception {
        AbstractButton b = field(screen, button);
        // invokeLater rather than invokeAndWait, because doClick may open a modal dialog that
        // blocks until answered. The empty edt call returns once the click has run or its modal
        // dialog's own event loop is serving queued events.
        SwingUtilities.invokeLater(() -> b.doClick(0));
        edt(() -> { });
    }

    /** selects a row with the mouse */
    protected static void select(JTable table, int row) throws Exception {
        edt(() -> {
            // After the selection, a release and a click are dispatched just inside the first
            // cell, for screens that react to the mouse rather than to selection changes.
            table.setRowSelectionInterval(row, row);
            Rectangle r = table.getCellRect(row, 0, true);
            for (int id : new int[]{MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), 0, r.x + 1, r.y + 1, 1, false));
            }
        });
    }

    /** selects the row whose first column is code */
    protected static void select(JTable table, String code) throws Exception {
        for (int row = 0; row < table.getRowCount(); row++) {
            // Every matching row is selected in turn, so with duplicates the last one stays
            // selected; with no match nothing changes.
            if (table.getValueAt(row, 0).equals(code)) {
                select(table, row);
            }
        }
    }

    /** answers the message or question a screen shows, and returns its text */
    protected static String answer(int option) throws Exception {
        JOptionPane pane = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Only showing dialogs are searched, each through its whole component tree.
                JOptionPane p = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class) : null;
                if (p != null) {
                    return p;
                }
            }
            return null;
        });
        String message = pane.getMessage().toString();
        // Setting the value closes the option dialog and becomes the option its show call returns;
        // the next empty edt call lets the code after the dialog proceed.
        edt(() -> pane.setValue(option));
        edt(() -> { });
        return message;
    }

    protected static String message() throws Exception {
        return answer(JOptionPane.OK_OPTION);
    }

    /**
     * Depth-first search in component order; returns the first match, or null.
     */
    static <T> T find(Container in, Class<T> type) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

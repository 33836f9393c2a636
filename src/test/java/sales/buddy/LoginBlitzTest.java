/*
 * Checks that when a user without the needed permission saves an item or a supplier, the
 * LoginBlitz window opens. The save goes through only after a user of the same account who holds
 * that permission signs in there. Before each test, the signed-in owner loses both permissions and
 * three more users are added. saveItem and signIn drive the screens through ScreenTest's
 * field-based typing and clicking.
 */
package sales.buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.WindowEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Signed in (login=owner in the tests' settings) as a user without the permissions. */
class LoginBlitzTest extends ScreenTest {

    @BeforeEach
    void signInWithoutPermissions() throws Exception {
        sql("UPDATE users SET modifi_goods_and_services = 'false', stock_management = 'false' WHERE user_name = 'owner'");
        // manager holds both permissions and cashier only goods-and-services; other belongs to
        // account 2, so its correct password is still refused.
        sql("INSERT INTO users (account_id, user_name, password, modifi_goods_and_services, stock_management) VALUES "
                + "(1, 'manager', MD5('secret'), 'true', 'true'), (1, 'cashier', MD5('cashier'), 'true', 'false'), (2, 'other', MD5('other'), 'true', 'true')");
    }

    /**
     * Fills the item form and clicks save; because the owner lacks the permission, the LoginBlitz
     * window this opens is waited for and returned.
     */
    static LoginBlitz saveItem() throws Exception {
        ItemsAndServices s = start(ItemsAndServices.class, ItemsAndServices.class);
        type(s, "itemItemCode", "a100");
        type(s, "itemDescription", "Sugar 1kg");
        type(s, "itemRetailsPrice", "250");
        type(s, "itemMinRetailPrice", "240");
        click(s, "btnItemSave");
        return window(LoginBlitz.class);
    }

    static void signIn(LoginBlitz login, String user, String password) throws Exception {
        type(login, "txtUserName", user);
        type(login, "txtPassword", password);
        click(login, "btnLogin");
    }

    @Test
    void savesAnItemOnceAnAuthorisedUserConfirms() throws Exception {
        LoginBlitz login = saveItem();
        signIn(login, "manager", "wrong");
        assertEquals("Invalid User Name or Password!", message());
        signIn(login, "other", "other");
        assertEquals("Invalid User Name or Password!", message());
        // Neither failed sign-in has stored anything yet.
        assertNull(value("SELECT item_code FROM stock_items"));

        signIn(login, "manager", "secret");
        // The code typed as a100 is stored upper-cased as A100.
        assertEquals("A100", value("SELECT item_code FROM stock_items"));
    }

    @Test
    void refusesAUserWithoutThePermissionAndSavesNothingWhenClosed() throws Exception {
        sql("UPDATE users SET modifi_goods_and_services = 'false' WHERE user_name = 'cashier'");
        LoginBlitz login = saveItem();
        signIn(login, "cashier", "cashier");
        assertEquals("Permission Denied!", message());
        // Sends the same closing event as the window's close button; the empty edt call that
        // follows lets events queued by the closing run before the database is checked.
        edt(() -> login.dispatchEvent(new WindowEvent(login, WindowEvent.WINDOW_CLOSING)));
        edt(() -> { });
        assertNull(value("SELECT item_code FROM stock_items"));
    }

    @Test
    void suppliersAskForStockManagement() throws Exception {
        Suppliers s = start(Suppliers.class, Suppliers.class);
        type(s, "supplierName", "Lanka Traders");
        type(s, "supplierContact", "0771234567");
        type(s, "supplierAddress", "Colombo");
        click(s, "btnSave");
        LoginBlitz login = window(LoginBlitz.class);
        // cashier has goods-and-services but not stock management, which the supplier save needs.
        signIn(login, "cashier", "cashier");
        assertEquals("Permission Denied!", message());
        signIn(login, "manager", "secret");
        assertEquals("Lanka Traders", value("SELECT name FROM suppliers"));
    }
}

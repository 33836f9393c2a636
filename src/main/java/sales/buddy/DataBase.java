/*
 * Reads connection settings from a properties file and opens the shared JDBC connection that other
 * classes use through DataBase.connection. It then loads the account and the signed-in user into
 * static Locals fields. connect has to run before any code prepares statements on connection. Any
 * failure, from a missing file to a bad number, goes to Locals.error, and every field after the
 * failing step keeps its previous value.
 */
package sales.buddy;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

public class DataBase {

    public static Connection connection;

    /**
     * The file is opened relative to the working directory. try-with-resources closes the stream
     * even when load throws, and the IOException reaches the caller.
     */
    public static Properties settings() throws IOException {
        //sales_buddy.properties in the working folder
        Properties settings = new Properties();
        try (FileInputStream in = new FileInputStream("sales_buddy.properties")) {
            settings.load(in);
        }
        return settings;
    }

    public static void connect() {
        try {
            Properties settings = settings();
            Locals.serverHost = settings.getProperty("host");
            Locals.serverPort = settings.getProperty("port");
            Locals.serverDatabase = settings.getProperty("database");
            Locals.serverUserName = settings.getProperty("user");
            Locals.serverUserPassword = settings.getProperty("password");
            Locals.OSname = System.getProperty("os.name").toLowerCase();

            connection = DriverManager.getConnection("jdbc:mariadb://" + Locals.serverHost + ":" + Locals.serverPort + "/"
                    + Locals.serverDatabase, Locals.serverUserName, Locals.serverUserPassword);

            //the shop's account and its plan
            Locals.user_id = Integer.parseInt(settings.getProperty("account"));
            Locals.stockLength = Integer.parseInt(Locals.getAccountDetail("item_limit"));

            //the user signed in on this machine and its permissions
            String que = "SELECT * FROM users WHERE account_id = ? AND user_name = ?";
            try (PreparedStatement prd = connection.prepareStatement(que)) {
                prd.setInt(1, Locals.user_id);
                prd.setString(2, settings.getProperty("login"));
                ResultSet rs = prd.executeQuery();
                // With no matching row, the user name is null, the id is 0 and both permissions
                // are false. The && stops reading columns from an empty result. A permission
                // column counts only when it holds the text "true".
                boolean signedIn = rs.next();
                Locals.userName = signedIn ? rs.getString("user_name") : null;
                Locals.loginId = signedIn ? rs.getInt("user_id") : 0;
                Locals.log_modifi_goods_and_services = signedIn && rs.getString("modifi_goods_and_services").equals("true");
                Locals.log_stock_management = signedIn && rs.getString("stock_management").equals("true");
            }
        } catch (Exception e) {
            Locals.error(e);
        }
    }
}

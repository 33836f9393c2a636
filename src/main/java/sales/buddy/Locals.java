/*
 * Holds the application's shared session state as public static fields: the logged-in account,
 * shop and invoice settings, permissions, database settings, and pending payment and return data.
 * It also offers static helpers that use that state. Each database helper scopes its query to the
 * current user_id and runs it on DataBase.connection, so user_id must be set and the connection
 * open before any of them is called. The query helpers log SQL errors through error rather than
 * throwing, and the ones that return a value fall back to a preset default. The remaining helpers
 * round and format numbers, convert and shift dates, hash text to hex, and open a page under
 * domainURL in a browser.
 */
package sales.buddy;

import java.awt.Desktop;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public class Locals {

    public static int win_w;
    public static String userName;
    public static String Cashier = "Admin";
    public static int loginAttampt = 0;
    public static int win_h;
    public static int stockLength;
    public static int customerCount;
    /**
     * Returned by doInvoice when its query fails, which includes an account with no invoices yet.
     */
    public static int firstInvoice = 1;
    public static int printPosition = 0;
    public static boolean blitzLogin = false;
    public static int user_id; //user account ID
    public static String loginType = "owner";
    public static int loginId; //ID of the user logged in account
    public static String loginEmail = "";
    public static String businessEmail = "";
    public static String tempEmail = "";
    public static String loginKey;
    public static String shopName;
    public static String shopAddress;
    public static String contactNumber;
    public static String currencyCode = "Rs";
    public static boolean invoiceAutoPrint = true;
    public static String invoiceTemplate;
    public static int invoiceDefaultHeight = 0;
    public static int invoiceLineHeight = 0;
    public static int invoiceWidth = 0;
    public static String invoiceType = "invoice";
    public static String invoiceFormat = "LTR";
    public static String invoiceFooter = "";

    /*Variables related to Stock updating*/
    public static int stockUpdate = 0;
    public static int stockUpdateSR = 0; //Stock updating when returning products
    public static int stockUpdateSP = 0; //Stock updating when liqudationing producsts

    /*All Permissions data*/
    public static boolean log_invoicing = true; //Permit Invoicing
    public static boolean log_invoice_returns = true; //Permit Product return process
    public static boolean log_sales_management = true; //Permit Sales module to open
    public static boolean log_sales_reports = true; //Permit Sales Reports module to open
    public static boolean log_view_goods_and_services = true; //Permit product view tab to open
    public static boolean log_modifi_goods_and_services = true; //Permit modify goods and services
    public static boolean log_stock_management = true; //Permit stock management page
    public static boolean log_purchasing_reports = true;
    public static boolean log_administration = true;

    public static String serverHost;
    public static String serverDatabase;
    public static String serverUserName;
    public static String serverUserPassword;
    public static String serverPort;

    public static String timeZone = "+05:30"; //Default time zone
    public static String discountCode;
    public static String discountName;
    public static String discountType;
    public static double discountValue;
    public static boolean isDiscount = false; //Check wether discount applied or not

    public static boolean customerProceed = false;
    //Customer temporary payment data
    public static String chequeDate;
    public static String customerName = "Cash";
    public static String customerPayMode = "";
    public static String customerBank = "";
    public static String customerCheque = "0";
    public static String customerPay = "";
    public static String customerCardType = "VISA";
    public static String customerField1 = "";
    public static String customerField2 = "";
    public static String customerField3 = "";

    public static boolean supplierProceed = false;
    public static String supplierPayMode = "";
    public static String supplierBank = "";
    public static String supplierCheque = "0";
    public static String supplierChequeDate;
    public static String supplierPay = "";
    public static String supplierCardType = "VISA";
    public static String supplierField1 = "";
    public static String supplierField2 = "";
    public static String supplierField3 = "";

    public static String returnInvoice = "";
    public static String returnInvoiceCustomer = "";
    public static double returnInvoiceDue = 0;
    public static double returnInvoiceValue = 0;

    public static boolean isReturnWithDiscount = true;

    /**
     * navigateToWeb checks this with a case-sensitive contains("windows"), so a value such as
     * "Windows 10" takes the xdg-open branch.
     */
    public static String OSname = "";

    public static boolean isLoaded = false;
    /**
     * navigateToWeb appends its argument directly to this value, so the path it is given should
     * not start with a slash.
     */
    public static String domainURL = "https://pos-vendor.example/";

    /**
     * Hashes the text with MD5 and returns the 16-byte digest as 32 lowercase hex characters via
     * convertToHex.
     */
    public static String passwordGen(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        //generates a password using a MD5 hash
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte byteData[] = new byte[32];
        // ISO-8859-1 encodes each character as one byte, so text.length() matches the byte count
        // passed to update.
        md.update(text.getBytes("iso-8859-1"), 0, text.length());
        byteData = md.digest();

        return convertToHex(byteData);
    }

    public static void error(Exception e) {
        java.util.logging.Logger.getLogger(Locals.class.getName()).log(java.util.logging.Level.SEVERE, null, e);
    }

    /**
     * Scales the value by 10^places, rounds half up to a long, then scales back; round(12.3456, 2)
     * gives 1234.56, then 1235, then 12.35. Negative places are rejected.
     */
    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    public static void navigateToWeb(String url) {
        try {
            // On Windows the page opens through the Java desktop API; other systems hand the
            // address to xdg-open. Any failure is only printed, so callers get no signal that the
            // browser did not open.
            if (OSname.contains("windows")) {
                URI uri = new URI(domainURL + url);
                Desktop.getDesktop().browse(uri);
            } else {
                //Run this on Linux
                String uri = domainURL + url;
                Runtime.getRuntime().exec("xdg-open " + uri);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parses a yyyy-MM-dd string; a string that fails to parse is printed and the current date and
     * time is returned instead.
     */
    public static Date sqlDate(String date) {
        Date date1 = new Date();
        try {
            date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Shifts today by count units and returns the result as yyyy-MM-dd. "daily" moves by days and
     * "weekly" by count*7 days; any other format moves by months, so count -2 with "weekly" goes
     * back 14 days. Negative counts move into the past.
     */
    public static String dayteFromToday(int count, String format) {
        Calendar cal = Calendar.getInstance();
        switch (format) {
            case "daily":
                cal.add(Calendar.DAY_OF_YEAR, count);
                break;
            case "weekly":
                cal.add(Calendar.DAY_OF_YEAR, count * 7);
                break;
            default:
                cal.add(Calendar.MONTH, count);
                break;
        }
        return ShortDate(cal.getTime());
    }

    public static String ShortDate(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Returns date1 minus date2 in whole days. The integer division truncates toward zero, so 36
     * hours gives 1 and minus 36 hours gives -1.
     */
    public static int dateDeferent(Date date1, Date date2) {
        int days;
        //milliseconds
        long different = date1.getTime() - date2.getTime();
        // 86,400,000 fits in an int, so this int multiplication does not overflow before it is
        // widened to long.
        long daysInMilli = 1000 * 60 * 60 * 24;
        days = (int) (different / daysInMilli);
        return days;
    }

    /**
     * Reads the named column from the current account's row; returns "" if there is no row or the
     * query fails.
     */
    public static String getAccountDetail(String field) {
        String rt = "";
        try {
            String que = "SELECT * FROM accounts WHERE account_id = " + user_id + "";
            PreparedStatement preparedStmt = DataBase.connection.prepareStatement(que);
            ResultSet rs = preparedStmt.executeQuery();
            while (rs.next()) {
                rt = rs.getString(field);
            }
        } catch (SQLException e) {
            error(e);
        }
        return rt;
    }

    /**
     * Looks up one column of a stock item by item code within the current account; returns "" when
     * the code is unknown or the column cannot be read.
     */
    public static String getItemDetail(String item_code, String field) {
        String rt = "";
        //Get item details through the item code(SKU code)
        String que = "SELECT * FROM stock_items WHERE account_id = ? AND item_code = ? LIMIT 1";
        try (PreparedStatement prd = DataBase.connection.prepareStatement(que)) {
            prd.setInt(1, user_id);
            prd.setString(2, item_code);

            ResultSet rs = prd.executeQuery();
            while (rs.next()) {
                rt = rs.getString(field);
            }
        } catch (Exception e) {
            error(e);
        }

        return rt;
    }

    /**
     * True when a customer with exactly this name exists for the account. "Cash" is always
     * accepted, matching the default customerName.
     */
    public static boolean isCustomer(String customer) {
        boolean isCust = false;
        String que = "SELECT * FROM customers WHERE account_id = ? AND name  = ?";
        try (PreparedStatement preparedStmt = DataBase.connection.prepareStatement(que)) {
            preparedStmt.setInt(1, user_id);
            preparedStmt.setString(2, customer);
            ResultSet rs = preparedStmt.executeQuery();
            while (rs.next()) {
                isCust = true;
            }
        } catch (Exception e) {
            error(e);
        }
        if (customer.equals("Cash")) {
            isCust = true;
        }
        return isCust;
    }

    /**
     * Returns the next invoice number as the highest invoice_no plus one, so a highest number of
     * 57 gives 58.
     */
    public static int doInvoice() {
        int invoiceNo = firstInvoice;
        String que = "SELECT invoice_no FROM invoice WHERE account_id = " + user_id + " ORDER BY invoice_no DESC LIMIT 1";
        try (PreparedStatement preparedStmt = DataBase.connection.prepareStatement(que)) {
            ResultSet rs = preparedStmt.executeQuery();
            // With no rows, next() returns false and getInt throws. The catch then leaves
            // invoiceNo at firstInvoice.
            rs.next();
            invoiceNo = rs.getInt("invoice_no") + 1;
        } catch (Exception e) {
            error(e);
        }
        return invoiceNo;
    }

    /**
     * Same scheme as doInvoice, using the wastage id and falling back to 1 when the table has no
     * rows for the account or the query fails.
     */
    public static int doWastage() {
        int wastageNo = 1;
        String que = "SELECT id FROM wastage WHERE account_id = " + user_id + " ORDER BY id DESC LIMIT 1";
        try (PreparedStatement preparedStmt = DataBase.connection.prepareStatement(que)) {
            ResultSet rs = preparedStmt.executeQuery();
            rs.next();
            wastageNo = rs.getInt("id") + 1;
        } catch (Exception e) {
            error(e);
        }
        return wastageNo;
    }

    public static int doGRN() {
        int grnNo = 1;
        String que = "SELECT form_no FROM grn WHERE account_id = " + user_id + " ORDER BY form_no DESC LIMIT 1";
        try (PreparedStatement preparedStmt = DataBase.connection.prepareStatement(que)) {
            ResultSet rs = preparedStmt.executeQuery();
            // Using while instead of a bare next() lets an empty result keep grnNo at 1 without
            // going through the exception path.
            while (rs.next()) {
                grnNo = rs.getInt("form_no") + 1;
            }
        } catch (Exception e) {
            error(e);
        }
        return grnNo;
    }

    /**
     * "#,###.00" groups thousands and always shows two decimals, rounding half-even by default.
     * For example, 1234.5 becomes "1,234.50". Because the integer digit is optional, 0.5 becomes
     * ".50".
     */
    public static String DecimalFormat(Double number) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("#,###.00");
        String formaterddecimal = decimalFormat.format(number);
        return formaterddecimal;
    }

    /**
     * Parses the string first; a non-numeric value throws NumberFormatException, which is not
     * caught here.
     */
    public static String DecimalFormat(String number) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("#,###.00");
        String formaterddecimal = decimalFormat.format(Double.parseDouble(number));
        return formaterddecimal;
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first. The do-while runs exactly
     * twice per byte because two_halfs goes 0 then 1, so a byte of 0xAF yields "af".
     */
    private static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // The byte is sign-extended to int before the shift. Masking with 0x0F keeps only the
            // high nibble, so negative bytes still produce a digit from 0 to 15.
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9)) {
                    buf.append((char) ('0' + halfbyte));
                } else {
                    buf.append((char) ('a' + (halfbyte - 10)));
                }
                halfbyte = data[i] & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    /**
     * Increments the account's stock_update counter inside the SQL statement. The database does
     * the addition, so the current value is never read into Java.
     */
    public static void setUpdateStock() {
        try (Statement statement = DataBase.connection.createStatement()) {
            String query = "UPDATE accounts SET stock_update = stock_update+1 WHERE account_id = " + user_id + "";
            statement.execute(query);
        } catch (SQLException e) {
            error(e);
        }
    }

    public static ComboBoxModel<String> loadFullSuppliers() {
        //Load the supplier names into a combo box model
        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<>();
        // The blank first entry lets the combo box start with no supplier chosen; supplier names
        // follow in result order.
        model.addElement("");
        String que = "SELECT * FROM suppliers WHERE account_id = " + user_id;
        try (PreparedStatement preparedStmt = DataBase.connection.prepareStatement(que)) {
            ResultSet rs = preparedStmt.executeQuery(); //Execute suppliers table query
            while (rs.next()) {
                model.addElement(rs.getString("name"));
            }
        } catch (Exception e) {
            error(e);
        }
        return model;
    }

    public static int getStockCount() {
        // 100000 is returned only when the count query fails; a successful count of zero returns
        // 0.
        int stockCount = 100000;
        try {
            String query = "SELECT COUNT(*) as total FROM stock_items WHERE account_id = " + user_id + "";
            Statement statement = DataBase.connection.createStatement();
            ResultSet rs = statement.executeQuery(query);
            rs.next();
            stockCount = rs.getInt("total");
        } catch (Exception e) {
            error(e);
        }
        return stockCount;
    }

    /**
     * Returns one column of a GRN form identified by form number within the account. If no form
     * matches, next() is false and getString throws, so the result stays "Invalid Request!". A
     * column that holds SQL NULL returns null.
     */
    public static String getSupplierFormDetails(String formNo, String field) {
        String type = "Invalid Request!";

        //Get a field of the particalar GRN form
        String query = "SELECT * FROM grn WHERE account_id = ? AND form_no = ?";
        try (PreparedStatement statement = DataBase.connection.prepareStatement(query)) {
            statement.setInt(1, user_id);
            statement.setString(2, formNo);
            ResultSet rs = statement.executeQuery();
            rs.next();
            type = rs.getString(field);

        } catch (Exception e) {
            error(e);
        }
        return type;
    }
}

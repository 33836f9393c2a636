/*
 * Builds a plain-text invoice for one invoice number and prints it on a single page. out first
 * gathers every line into a list: shop name and address, the invoice header, one row per history
 * item in id order, then the value, paid and due totals and the footer. The Printable draws those
 * lines in a 9-point monospaced font, 12 units apart. Everything goes on page 0, and any later
 * page is refused. Printing starts at once when Locals.invoiceAutoPrint is true, otherwise only
 * when the user accepts the print dialog.
 */
package sales.buddy;

import java.awt.Font;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class PrintInvoice {

    public static void out(int invoiceNo) {
        String invoiceQuery = "SELECT * FROM invoice WHERE account_id = ? AND invoice_no = ?";
        String historyQuery = "SELECT * FROM invoice_history WHERE account_id = ? AND invoice = ? ORDER BY id";
        try (PreparedStatement prd = DataBase.connection.prepareStatement(invoiceQuery);
                PreparedStatement prh = DataBase.connection.prepareStatement(historyQuery)) {
            List<String> lines = new ArrayList<>();
            lines.add(Locals.getAccountDetail("shop_name"));
            lines.add(Locals.getAccountDetail("address"));
            lines.add("");

            prd.setInt(1, Locals.user_id);
            prd.setInt(2, invoiceNo);
            ResultSet inv = prd.executeQuery();
            inv.next();
            // Keeps the first ten characters of the datetime column's text.
            lines.add("Invoice : " + invoiceNo + "    Date : " + inv.getString("datetime").substring(0, 10));
            lines.add("Customer : " + inv.getString("customer"));
            lines.add("");

            prh.setInt(1, Locals.user_id);
            prh.setInt(2, invoiceNo);
            ResultSet rs = prh.executeQuery();
            while (rs.next()) {
                // The description is cut or padded to 24 characters. The quantity is rounded to
                // three places in 8 characters, the unit value takes 10 and the line total 12. For
                // example, qty 2 at value 150 shows 300 as its total. Each row is 24+1+8+3+10+1+12
                // = 59 characters wide.
                lines.add(String.format("%-24.24s %8s x %10s %12s", rs.getString("description"), Locals.round(rs.getDouble("qty"), 3),
                        Locals.DecimalFormat(rs.getDouble("value")), Locals.DecimalFormat(rs.getDouble("qty") * rs.getDouble("value"))));
            }

            lines.add("");
            // A 46-character caption plus a space and a 12-character amount makes 59 characters,
            // so the totals line up under the item totals.
            lines.add(String.format("%-46s %12s", "Value (" + Locals.currencyCode + ")", Locals.DecimalFormat(inv.getDouble("value"))));
            lines.add(String.format("%-46s %12s", "Paid", Locals.DecimalFormat(inv.getDouble("paid"))));
            lines.add(String.format("%-46s %12s", "Due", Locals.DecimalFormat(inv.getDouble("value") - inv.getDouble("paid"))));
            lines.add("");
            lines.add(Locals.invoiceFooter);

            PrinterJob job = PrinterJob.getPrinterJob();
            job.setJobName("Invoice " + invoiceNo);
            job.setPrintable((graphics, pageFormat, pageIndex) -> {
                if (pageIndex > 0) {
                    return Printable.NO_SUCH_PAGE;
                }
                graphics.setFont(new Font("Monospaced", Font.PLAIN, 9));
                // drawString places text on its baseline, so the first line starts 12 below the
                // top of the imageable area. Each later line moves down another 12.
                int y = (int) pageFormat.getImageableY() + 12;
                for (String line : lines) {
                    graphics.drawString(line, (int) pageFormat.getImageableX(), y);
                    y += 12;
                }
                return Printable.PAGE_EXISTS;
            });
            // When auto-print is on, the || skips the dialog entirely. Otherwise printing happens
            // only if the dialog returns true.
            if (Locals.invoiceAutoPrint || job.printDialog()) {
                job.print();
            }
        } catch (Exception e) {
            Locals.error(e);
        }
    }
}

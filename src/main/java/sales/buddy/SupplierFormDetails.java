/*
 * Shows one saved supplier form read-only: a header of supplier, invoice, date, value, paid and
 * due beside a table of its item lines. The constructor builds the widgets, right-aligns the
 * numeric columns and sets the title from the form type and number. The data is read only when the
 * window opens, through formWindowOpened calling loadForm. loadForm fills the header from the grn
 * row and appends one table row per grn_history line; on any failure it logs, shows an error and
 * disposes the dialog.
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class SupplierFormDetails extends JDialog {
    /**
     * Form number matched against form_no in both the grn and the grn_history queries, and shown
     * in both titles.
     */
    int formNo;
    /**
     * Form type matched against grn.type and shown upper-cased in the titles, so it must not be
     * null; for example "grn" with form 1 gives "GRN DETAILS : 1".
     */
    String type;

    public SupplierFormDetails(java.awt.Frame parent, boolean modal, int formNo, String type) {
        super(parent, modal);
        this.formNo = formNo;
        this.type = type;
        initComponents();
        // Needs the six columns that initComponents has just created; run before it, getColumn
        // would find an empty column model and throw.
        tableRender();
        this.setTitle(type.toUpperCase() + " Details : " + formNo);
        // Replaces the "{TYPE} DETAILS : {FORM}" placeholder text that initComponents sets.
        lblTitle.setText(type.toUpperCase() + " DETAILS : " + formNo);
    }

    /**
     * Right-aligns QTY, Cost and Total (indexes 2, 4 and 5); Item Code, Description and Unit keep
     * the default left alignment, and one renderer instance serves all three columns.
     */
    private void tableRender() {
        // right alignment
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        tblDetails.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
        tblDetails.getColumnModel().getColumn(4).setCellRenderer(rightRenderer);
        tblDetails.getColumnModel().getColumn(5).setCellRenderer(rightRenderer);
    }

    /**
     * Runs once, from formWindowOpened; rows are appended to the model without clearing it, so a
     * second call would list every line twice. Both statements share DataBase.connection and are
     * closed by the try-with-resources, which also closes their result sets.
     */
    void loadForm() {
        // Rows are scoped to the signed-in account through Locals.user_id; LIMIT 1 keeps only the
        // first grn row if several match.
        String formQuery = "SELECT * FROM grn WHERE account_id = ? AND form_no = ? AND type = ? LIMIT 1";
        // History lines are matched on account and form number alone; the type filter applies to
        // the header query only.
        String historyQuery = "SELECT * FROM grn_history WHERE account_id = ? AND form_no = ?";
        try (PreparedStatement prd = DataBase.connection.prepareStatement(formQuery);
                PreparedStatement prh = DataBase.connection.prepareStatement(historyQuery)) {
            prd.setInt(1, Locals.user_id);
            prd.setInt(2, formNo);
            prd.setString(3, type);
            ResultSet fm = prd.executeQuery();

            // When no grn row matches, next() returns false and the first column read throws, so
            // control goes to the catch, which shows "Invalid Request!" and disposes the dialog.
            fm.next();
            txtSupplier.setText(fm.getString("supplier"));
            txtInvoice.setText(fm.getString("invoice"));
            // Keeps the first ten characters of the stored datetime; a value shorter than ten
            // characters, or null, throws and ends in the catch.
            txtDate.setText(fm.getString("datetime").substring(0, 10));
            txtValue.setText(Locals.DecimalFormat(fm.getDouble("value")));
            txtPaid.setText(Locals.DecimalFormat(fm.getDouble("paid")));
            // Due is derived here, not read from the table: a value of 2000 with 1000 paid shows
            // 1,000.00.
            txtDue.setText(Locals.DecimalFormat(fm.getDouble("value") - fm.getDouble("paid")));

            prh.setInt(1, Locals.user_id);
            prh.setInt(2, formNo);
            ResultSet rs = prh.executeQuery();

            // The cast holds because initComponents installs a DefaultTableModel subclass.
            DefaultTableModel modifi = (DefaultTableModel) tblDetails.getModel();
            while (rs.next()) {
                // Each row follows the six headers, and Total is worked out per line as qty ×
                // cost, e.g. 10 at 200 gives 2000. The cells hold formatted strings, which the
                // default renderer would left-align; tableRender right-aligns them.
                modifi.addRow(new Object[]{
                        rs.getString("item_code"),
                        rs.getString("description"),
                        Locals.DecimalFormat(rs.getDouble("qty")),
                        rs.getString("unit"),
                        Locals.DecimalFormat(rs.getDouble("cost")),
                        Locals.DecimalFormat(rs.getDouble("qty") * rs.getDouble("cost")),
                });
            }
        } catch (Exception e) {
            // Any failure, SQL or string handling, is logged before the message, and the dialog
            // then closes rather than stay open partly filled.
            Locals.error(e);
            JOptionPane.showMessageDialog(this, "Invalid Request!", "Error", JOptionPane.ERROR_MESSAGE);
            this.dispose();
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblTitle = new JLabel();
        jScrollPane1 = new JScrollPane();
        tblDetails = new JTable();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtSupplier = new JLabel();
        jLabel2 = new JLabel();
        txtInvoice = new JLabel();
        jLabel3 = new JLabel();
        txtDate = new JLabel();
        jLabel4 = new JLabel();
        txtValue = new JLabel();
        jLabel6 = new JLabel();
        txtPaid = new JLabel();
        jLabel7 = new JLabel();
        txtDue = new JLabel();
        btnClose = new JButton();

        // Closing disposes only this dialog and leaves the owner frame open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Supplier Form Details");
        // The opened event is where loadForm runs, so the data loads after the dialog is first
        // shown rather than in the constructor.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("{TYPE} DETAILS : {FORM}");
        lblTitle.setOpaque(true);

        tblDetails.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Item Code", "Description", "QTY", "Unit", "Cost", "Total"
            }
        ) {
            // Every column is read-only; the array is indexed by column, so it must keep one entry
            // per header.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(tblDetails);
        // Widens Description, index 1; the count check guards the lookup when the model has no
        // columns.
        if (tblDetails.getColumnModel().getColumnCount() > 0) {
            tblDetails.getColumnModel().getColumn(1).setPreferredWidth(150);
        }

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        jLabel1.setText("Supplier :");
        jLabel2.setText("Supplier's Invoice :");
        jLabel3.setText("Date :");
        jLabel4.setText("Value :");
        jLabel6.setText("Paid :");
        jLabel7.setText("Due :");

        // All six value labels share one look. Their text starts as a single space because Swing
        // sizes a label with no text and no icon to its border alone; the space keeps each box at
        // full line height before loadForm fills it.
        for (JLabel value : new JLabel[]{txtSupplier, txtInvoice, txtDate, txtValue, txtPaid, txtDue}) {
            value.setFont(new Font("Tahoma", 0, 18)); // NOI18N
            value.setText(" ");
            value.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        }
        // The three money values align right, like the numeric table columns.
        txtValue.setHorizontalAlignment(SwingConstants.TRAILING);
        txtPaid.setHorizontalAlignment(SwingConstants.TRAILING);
        txtDue.setHorizontalAlignment(SwingConstants.TRAILING);

        btnClose.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnClose.setForeground(new Color(255, 255, 255));
        btnClose.setIcon(new ImageIcon(getClass().getResource("/images/orange_button.jpg"))); // NOI18N
        btnClose.setText("Close");
        btnClose.setContentAreaFilled(false);
        btnClose.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnClose.setHorizontalTextPosition(SwingConstants.CENTER);
        btnClose.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg"))); // NOI18N
        btnClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCloseActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        GroupLayout.ParallelGroup columns = jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        // The vertical group starts with a container gap and gains label, small gap, value, larger
        // gap for each pair, so the six pairs stack top to bottom in array order.
        GroupLayout.SequentialGroup rows = jPanel1Layout.createSequentialGroup().addContainerGap();
        // Each pair is a caption and its value label; reordering this array reorders the panel.
        JLabel[][] fields = {{jLabel1, txtSupplier}, {jLabel2, txtInvoice}, {jLabel3, txtDate},
            {jLabel4, txtValue}, {jLabel6, txtPaid}, {jLabel7, txtDue}};
        for (JLabel[] field : fields) {
            // In the parallel horizontal group every caption and value starts at the same left
            // edge; values prefer a width of 255 and may stretch to fill the panel.
            columns.addComponent(field[0]).addComponent(field[1], GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE);
            rows.addComponent(field[0])
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(field[1])
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED);
        }
        columns.addComponent(btnClose, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE);
        // A gap that can grow without bound pushes the 42-high Close button to the bottom of the
        // panel, while the horizontal group lets the button span the panel's full width.
        rows.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btnClose, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
            .addContainerGap();
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(columns)
            .addContainerGap());
        jPanel1Layout.setVerticalGroup(rows);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The title spans the full width; beside it below, the table takes the spare width while
        // the panel keeps its preferred width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Below the 42-high title, the table and the panel share one band; the table prefers a
        // height of 420 and both stretch vertically.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        pack();
        // A null argument centres the dialog on the screen, which must follow pack so the final
        // size is known.
        setLocationRelativeTo(null);
    }

    private void btnCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void formWindowOpened(WindowEvent evt) {
        loadForm();
    }

    private JButton btnClose;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lblTitle;
    private JTable tblDetails;
    private JLabel txtDate;
    private JLabel txtDue;
    private JLabel txtInvoice;
    private JLabel txtPaid;
    private JLabel txtSupplier;
    private JLabel txtValue;
}

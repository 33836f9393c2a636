/*
 * Records a purchase of stock goods from a supplier for the current account, from item lookup
 * through to saving the purchase in the database. The account's stock items are read once into the
 * stockItems array. The search table filters that array as the user types. Picking an item fills
 * the quantity, unit and price fields, and Add copies them into the bill table, whose Total column
 * chTotal sums into allTotalOf. Purchase checks the supplier and opens a SupplierPayments dialog;
 * if that dialog sets Locals.supplierProceed, saveGRN writes the grn header, the initial payment,
 * per-item history and stock updates in one transaction. Each time the window gains focus, the
 * stock cache is reloaded if the account's stock_update counter has changed.
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Every handler works on the instance fields below and on the Swing components, all on the event
 * thread. There is no other locking, so the order of calls inside each handler is what keeps the
 * cache, the tables and the total consistent.
 */
public class GoodsPurchasing extends JFrame {

    /**
     * Cache of stock items of type 'item'. Columns 0 to 9 hold item_code, description, unit,
     * unit_price, min_unit_price, qty, value, type, last_purchased_price and barcode, in the order
     * setStockDetails fills them. The row capacity is fixed at Locals.stockLength. Only rows below
     * stockCount are valid, so every loop over the cache stops at stockCount rather than at the
     * array length.
     */
    String[][] stockItems = new String[Locals.stockLength][10];
    public static double allDiscountedTotal = 0.00;
    public static String discountDisplay;
    public static double discountValue;
    /**
     * Number of valid rows in stockItems. setStockDetails resets it to zero before each reload, so
     * a reload overwrites the cache from row 0 and ignores older rows past the new count.
     */
    int stockCount = 0;
    int error = 0;
    /**
     * Sum of the bill's Total column as last computed by chTotal. processGRN passes it to the
     * payment dialog, and saveGRN stores it as the grn value, so chTotal must run after every
     * change to the bill.
     */
    double allTotalOf = 0.0;

    /**
     * Creates new form GoodsPurchasing
     */
    public GoodsPurchasing() {
        // Components must exist before the other steps touch the tables. The cache must be loaded
        // before searchStock("") lists every item, because searchStock reads only the cache.
        initComponents();
        setStockDetails();
        tableRender();
        searchStock("");
    }

    /**
     * Right-aligns the numeric columns of the bill table: QTY, Unit Price and Total at model
     * indices 2, 4 and 5. These indices must follow any change to the bill's column list.
     */
    private void tableRender() {
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(JLabel.RIGHT);
        jTableBill.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
        jTableBill.getColumnModel().getColumn(4).setCellRenderer(rightRenderer);
        jTableBill.getColumnModel().getColumn(5).setCellRenderer(rightRenderer);
    }

    /**
     * Returns true when the combo's text names a supplier of the current account. Otherwise it
     * opens NewSupplier with that text, reloads the combo and returns false. A supplier created
     * there is therefore saved only on the next press of Purchase. A query failure is logged and
     * also returns false.
     */
    private boolean isSupplierExist() {
        boolean isExist = false;
        String newSupplier = comboSuppliers.getSelectedItem().toString();
        String supplierQuery = "SELECT * FROM suppliers WHERE name = ? AND account_id = ? LIMIT 1";
        try (PreparedStatement prd = DataBase.connection.prepareStatement(supplierQuery)) {
            prd.setString(1, newSupplier);
            prd.setInt(2, Locals.user_id);
            ResultSet rs = prd.executeQuery();
            // LIMIT 1 gives at most one row. Any row at all marks the supplier as existing.
            while (rs.next()) {
                isExist = true;
            }
            if (!isExist) {
                new NewSupplier(this, true, newSupplier).setVisible(true);
                // Setting a new model drops the typed text, so the name is selected again. A
                // supplier just added through NewSupplier then shows as a normal entry.
                comboSuppliers.setModel(Locals.loadFullSuppliers());
                comboSuppliers.setSelectedItem(newSupplier);
            }
        } catch (Exception e) {
            Locals.error(e);
        }
        return isExist;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        txtItemSrc = new JTextField();
        jScrollPane2 = new JScrollPane();
        jTableSrc = new JTable();
        txtUnitPrice = new JTextField();
        txtUnitTemp = new JTextField();
        txtQty = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        txtUnitTotal = new JTextField();
        btnAdd = new JButton();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTableBill = new JTable();
        btnProceed = new JButton();
        btnDelete = new JButton();
        jLabelTotal = new JLabel();
        jLabel5 = new JLabel();
        txtInvoice = new JTextField();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        // The model is built from Locals.loadFullSuppliers when the frame is created.
        // isSupplierExist rebuilds it the same way after a supplier may have been added.
        comboSuppliers = new JComboBox<>(Locals.loadFullSuppliers());
        jLabel8 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Goods Purchasing");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/sales_buddy.png")));
        setResizable(false);
        // Gaining focus is the hook that notices stock changes made elsewhere; see
        // formWindowGainedFocus.
        addWindowFocusListener(new WindowFocusListener() {
            public void windowGainedFocus(WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
            public void windowLostFocus(WindowEvent evt) {
            }
        });
        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent evt) {
                formWindowActivated(evt);
            }
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        // The literal "Item Search" is a placeholder. The focus handlers swap it with empty text,
        // and formWindowGainedFocus treats it as an empty search, so all three places must use the
        // same string.
        txtItemSrc.setText("Item Search");
        txtItemSrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtItemSrcActionPerformed(evt);
            }
        });
        txtItemSrc.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtItemSrcFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtItemSrcFocusLost(evt);
            }
        });
        // keyTyped runs before the character reaches the field and can block it. keyReleased runs
        // after the text has changed, so the search sees the text that includes the new key.
        txtItemSrc.addKeyListener(new KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtItemSrcKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtItemSrcKeyTyped(evt);
            }
        });

        // Column 0 (code) and column 1 (description) are read by index in addItem, tempLoad's
        // callers and txtItemSrcKeyReleased.
        jTableSrc.setModel(new DefaultTableModel(
                new Object[][]{},
                new String[]{
                        "Code", "Description"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                    false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // With single selection, getSelectedRow names the one item that addItem and tempLoad act
        // on.
        jTableSrc.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTableSrc.getTableHeader().setReorderingAllowed(false);
        jTableSrc.addMouseListener(new MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTableSrcMouseClicked(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jTableSrcMouseReleased(evt);
            }
        });
        jScrollPane2.setViewportView(jTableSrc);
        if (jTableSrc.getColumnModel().getColumnCount() > 0) {
            jTableSrc.getColumnModel().getColumn(0).setPreferredWidth(60);
            jTableSrc.getColumnModel().getColumn(0).setMaxWidth(60);
        }

        txtUnitPrice.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18));
        txtUnitPrice.addKeyListener(new KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtUnitPriceKeyReleased(evt);
            }
        });

        // Shows the selected item's unit. It is read-only because addItem copies it unchanged into
        // the bill's Unit column.
        txtUnitTemp.setEditable(false);
        txtUnitTemp.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18));

        txtQty.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18));
        txtQty.addKeyListener(new KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtQtyKeyReleased(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel2.setForeground(new Color(102, 102, 102));
        jLabel2.setText("QTY :");

        jLabel3.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel3.setForeground(new Color(102, 102, 102));
        jLabel3.setText("Unit Price :");

        jLabel4.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel4.setForeground(new Color(102, 102, 102));
        jLabel4.setText("Total :");

        // Read-only; tempTotal fills it from quantity times price. addItem treats "Invalid!" or
        // empty text here as bad input.
        txtUnitTotal.setEditable(false);
        txtUnitTotal.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18));

        btnAdd.setFont(new java.awt.Font("Arial", Font.PLAIN, 24)); // NOI18N
        btnAdd.setForeground(new Color(255, 255, 255));
        btnAdd.setIcon(new ImageIcon(getClass().getResource("/images/blue_button.jpg")));
        btnAdd.setText("Add");
        btnAdd.setContentAreaFilled(false);
        btnAdd.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnAdd.setHorizontalTextPosition(SwingConstants.CENTER);
        btnAdd.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(txtItemSrc, GroupLayout.DEFAULT_SIZE, 266, Short.MAX_VALUE)
                                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                .addGap(29, 29, 29)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel3)
                                                        .addComponent(jLabel2)
                                                        .addComponent(jLabel4))
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addComponent(txtQty, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(txtUnitTemp))
                                                        .addComponent(txtUnitTotal, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtUnitPrice, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(btnAdd, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jLabel2)
                                                        .addComponent(txtQty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtUnitTemp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addGap(18, 18, 18)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(txtUnitPrice, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel3))
                                                .addGap(18, 18, 18)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(txtUnitTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel4))
                                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(btnAdd, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(txtItemSrc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel1.setBackground(new Color(4, 162, 199));
        jLabel1.setFont(new java.awt.Font("Arial Narrow", Font.PLAIN, 21)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("GOODS PURCHASING");
        jLabel1.setOpaque(true);

        // Column order is fixed by index use elsewhere: 0 code, 1 description, 2 QTY, 3 unit, 4
        // unit price, 5 total. QTY holds a Double, while the price and total cells hold text from
        // Locals.DecimalFormat, which is why readers strip commas before parsing.
        jTableBill.setModel(new DefaultTableModel(
                new Object[][]{},
                new String[]{
                        "Item Code", "Description", "QTY", "Unit", "Unit Price", "Total"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                    false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTableBill.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTableBill);
        if (jTableBill.getColumnModel().getColumnCount() > 0) {
            jTableBill.getColumnModel().getColumn(1).setPreferredWidth(330);
        }

        btnProceed.setFont(new java.awt.Font("Arial", Font.PLAIN, 24)); // NOI18N
        btnProceed.setForeground(new Color(255, 255, 255));
        btnProceed.setIcon(new ImageIcon(getClass().getResource("/images/green_button.jpg")));
        btnProceed.setText("Purchase");
        btnProceed.setContentAreaFilled(false);
        btnProceed.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnProceed.setHorizontalTextPosition(SwingConstants.CENTER);
        btnProceed.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnProceed.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnProceedActionPerformed(evt);
            }
        });

        btnDelete.setFont(new java.awt.Font("Arial", Font.PLAIN, 18)); // NOI18N
        btnDelete.setForeground(new Color(255, 255, 255));
        btnDelete.setIcon(new ImageIcon(getClass().getResource("/images/orange_button.jpg")));
        btnDelete.setText("Remove Selected");
        btnDelete.setContentAreaFilled(false);
        btnDelete.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        btnDelete.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        jLabelTotal.setBackground(new Color(102, 102, 102));
        jLabelTotal.setFont(new java.awt.Font("Arial", Font.PLAIN, 18)); // NOI18N
        jLabelTotal.setForeground(new Color(255, 255, 255));
        jLabelTotal.setHorizontalAlignment(SwingConstants.CENTER);
        // The starting text shows a zero total. chTotal replaces it with the currency code and the
        // running sum.
        jLabelTotal.setText("<html>Total <br>\n0.00</html>");
        jLabelTotal.setOpaque(true);

        jLabel5.setBackground(new Color(4, 162, 199));
        jLabel5.setFont(new java.awt.Font("Arial", Font.PLAIN, 21)); // NOI18N
        jLabel5.setForeground(new Color(255, 255, 255));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/images/help.jpg")));
        jLabel5.setToolTipText("Help");
        jLabel5.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel5.setOpaque(true);
        jLabel5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });

        txtInvoice.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18));
        txtInvoice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtInvoiceActionPerformed(evt);
            }
        });
        txtInvoice.addKeyListener(new KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtInvoiceKeyReleased(evt);
            }
        });

        jLabel6.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18)); // NOI18N
        jLabel6.setForeground(new Color(102, 102, 102));
        jLabel6.setText("Invoice : ");

        jLabel7.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18)); // NOI18N
        jLabel7.setForeground(new Color(102, 102, 102));
        jLabel7.setText("Supplier :");

        // Editable so a supplier not yet in the list can be typed. isSupplierExist then offers to
        // create it.
        comboSuppliers.setEditable(true);
        comboSuppliers.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18));

        jLabel8.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jScrollPane1)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(btnProceed, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                                        .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                                        .addComponent(jLabelTotal)))
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addComponent(jLabel6)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(txtInvoice, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(jLabel7)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(comboSuppliers, GroupLayout.PREFERRED_SIZE, 231, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(txtInvoice, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel6)
                                                .addComponent(jLabel7)
                                                .addComponent(comboSuppliers, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(jLabelTotal, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(btnProceed, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        // Fixed size with no resizing, centred on the screen by passing null.
        setSize(new Dimension(845, 532));
        setLocationRelativeTo(null);
    }

    /**
     * Reloads the cache with the current account's items, sorted by description, so the search
     * table lists them alphabetically. The query has no parameters; the account id is an int
     * joined into the text. On failure the user sees "Access Failed", and any rows read before the
     * failure stay counted.
     */
    private void setStockDetails() {
        String que = "SELECT * FROM stock_items WHERE account_id = " + Locals.user_id
                + " AND type = 'item' ORDER BY description ASC";
        try (PreparedStatement preparedStmt = DataBase.connection.prepareStatement(que)) {
            // Reset inside the try so that a reload after a failed save starts again from row 0.
            stockCount = 0;
            ResultSet rs = preparedStmt.executeQuery();
            while (rs.next()) {

                stockItems[stockCount][0] = rs.getString("item_code");
                stockItems[stockCount][1] = rs.getString("description");
                stockItems[stockCount][2] = rs.getString("unit");
                stockItems[stockCount][3] = rs.getString("unit_price");
                stockItems[stockCount][4] = rs.getString("min_unit_price");
                stockItems[stockCount][5] = rs.getString("qty");
                stockItems[stockCount][6] = rs.getString("value");
                stockItems[stockCount][7] = rs.getString("type");
                stockItems[stockCount][8] = rs.getString("last_purchased_price");
                stockItems[stockCount][9] = rs.getString("barcode");
                stockCount++;
            }
        } catch (Exception e) {
            Locals.error(e);
            JOptionPane.showMessageDialog(this, "Access Failed");
        }
    }

    /**
     * The flag is cleared before the dialog opens so that a true value left from an earlier
     * purchase cannot trigger a save. The check right after setVisible relies on that call
     * returning only once the dialog has closed.
     */
    private void processGRN() {
        Locals.supplierProceed = false;
        new SupplierPayments(this, true, allTotalOf).setVisible(true);
        if (Locals.supplierProceed) {
            saveGRN();
        }
    }

    /**
     * Saves the whole purchase as one transaction: the header, the first payment, then history and
     * a stock update for each bill row. Commit happens only after the last row. Any exception
     * rolls back all database writes and reloads the cache, because the loop has already changed
     * cached quantities and costs. Auto-commit is turned back on at the end on both paths.
     */
    private void saveGRN() {
        try {
            DataBase.connection.setAutoCommit(false);
            //generate GRN
            int grnNumber = Locals.doGRN();
            // The same grnNumber is form_no in every insert, which ties the header, payment and
            // history rows together.
            String saveGRNQuery = "INSERT INTO grn"
                    + " (form_no, account_id, datetime, value, paid, type, supplier, invoice)"
                    + " VALUES (?,?,CURRENT_TIMESTAMP,?,?,?,?,?)";
            PreparedStatement sGQ = DataBase.connection.prepareStatement(saveGRNQuery);
            sGQ.setInt(1, grnNumber);
            sGQ.setInt(2, Locals.user_id);
            sGQ.setDouble(3, allTotalOf);
            // The amount paid comes from Locals.supplierPay as text. Text that does not parse
            // throws here, before any rows are inserted, and ends in the rollback path.
            sGQ.setDouble(4, Double.parseDouble(Locals.supplierPay));
            sGQ.setString(5, "grn");
            sGQ.setString(6, comboSuppliers.getSelectedItem().toString());
            sGQ.setString(7, txtInvoice.getText());
            sGQ.execute();
            sGQ.close();
            //initial payment
            String savePaymentQuery = "INSERT INTO supplier_payments"
                    + " (form_no, account_id, description, value, datetime,pay_type, bank, cheque, cheque_date, card_type)"
                    + " VALUES (?,?,?,?,CURRENT_TIMESTAMP,?,?,?,?,?)";
            PreparedStatement sPQ = DataBase.connection.prepareStatement(savePaymentQuery);
            sPQ.setInt(1, grnNumber);
            sPQ.setInt(2, Locals.user_id);
            sPQ.setString(3, "Initial Payment for : " + grnNumber);
            sPQ.setDouble(4, Double.parseDouble(Locals.supplierPay));
            sPQ.setString(5, Locals.supplierPayMode);
            sPQ.setString(6, Locals.supplierBank);
            // An empty cheque number is stored as "0"; any other value is stored as entered.
            if (Locals.supplierCheque.equals("")) {
                sPQ.setString(7, "0");
            } else {
                sPQ.setString(7, Locals.supplierCheque);
            }
            sPQ.setString(8, Locals.supplierChequeDate);
            sPQ.setString(9, Locals.supplierCardType);
            sPQ.execute();
            sPQ.close();

            // The bill model is read by index (see the column order at its creation). Each row
            // becomes one history row and one stock update.
            int rowCount = jTableBill.getRowCount();
            TableModel model = jTableBill.getModel();
            for (int i = 0; i < rowCount; i++) {
                double itemCost = 0;
                // Weighted average cost across cached entries with the same code. Example: a
                // cached qty of 10 at value 50 plus 5 bought at 80 gives (500 + 400) / 15 = 60,
                // and the qty becomes 15. Both figures are written back to the cache. A second
                // bill row for the same code at another price therefore averages against the
                // already updated numbers.
                for (int pts = 0; pts < stockCount; pts++) {
                    if (stockItems[pts][0].equals(model.getValueAt(i, 0).toString())) {
                        double stockCost = Double.parseDouble(stockItems[pts][6]);
                        double stockQty = Double.parseDouble(stockItems[pts][5]);
                        // Commas are removed before parsing because the price and total cells hold
                        // formatted text.
                        double newCost = Double.parseDouble(model.getValueAt(i, 4).toString().replace(",", ""));
                        double newQty = Double.parseDouble(model.getValueAt(i, 2).toString().replace(",", ""));
                        double totalQty = stockQty + newQty;
                        // When the cached qty is zero or below, the purchase price becomes the
                        // cost instead of being averaged.
                        if (stockQty > 0) {
                            itemCost = (((stockCost * stockQty) + (newCost * newQty)) / totalQty);
                        } else {
                            itemCost = newCost;
                        }
                        // Stored back as Java's double text, e.g. "60.0". That text parses again
                        // if the same code appears in a later bill row.
                        stockItems[pts][6] = itemCost + "";
                        stockItems[pts][5] = totalQty + "";
                    }

                }

                //save items to items history
                String saveGRNHistory = "INSERT INTO grn_history"
                        + " (form_no, account_id, item_code, description, qty, unit, cost, datetime)"
                        + " VALUES (?,?,?,?,?,?,?,CURRENT_TIMESTAMP)";
                PreparedStatement sGHQ = DataBase.connection.prepareStatement(saveGRNHistory);
                sGHQ.setInt(1, grnNumber);
                sGHQ.setInt(2, Locals.user_id);
                sGHQ.setString(3, model.getValueAt(i, 0).toString());
                sGHQ.setString(4, model.getValueAt(i, 1).toString());
                sGHQ.setString(5, model.getValueAt(i, 2).toString().replace(",", ""));
                sGHQ.setString(6, model.getValueAt(i, 3).toString());
                sGHQ.setString(7, model.getValueAt(i, 4).toString().replace(",", ""));
                sGHQ.execute();
                sGHQ.close();

                // saving to database stock updates
                if (Double.parseDouble(model.getValueAt(i, 4).toString().replace(",", "")) == 0) {
                    String updateStockQuery = "UPDATE stock_items SET qty = qty+?, value = ?, deleteable = 'false'"
                            + " WHERE item_code = ? AND account_id = ?";
                    PreparedStatement uSQ = DataBase.connection.prepareStatement(updateStockQuery);
                    uSQ.setDouble(1, Double.parseDouble(model.getValueAt(i, 2).toString().replace(",", "")));
                    uSQ.setDouble(2, itemCost);
                    uSQ.setString(3, model.getValueAt(i, 0).toString());
                    uSQ.setInt(4, Locals.user_id);
                    uSQ.execute();
                    uSQ.close();
                } else {

                    String updateStockQuery = "UPDATE stock_items SET qty = qty+?, value = ?, "
                            + "last_purchased_price=?, deleteable = 'false'"
                            + " WHERE item_code = ? AND account_id = ?";
                    PreparedStatement uSQ = DataBase.connection.prepareStatement(updateStockQuery);
                    uSQ.setDouble(1, Double.parseDouble(model.getValueAt(i, 2).toString().replace(",", "")));
                    uSQ.setDouble(2, itemCost);
                    uSQ.setDouble(3, Double.parseDouble(model.getValueAt(i, 4).toString().replace(",", "")));
                    uSQ.setString(4, model.getValueAt(i, 0).toString());
                    uSQ.setInt(5, Locals.user_id);
                    uSQ.execute();
                    uSQ.close();
                }

            }

            // Everything above becomes visible together here. The steps below run only after a
            // successful commit.
            DataBase.connection.commit();

            Locals.setUpdateStock();
            // Shows the saved purchase by its number and type "grn", then closes this window.
            new SupplierFormDetails(this, true, grnNumber, "grn").setVisible(true);
            dispose();
        } catch (Exception e) {
            Locals.error(e);
            JOptionPane.showMessageDialog(this, "Operation Failed!\nPleae Try again Later", "Error", JOptionPane.ERROR_MESSAGE);
            try {
                // A failed rollback is ignored so that the cache reload and the auto-commit reset
                // below still run.
                DataBase.connection.rollback();
            } catch (Exception rE) {
            }
            // Brings the cache back in line with the database after the loop's in-memory changes
            // were rolled back.
            setStockDetails();
        }
        try {
            // Runs after both success and failure so that later statements on the shared
            // connection commit on their own.
            DataBase.connection.setAutoCommit(true);
        } catch (Exception e) {
        }
    }

    /**
     * Empties the search table by removing row 0 once per existing row. It then adds each cached
     * item whose description contains src, ignoring case, or whose code or barcode equals src,
     * ignoring case. Pattern.quote makes regex characters in src match literally. An empty src
     * matches every description and so lists all items. Example: "pen" finds "Blue PEN" by
     * description, but a code matches only when typed in full.
     */
    private void searchStock(String src) {
        DefaultTableModel modifi = (DefaultTableModel) jTableSrc.getModel();
        int rows = jTableSrc.getRowCount();
        for (int i = 0; i < rows; i++) {
            modifi.removeRow(0);
        }
        for (int stC = 0; stC < stockCount; stC++) {
            if (stockItems[stC][1].matches("(?i).*" + Pattern.quote(src) + ".*") || src.toLowerCase().equals(stockItems[stC][0].toLowerCase())
                    || src.toLowerCase().equals(stockItems[stC][9].toLowerCase())) {
                modifi.addRow(new Object[]{stockItems[stC][0], stockItems[stC][1]});
            }
        }
    }

    /**
     * Loads the item on click. mouseReleased below does the same, so a press and release on
     * different rows still loads the selected row. The double call when both fire is harmless
     * because tempLoad only sets fields.
     */
    private void jTableSrcMouseClicked(MouseEvent evt) {
        if (jTableSrc.getSelectedRow() != -1) {
            String itemCode = jTableSrc.getModel().getValueAt(jTableSrc.getSelectedRow(), 0).toString();
            tempLoad(itemCode);
        }
    }

    /**
     * Finds the code in the cache, ignoring case. It fills unit, price and total from the item's
     * last_purchased_price, since a quantity of 1 makes the total equal the price. Focus moves to
     * the quantity field with its text selected, so typing replaces the 1. An unknown code leaves
     * every field unchanged. If codes repeat, the last match wins.
     */
    void tempLoad(String itemCode) {
        for (int stC = 0; stC < stockCount; stC++) {
            if (itemCode.toLowerCase().equals(stockItems[stC][0].toLowerCase())) {
                txtQty.setText("1");
                txtQty.grabFocus();
                txtQty.selectAll();
                txtUnitTemp.setText(stockItems[stC][2]);
                txtUnitPrice.setText(stockItems[stC][8]);
                txtUnitTotal.setText(stockItems[stC][8]);
            }
        }
    }

    private void jTableSrcMouseReleased(MouseEvent evt) {
        if (jTableSrc.getSelectedRow() != -1) {
            String itemCode = jTableSrc.getModel().getValueAt(jTableSrc.getSelectedRow(), 0).toString();
            tempLoad(itemCode);
        }
    }

    private void txtItemSrcActionPerformed(ActionEvent evt) {

    }

    /**
     * Clears the placeholder only when it is still showing, so text the user typed is kept.
     */
    private void txtItemSrcFocusGained(java.awt.event.FocusEvent evt) {
        if (txtItemSrc.getText().equals("Item Search")) {
            txtItemSrc.setText("");
        }
    }

    private void txtItemSrcFocusLost(java.awt.event.FocusEvent evt) {
        if (txtItemSrc.getText().equals("")) {
            txtItemSrc.setText("Item Search");
        }
    }

    /**
     * The search re-runs on every key release so the list follows the text. On Enter with exactly
     * one result, selectAll selects that lone row, which makes getSelectedRow return 0, and the
     * item is loaded as if clicked.
     */
    private void txtItemSrcKeyReleased(java.awt.event.KeyEvent evt) {
        searchStock(txtItemSrc.getText());
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jTableSrc.getRowCount() == 1) {
                jTableSrc.selectAll();
                tempLoad(jTableSrc.getModel().getValueAt(jTableSrc.getSelectedRow(), 0).toString());
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_CONTROL) {
            if (jTableBill.getRowCount() != 0) {
            }
        }
    }

    private void formWindowOpened(WindowEvent evt) {

    }

    /**
     * The total is recomputed on every key. Enter moves focus to Add only when error is 0 and the
     * price parses. A bad price is logged and focus stays, so the user can correct it.
     */
    private void txtUnitPriceKeyReleased(java.awt.event.KeyEvent evt) {
        tempTotal();
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && error == 0) {
            try {
                Double.parseDouble(txtUnitPrice.getText());
                btnAdd.grabFocus();
            } catch (Exception e) {
                Locals.error(e);
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            error = 0;
        }
    }

    /**
     * Same pattern as the price field. Enter on a valid quantity moves to the price field with its
     * text selected, ready to be overwritten.
     */
    private void txtQtyKeyReleased(java.awt.event.KeyEvent evt) {
        tempTotal();
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && error == 0) {
            try {
                Double.parseDouble(txtQty.getText());
                txtUnitPrice.grabFocus();
                txtUnitPrice.selectAll();
            } catch (Exception e) {
                Locals.error(e);
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            error = 0;
        }
    }

    private void btnAddActionPerformed(ActionEvent evt) {
        addItem();
    }

    /**
     * Asks before removing the selected bill row. With no selection, removeRow gets -1 and throws,
     * which is caught and logged. chTotal runs in every case, so the total label and allTotalOf
     * always match the rows left.
     */
    private void btnDeleteActionPerformed(ActionEvent evt) {
        try {
            int optf = JOptionPane.showConfirmDialog(this, "Are you sure you want to remove selected Item", "Message", JOptionPane.YES_NO_OPTION);
            if (optf == JOptionPane.YES_OPTION) {
                DefaultTableModel remover = (DefaultTableModel) jTableBill.getModel();
                remover.removeRow(jTableBill.getSelectedRow());
            }
        } catch (Exception e) {
            Locals.error(e);
        }
        chTotal();
    }

    /**
     * Checks in this order: a non-blank supplier, at least one bill row, then the supplier's
     * existence, which may open NewSupplier and return false. processGRN runs only when all three
     * pass.
     */
    private void btnProceedActionPerformed(ActionEvent evt) {
        if (comboSuppliers.getSelectedItem().toString().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Please Select a Supplier!");
        } else {
            if (jTableBill.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, "Please add Goods!");
            } else if (isSupplierExist()) {
                processGRN();
            }
        }

    }

    /**
     * Consuming the event stops the listed characters ( ) , * " ' \ from entering the search
     * field. Only typed keys pass through here; text set in other ways is not filtered.
     */
    private void txtItemSrcKeyTyped(java.awt.event.KeyEvent evt) {
        String c = evt.getKeyChar() + "";
        char[] charArray = {'(', ')', ',', '*', '"', '\'', '\\'};
        if (new String(charArray).contains(c + "")) {
            evt.consume();
        }
    }

    /**
     * Opens the help page for this screen through Locals.navigateToWeb.
     */
    private void jLabel5MouseClicked(MouseEvent evt) {
        Locals.navigateToWeb("help/?page=GoodsPurchasing");
    }

    private void formFocusGained(FocusEvent evt) {

    }

    private void formWindowActivated(WindowEvent evt) {

    }

    /**
     * Reads the account's stock_update detail as an int and compares it with Locals.stockUpdateSP.
     * Only when they differ does it store the new value, reload the cache and rerun the current
     * search, with the placeholder treated as an empty search. This runs on every focus gain, for
     * example when returning from a dialog.
     */
    private void formWindowGainedFocus(WindowEvent evt) {
        int chStock = Integer.parseInt(Locals.getAccountDetail("stock_update"));
        if (chStock != Locals.stockUpdateSP) {
            Locals.stockUpdateSP = chStock;
            setStockDetails();
            if (txtItemSrc.getText().equals("Item Search")) {
                searchStock("");
            } else {
                searchStock(txtItemSrc.getText());
            }
        }
    }

    private void txtInvoiceActionPerformed(ActionEvent evt) {

    }

    private void txtInvoiceKeyReleased(KeyEvent evt) {

    }

    /**
     * Returns the form to its starting state: an empty bill, a freshly loaded cache, a cleared and
     * focused search, the full item list, and a zero total through chTotal.
     */
    void resetAll() {
        DefaultTableModel modifi = (DefaultTableModel) jTableBill.getModel();
        int rows = jTableBill.getRowCount();
        for (int i = 0; i < rows; i++) {
            modifi.removeRow(0);
        }
        setStockDetails();
        txtItemSrc.setText("");
        txtItemSrc.grabFocus();
        searchStock("");
        chTotal();
    }

    /**
     * Adds the selected search item to the bill. Input is rejected when txtUnitTotal shows
     * "Invalid!" or is empty. An exception from a missing selection or text that does not parse
     * shows an error and leaves the bill unchanged.
     */
    private void addItem() {
        if (txtUnitTotal.getText().equals("Invalid!") || txtUnitTotal.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Please check your Inputs", "Error", JOptionPane.ERROR_MESSAGE);
            txtQty.grabFocus();
            txtQty.selectAll();
        } else {

            try {
                // getSelectedRow is -1 with nothing selected, so getValueAt throws and the catch
                // below reports "Item not selected".
                String itemCode = jTableSrc.getModel().getValueAt(jTableSrc.getSelectedRow(), 0).toString();
                // Quantity and price are parsed before the bill is touched, so bad text throws
                // before any row changes.
                double itemQty = Double.parseDouble(txtQty.getText());
                double itemPrice = Double.parseDouble(txtUnitPrice.getText());
                double lowPrice = 0;
                DefaultTableModel insrtTbl = (DefaultTableModel) jTableBill.getModel();
                boolean isAdded = false;
                double setQty = 0;
                int rows = jTableBill.getRowCount();
                // A bill row is merged only when both the code and the formatted unit price match,
                // so the same item bought at two prices stays as two rows. Example: a row of 2 at
                // 10.00 plus 3 more at 10 becomes 5 with a total of 50.00.
                for (int i = 0; i < rows; i++) {
                    if (jTableBill.getModel().getValueAt(i, 0).toString().equals(itemCode)
                            && jTableBill.getModel().getValueAt(i, 4).toString().equals(Locals.DecimalFormat(txtUnitPrice.getText()))) {
                        isAdded = true;
                        // The QTY cell holds a Double, whose toString parses back cleanly. The
                        // merged total is recomputed from the new quantity, not added to the old
                        // total.
                        setQty = Double.parseDouble(jTableBill.getModel().getValueAt(i, 2).toString()) + Double.parseDouble(txtQty.getText());
                        jTableBill.getModel().setValueAt(setQty, i, 2);
                        jTableBill.getModel().setValueAt(Locals.DecimalFormat(setQty * Double.parseDouble(txtUnitPrice.getText())), i, 5);
                    }

                }
                if (!isAdded) {
                    // A new row's total is taken from the field tempTotal filled. Commas are
                    // stripped before reformatting so that already formatted text can be formatted
                    // again.
                    String UnitTot = txtUnitTotal.getText();
                    insrtTbl.addRow(new Object[]{
                        itemCode,
                        jTableSrc.getModel().getValueAt(jTableSrc.getSelectedRow(), 1).toString(),
                        Double.parseDouble(txtQty.getText()),
                        txtUnitTemp.getText(),
                        Locals.DecimalFormat(txtUnitPrice.getText()),
                        Locals.DecimalFormat(UnitTot.replace(",", ""))
                    });
                }
                // After each add, the search is cleared and the full list restored, ready for the
                // next item. chTotal refreshes allTotalOf.
                txtItemSrc.setText("");
                txtItemSrc.grabFocus();
                searchStock("");
                chTotal();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Errors on Inputs or Item not selected", "Error", JOptionPane.ERROR_MESSAGE);
                Locals.error(e);
            }

        }
    }

    /**
     * Sums the bill's Total column, with commas stripped, into the label and into allTotalOf. An
     * empty bill gives 0.
     */
    private void chTotal() {
        int rows = jTableBill.getRowCount();
        double totalOf = 0;
        for (int i = 0; i < rows; i++) {
            totalOf += Double.parseDouble(jTableBill.getValueAt(i, 5).toString().replace(",", ""));
        }
        jLabelTotal.setText("<html>Total (" + Locals.currencyCode + ")<br>" + Locals.DecimalFormat(totalOf) + "</html>");
        allTotalOf = totalOf;
    }

    /**
     * "Invalid!" is written first and replaced only when both fields parse. addItem relies on that
     * marker. Example: quantity 3 and price 12.5 give 37.5, shown through Locals.DecimalFormat.
     */
    void tempTotal() {
        txtUnitTotal.setText("Invalid!");
        try {
            double unTotal = Double.parseDouble(txtQty.getText()) * Double.parseDouble(txtUnitPrice.getText());
            txtUnitTotal.setText(Locals.DecimalFormat(unTotal));
        } catch (Exception e) {
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The connection must be open before the frame is built, because the constructor queries
        // stock through DataBase.connection.
        DataBase.connect();
        try {
            // Uses Nimbus when it is installed. Otherwise the default look and feel stays, and any
            // failure to set it is only logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GoodsPurchasing.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GoodsPurchasing.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GoodsPurchasing.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GoodsPurchasing.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        // The frame is created and shown on the event thread, where all of its handlers run.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new GoodsPurchasing().setVisible(true);
            }
        });
    }

    // Variables declaration
    private JButton btnAdd;
    private JButton btnDelete;
    private JButton btnProceed;
    /**
     * Editable combo of supplier names. Its text, not a list index, is what gets looked up and
     * saved.
     */
    private JComboBox comboSuppliers;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabelTotal;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * The bill being built. saveGRN, addItem and chTotal read its rows by column index.
     */
    private JTable jTableBill;
    /**
     * Filtered view of the cache that searchStock fills. The selected row feeds addItem and
     * tempLoad.
     */
    private JTable jTableSrc;
    private JTextField txtInvoice;
    private JTextField txtItemSrc;
    private JTextField txtQty;
    private JTextField txtUnitPrice;
    private JTextField txtUnitTemp;
    private JTextField txtUnitTotal;
}

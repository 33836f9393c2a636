/*
 * Runs a Swing window for listing, searching, adding and editing supplier records held in the
 * `suppliers` table, always scoped to the account id in Locals.user_id. When the window opens it
 * fills the table through searchSuppliers(""), and the search field (on Enter) or the search
 * button reruns that query with the typed text. Clicking or key-navigating a row copies that
 * supplier into the form on the right and locks the name field. Whether the name field is editable
 * is the one piece of shared state that decides what Save does: an editable name means insert a
 * new row, a locked name means update the row with that name. New clears the form and unlocks the
 * name; the static checkInputs and saveSupplier can be called without an instance of this window.
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

public class Suppliers extends JFrame {

    /**
     * Only builds the widgets; no database access happens here, because the first query waits for
     * the window-opened event.
     */
    public Suppliers() {
        initComponents();
    }

    /**
     * Creates every component, wires each listener to a private handler below, and lays out the
     * frame; the handlers rely on the fields assigned here, so it must run before any of them.
     */
    @SuppressWarnings({"unchecked", "Convert2Diamond"})
    private void initComponents() {

        jLabel5 = new JLabel();
        lblTitle = new JLabel();
        jScrollPane1 = new JScrollPane();
        tblSuppliers = new JTable();
        txtSrc = new JTextField();
        jPanel1 = new JPanel();
        btnSave = new JButton();
        btnNew = new JButton();
        supplierName = new JTextField();
        jLabel4 = new JLabel();
        jLabel6 = new JLabel();
        supplierContact = new JTextField();
        jLabel7 = new JLabel();
        jScrollPane2 = new JScrollPane();
        supplierAddress = new JTextArea();
        supplierEmail = new JTextField();
        jLabel8 = new JLabel();
        btnSearch = new JButton();

        // Closing disposes just this frame instead of exiting the JVM, so other windows of the
        // program keep running.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Suppliers");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/sales_buddy.png")));
        setResizable(false);
        // The first table load is tied to windowOpened, so the query runs once the frame is
        // actually shown and the table is filled on screen.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLabel5.setBackground(new Color(4, 162, 199));
        jLabel5.setFont(new Font("Arial", 0, 21)); // NOI18N
        jLabel5.setForeground(new Color(255, 255, 255));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/images/help.jpg"))); // NOI18N
        jLabel5.setToolTipText("Help");
        jLabel5.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel5.setOpaque(true);
        jLabel5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("SUPPLIERS");
        lblTitle.setOpaque(true);

        // The four columns are read back by index in selectUser: 0 name, 1 contact number, 2
        // email, 3 address, so reordering them here means changing those indexes too.
        tblSuppliers.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Supplier Name", "Contact Number", "Email", "Address"
            }
        ) {
            // Every column is read-only, so cells can't be edited in place; changes go only
            // through the form and Save.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Single selection makes getSelectedRow in selectUser refer to exactly one supplier.
        tblSuppliers.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblSuppliers.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tblSuppliersMouseClicked(evt);
            }
        });
        // Key release also refreshes the form, so moving the selection with the arrow keys loads
        // the newly selected row just as a click does.
        tblSuppliers.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tblSuppliersKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tblSuppliers);
        // The guard only matters if the model had no columns; with the four above, the name column
        // is widened to 200.
        if (tblSuppliers.getColumnModel().getColumnCount() > 0) {
            tblSuppliers.getColumnModel().getColumn(0).setPreferredWidth(200);
        }

        txtSrc.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        // The search field reacts only to Enter (see txtSrcKeyReleased), so typing alone does not
        // query the database.
        txtSrc.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtSrcKeyReleased(evt);
            }
        });

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        btnSave.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnSave.setForeground(new Color(255, 255, 255));
        btnSave.setIcon(new ImageIcon(getClass().getResource("/images/green_button.jpg"))); // NOI18N
        btnSave.setText("Save");
        btnSave.setContentAreaFilled(false);
        btnSave.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSave.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg"))); // NOI18N
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnNew.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnNew.setForeground(new Color(255, 255, 255));
        btnNew.setIcon(new ImageIcon(getClass().getResource("/images/blue_button.jpg"))); // NOI18N
        btnNew.setText("New");
        btnNew.setContentAreaFilled(false);
        btnNew.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnNew.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNew.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg"))); // NOI18N
        btnNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });

        supplierName.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        // The 6-pixel preferred width is overridden by the panel layout, which stretches the field
        // to full width and fixes its height at 36.
        supplierName.setPreferredSize(new Dimension(6, 21));
        supplierName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                supplierNameKeyReleased(evt);
            }
        });

        jLabel4.setText("Supplier Name :");

        jLabel6.setText("Contact Number :");

        supplierContact.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        supplierContact.setPreferredSize(new Dimension(6, 21));
        supplierContact.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                supplierContactKeyReleased(evt);
            }
        });

        jLabel7.setText("Address :");

        supplierAddress.setColumns(20);
        supplierAddress.setFont(new Font("Monospaced", 0, 14)); // NOI18N
        supplierAddress.setRows(5);
        jScrollPane2.setViewportView(supplierAddress);

        supplierEmail.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        supplierEmail.setPreferredSize(new Dimension(6, 21));
        supplierEmail.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                supplierEmailKeyReleased(evt);
            }
        });

        jLabel8.setText("Email :");

        // In the form panel the text fields and address area span the full width, the labels stay
        // left-aligned, and New and Save sit at the bottom right, each 131 wide and 42 tall.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btnNew, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE))
                    .addComponent(supplierName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(supplierContact, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(supplierEmail, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane2)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel6)
                            .addComponent(jLabel8)
                            .addComponent(jLabel7))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierName, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierContact, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel8)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierEmail, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2)
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnNew, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        btnSearch.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnSearch.setForeground(new Color(255, 255, 255));
        btnSearch.setIcon(new ImageIcon(getClass().getResource("/images/search_sm.jpg"))); // NOI18N
        btnSearch.setBorder(null);
        btnSearch.setContentAreaFilled(false);
        btnSearch.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSearch.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSearch.setRolloverIcon(new ImageIcon(getClass().getResource("/images/search_sm_hw.jpg"))); // NOI18N
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed(evt);
            }
        });

        // The title bar and help icon run across the top; below, the search row and table fill the
        // left side, and the form panel takes its preferred width on the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(txtSrc, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnSearch, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txtSrc, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnSearch, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // pack sizes the frame from the layout, then passing null to setLocationRelativeTo centres
        // it on the screen.
        pack();
        setLocationRelativeTo(null);
    }                         

    /**
     * The help icon opens the suppliers help page through Locals.navigateToWeb.
     */
    private void jLabel5MouseClicked(MouseEvent evt) {                                     
        Locals.navigateToWeb("help/?page=Suppliers");
    }                                    

    /**
     * When Locals.log_stock_management is false, a LoginBlitz window for "stock_management" is
     * shown first, and the save runs only if Locals.blitzLogin is true right after setVisible
     * returns.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {                                       
        if (Locals.log_stock_management) {
            saveUpdateSupplier();
        } else {
            new LoginBlitz(this, true, "stock_management").setVisible(true);
            if (Locals.blitzLogin) {
                saveUpdateSupplier();
            }
        }
    }

    /**
     * Nothing is written unless checkInputs passes; an editable name then means a new supplier
     * (insert), a locked name means the one picked from the table (update).
     */
    private void saveUpdateSupplier(){
        if (checkInputs()) {
            if (supplierName.isEditable()) {
                saveSupplier();
            }
            else{
                updateSupplier();
            }
        }
    }

    /**
     * Setting null text empties each component; unlocking the name switches the next Save to
     * insert mode.
     */
    private void btnNewActionPerformed(ActionEvent evt) {                                        
        supplierAddress.setText(null);
        supplierContact.setText(null);
        supplierName.setText(null);
        supplierEmail.setText(null);
        supplierName.setEditable(true);
    }                                       

    /**
     * Passes this window as the dialog parent so any validation message is centred over it.
     */
    boolean checkInputs() {
        return checkInputs(this, supplierName.getText(), supplierContact.getText(), supplierEmail.getText(), supplierAddress.getText());
    }

    //also checks NewSupplier's inputs
    static boolean checkInputs(Component parent, String name, String contact, String email, String address) {
        // Checks run in a fixed order and stop at the first failure, showing one message and
        // returning false. For example, name "Acme", email "acme.com" and an empty contact report
        // the invalid email, not the missing contact. An empty email is allowed, any email
        // containing '@' passes, and only the address is trimmed, so a name of a single space
        // passes.
        boolean canProceed = false;
        if (name.equals("")) {
            JOptionPane.showMessageDialog(parent, "Supplier Name Required!");
        } else if (!email.equals("") && (!email.contains("@"))) {
            JOptionPane.showMessageDialog(parent, "Invalid Email Address!");
        } else if (contact.equals("")) {
            JOptionPane.showMessageDialog(parent, "Supplier's Contact Number Required!");
        } else if (address.trim().equals("")) {
            JOptionPane.showMessageDialog(parent, "Supplier Address Required!");
        } else {
            canProceed = true;
        }
        return canProceed;

    }
    private void supplierNameKeyReleased(KeyEvent evt) {
        if (!supplierName.getText().equals("")) {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            }
        }
    }

    private void supplierContactKeyReleased(KeyEvent evt) {
    }

    private void supplierEmailKeyReleased(KeyEvent evt) {
    }

    /**
     * The empty filter makes every LIKE pattern "%%", which matches any row with a non-null value
     * in one of the four searched columns, so the account's suppliers are listed.
     */
    private void formWindowOpened(WindowEvent evt) {
        searchSuppliers("");
    }

    /**
     * Only the Enter key triggers a search; other keys just edit the text.
     */
    private void txtSrcKeyReleased(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            searchSuppliers(txtSrc.getText());
        }
    }

    /**
     * Same search as pressing Enter in the search field, using its current text.
     */
    private void btnSearchActionPerformed(ActionEvent evt) {
        searchSuppliers(txtSrc.getText());
    }

    /**
     * Both mouse clicks and key releases on the table route to selectUser, so the form follows the
     * selection either way.
     */
    private void tblSuppliersMouseClicked(MouseEvent evt) {
        selectUser();
    }

    private void tblSuppliersKeyReleased(KeyEvent evt) {
        selectUser();
    }

    /**
     * Rebuilds the table from scratch: it empties the model, then adds one row per matching
     * supplier in the column order the model defines.
     */
    private void searchSuppliers(String src) {
        try {
            DefaultTableModel modifi = (DefaultTableModel) tblSuppliers.getModel();
            // The row count is read once before the loop because each removeRow(0) shrinks the
            // table; removing index 0 that many times leaves the model empty.
            int rows = tblSuppliers.getRowCount();
            for (int i = 0; i < rows; i++) {
                modifi.removeRow(0);
            }
            // The same text is wrapped in % on both sides for all four columns, so a row matches
            // when any column contains it; a % or _ typed by the user acts as a LIKE wildcard.
            String suppliersQuery = "SELECt * FROM `suppliers` "
                    + "WHERE (`name` LIKE ? OR `contact_number` LIKE ? OR `email` LIKE ? OR `address` LIKE ?) "
                    + "AND `account_id` = ? ";
            PreparedStatement csQ = DataBase.connection.prepareStatement(suppliersQuery);
            csQ.setString(1, "%" + src + "%");
            csQ.setString(2, "%" + src + "%");
            csQ.setString(3, "%" + src + "%");
            csQ.setString(4, "%" + src + "%");
            // Restricting to account_id keeps each account from seeing another's suppliers; the
            // insert and update use the same id.
            csQ.setInt(5, Locals.user_id);
            ResultSet rs = csQ.executeQuery();
            while (rs.next()) {
                modifi.addRow(new Object[]{
                    rs.getString("name"),
                    rs.getString("contact_number"),
                    rs.getString("email"),
                    rs.getString("address")
                });
            }
            // Closing the statement also closes its ResultSet under JDBC rules.
            csQ.close();
        } catch (Exception e) {
            Locals.error(e);
            JOptionPane.showMessageDialog(this, "Access Failed!");
        }
    }

    /**
     * After a successful insert the table is refreshed with the current search text, so the new
     * supplier shows only if it matches that filter, and the name is locked so a second Save
     * updates instead of inserting again.
     */
    private void saveSupplier() {
        try {
            saveSupplier(supplierName.getText(), supplierContact.getText(), supplierEmail.getText(), supplierAddress.getText());
            searchSuppliers(txtSrc.getText());
            supplierName.setEditable(false);
        } catch (SQLException e) {
            // Every SQLException gets the same message; the name stays editable, so the user can
            // correct it and save again as a new supplier.
            JOptionPane.showMessageDialog(this, "Supplier Already Exist or Connection Error");
            Locals.error(e);
        }
    }

    //also saves NewSupplier's supplier
    static void saveSupplier(String name, String contact, String email, String address) throws SQLException {
        // Stores the four values as given, plus Locals.user_id as the owning account.
        String saveQuery = "INSERT INTO `suppliers`"
                + "(`name`, `contact_number`, `email`, `address`, `account_id`) "
                + "VALUE (?, ?, ?, ?, ?)";
        // try-with-resources closes the statement even on failure; the SQLException itself goes to
        // the caller, which decides how to report it.
        try (PreparedStatement saveStatement = DataBase.connection.prepareStatement(saveQuery)) {
            saveStatement.setString(1, name);
            saveStatement.setString(2, contact);
            saveStatement.setString(3, email);
            saveStatement.setString(4, address);
            saveStatement.setInt(5, Locals.user_id);
            saveStatement.execute();
        }
    }

    /**
     * Rows are found by name plus account, and the name can't change because its field is locked
     * in this mode; if no row matches, the statement succeeds with no row changed and nothing is
     * reported.
     */
    private void updateSupplier() {
        String updateQuery = "UPDATE `suppliers` SET "
                + "`contact_number` = ?, "
                + "`email` = ?, "
                + "`address` = ? WHERE "
                + "`name` = ? "
                + "AND `account_id` = ?";
        try (PreparedStatement saveStatement = DataBase.connection.prepareStatement(updateQuery)) {
            saveStatement.setString(1, supplierContact.getText());
            saveStatement.setString(2, supplierEmail.getText());
            saveStatement.setString(3, supplierAddress.getText());
            saveStatement.setString(4, supplierName.getText());
            saveStatement.setInt(5, Locals.user_id);
            saveStatement.execute();
            // The refresh runs only after the update succeeds, so on error the table keeps its old
            // contents.
            searchSuppliers(txtSrc.getText());
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(this, "Error!", "Error!", JOptionPane.ERROR_MESSAGE);
            Locals.error(e);
        }
    }

    /**
     * Copies the selected row into the form and locks the name, putting Save into update mode. No
     * sorter is set on the table, so the view row index used here is also the model row index.
     */
    void selectUser() {
        try {
            // With nothing selected getSelectedRow returns -1 and getValueAt throws; the catch
            // below logs it and the form is left as it was.
            supplierName.setText(tblSuppliers.getModel().getValueAt(tblSuppliers.getSelectedRow(), 0).toString());
            supplierContact.setText(tblSuppliers.getModel().getValueAt(tblSuppliers.getSelectedRow(), 1).toString());
            // Name, contact and address are filled and the name locked before the email is read,
            // so if the email cell throws, those earlier fields already show the new supplier.
            supplierAddress.setText(tblSuppliers.getModel().getValueAt(tblSuppliers.getSelectedRow(), 3).toString());
            supplierName.setEditable(false);
            // cleared first so a missing email does not leave the previous supplier's value
            supplierEmail.setText("");
            supplierEmail.setText(tblSuppliers.getModel().getValueAt(tblSuppliers.getSelectedRow(), 2).toString());
        } catch (Exception e) {
            // Failures are only logged; no dialog is shown for a bad selection.
            Locals.error(e);
        }
    }

    /**
     * Lets the window run on its own: it opens the database connection first, because every query
     * here uses DataBase.connection.
     */
    public static void main(String args[]) {
        DataBase.connect();
        try {
            // Picks Nimbus if it is installed; otherwise the loop ends without a change and the
            // default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged at SEVERE, and startup continues with whatever
            // look and feel is active.
            Logger.getLogger(Suppliers.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Suppliers.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Suppliers.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Suppliers.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The frame is created and shown on the event dispatch thread, as Swing requires for its
        // components.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new Suppliers().setVisible(true);
            }
        });
    }

    private JButton btnSave;
    private JButton btnNew;
    private JButton btnSearch;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel lblTitle;
    /**
     * The form fields double as the editing state: their text is what checkInputs, saveSupplier
     * and updateSupplier send to the database.
     */
    private JTextArea supplierAddress;
    private JTextField supplierContact;
    private JTextField supplierEmail;
    /**
     * Its editable flag is the insert-or-update switch read by saveUpdateSupplier; New sets it, a
     * successful insert and selectUser clear it.
     */
    private JTextField supplierName;
    private JTable tblSuppliers;
    private JTextField txtSrc;

}

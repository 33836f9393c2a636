/*
 * Swing window for keeping one account's rows of the stock_items table, with a Goods tab for type
 * "item" and a Services tab for type "service". Each tab lists matching rows in a read-only table,
 * and picking a row copies it into the form beside it. The form's code field also acts as a mode
 * flag: editable means a new record, and locked means an existing record is loaded or was just
 * inserted. Save checks the form and then inserts through addItem or updates through updateItem,
 * while Delete goes through deleteRecord; each of these refreshes the list with the current search
 * text. All SQL runs on the shared DataBase.connection and is limited to Locals.user_id, and
 * changes need either the Locals.log_modifi_goods_and_services flag or a LoginBlitz prompt.
 */
package sales.buddy;

import java.awt.Color;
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
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Swing calls the listeners registered in initComponents on its event thread, and main also builds
 * the frame there, so every JDBC call below runs on that thread and holds up the window until it
 * returns.
 */
public class ItemsAndServicesOld extends JFrame {

    /**
     * initComponents must run first because both search methods and tableRender use tblItems and
     * tblServices, which stay null until it creates them.
     */
    public ItemsAndServicesOld() {
        initComponents();
        // An empty search becomes LIKE '%%', which matches every non-null description, so the
        // window opens with all goods and all services of the account.
        searchItems("");
        searchServices("");        
        // tableRender changes only the column models, which setModel in initComponents already
        // built from the header arrays, so it works whether or not rows have been loaded.
        tableRender(); 
    }   
    
    /**
     * Right-aligns the three numeric columns (indexes 2, 3 and 4) of both tables using one
     * renderer instance. One instance can serve all six columns because DefaultTableCellRenderer
     * sets itself up again for each cell it paints. Index 4 holds the Availability text on the
     * goods table and the Cost on the services table. If columns are added to or reordered in the
     * models built in initComponents, these indexes must change with them.
     */
    private void tableRender(){
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        tblItems.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
        tblItems.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);   
        tblItems.getColumnModel().getColumn(4).setCellRenderer(rightRenderer);
        tblServices.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
        tblServices.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);   
        tblServices.getColumnModel().getColumn(4).setCellRenderer(rightRenderer); 
    }
    
    /**
     * Deletes the row with this code for the account, then returns the matching tab's form to
     * new-record mode. Because of the deleteable = 'true' condition, a row whose flag holds any
     * other value matches nothing. execute still returns normally in that case, so the list is
     * refreshed and the form cleared just as after a real delete. Any itemType other than "item"
     * takes the services branch. If preparing or running the statement throws, the exception goes
     * to Locals.error and the form keeps its contents.
     */
    private void deleteRecord(String item_code, String itemType){
        String deleteQuery = "DELETE FROM stock_items "
                + "WHERE account_id = ? AND item_code = ?"
                + " AND deleteable = 'true'";
            
        // try-with-resources closes the statement whether the block ends normally or throws.
        try (PreparedStatement prd = DataBase.connection.prepareStatement(deleteQuery)) {
            // Binding Locals.user_id to account_id limits the delete to that account's rows, so
            // the same code under another account_id is left alone.
            prd.setInt(1, Locals.user_id);
            prd.setString(2, item_code);
            prd.execute();            
            if (itemType.equals("item")) {
                // The search runs again with the box's current text, so the list keeps the user's
                // filter and is not reset to the full list.
                searchItems(txtSrcItems.getText()); 
                itemItemCode.setEditable(true);
                itemDescription.setEditable(true);
                itemItemCode.setText("");
                itemDescription.setText("");
                itemMinRetailPrice.setText("");
                itemRetailsPrice.setText("");
                // Index 0 of the unit list is "Nos", the first preset added in initComponents.
                itemUnit.setSelectedIndex(0);   
                itemItemCode.grabFocus();
                // This re-enables Delete after selectItem disabled it for a row whose deleteable
                // detail is "false", so the blank form starts with the button active.
                btnItemDelete.setEnabled(true);
            }else{
                // The services branch has no button state to restore because selectService never
                // disables btnDeleteService.
                searchServices(txtSrcServices.getText()); 
                serviceCode.setEditable(true);
                serviceCode.setText("");
                serviceDescription.setText("");
                serviceRetailPrice.setText("");
                serviceMinRetailPrice.setText("");
                serviceCost.setText("");
                serviceUnit.setSelectedIndex(0);   
                serviceCode.grabFocus();
            }
        } catch(Exception e){
            Locals.error(e);
        }
    }

    /**
     * Refills tblItems with the account's goods whose code equals src exactly or whose description
     * contains src, sorted by description. For src "pen" the bindings are Locals.user_id, "item",
     * "pen" and "%pen%", so a row with code "pen" matches, and so does a row described as "Blue
     * pen". Errors go to Locals.error. If the query fails, the table has already been cleared and
     * keeps only the rows added before the failure.
     */
    private void searchItems(String src) {
        try {
            DefaultTableModel modifi = (DefaultTableModel) tblItems.getModel();
            // The count is read once before the loop because each removeRow(0) moves the remaining
            // rows up and shrinks the table. With 3 rows the loop calls removeRow(0) three times
            // and the table ends empty.
            int rows = tblItems.getRowCount();
            for (int i = 0; i < rows; i++) {
                modifi.removeRow(0);
            }          
            
            // The parentheses around the OR keep the account and type filters on both
            // alternatives. Without them AND binds tighter, and a description match would bring in
            // rows from any account and type.
            String query = "SELECT * FROM stock_items "
                    + "WHERE account_id = ? AND type = ?"
                    + " AND (item_code = ? OR description LIKE ?)"
                    + " ORDER BY description ASC";
            
            PreparedStatement prd = DataBase.connection.prepareStatement(query);
            prd.setInt(1, Locals.user_id);
            prd.setString(2, "item");
            prd.setString(3, src);
            // The wildcards are added here and not in the search text. An empty search therefore
            // becomes "%%", and a '%' or '_' typed by the user passes the key filter and acts as a
            // LIKE wildcard.
            prd.setString(4, "%" + src + "%");
            ResultSet rs = prd.executeQuery();
            
            while (rs.next()) {
                // Values go in the model's column order: code, description, unit_price,
                // min_unit_price, then an Availability string made of the formatted qty, one space
                // and the unit. selectItem splits that string on spaces to get the unit back, so
                // the separator has to stay a single space.
                modifi.addRow(new Object[]{rs.getString("item_code"), 
                    rs.getString("description"),
                    Locals.DecimalFormat(rs.getDouble("unit_price")),
                    Locals.DecimalFormat(rs.getDouble("min_unit_price")),
                    Locals.DecimalFormat(rs.getString("qty")) + " " + rs.getString("unit")
                });
            }
            // Closing the statement also closes its current ResultSet, as JDBC defines, so rs is
            // not closed separately.
            prd.close();
            
        } catch (Exception e) {
            Locals.error(e);
        }
    }
    
    /**
     * Works like searchItems but binds type "service", and the fifth column shows the formatted
     * value column, where addItem and updateItem store the service cost. The table has no unit
     * column, so selectService looks the unit up on its own.
     */
    private void searchServices(String src) {
        try {
            DefaultTableModel modifi = (DefaultTableModel) tblServices.getModel();
            // As in searchItems, the row count is read before removal, so the table is empty
            // afterwards even if the query that follows fails.
            int rows = tblServices.getRowCount();
            for (int i = 0; i < rows; i++) {
                modifi.removeRow(0);
            }          
            
            // The parenthesised OR keeps both the account filter and the type "service" filter on
            // the code match and on the description match.
            String query = "SELECT * FROM stock_items "
                    + "WHERE account_id = ? AND type = ?"
                    + " AND (item_code = ? OR description LIKE ?)"
                    + " ORDER BY description ASC";
            
            PreparedStatement prd = DataBase.connection.prepareStatement(query);
            prd.setInt(1, Locals.user_id);
            prd.setString(2, "service");
            prd.setString(3, src);
            prd.setString(4, "%" + src + "%");
            ResultSet rs = prd.executeQuery();
            
            while (rs.next()) {
                modifi.addRow(new Object[]{rs.getString("item_code"), 
                    rs.getString("description"),
                    Locals.DecimalFormat(rs.getDouble("unit_price")),
                    Locals.DecimalFormat(rs.getDouble("min_unit_price")),
                    Locals.DecimalFormat(rs.getString("value"))
                });
            }
            prd.close();
            
        } catch (Exception e) {
            Locals.error(e);
        }
    }
    
    /**
     * Copies the selected services row into the form and locks the code, which switches the form
     * to edit mode: Save then calls updateItem and Delete goes ahead. Price and cost fields get
     * the formatted display text. saveUpdateService removes commas before parsing, so a grouped
     * value such as "1,250.00" can be saved back. With nothing selected, getSelectedRow returns
     * -1, the first getValueAt throws, and Locals.error receives the exception.
     */
    private void selectService(){
       try {
            // If any step below throws, the field stays editable, so the form falls back to
            // new-record mode for Save and Delete.
            serviceCode.setEditable(true);
            serviceCode.setText(tblServices.getModel().getValueAt(tblServices.getSelectedRow(), 0).toString());
            serviceDescription.setText(tblServices.getModel().getValueAt(tblServices.getSelectedRow(), 1).toString());
            serviceRetailPrice.setText(tblServices.getModel().getValueAt(tblServices.getSelectedRow(), 2).toString());
            serviceMinRetailPrice.setText(tblServices.getModel().getValueAt(tblServices.getSelectedRow(), 3).toString());
            serviceCost.setText(tblServices.getModel().getValueAt(tblServices.getSelectedRow(), 4).toString());
            // The unit is not shown in the table, so Locals.getItemDetail fetches it by code.
            // Because the combo box is editable, a unit that is not in its preset list is still
            // displayed.
            serviceUnit.setSelectedItem(Locals.getItemDetail(tblServices.getModel().getValueAt(tblServices.getSelectedRow(), 0).toString(), "unit"));
            serviceCode.setEditable(false);
        } catch (Exception e) {
            Locals.error(e);
        }
    }
    
    /**
     * Loads the selected goods row into the form and then applies the rules for that row.
     * Description editing, the delete button and code editing are all switched on first, so a lock
     * set for an earlier protected row does not carry over to this one. After the fields are
     * filled, the code is locked, and a row whose deleteable detail is "false" also gets a locked
     * description and a disabled Delete.
     */
    private void selectItem(){
        try {
            itemDescription.setEditable(true);
            btnItemDelete.setEnabled(true);
            itemItemCode.setEditable(true);
            itemItemCode.setText(tblItems.getModel().getValueAt(tblItems.getSelectedRow(), 0).toString());
            itemDescription.setText(tblItems.getModel().getValueAt(tblItems.getSelectedRow(), 1).toString());
            itemRetailsPrice.setText(tblItems.getModel().getValueAt(tblItems.getSelectedRow(), 2).toString());
            itemMinRetailPrice.setText(tblItems.getModel().getValueAt(tblItems.getSelectedRow(), 3).toString());
            
            // Only the exact string "false" sets the lock; any other value leaves the row editable
            // and deletable here. A null from getItemDetail throws at equals and goes to
            // Locals.error before the code field is locked.
            if (Locals.getItemDetail(tblItems.getModel().getValueAt(tblItems.getSelectedRow(), 0).toString(), "deleteable").equals("false")) {
                itemDescription.setEditable(false);
                btnItemDelete.setEnabled(false);
            }
            
            // Locking the code makes saveUpdateItem update instead of insert, and lets
            // btnItemDeleteActionPerformed continue past its check.
            itemItemCode.setEditable(false);               
            
            try {
                // Availability holds the qty, a space and the unit, so element 1 of the split is
                // the unit: a value like "12 kg" gives "kg". A string with no space throws
                // ArrayIndexOutOfBoundsException, and this inner catch then selects "" without
                // reporting an error.
                itemUnit.setSelectedItem((tblItems.getModel().getValueAt(tblItems.getSelectedRow(), 4).toString()).split(" ")[1]);
            } catch (Exception e) {
                itemUnit.setSelectedItem("");
            }
            
        } catch (Exception e) {
            Locals.error(e);
        }
    }
    
    /**
     * Rewrites description, unit, both prices and type for one code of the account, then calls
     * Locals.setUpdateStock and refreshes the matching list. item_code is in the WHERE clause only
     * and is never rewritten. An update that matches no row raises no error. Any exception skips
     * the refresh and shows the error dialog instead.
     */
    private void updateItem(String item_code, String decription, double retail_price, double min_retail_price, double cost, String unit, String item_type){
        try {
            // increment is 0 for items and 1 for services. For an item, account id binds at 6 and
            // code at 7. For a service, cost binds at 6, account id at 7 and code at 8, to fit the
            // extra ", value = ?" clause.
            int increment = 0;
            String values = "";
            if (item_type.equals("service")) {
                increment = 1;
                values = ", value = ?";
            }
         
            String updateStockItem = "UPDATE stock_items SET description = ?, "
                    + "unit = ?, unit_price = ?, min_unit_price = ?, type = ?"+values+" WHERE"
                    + " account_id = ? AND item_code = ?";
            
            PreparedStatement uSI = DataBase.connection.prepareStatement(updateStockItem);
            uSI.setString(1, decription);
            uSI.setString(2, unit);
            uSI.setDouble(3, retail_price);
            uSI.setDouble(4, min_retail_price);
            uSI.setString(5, item_type);  // item / service
            
            if (item_type.equals("service")) {
                // Cost is bound only when the SQL has the sixth value placeholder. For items the
                // cost argument, which is 0 from saveUpdateItem, is ignored and the stored value
                // column is kept.
                uSI.setDouble(6, cost);
            }          
            
            uSI.setInt(6 + increment, Locals.user_id);
            uSI.setString(7 + increment, item_code);        
            uSI.execute();             
            uSI.close();
            // Runs only after execute succeeds; an exception from the statement skips this call
            // and the list refresh.
            Locals.setUpdateStock();
            
            if (item_type.equals("item")) {
                searchItems(txtSrcItems.getText());  
            } else{
                searchServices(txtSrcServices.getText());
            }
                     
        } catch (Exception e) {
            // The error is passed to Locals.error and also shown in a general dialog. The form
            // keeps what the user typed, so Save can be pressed again.
            Locals.error(e);
            JOptionPane.showMessageDialog(this, "Unable to Update!\nPlease try again Later.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Inserts a new record if the account is under its stock quota. The code is stored in upper
     * case, and the cost goes into the value column for both types (0 for goods). On success the
     * form shows the stored code and locks it, so pressing Save again updates the same row instead
     * of inserting a second one. Every exception in the insert block is reported with the same
     * duplicate-code message.
     */
    private void addItem(String item_code, String decription, double retail_price, double min_retail_price, double cost, String unit, String item_type){
       
        // The comparison is strict. If Locals.stockLength were 100, a count of 99 would allow one
        // more insert and a count of 100 would show the upgrade prompt instead.
        if (Locals.getStockCount() < Locals.stockLength) {
            String addItemQuery = "INSERT INTO stock_items (item_code, description, unit, unit_price, min_unit_price, type, value, account_id) VALUES (?,?,?,?,?,?,?,?)";
           try (PreparedStatement aIQ = DataBase.connection.prepareStatement(addItemQuery)) {
            // Upper-casing here stores "ab12" as "AB12". The same conversion is used when the code
            // is written back to the form below, so the form shows exactly what was stored.
            aIQ.setString(1, item_code.toUpperCase());
            aIQ.setString(2, decription);
            aIQ.setString(3, unit);
            aIQ.setDouble(4, retail_price);
            aIQ.setDouble(5, min_retail_price);
            aIQ.setString(6, item_type);
            aIQ.setDouble(7, cost);
            aIQ.setInt(8, Locals.user_id);
            aIQ.execute(); 
                if (item_type.equals("item")) {
                    searchItems(txtSrcItems.getText());
                    itemItemCode.setText(item_code.toUpperCase());
                    itemItemCode.setEditable(false);
                }else{
                    searchServices(txtSrcServices.getText());
                    serviceCode.setText(item_code.toUpperCase());
                    serviceCode.setEditable(false);
                }
          
                // Reached only after the insert and list refresh succeed, just like the call in
                // updateItem.
                Locals.setUpdateStock();
        
          } catch (Exception e) {
              Locals.error(e);
              // The form is left unchanged and still editable, so the user can change the code and
              // save again.
              JOptionPane.showMessageDialog(this, "Unable To Save!\nCode Already Exist as an Item Code or a Service Code.");
          }
       
        }else{
              String errorMessage = "Items + Services count exceeded your current Quota!" + "\n"  
                                  + "Do you want to upgrade the Plan?";
              
              // Only a Yes answer opens the upgrade page through Locals.navigateToWeb; No, or
              // closing the dialog, which returns CLOSED_OPTION, does nothing more.
              if (JOptionPane.showConfirmDialog(this, errorMessage, "Unable to Save", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {               
                            Locals.navigateToWeb("?action=upgrade");
              }
        }
    }

    /**
     * Creates every component, connects each listener to a private handler below, and lays out two
     * tabs built the same way: a search row above a table on the left and a form panel on the
     * right. It ends with pack and centring, so it must finish before any search or render call
     * uses the tables.
     */
    private void initComponents() {

        lblTitle = new JLabel();
        jLabel5 = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tblItems = new JTable();
        txtSrcItems = new JTextField();
        btnSearchItems = new JButton();
        jPanel3 = new JPanel();
        jLabel10 = new JLabel();
        itemMinRetailPrice = new JTextField();
        jLabel11 = new JLabel();
        itemRetailsPrice = new JTextField();
        jLabel12 = new JLabel();
        itemDescription = new JTextField();
        jLabel13 = new JLabel();
        itemItemCode = new JTextField();
        jLabel14 = new JLabel();
        itemUnit = new JComboBox<>();
        jSeparator1 = new JSeparator();
        btnItemDelete = new JButton();
        btnItemNew = new JButton();
        btnItemSave = new JButton();
        jPanel2 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tblServices = new JTable();
        jPanel4 = new JPanel();
        serviceCode = new JTextField();
        jLabel4 = new JLabel();
        serviceDescription = new JTextField();
        jLabel6 = new JLabel();
        serviceRetailPrice = new JTextField();
        jLabel7 = new JLabel();
        serviceMinRetailPrice = new JTextField();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        serviceUnit = new JComboBox<>();
        serviceCost = new JTextField();
        jLabel15 = new JLabel();
        jSeparator2 = new JSeparator();
        btnDeleteService = new JButton();
        btnNewService = new JButton();
        btnSaveService = new JButton();
        txtSrcServices = new JTextField();
        btnSearchServices = new JButton();

        // DISPOSE_ON_CLOSE releases this frame when it is closed, without the System.exit that
        // EXIT_ON_CLOSE would call.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Goods & Services");
        // The icon and the button images below are loaded from the classpath by absolute path, so
        // they must be packaged under /icons and /images.
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/sales_buddy.png")));
        setResizable(false);

        // The background colour shows only because setOpaque(true) is called below; a JLabel
        // paints no background by default.
        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("GOODS & SERVICES");
        lblTitle.setOpaque(true);

        jLabel5.setBackground(new Color(4, 162, 199));
        jLabel5.setFont(new Font("Arial", 0, 21)); // NOI18N
        jLabel5.setForeground(new Color(255, 255, 255));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        // This label works as the help button: the hand cursor and mouse listener make it
        // clickable, and a click runs jLabel5MouseClicked.
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/images/help.jpg")));
        jLabel5.setToolTipText("Help");
        jLabel5.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel5.setOpaque(true);
        jLabel5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });

        jTabbedPane1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jTabbedPane1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTabbedPane1PropertyChange(evt);
            }
        });

        // Rows start empty and are added by searchItems. The five header names set the column
        // indexes that tableRender, searchItems and selectItem depend on.
        tblItems.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Item Code", "Description", "Retail Price", "Min. Retail Price", "Availability"
            }
        ) {
            // All five cells are read-only, so a click never opens a cell editor and the form is
            // the only place values change. canEdit needs one entry per column; an index beyond
            // its length would throw in isCellEditable.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Single selection goes with selectItem, which reads only getSelectedRow, the lowest
        // selected index.
        tblItems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Loading on mouse release means a press and drag that changes the selection still fills
        // the form, which mouseClicked would not do.
        tblItems.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tblItemsMouseClicked(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                tblItemsMouseReleased(evt);
            }
        });
        // Every key release on the table reloads the form, so moving the selection with the arrow
        // keys keeps the form in step. Keys that do not move the selection reload the same row.
        tblItems.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tblItemsKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tblItems);
        // The guard skips the width change if the model has no columns; the description column
        // gets the extra width.
        if (tblItems.getColumnModel().getColumnCount() > 0) {
            tblItems.getColumnModel().getColumn(1).setPreferredWidth(200);
        }

        txtSrcItems.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        txtSrcItems.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtSrcItemsActionPerformed(evt);
            }
        });
        // Enter runs the search on key release, and the keyTyped handler drops blocked characters
        // before they reach the text.
        txtSrcItems.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtSrcItemsKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtSrcItemsKeyTyped(evt);
            }
        });

        btnSearchItems.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnSearchItems.setForeground(new Color(255, 255, 255));
        btnSearchItems.setIcon(new ImageIcon(getClass().getResource("/images/search_sm.jpg")));
        // With no border and no content area, only the icon is drawn, and the rollover icon gives
        // the hover highlight.
        btnSearchItems.setBorder(null);
        btnSearchItems.setContentAreaFilled(false);
        btnSearchItems.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSearchItems.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSearchItems.setRolloverIcon(new ImageIcon(getClass().getResource("/images/search_sm_hw.jpg")));
        btnSearchItems.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSearchItemsActionPerformed(evt);
            }
        });

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setBorder(BorderFactory.createEtchedBorder());

        jLabel10.setText("Unit :");

        itemMinRetailPrice.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        itemMinRetailPrice.setHorizontalAlignment(JTextField.TRAILING);
        // The vertical layout below sets these fields to 36 pixels high, so the 21 here does not
        // decide their height.
        itemMinRetailPrice.setPreferredSize(new Dimension(6, 21));
        itemMinRetailPrice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemMinRetailPriceActionPerformed(evt);
            }
        });
        itemMinRetailPrice.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                itemMinRetailPriceKeyReleased(evt);
            }
        });

        jLabel11.setText("Min. Retail Price :");

        itemRetailsPrice.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        itemRetailsPrice.setHorizontalAlignment(JTextField.TRAILING);
        itemRetailsPrice.setPreferredSize(new Dimension(6, 21));
        itemRetailsPrice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemRetailsPriceActionPerformed(evt);
            }
        });
        itemRetailsPrice.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                itemRetailsPriceKeyReleased(evt);
            }
        });

        jLabel12.setText("Retail Price :");

        itemDescription.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        itemDescription.setPreferredSize(new Dimension(6, 21));
        itemDescription.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemDescriptionActionPerformed(evt);
            }
        });
        itemDescription.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                itemDescriptionKeyReleased(evt);
            }
        });

        jLabel13.setText("Description :");

        itemItemCode.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        itemItemCode.setPreferredSize(new Dimension(6, 21));
        itemItemCode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemItemCodeActionPerformed(evt);
            }
        });
        itemItemCode.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                itemItemCodeKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                itemItemCodeKeyTyped(evt);
            }
        });

        jLabel14.setText("Item Code :");

        // The unit box is editable, so a unit outside the seven presets can be typed and is saved
        // as typed through getSelectedItem. Index 0, "Nos", is the value that the New button and
        // deleteRecord reset to.
        itemUnit.setEditable(true);
        itemUnit.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        itemUnit.setModel(new DefaultComboBoxModel<>(new String[] { "Nos", "Bot", "kg", "g", "m", "cm", "mm" }));

        btnItemDelete.setFont(new Font("DejaVu Sans", 0, 21)); // NOI18N
        btnItemDelete.setForeground(new Color(255, 255, 255));
        // Each action button takes its colour from an icon image with the text centred over it,
        // because the content area is not filled; the rollover image replaces it on hover.
        btnItemDelete.setIcon(new ImageIcon(getClass().getResource("/images/pink_button.jpg")));
        btnItemDelete.setText("Delete");
        btnItemDelete.setContentAreaFilled(false);
        btnItemDelete.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnItemDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        btnItemDelete.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnItemDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnItemDeleteActionPerformed(evt);
            }
        });

        btnItemNew.setFont(new Font("DejaVu Sans", 0, 21)); // NOI18N
        btnItemNew.setForeground(new Color(255, 255, 255));
        btnItemNew.setIcon(new ImageIcon(getClass().getResource("/images/blue_button.jpg")));
        btnItemNew.setText("New");
        btnItemNew.setContentAreaFilled(false);
        btnItemNew.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnItemNew.setHorizontalTextPosition(SwingConstants.CENTER);
        btnItemNew.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnItemNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnItemNewActionPerformed(evt);
            }
        });

        btnItemSave.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnItemSave.setForeground(new Color(255, 255, 255));
        btnItemSave.setIcon(new ImageIcon(getClass().getResource("/images/green_button.jpg")));
        btnItemSave.setText("Save");
        btnItemSave.setContentAreaFilled(false);
        btnItemSave.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnItemSave.setHorizontalTextPosition(SwingConstants.CENTER);
        btnItemSave.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnItemSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnItemSaveActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Horizontally, the fields, separator and Save button stretch to the panel width, while
        // Delete and New keep widths of 109 and 105 and sit side by side.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(itemItemCode, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(itemDescription, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(itemRetailsPrice, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(itemMinRetailPrice, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(itemUnit, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jSeparator1)
                    .addComponent(btnItemSave, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel14)
                            .addComponent(jLabel13)
                            .addComponent(jLabel12)
                            .addComponent(jLabel11)
                            .addComponent(jLabel10)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(btnItemDelete, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnItemNew, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the labels and 36-pixel fields stack in form order, and the flexible gap
        // after the separator pushes the Delete/New row and the Save button to the bottom of the
        // panel.
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel14)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemItemCode, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel13)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemDescription, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel12)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemRetailsPrice, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel11)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemMinRetailPrice, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemUnit, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnItemDelete, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnItemNew, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnItemSave, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The table's scroll pane is 650 wide, with the 196-wide search box and 44-wide button
        // above it; the form panel takes the rest of the width.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 650, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(txtSrcItems, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnSearchItems, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The scroll pane's minimum height is 0 and its maximum is unlimited, so it fills the
        // height left under the 40-pixel search row, beside the full-height form panel.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btnSearchItems, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtSrcItems, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        jTabbedPane1.addTab("Goods", jPanel1);

        // Same read-only setup as the goods table. The fifth column here is Cost, which
        // searchServices fills from the value column.
        tblServices.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Service Code", "Description", "Retail Price", "Min. Retail Price", "Cost"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Single selection and the same release and key handlers as the goods table, here calling
        // selectService.
        tblServices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblServices.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tblServicesMouseClicked(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                tblServicesMouseReleased(evt);
            }
        });
        tblServices.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tblServicesKeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(tblServices);
        // As on the goods tab, the description column gets the extra width once columns exist.
        if (tblServices.getColumnModel().getColumnCount() > 0) {
            tblServices.getColumnModel().getColumn(1).setPreferredWidth(200);
        }

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setBorder(BorderFactory.createEtchedBorder());

        serviceCode.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        serviceCode.setPreferredSize(new Dimension(6, 21));
        serviceCode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                serviceCodeActionPerformed(evt);
            }
        });
        serviceCode.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                serviceCodeKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                serviceCodeKeyTyped(evt);
            }
        });

        jLabel4.setText("Service Code :");

        serviceDescription.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        serviceDescription.setPreferredSize(new Dimension(6, 21));
        serviceDescription.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                serviceDescriptionActionPerformed(evt);
            }
        });
        serviceDescription.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                serviceDescriptionKeyReleased(evt);
            }
        });

        jLabel6.setText("Description :");

        serviceRetailPrice.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        serviceRetailPrice.setHorizontalAlignment(JTextField.TRAILING);
        serviceRetailPrice.setPreferredSize(new Dimension(6, 21));
        serviceRetailPrice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                serviceRetailPriceActionPerformed(evt);
            }
        });
        serviceRetailPrice.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                serviceRetailPriceKeyReleased(evt);
            }
        });

        jLabel7.setText("Retail Price :");

        serviceMinRetailPrice.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        serviceMinRetailPrice.setHorizontalAlignment(JTextField.TRAILING);
        serviceMinRetailPrice.setPreferredSize(new Dimension(6, 21));
        serviceMinRetailPrice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                serviceMinRetailPriceActionPerformed(evt);
            }
        });
        serviceMinRetailPrice.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                serviceMinRetailPriceKeyReleased(evt);
            }
        });

        jLabel8.setText("Min. Retail Price :");

        jLabel9.setText("Unit :");

        // Same editable preset list as the goods unit box; selectService may also set a unit that
        // is not among the presets.
        serviceUnit.setEditable(true);
        serviceUnit.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        serviceUnit.setModel(new DefaultComboBoxModel<>(new String[] { "Nos", "Bot", "kg", "g", "m", "cm", "mm" }));

        serviceCost.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        serviceCost.setHorizontalAlignment(JTextField.TRAILING);
        serviceCost.setPreferredSize(new Dimension(6, 21));
        serviceCost.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                serviceCostActionPerformed(evt);
            }
        });
        serviceCost.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                serviceCostKeyReleased(evt);
            }
        });

        jLabel15.setText("Cost :");

        btnDeleteService.setFont(new Font("DejaVu Sans", 0, 21)); // NOI18N
        btnDeleteService.setForeground(new Color(255, 255, 255));
        btnDeleteService.setIcon(new ImageIcon(getClass().getResource("/images/pink_button.jpg")));
        btnDeleteService.setText("Delete");
        btnDeleteService.setContentAreaFilled(false);
        btnDeleteService.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnDeleteService.setHorizontalTextPosition(SwingConstants.CENTER);
        btnDeleteService.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnDeleteService.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeleteServiceActionPerformed(evt);
            }
        });

        btnNewService.setFont(new Font("DejaVu Sans", 0, 21)); // NOI18N
        btnNewService.setForeground(new Color(255, 255, 255));
        btnNewService.setIcon(new ImageIcon(getClass().getResource("/images/blue_button.jpg")));
        btnNewService.setText("New");
        btnNewService.setContentAreaFilled(false);
        btnNewService.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnNewService.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNewService.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnNewService.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewServiceActionPerformed(evt);
            }
        });

        btnSaveService.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnSaveService.setForeground(new Color(255, 255, 255));
        btnSaveService.setIcon(new ImageIcon(getClass().getResource("/images/green_button.jpg")));
        btnSaveService.setText("Save");
        btnSaveService.setContentAreaFilled(false);
        btnSaveService.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSaveService.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSaveService.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnSaveService.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveServiceActionPerformed(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // Cost and Unit share a row: the cost field stretches while the unit box stays 104 wide.
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(serviceCode, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(serviceDescription, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(serviceRetailPrice, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(serviceMinRetailPrice, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel15)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(serviceCost, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel9)
                            .addComponent(serviceUnit, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jSeparator2)
                    .addComponent(btnSaveService, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel6)
                            .addComponent(jLabel7)
                            .addComponent(jLabel8)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(btnDeleteService, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnNewService, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The TRAILING parallel group lines up the bottom of the cost field with the bottom of the
        // unit box, so the two columns end level above the separator.
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(serviceCode, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(serviceDescription, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(serviceRetailPrice, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel8)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(serviceMinRetailPrice, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel15)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(serviceCost, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jLabel9)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(serviceUnit, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnDeleteService, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnNewService, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnSaveService, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        txtSrcServices.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        txtSrcServices.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtSrcServicesActionPerformed(evt);
            }
        });
        txtSrcServices.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtSrcServicesKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtSrcServicesKeyTyped(evt);
            }
        });

        btnSearchServices.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnSearchServices.setForeground(new Color(255, 255, 255));
        btnSearchServices.setIcon(new ImageIcon(getClass().getResource("/images/search_sm.jpg")));
        btnSearchServices.setBorder(null);
        btnSearchServices.setContentAreaFilled(false);
        btnSearchServices.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSearchServices.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSearchServices.setRolloverIcon(new ImageIcon(getClass().getResource("/images/search_sm_hw.jpg")));
        btnSearchServices.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSearchServicesActionPerformed(evt);
            }
        });

        // Layout of the Services tab, built like the goods tab: the table column is 650 wide and
        // the search row has the same sizes, with the form panel filling the rest.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 650, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(txtSrcServices, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnSearchServices, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btnSearchServices, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtSrcServices, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        jTabbedPane1.addTab("Services", jPanel2);

        // The top row puts the stretching title beside the 44-wide help label, both 42 high, and
        // the tab pane fills the space below.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes set above, and setResizable(false) keeps
        // the user from changing that size; setLocationRelativeTo(null) then centres the frame on
        // screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Passes this screen's help path and page name to Locals.navigateToWeb.
     */
    private void jLabel5MouseClicked(MouseEvent evt) {
        Locals.navigateToWeb("help/?page=ItemsAndServices");
    }

    private void tblItemsMouseClicked(MouseEvent evt) {
        
    }

    /**
     * Selecting with the mouse reloads the goods form from the newly selected row.
     */
    private void tblItemsMouseReleased(MouseEvent evt) {
        selectItem();
    }

    private void tblItemsKeyReleased(KeyEvent evt) {
        selectItem(); 
    }

    private void txtSrcItemsActionPerformed(ActionEvent evt) {
        
    }

    /**
     * The search runs only when Enter is released; typing alone does not filter the list.
     */
    private void txtSrcItemsKeyReleased(KeyEvent evt) {
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
           searchItems(txtSrcItems.getText()); 
        }
    }

    /**
     * Same search as pressing Enter, for clicks on the icon button.
     */
    private void btnSearchItemsActionPerformed(ActionEvent evt) {
        searchItems(txtSrcItems.getText()); 
    }

    private void tblServicesMouseClicked(MouseEvent evt) {
       
    }

    /**
     * Mouse selection on the services table fills the services form.
     */
    private void tblServicesMouseReleased(MouseEvent evt) {
        selectService();
    }

    private void tblServicesKeyReleased(KeyEvent evt) {
        selectService();   
    }

    private void txtSrcServicesActionPerformed(ActionEvent evt) {
    
    }

    /**
     * As on the goods tab, only a released Enter runs searchServices with the box's text.
     */
    private void txtSrcServicesKeyReleased(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
               searchServices(txtSrcServices.getText());
        }
    }

    private void btnSearchServicesActionPerformed(ActionEvent evt) {
        searchServices(txtSrcServices.getText());
    }

    private void jTabbedPane1PropertyChange(PropertyChangeEvent evt) {
        
    }

    private void serviceCodeActionPerformed(ActionEvent evt) {
       
    }

    private void serviceCodeKeyReleased(KeyEvent evt) {
        if (!serviceCode.getText().equals("")) {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            }
        }
    }

    private void serviceDescriptionActionPerformed(ActionEvent evt) {
        
    }

    private void serviceDescriptionKeyReleased(KeyEvent evt) {
       
    }

    private void serviceRetailPriceActionPerformed(ActionEvent evt) {
        
    }

    private void serviceRetailPriceKeyReleased(KeyEvent evt) {
        
    }

    private void serviceMinRetailPriceActionPerformed(ActionEvent evt) {
        
    }

    private void serviceMinRetailPriceKeyReleased(KeyEvent evt) {
        
    }

    /**
     * An editable code field means no stored item is loaded, so the delete is refused. Otherwise,
     * after a Yes confirmation, the delete runs at once when Locals.log_modifi_goods_and_services
     * is true. If not, it runs after a LoginBlitz prompt for the key "modifi_goods_and_services",
     * and only when Locals.blitzLogin is true at that point.
     */
    private void btnItemDeleteActionPerformed(ActionEvent evt) {
        if (itemItemCode.isEditable()) {
            JOptionPane.showMessageDialog(this, "Please Select an Existing Item!");
        } else{
            if (JOptionPane.showConfirmDialog(this, "Are you sure you want to delete selected?", "Delete", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                if (Locals.log_modifi_goods_and_services) {
                    deleteRecord(itemItemCode.getText(), "item");                
                } else{
                    // Locals.blitzLogin is read as soon as setVisible returns, so it shows the
                    // prompt's outcome only if setVisible waits until the prompt closes.
                    new LoginBlitz(this, true, "modifi_goods_and_services").setVisible(true); 
                    if (Locals.blitzLogin) {
                        deleteRecord(itemItemCode.getText(), "item");
                    }
                }
            }
          
        }
    }

    /**
     * Puts the goods form into new-record mode: code and description become editable, all fields
     * are cleared, the unit goes back to "Nos", and Delete is re-enabled after any lock from a
     * protected row. deleteRecord performs the same reset after a delete.
     */
    private void btnItemNewActionPerformed(ActionEvent evt) {
        itemItemCode.setEditable(true);
        itemDescription.setEditable(true);
        itemItemCode.setText("");
        itemDescription.setText("");
        itemMinRetailPrice.setText("");
        itemRetailsPrice.setText("");
        itemUnit.setSelectedIndex(0);   
        itemItemCode.grabFocus();
        btnItemDelete.setEnabled(true);
    }

    private void itemMinRetailPriceActionPerformed(ActionEvent evt) {
       
    }

    private void itemMinRetailPriceKeyReleased(KeyEvent evt) {
       
    }

    private void itemRetailsPriceActionPerformed(ActionEvent evt) {
       
    }

    private void itemRetailsPriceKeyReleased(KeyEvent evt) {
        
    }

    private void itemDescriptionActionPerformed(ActionEvent evt) {
       
    }

    private void itemDescriptionKeyReleased(KeyEvent evt) {
       
    }

    private void itemItemCodeActionPerformed(ActionEvent evt) {
        
    }

    private void itemItemCodeKeyReleased(KeyEvent evt) {
        
    }

    private void serviceCostActionPerformed(ActionEvent evt) {
        
    }

    private void serviceCostKeyReleased(KeyEvent evt) {
        
    }

    /**
     * Save checks the flag first; without it, the LoginBlitz prompt has to leave Locals.blitzLogin
     * true before saveUpdateItem runs.
     */
    private void btnItemSaveActionPerformed(ActionEvent evt) {
        if (Locals.log_modifi_goods_and_services) {
            saveUpdateItem();
        } else{
            new LoginBlitz(this, true, "modifi_goods_and_services").setVisible(true); 
            if (Locals.blitzLogin) {
                saveUpdateItem();
            }
        }
    }
    
    /**
     * Checks the goods form field by field and stops at the first blank one: code, then
     * description, retail price and min retail price. Prices are parsed after commas are removed,
     * so "1,250.50" becomes 1250.5, while "12a" throws and shows "Invalid Price Value!". The code
     * field's lock state chooses the call: editable inserts through addItem, locked updates
     * through updateItem, both with cost 0 and type "item". The code is trimmed before use; the
     * description is passed as typed.
     */
    private void saveUpdateItem(){
        if (itemItemCode.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Item Code Required!");
        } else if (itemDescription.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Description Required!");
        } else if (itemRetailsPrice.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Retail Price Required!");
        } else if (itemMinRetailPrice.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Min. Retail Price Required!");
        } else {
            try {
                double retailPrice = Double.parseDouble(itemRetailsPrice.getText().trim().replace(",", ""));
                double minRetailPrice = Double.parseDouble(itemMinRetailPrice.getText().trim().replace(",", ""));
                if (itemItemCode.isEditable()) {
                    addItem(itemItemCode.getText().trim(), itemDescription.getText(), retailPrice, minRetailPrice, 0, itemUnit.getSelectedItem().toString(), "item");
                } else {
                    updateItem(itemItemCode.getText().trim(), itemDescription.getText(), retailPrice, minRetailPrice, 0, itemUnit.getSelectedItem().toString(), "item");
                }
            } catch (Exception e) {
                Locals.error(e);
                JOptionPane.showMessageDialog(this, "Invalid Price Value!", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Works like the goods delete: an editable serviceCode means nothing stored is selected, and
     * the delete goes through the same confirmation and the same flag-or-prompt path.
     */
    private void btnDeleteServiceActionPerformed(ActionEvent evt) {
        if (serviceCode.isEditable()) {
            JOptionPane.showMessageDialog(this, "Please Select an Existing Service!");
        } else {
            if (JOptionPane.showConfirmDialog(this, "Are you sure you want to delete selected?", "Delete", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                if (Locals.log_modifi_goods_and_services) {
                    deleteRecord(serviceCode.getText(), "service");
                } else{
                    new LoginBlitz(this, true, "modifi_goods_and_services").setVisible(true); 
                    if (Locals.blitzLogin) {
                        deleteRecord(serviceCode.getText(), "service");
                    }
                }
            }
        }
    }

    /**
     * Resets the services form to new-record mode; there is no description lock or delete button
     * state to undo, unlike the goods form.
     */
    private void btnNewServiceActionPerformed(ActionEvent evt) {
        serviceCode.setEditable(true);
        serviceCode.setText("");
        serviceDescription.setText("");
        serviceRetailPrice.setText("");
        serviceMinRetailPrice.setText("");
        serviceCost.setText("");
        serviceUnit.setSelectedIndex(0);  
        serviceCode.grabFocus();
    }

    /**
     * Same flag-or-prompt check as the goods Save, leading to saveUpdateService.
     */
    private void btnSaveServiceActionPerformed(ActionEvent evt) {
        if (Locals.log_modifi_goods_and_services) {
            saveUpdateService();
        } else{
            new LoginBlitz(this, true, "modifi_goods_and_services").setVisible(true); 
            if (Locals.blitzLogin) {
                saveUpdateService();
            }
        }
    }
    
    /**
     * Same checks as the goods form plus a required cost. All three numbers have their commas
     * removed before parsing, so a cost of "1,000" is stored as 1000.0. The cost reaches the value
     * column through addItem on insert and through updateItem on update.
     */
    private void saveUpdateService(){
        if (serviceCode.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Service Code Required!");
        } else if (serviceDescription.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Description Required!");
        } else if (serviceRetailPrice.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Retail Price Required!");
        } else if (serviceMinRetailPrice.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Min. Retail Price Required!");
        } else if (serviceCost.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Service Cost Required!");
        } else {
            try {
                double retailPrice = Double.parseDouble(serviceRetailPrice.getText().trim().replace(",", ""));
                double minRetailPrice = Double.parseDouble(serviceMinRetailPrice.getText().trim().replace(",", ""));
                double serviceCosts = Double.parseDouble(serviceCost.getText().trim().replace(",", ""));
                if (serviceCode.isEditable()) {
                    addItem(serviceCode.getText().trim(), serviceDescription.getText(), retailPrice, minRetailPrice, serviceCosts, serviceUnit.getSelectedItem().toString(), "service");
                } else {
                    updateItem(serviceCode.getText().trim(), serviceDescription.getText(), retailPrice, minRetailPrice, serviceCosts, serviceUnit.getSelectedItem().toString(), "service");
                }
            } catch (Exception e) {
                Locals.error(e);
                JOptionPane.showMessageDialog(this, "Invalid Price Value!", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Consuming the key-typed event keeps the character out of the field. The blocked set is the
     * parentheses, comma, asterisk, double quote, single quote and backslash, checked by turning
     * the array into one string and testing whether it contains the typed character. Typing 'a'
     * goes through; typing ',' is dropped.
     */
    private void txtSrcItemsKeyTyped(KeyEvent evt) {
            String c = evt.getKeyChar()+ "";
        char[] charArray = {'(',')', ',', '*', '"', '\'', '\\'};
        if (new String(charArray).contains(c + "")) {
            evt.consume();
        }      
    }

    /**
     * Same character filter as the goods search box, applied to the services search box.
     */
    private void txtSrcServicesKeyTyped(KeyEvent evt) {
            String c = evt.getKeyChar()+ "";
        char[] charArray = {'(',')', ',', '*', '"', '\'', '\\'};
        if (new String(charArray).contains(c + "")) {
            evt.consume();
        }     
    }

    /**
     * Same filter on the service code field, so these characters cannot be typed into a code that
     * addItem then stores in upper case.
     */
    private void serviceCodeKeyTyped(KeyEvent evt) {
            String c = evt.getKeyChar()+ "";
        char[] charArray = {'(',')', ',', '*', '"', '\'', '\\'};
        if (new String(charArray).contains(c + "")) {
            evt.consume();
        }     
    }

    /**
     * Same filter for the goods code field as for the service code field above.
     */
    private void itemItemCodeKeyTyped(KeyEvent evt) {
    
        String c = evt.getKeyChar()+ "";
        char[] charArray = {'(',')', ',', '*', '"', '\'', '\\'};
        if (new String(charArray).contains(c + "")) {
            evt.consume();
        }     
    }

    /**
     * Standalone entry point. It connects to the database before any window exists, because the
     * constructor runs queries at once, then chooses Nimbus if it is installed and builds the
     * frame on the event dispatch thread.
     */
    public static void main(String args[]) {
        DataBase.connect();
 
        try {
            // If Nimbus is not installed, the loop finds no match and the current look and feel
            // stays. Each of the four failure types is logged, and the window still opens.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ItemsAndServicesOld.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ItemsAndServicesOld.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ItemsAndServicesOld.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ItemsAndServicesOld.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Swing components are meant to be created on the event dispatch thread, and invokeLater
        // runs the constructor there.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new ItemsAndServicesOld().setVisible(true);
            }
        });
    }

    // Variables declaration           
    private JButton btnDeleteService;
    /**
     * Its enabled state is turned off by selectItem for protected rows and turned back on by
     * btnItemNewActionPerformed and deleteRecord.
     */
    private JButton btnItemDelete;
    private JButton btnNewService;
    private JButton btnSaveService;
    private JButton btnSearchItems;
    private JButton btnSearchServices;
    private JButton btnItemNew;
    private JButton btnItemSave;
    /**
     * Locked by selectItem when the row's deleteable detail is "false", and unlocked again by the
     * goods reset paths.
     */
    private JTextField itemDescription;
    /**
     * Its editable flag is the goods form's mode: editable for a new record, locked once a stored
     * item is loaded or inserted. The save and delete handlers branch on it.
     */
    private JTextField itemItemCode;
    private JTextField itemMinRetailPrice;
    /**
     * Holds the retail price as display text; saveUpdateItem removes commas before parsing it.
     */
    private JTextField itemRetailsPrice;
    /**
     * Declared without a type argument; its selected item is turned into the unit string with
     * toString for addItem and updateItem.
     */
    private JComboBox itemUnit;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTabbedPane jTabbedPane1;
    private JLabel lblTitle;
    /**
     * Plays the same mode-flag role for the services form as itemItemCode does for goods.
     */
    private JTextField serviceCode;
    /**
     * Shows the service's value column; saveUpdateService parses it and it is bound as value on
     * insert and update.
     */
    private JTextField serviceCost;
    private JTextField serviceDescription;
    private JTextField serviceMinRetailPrice;
    private JTextField serviceRetailPrice;
    private JComboBox serviceUnit;
    /**
     * Read-only goods list. Columns 0 to 4 are code, description, retail price, min retail price
     * and availability, the indexes that selectItem reads.
     */
    private JTable tblItems;
    /**
     * Read-only services list; column 4 is the cost taken from the value column.
     */
    private JTable tblServices;
    /**
     * Every refresh after a goods save or delete reuses its current text, so the list keeps the
     * user's filter.
     */
    private JTextField txtSrcItems;
    /**
     * Plays the same role as txtSrcItems for the services list.
     */
    private JTextField txtSrcServices;
    // End of variables declaration                   
}

/*
 * Shows one account's supplier cheque payments in a Swing window and lets the user view, accept or
 * return them. Each payment row is joined to its goods-received form and filtered by a status
 * chosen in a combo box and by an optional search term. The constructor builds the widgets,
 * right-aligns the numeric columns and loads the list with an empty search. Selecting a row fills
 * the side panel through loadTempCheque, which also decides which action buttons are enabled.
 * Accepting marks the payment "Success". Returning marks it "Returned" and subtracts its value
 * from the form's paid amount in one transaction. Every query goes through the shared
 * DataBase.connection and is limited to Locals.user_id.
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
 * Event handlers read table columns by fixed index: 0 is the payment id, 3 is the form number and
 * 5 is the formatted value. Reordering the model columns in initComponents would break them.
 */
public class SupplierCheques extends JFrame {

    /**
     * The order matters. tableRender needs the columns created by initComponents, and loadCheques
     * reads comboStatus, which starts on its first item, "Pending Cheques". The first list
     * therefore shows pending cheques only.
     */
    public SupplierCheques(){
        initComponents();
        tableRender();
        loadCheques("");
    }
    
    
    /**
     * Right-aligns the Cheque, Form No and Value columns, which are indexes 2, 3 and 5 of the
     * model built in initComponents.
     */
    private void tableRender() {
    //Define
        //-Table-
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        
    //Set render right
        //-Table-
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        tblCheques.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
        tblCheques.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
        tblCheques.getColumnModel().getColumn(5).setCellRenderer(rightRenderer);
    }
    
    
    /**
     * Rebuilds the table from the database for the current account. It uses the status chosen in
     * comboStatus and the search text src, which is matched exactly against form number or cheque,
     * or as a substring of the supplier name. With an empty src the supplier LIKE '%%' branch
     * matches any non-null supplier, so the whole status group is listed.
     */
    private void loadCheques(String src){
    //Define
        //-Table-
        DefaultTableModel modifi;
        //-ResultSet-
        ResultSet rs;
        //-PrpearedStatement
        PreparedStatement lCQ;
        String loadChequesQuery;
        int rows;
        
    try{
        modifi = (DefaultTableModel)tblCheques.getModel();
        // The row count is read once before deleting. Removing index 0 that many times empties the
        // model, whereas looping on a live count would stop halfway.
        rows = tblCheques.getRowCount();
    //Clear old table rows
        for(int i = 0; i < rows; i++){modifi.removeRow(0);}
        
    //Load Cheques
        //-load cheques query-
        loadChequesQuery = "SELECT *, supplier_payments.value AS cval, supplier_payments.datetime AS cdate FROM supplier_payments, grn "
        + "WHERE pay_type = ? AND grn.account_id = ? AND supplier_payments.account_id = ? AND status LIKE ? "
        + " AND grn.form_no = supplier_payments.form_no AND (grn.form_no = ? OR supplier LIKE ? OR cheque = ?)";
        
        // Parameters 2 and 3 both bind the user id, so the payment and its form must belong to the
        // same account. The join on form_no then pairs each payment with its form.
        lCQ = DataBase.connection.prepareStatement(loadChequesQuery);
        lCQ.setString(1, "cheque");
        lCQ.setInt(2, Locals.user_id);
        lCQ.setInt(3, Locals.user_id);
        
    //Set cheque status
        switch (comboStatus.getSelectedItem().toString()) {
            case "Pending Cheques" -> lCQ.setString(4, "Pending");
            case "Returned Cheques" -> lCQ.setString(4, "Returned");
            // "All Cheques" falls through to the default. The pattern "%%" matches any non-null
            // status, so Success, Pending and Returned rows all appear.
            default -> lCQ.setString(4, "%%");
        }
        
        lCQ.setString(5, src);
        // Only the supplier test is a substring match. Searching "ab" finds supplier "Cabot", but
        // a cheque or form number must match exactly.
        lCQ.setString(6, "%" + src + "%");
        lCQ.setString(7, src);
        
        rs = lCQ.executeQuery();
        
        while(rs.next()){
            // The row order must match the model columns "#", "Supplier", "Cheque", "Form No",
            // "Bank", "Value". The value uses the cval alias because both joined tables may expose
            // a value column.
            modifi.addRow(new Object[]{rs.getString("id"), rs.getString("supplier"), rs.getString("cheque"),
                                rs.getString("form_no"), rs.getString("bank"), Locals.DecimalFormat(rs.getString("cval"))});
        }
        lCQ.close();
        
        //Clear Temp Values
        txtCheque.setText("");
        // After a reload no row is selected, so the side panel is cleared. The buttons are
        // re-enabled here, and the handlers report "Please Select a Cheque!" if one is pressed
        // with nothing selected.
        txtStatus.setText("");
        txtValue.setText("");
        
        btnAccept.setEnabled(true);
        btnReturn.setEnabled(true);
          
    }catch(Exception e){Locals.error(e);}   
    }
    
    
    
    /**
     * Loads the selected payment by the id in model column 0 and shows its cheque number, status
     * and value. It also sets the Accept button's label and which buttons stay enabled. It runs on
     * every mouse release and key release in the table, so arrow-key moves refresh it too.
     */
    private void loadTempCheque(){
    //Define
        //-Prdicte Statement-
        PreparedStatement prd;
        //-String-
        String query;
        //-ResultSet-
        ResultSet rs;
    try{
        query = "SELECT * FROM supplier_payments WHERE account_id = ? AND id = ? AND pay_type = 'cheque' LIMIT 1";
        prd = DataBase.connection.prepareStatement(query);
        prd.setInt(1, Locals.user_id);
        // With no selection getSelectedRow returns -1 and getValueAt throws, which sends control
        // to the catch block that blanks the panel and disables both buttons.
        prd.setInt(2, Integer.parseInt(tblCheques.getModel().getValueAt(tblCheques.getSelectedRow(), 0).toString()));
        
        rs = prd.executeQuery();
        // The result of next() is not checked. If no row matched, the following getString throws
        // and the catch block resets the panel the same way.
        rs.next();
        
        txtCheque.setText(rs.getString("cheque"));
        txtStatus.setText(rs.getString("status").toUpperCase());
        txtValue.setText(Locals.DecimalFormat(rs.getDouble("value")));
        
    //Accept button text
        if(rs.getDouble("value") > 0){btnAccept.setText("Relese Cheque");}else{btnAccept.setText("Accept Cheque");}
        
    //Btn Accept / Btn Return
        btnAccept.setEnabled(true);
        btnReturn.setEnabled(true);
        // The switch is on the raw database status, not the upper-cased text shown. "Success"
        // leaves only Return usable, "Returned" disables both, and any other status, such as
        // "Pending", keeps both enabled.
        switch (rs.getString("status")) {
            case "Success" -> btnAccept.setEnabled(false);
            case "Returned" -> {btnAccept.setEnabled(false);btnReturn.setEnabled(false);}
            default -> {}
        }
        prd.close();
          
    }catch(Exception e){
        Locals.error(e);
    //Clear Temp Values
        txtCheque.setText("");
        txtStatus.setText("");
        txtValue.setText("");
        btnAccept.setEnabled(false);
        btnReturn.setEnabled(false);
    }   
    }
    
    
    /**
     * Marks one payment of the current account as "Success", matching by id and account. Only the
     * side panel is updated afterwards; the table keeps the row until the next loadCheques. So
     * under "Pending Cheques" the accepted cheque stays listed until the list is reloaded.
     */
    private void acceptCheque(int positionID){
    //Define
        //-PreparedStatement-
        PreparedStatement prd;
        //-String-
        String query;
    //Accept Cheque
        try{
            // The account_id condition stops an id from another account being updated, and LIMIT 1
            // caps the change at one row.
            query = "UPDATE supplier_payments SET status = ? WHERE id = ? AND account_id = ? LIMIT 1";
            prd = DataBase.connection.prepareStatement(query);
            prd.setString(1, "Success");
            prd.setInt(2, positionID);
            prd.setInt(3, Locals.user_id);
            prd.execute();
            prd.close();
            
            btnAccept.setEnabled(false);
            txtStatus.setText("SUCCESS");
            
        }catch(Exception e){Locals.error(e);}
    }
    
    
    /**
     * Returns a cheque by setting its payment status to "Returned" and reducing the linked form's
     * paid total by returnValue. Both updates run in one transaction on the shared connection, so
     * a failure in either leaves neither applied.
     */
    private void chequeReturn(int positionID, int formNo, double returnValue){
        try{
            // Auto-commit is turned off so the two updates below commit or roll back together. It
            // is turned back on at the end on both the success and failure paths, because the
            // connection is shared by the rest of the program.
            DataBase.connection.setAutoCommit(false);
            
            //set cheque returned
            String updateChequeQuery = "UPDATE supplier_payments SET status = ? WHERE id = ? AND account_id = ? LIMIT 1";
            PreparedStatement prd = DataBase.connection.prepareStatement(updateChequeQuery);
            prd.setString(1, "Returned");
            prd.setInt(2, positionID);
            prd.setInt(3, Locals.user_id);
            prd.execute();
            prd.close();
            
            //reduce value form grn
            String updateGrnQuery = "UPDATE grn SET paid = paid-? WHERE form_no = ? AND account_id = ? LIMIT 1";
            PreparedStatement prd2 = DataBase.connection.prepareStatement(updateGrnQuery);
            prd2.setDouble(1, returnValue);
            prd2.setInt(2, formNo);
            prd2.setInt(3, Locals.user_id);
            prd2.execute();
            prd2.close();
            
            DataBase.connection.commit();
            btnAccept.setEnabled(false);
            btnReturn.setEnabled(false);
            txtStatus.setText("RETURNED");
        }catch(Exception e){
            Locals.error(e);
            // Rollback failures are ignored so the user still gets the error dialog. Restoring
            // auto-commit below also runs after this block.
            try{DataBase.connection.rollback();}catch(Exception x){}
            JOptionPane.showMessageDialog(SupplierCheques.this, "Failed!\nPlease Try Again Later!", "Error", JOptionPane.ERROR_MESSAGE);
        }
        
        try {DataBase.connection.setAutoCommit(true);} catch (Exception e) {}    
    }

    /**
     * Builds and wires every widget. Each listener only forwards to a named handler method below,
     * so behaviour changes belong in those handlers rather than here.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblTitle = new JLabel();
        jLabel5 = new JLabel();
        txtSrc = new JTextField();
        btnSearch = new JButton();
        jScrollPane1 = new JScrollPane();
        tblCheques = new JTable();
        jPanel1 = new JPanel();
        btnView = new JButton();
        btnAccept = new JButton();
        txtCheque = new JTextField();
        jLabel4 = new JLabel();
        txtValue = new JTextField();
        jLabel6 = new JLabel();
        txtStatus = new JTextField();
        jLabel7 = new JLabel();
        btnReturn = new JButton();
        comboStatus = new JComboBox<>();

        // DISPOSE_ON_CLOSE closes only this window, not the whole application, when it is opened
        // from elsewhere in the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Supplier Cheques");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/sales_buddy.png")));
        setResizable(false);

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); 
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("SUPPLIER CHEQUES");
        lblTitle.setOpaque(true);

        jLabel5.setBackground(new Color(4, 162, 199));
        jLabel5.setFont(new Font("Arial", 0, 21)); 
        jLabel5.setForeground(new Color(255, 255, 255));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/images/help.jpg")));
        jLabel5.setToolTipText("Help");
        jLabel5.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel5.setOpaque(true);
        // The help label acts as a button. A click opens this screen's help page through
        // Locals.navigateToWeb.
        jLabel5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });

        txtSrc.setFont(new Font("Tahoma", 0, 18)); 
        txtSrc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtSrcActionPerformed(evt);
            }
        });
        // Search runs on Enter through keyReleased. The action listener above is wired to an empty
        // handler, so Enter is not handled twice.
        txtSrc.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                txtSrcKeyReleased(evt);
            }
        });

        btnSearch.setFont(new Font("Arial", 0, 24));
        btnSearch.setForeground(new Color(255, 255, 255));
        btnSearch.setIcon(new ImageIcon(getClass().getResource("/images/search_sm.jpg")));
        btnSearch.setBorder(null);
        btnSearch.setContentAreaFilled(false);
        btnSearch.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSearch.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSearch.setRolloverIcon(new ImageIcon(getClass().getResource("/images/search_sm_hw.jpg")));
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed(evt);
            }
        });

        // The table model and its six column names define the indexes that loadCheques writes and
        // that the handlers read (0 id, 3 form number, 5 value).
        tblCheques.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "#", "Supplier", "Cheque", "Form No", "Bank", "Value"
            }
        ) {
            // Every column is read-only, so user edits cannot change the ids and values that later
            // feed the update queries.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Single selection ensures getSelectedRow names exactly one cheque for the accept, return
        // and view actions.
        tblCheques.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Selection is loaded on mouse release rather than click, so the panel follows the row
        // even when the press and release do not register as a click.
        tblCheques.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tblChequesMouseClicked(evt);
            }
            @Override
            public void mouseReleased(MouseEvent evt) {
                tblChequesMouseReleased(evt);
            }
        });
        tblCheques.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                tblChequesKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tblCheques);
        // The widths are applied only if the model supplied columns. The # column is capped at 60
        // pixels so the id never takes space from the supplier name.
        if (tblCheques.getColumnModel().getColumnCount() > 0) {
            tblCheques.getColumnModel().getColumn(0).setMaxWidth(60);
            tblCheques.getColumnModel().getColumn(1).setPreferredWidth(150);
        }

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        btnView.setFont(new Font("Arial", 0, 24));
        btnView.setForeground(new Color(255, 255, 255));
        btnView.setIcon(new ImageIcon(getClass().getResource("/images/blue_button.jpg")));
        btnView.setText("View Form");
        btnView.setContentAreaFilled(false);
        btnView.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnView.setHorizontalTextPosition(SwingConstants.CENTER);
        btnView.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnViewActionPerformed(evt);
            }
        });

        btnAccept.setFont(new Font("Arial", 0, 24)); 
        btnAccept.setForeground(new Color(255, 255, 255));
        btnAccept.setIcon(new ImageIcon(getClass().getResource("/images/green_button.jpg")));
        // This starting label is replaced by loadTempCheque, according to the selected payment's
        // value, once a row is picked.
        btnAccept.setText("Relese Cheque");
        btnAccept.setContentAreaFilled(false);
        btnAccept.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnAccept.setHorizontalTextPosition(SwingConstants.CENTER);
        btnAccept.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnAccept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAcceptActionPerformed(evt);
            }
        });

        // The three detail fields are display-only and are filled by loadTempCheque. Their key and
        // action handlers do nothing.
        txtCheque.setEditable(false);
        txtCheque.setFont(new Font("Tahoma", 0, 18)); 
        txtCheque.setHorizontalAlignment(SwingConstants.TRAILING);
        txtCheque.setPreferredSize(new Dimension(6, 21));
        txtCheque.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtChequeActionPerformed(evt);
            }
        });
        txtCheque.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                txtChequeKeyReleased(evt);
            }
        });

        jLabel4.setText("Chequ Number :");

        txtValue.setEditable(false);
        txtValue.setFont(new Font("Tahoma", 0, 18)); 
        txtValue.setHorizontalAlignment(SwingConstants.TRAILING);
        txtValue.setPreferredSize(new Dimension(6, 21));
        txtValue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtValueActionPerformed(evt);
            }
        });
        txtValue.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                txtValueKeyReleased(evt);
            }
        });

        jLabel6.setText("Value :");

        txtStatus.setEditable(false);
        txtStatus.setFont(new Font("Tahoma", 0, 18)); 
        txtStatus.setHorizontalAlignment(SwingConstants.TRAILING);
        txtStatus.setPreferredSize(new Dimension(6, 21));
        txtStatus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtStatusActionPerformed(evt);
            }
        });
        txtStatus.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                txtStatusKeyReleased(evt);
            }
        });

        jLabel7.setText("Status :");

        btnReturn.setFont(new Font("Arial", 0, 24));
        btnReturn.setForeground(new Color(255, 255, 255));
        btnReturn.setIcon(new ImageIcon(getClass().getResource("/images/orange_button.jpg")));
        btnReturn.setText("Return Cheque");
        btnReturn.setContentAreaFilled(false);
        btnReturn.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnReturn.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReturn.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg")));
        btnReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnReturnActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnView, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(btnAccept, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(txtCheque, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(jLabel4)
                    .addComponent(txtValue, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(jLabel6)
                    .addComponent(txtStatus, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(jLabel7)
                    .addComponent(btnReturn, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtCheque, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtValue, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtStatus, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 54, Short.MAX_VALUE)
                .addComponent(btnView, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnReturn, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnAccept, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        comboStatus.setFont(new Font("Tahoma", 0, 18)); 
        // The item text here must match the cases in loadCheques exactly. Renaming an item would
        // drop it to the default branch, which lists all statuses.
        comboStatus.setModel(new DefaultComboBoxModel<>(new String[] { "Pending Cheques", "Returned Cheques", "All Cheques" }));
        // The model is set before the listener is added, so filling the combo box during
        // construction does not trigger an extra load. Afterwards, every change of selection
        // reloads the list with the current search text.
        comboStatus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboStatusActionPerformed(evt);
            }
        });
        comboStatus.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                comboStatusPropertyChange(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 895, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(txtSrc, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(comboStatus, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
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
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btnSearch, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtSrc)
                            .addComponent(comboStatus))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // pack sizes the window from the layouts above, and it is centred on screen before being
        // shown.
        pack();
        setLocationRelativeTo(null);
    }

    private void jLabel5MouseClicked(MouseEvent evt) {
        Locals.navigateToWeb("help/?page=SupplierCheques");
    }
    private void txtSrcActionPerformed(ActionEvent evt) {
    }
    
    /**
     * Only Enter starts a search, so typing does not query the database on every key.
     */
    private void txtSrcKeyReleased(KeyEvent evt) {      
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){loadCheques(txtSrc.getText());}
    }
    
    private void btnSearchActionPerformed(ActionEvent evt) {
        loadCheques(txtSrc.getText());
    }
    
    private void tblChequesMouseClicked(MouseEvent evt) {
    
    }
    
    /**
     * Both this and the key handler below reload the side panel from the database rather than from
     * the table row. The status and value shown are therefore current even if the table is stale.
     */
    private void tblChequesMouseReleased(MouseEvent evt) {
        loadTempCheque();
    }

    private void tblChequesKeyReleased(KeyEvent evt) {
        loadTempCheque();
    }

    /**
     * Opens the form details dialog for the form number in column 3, passing the form's "type"
     * looked up through Locals.getSupplierFormDetails. Any failure, including no selection or a
     * non-numeric form number, shows the "Please Select a Cheque!" message.
     */
    private void btnViewActionPerformed(ActionEvent evt) {
        try{
            new SupplierFormDetails(SupplierCheques.this, true, Integer.parseInt(tblCheques.getModel().getValueAt(tblCheques.getSelectedRow(), 3).toString()), 
                        Locals.getSupplierFormDetails(tblCheques.getModel().getValueAt(tblCheques.getSelectedRow(), 3).toString(), "type")).setVisible(true);
        }catch(Exception e){JOptionPane.showMessageDialog(SupplierCheques.this, "Please Select a Cheque!");}    
    }

    private void btnAcceptActionPerformed(ActionEvent evt) {
        try{
            // The id is read before the confirmation dialog, so with no row selected the user sees
            // the selection message instead of a confirmation.
            int positionID = Integer.parseInt(tblCheques.getModel().getValueAt(tblCheques.getSelectedRow(), 0).toString());
            if(JOptionPane.showConfirmDialog(this, "Are you sure you want to Confirm this Cheque?", "Confirm", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION){
                acceptCheque(positionID);
            }
        }catch(Exception e){JOptionPane.showMessageDialog(SupplierCheques.this, "Please Select a Cheque!");}
    }

    private void txtChequeActionPerformed(ActionEvent evt) {
    }

    private void txtChequeKeyReleased(KeyEvent evt) {
        if(!txtCheque.getText().equals(""))
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            
        }
    }

    private void txtValueActionPerformed(ActionEvent evt) {
    }

    private void txtValueKeyReleased(KeyEvent evt) {
      
    }

    private void txtStatusActionPerformed(ActionEvent evt) {
    }

    private void txtStatusKeyReleased(KeyEvent evt) {
    }

    /**
     * Collects the payment id, form number and value from the selected row before asking, then
     * calls chequeReturn only on Yes. Any parse failure or missing selection ends at the "Please
     * Select a Cheque!" message.
     */
    private void btnReturnActionPerformed(ActionEvent evt) {
        String warningMessage = "Are you sure you want to \"RETURN\" selected Cheque?\n"
                            + " * Payment will be rollback\n"
                            + " * This Cheque can not Re-Accept in future\n"
                            + "\nThis operation cannot be undone!";
        try{ 
            int positionId = Integer.parseInt(tblCheques.getModel().getValueAt(tblCheques.getSelectedRow(), 0).toString());
            int formNo = Integer.parseInt(tblCheques.getModel().getValueAt(tblCheques.getSelectedRow(), 3).toString());
            // The grouping commas added by the display format are stripped before parsing. For
            // example, a cell of "1,200.00" becomes 1200.0.
            double returnValue = Double.parseDouble(tblCheques.getModel().getValueAt(tblCheques.getSelectedRow(), 5).toString().replace(",", ""));

            if(JOptionPane.showConfirmDialog(this, warningMessage, "Cheque Return", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION){
                chequeReturn(positionId, formNo, returnValue);
            }
            
        }catch(Exception e){JOptionPane.showMessageDialog(SupplierCheques.this, "Please Select a Cheque!");}
    }

    private void comboStatusPropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Changing the status filter reapplies the current search text, so both filters stay combined.
     */
    private void comboStatusActionPerformed(ActionEvent evt) {
        loadCheques(txtSrc.getText());
    }

    /**
     * Opens the window on its own. The database connection is made first because the constructor
     * queries it immediately.
     */
    public static void main(String args[]) {      
        DataBase.connect();
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            // The Nimbus look and feel is used if installed. Otherwise the default stays and any
            // failure is only logged.
            if ("Nimbus".equals(info.getName())) {UIManager.setLookAndFeel(info.getClassName());break;}
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(SupplierCheques.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(SupplierCheques.class.getName()).log(Level.SEVERE, null, ex); 
        } catch (IllegalAccessException ex) {
            Logger.getLogger(SupplierCheques.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(SupplierCheques.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The window is built on the Swing event thread, since the constructor creates components
        // and runs the first load.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                SupplierCheques s = new SupplierCheques();
                s.setVisible(true);
            }
        });
    }

    private JButton btnAccept;
    private JButton btnReturn;
    private JButton btnSearch;
    private JButton btnView;
    /**
     * The combo box holds the three status filters. Its selected text is read by loadCheques on
     * every load.
     */
    private JComboBox comboStatus;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lblTitle;
    /**
     * The cheque list is the source of the id, form number and value used by all actions. Its
     * selection drives the side panel.
     */
    private JTable tblCheques;
    private JTextField txtCheque;
    private JTextField txtSrc;
    private JTextField txtStatus;
    private JTextField txtValue;
}

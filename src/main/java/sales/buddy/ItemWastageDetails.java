/*
 * A modal dialog that shows one wastage record: its ID, date and total cost in a side panel, and
 * its item lines in a read-only table. The constructor stores the ID, builds the components,
 * right-aligns the numeric columns and puts the ID into both titles. The database is not read
 * there. The windowOpened listener calls loadWastageNote, which reads the wastage row and its
 * wastage_history rows for the current Locals.user_id through the shared DataBase.connection. Any
 * failure while loading logs the error, shows a message and disposes the dialog.
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.Statement;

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

public class ItemWastageDetails extends JDialog {
    /**
     * ID of the wastage record this dialog shows. The constructor sets it once, and it is used in
     * the titles and in both queries.
     */
    int wastageId;


    /**
     * initComponents must run first because tableRender and the setText calls below use components
     * it creates; the data itself is loaded later, when the window opens.
     */
    public ItemWastageDetails(java.awt.Frame parent, boolean modal,int wastageNo) {
        super(parent, modal);
        wastageId = wastageNo;
        initComponents();
        tableRender();
        this.setTitle("Item Wastage Details : "+wastageId);
        lblTitle.setText("ITEM WASTAGE DETAILS : "+wastageId);

    }

    /**
     * Right-aligns QTY (column 2), Unit Cost (4) and Total Cost (5); these indices follow the
     * header order set in initComponents, so reordering columns there means updating them here.
     */
    private void tableRender(){
        // right alignment
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        tblDetails.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
        tblDetails.getColumnModel().getColumn(4).setCellRenderer(rightRenderer);
        tblDetails.getColumnModel().getColumn(5).setCellRenderer(rightRenderer);
    }

    void loadWastageNote(){
        // try-with-resources closes both statements whether loading succeeds or fails, and closing
        // a statement also closes the result set it produced.
        try (Statement stm = DataBase.connection.createStatement(); Statement whs = DataBase.connection.createStatement()) {
            // Filtering on account_id as well as id means an ID belonging to another account
            // matches no row.
            String wastageNote = "SELECT * FROM wastage WHERE id = "+wastageId+" AND account_id = "+ Locals.user_id+" LIMIT 1";
            ResultSet wn = stm.executeQuery(wastageNote);

            // Moves to the single matched row; if nothing matched, the cursor is not on a row and
            // the getString below throws, which ends in the catch block and closes the dialog.
            wn.next();
            txtWastageId.setText(wastageId+ "");
            // Keeps the first ten characters, which is the date part when the value is text like
            // yyyy-MM-dd HH:mm:ss; a null or shorter value throws and goes to the catch block.
            txtWastageDate.setText(wn.getString("datetime").substring(0,10));
            // The total shown comes from the stored total_cost column; it is not summed from the
            // item lines below.
            txtTotalWastage.setText(Locals.DecimalFormat(wn.getDouble("total_cost")));

            // No ORDER BY clause, so the order of the lines is whatever the database returns.
            String wastageHistory = "SELECT * FROM wastage_history WHERE wastage_id = "+wastageId+" AND account_id = "+Locals.user_id;
            ResultSet rs = whs.executeQuery(wastageHistory);

            // The cast holds because initComponents installs a DefaultTableModel subclass on
            // tblDetails.
            DefaultTableModel modifi = (DefaultTableModel) tblDetails.getModel();
            while(rs.next()){

                // Rows are only appended, never cleared, which works because this runs once, when
                // the window opens. Total Cost is computed per line, e.g. qty 2.5 × item_cost 40 =
                // 100.0 before formatting, while Unit Cost is shown as the raw string.
                modifi.addRow(new Object[]{
                        rs.getString("item_code"),
                        rs.getString("item_description"),
                        Locals.DecimalFormat(rs.getDouble("qty")),
                        rs.getString("unit"),
                        rs.getString("item_cost"),
                        Locals.DecimalFormat(rs.getDouble("qty")*rs.getDouble("item_cost")),
                });

            }


        } catch (Exception e) {
            // Reached on any exception, including a missing row or a bad datetime value; the
            // dialog is disposed right after it opened.
            Locals.error(e);
            JOptionPane.showMessageDialog(this,"Invalid Request!","Error",JOptionPane.ERROR_MESSAGE);
            this.dispose();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblTitle = new JLabel();
        jLabel5 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tblDetails = new JTable();
        jPanel1 = new JPanel();
        jLabel4 = new JLabel();
        txtWastageId = new JLabel();
        jLabel8 = new JLabel();
        txtWastageDate = new JLabel();
        txtTotalWastage = new JLabel();
        jLabel11 = new JLabel();
        btnClose = new JButton();

        // Closing the window disposes the dialog; because it is modal, the caller's
        // setVisible(true) returns at that point.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Item Wastage Details");
        // This listener is the only path that loads data, so loadWastageNote runs on first
        // display, not during construction.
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
        lblTitle.setText("ITEM WASTAGE DETAILS : {ID}");
        lblTitle.setOpaque(true);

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
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });

        // Six columns, whose order must match the row arrays built in loadWastageNote and the
        // indices in tableRender.
        tblDetails.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Item Code", "Item Description", "QTY", "Unit", "Unit Cost", "Total Cost"
            }
        ) {
            // Every entry is false and isCellEditable returns the entry for the column, so no cell
            // can be edited.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(tblDetails);
        // Guards the width change against a model with no columns.
        if (tblDetails.getColumnModel().getColumnCount() > 0) {
            tblDetails.getColumnModel().getColumn(1).setPreferredWidth(150);
        }

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        jLabel4.setText("Wastage ID :");

        txtWastageId.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        txtWastageId.setText("{Wastage ID}");
        txtWastageId.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));

        jLabel8.setText("Date :");

        txtWastageDate.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        txtWastageDate.setText("{Date}");
        txtWastageDate.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));

        txtTotalWastage.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        txtTotalWastage.setHorizontalAlignment(SwingConstants.TRAILING);
        txtTotalWastage.setText("{Total Wastage Cost}");
        txtTotalWastage.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));

        jLabel11.setText("Total Wastage Cost :");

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

        // The side panel stacks label/value pairs vertically; the flexible gap before the Close
        // button pushes it to the bottom.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txtWastageId, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                    .addComponent(txtWastageDate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtTotalWastage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnClose, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel8)
                            .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtWastageId)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel8)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtWastageDate)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel11)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtTotalWastage)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnClose, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The title bar spans the top with the help icon beside it, and the table and side panel
        // share the row below; only the table widens when the window grows.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 869, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // pack sizes the dialog to its preferred layout, and a null argument to
        // setLocationRelativeTo centres it on the screen.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens this screen's help page through Locals.navigateToWeb.
     */
    private void jLabel5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel5MouseClicked
        Locals.navigateToWeb("help/?page=ItemWastageDetails");
    }//GEN-LAST:event_jLabel5MouseClicked

    /**
     * Close button; only disposes the dialog, since nothing here is edited or saved.
     */
    private void btnCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCloseActionPerformed
        dispose();
    }//GEN-LAST:event_btnCloseActionPerformed

    /**
     * Runs once, on the first time the window is shown.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        loadWastageNote();
    }//GEN-LAST:event_formWindowOpened

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnClose;
    private JLabel jLabel11;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lblTitle;
    private JTable tblDetails;
    /**
     * These txt-prefixed fields are plain labels that loadWastageNote fills in, not text inputs.
     */
    private JLabel txtTotalWastage;
    private JLabel txtWastageDate;
    private JLabel txtWastageId;
    // End of variables declaration//GEN-END:variables
}

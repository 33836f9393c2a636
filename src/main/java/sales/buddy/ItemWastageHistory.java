/*
 * A window that lists the current account's wastage records, newest first, with a maximum of 1000.
 * It shows the item lines of the selected record in a second table. The constructor builds the
 * components, fills the list through loadWastage and right-aligns the numeric columns. Clicking a
 * record, or releasing a key while the list has focus, reloads the lines through
 * loadWastageHistory. View Report opens ItemWastageDetails as a modal dialog for the selected ID.
 * Both queries use the shared DataBase.connection and Locals.user_id, so main opens the connection
 * before it creates the frame.
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class ItemWastageHistory extends JFrame {


    /**
     * initComponents must run first; loadWastage may dispose the frame if the query fails, and the
     * renderers set afterwards apply only when the tables are painted.
     */
    public ItemWastageHistory() {
        initComponents();
        loadWastage();
        tableRender();
    }

    /**
     * Right-aligns Total Cost in the list (column 2), and Qty (2) and Unit Cost (4) in the lines
     * table; the indices follow the header arrays in initComponents.
     */
    private void tableRender() {
        // right alignment
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        tblWastage.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
        tblDetails.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
        tblDetails.getColumnModel().getColumn(4).setCellRenderer(rightRenderer);
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblTitle = new JLabel();
        jLabel5 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tblWastage = new JTable();
        jScrollPane2 = new JScrollPane();
        tblDetails = new JTable();
        btnView = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Item Wastage History");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/sales_buddy.png")));
        setResizable(false);

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("ITEM WASTAGE HISTORY");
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

        // Three columns that match the row arrays built in loadWastage; column 0 holds the ID that
        // the handlers read back.
        tblWastage.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Wastage ID", "Date & Time", "Total Cost"
            }
        ) {
            // Every entry is false, so isCellEditable makes the list read-only.
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Single selection makes getSelectedRow name the one record that the handlers and View
        // Report act on.
        tblWastage.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblWastage.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tblWastageMouseClicked(evt);
            }
        });
        // Reloading on key release as well as on mouse click keeps the lines table in step when
        // the selection is moved with the arrow keys.
        tblWastage.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                tblWastageKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tblWastage);

        // Five columns matching loadWastageHistory; unlike the details dialog, there is no
        // per-line total column.
        tblDetails.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Item Code", "Description", "Qty", "Unit", "Unit Cost"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(tblDetails);
        // Guards the width change against a model with no columns.
        if (tblDetails.getColumnModel().getColumnCount() > 0) {
            tblDetails.getColumnModel().getColumn(1).setPreferredWidth(200);
        }

        btnView.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnView.setForeground(new Color(255, 255, 255));
        btnView.setIcon(new ImageIcon(getClass().getResource("/images/orange_button.jpg"))); // NOI18N
        btnView.setText("View Report");
        btnView.setContentAreaFilled(false);
        btnView.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnView.setHorizontalTextPosition(SwingConstants.CENTER);
        btnView.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg"))); // NOI18N
        btnView.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnViewActionPerformed(evt);
            }
        });

        // The list has a fixed width of 364 and the lines table takes the rest, with View Report
        // right-aligned beneath it; the frame is not resizable, so these sizes are final.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 926, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 364, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btnView, GroupLayout.PREFERRED_SIZE, 194, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addGap(11, 11, 11)
                        .addComponent(btnView, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 411, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void jLabel5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel5MouseClicked
        Locals.navigateToWeb("help/?page=ItemWastageHistory");
    }//GEN-LAST:event_jLabel5MouseClicked

    /**
     * With nothing selected, getSelectedRow returns -1 and getValueAt throws, so the catch block
     * becomes the prompt to select a record. No row sorter is set, so view rows and model rows
     * match.
     */
    private void btnViewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnViewActionPerformed
        try {
            int wastageId = Integer.parseInt(tblWastage.getModel().getValueAt(tblWastage.getSelectedRow(),0).toString());
            // The ID cell holds the Integer from loadWastage, which is turned back into an int;
            // the modal dialog blocks here until it is closed.
            new ItemWastageDetails(this,true,wastageId).setVisible(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,"Please Select a Record!");
        }

    }//GEN-LAST:event_btnViewActionPerformed

    /**
     * Same ID lookup as View Report, but a failure, such as clicking empty space, is only passed
     * to Locals.error and shows no message.
     */
    private void tblWastageMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tblWastageMouseClicked
        try {
            loadWastageHistory(Integer.parseInt(tblWastage.getModel().getValueAt(tblWastage.getSelectedRow(),0).toString()));
        } catch (Exception e) {
            Locals.error(e);
        }

    }//GEN-LAST:event_tblWastageMouseClicked

    /**
     * A key release can follow a selection change made with the arrow keys, so the lines are
     * reloaded for the newly selected ID.
     */
    private void tblWastageKeyReleased(KeyEvent evt) {//GEN-FIRST:event_tblWastageKeyReleased
        try {
            loadWastageHistory(Integer.parseInt(tblWastage.getModel().getValueAt(tblWastage.getSelectedRow(),0).toString()));
        } catch (Exception e) {
            Locals.error(e);
        }

    }//GEN-LAST:event_tblWastageKeyReleased

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Must run before the frame exists, because the constructor's loadWastage reads
        // DataBase.connection at once.
        DataBase.connect();
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Switches to Nimbus if it is installed; otherwise the loop finds no match and the
            // default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(ItemWastageHistory.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(ItemWastageHistory.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(ItemWastageHistory.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(ItemWastageHistory.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The frame is created and shown on the event dispatch thread, as Swing requires.
                new ItemWastageHistory().setVisible(true);
            }
        });
    }

    /**
     * Fills the list once, from the constructor, with the highest IDs first and at most 1000 rows;
     * older records beyond that are not shown.
     */
    private void loadWastage() {
        try (Statement wL = DataBase.connection.createStatement()) {
            String wastageList = "SELECT * FROM wastage WHERE account_id = " + Locals.user_id + " ORDER BY id DESC LIMIT 1000";
            ResultSet rs = wL.executeQuery(wastageList);

            DefaultTableModel defTable = (DefaultTableModel) tblWastage.getModel();

            // The ID is stored as an Integer, and the datetime text is cut to 19 characters,
            // dropping anything after the seconds, e.g. a trailing ".0" in text like yyyy-MM-dd
            // HH:mm:ss.0.
            while (rs.next()) {
                defTable.addRow(new Object[]{
                        rs.getInt("id"),
                        rs.getString("datetime").substring(0, 19),
                        Locals.DecimalFormat(rs.getDouble("total_cost")),
                });
            }

        } catch (Exception e) {
            // On failure the error is logged, a message with no parent is shown centred on the
            // screen, and the frame is disposed.
            Locals.error(e);
            JOptionPane.showMessageDialog(null, "Operation Failed!");
            this.dispose();
        }
    }

    /**
     * Replaces the contents of the lines table with the history rows of one wastage ID for the
     * current account.
     */
    private void loadWastageHistory(int wastageId) {
        try (Statement lWH = DataBase.connection.createStatement()) {
            String loadWastageHistory = "SELECT * FROM wastage_history WHERE wastage_id = " + wastageId + " AND account_id = " + Locals.user_id + "";
            ResultSet rs = lWH.executeQuery(loadWastageHistory);
            DefaultTableModel tblModel = (DefaultTableModel) tblDetails.getModel();

            // The row count is read once before the loop, because each removeRow(0) shifts the
            // remaining rows up. With 3 rows, row 0 is removed three times and the table is left
            // empty.
            int rows = tblDetails.getRowCount();
            for (int i = 0; i < rows; i++) {
                tblModel.removeRow(0);
            }
            while (rs.next()) {
                // Both Qty and Unit Cost go through Locals.DecimalFormat here, while the details
                // dialog shows Unit Cost as raw text.
                tblModel.addRow(new Object[]{
                        rs.getString("item_code"),
                        rs.getString("item_description"),
                        Locals.DecimalFormat(rs.getDouble("qty")),
                        rs.getString("unit"),
                        Locals.DecimalFormat(rs.getDouble("item_cost")),
                });
            }

        } catch (Exception e) {
            // Errors are only logged, so a failure after the clearing step leaves the lines table
            // empty or partly filled.
            Locals.error(e);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnView;
    private JLabel jLabel5;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel lblTitle;
    private JTable tblDetails;
    private JTable tblWastage;
    // End of variables declaration//GEN-END:variables
}

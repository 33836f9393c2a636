/*
 * Asks a user of the current account to enter a name and password, and checks that this user holds
 * one named permission. Success is reported only through Locals.blitzLogin. The constructor clears
 * that flag before building the form, so a dialog closed without a successful login leaves it
 * false. login looks the user up by account, name and the value Locals.passwordGen returns for the
 * typed password, then reads the permission column named by the constructor argument. The flag
 * turns true, and the dialog closes, only when the row exists and that column holds the text
 * "true".
 */
package sales.buddy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class LoginBlitz extends JDialog {
    /**
     * The name of a users column, read with rs.getString. DataBase.connect reads columns such as
     * "stock_management" the same way. A name that is not a column makes getString throw, which
     * ends in the catch and shows "Access Failed!".
     */
    String permission;

    public LoginBlitz(java.awt.Frame parent, boolean modal, String permission) {
        super(parent, modal);
        this.permission = permission;
        // The flag is cleared before the form is built, so a stale true from an earlier dialog
        // cannot count as approval.
        Locals.blitzLogin = false;
        initComponents();
    }

    private void login() {
        //another user of this account with the permission confirms by password
        String query = "SELECT * FROM users WHERE account_id = ? AND user_name = ? AND password = ?";
        try (PreparedStatement prd = DataBase.connection.prepareStatement(query)) {
            prd.setInt(1, Locals.user_id);
            prd.setString(2, txtUserName.getText().trim());
            prd.setString(3, Locals.passwordGen(new String(txtPassword.getPassword())));
            ResultSet rs = prd.executeQuery();
            // A missing user and a wrong password give the same message. The permission is checked
            // only after a row is found.
            if (!rs.next()) {
                JOptionPane.showMessageDialog(this, "Invalid User Name or Password!", "Error", JOptionPane.ERROR_MESSAGE);
            } else if (!rs.getString(permission).equals("true")) {
                JOptionPane.showMessageDialog(this, "Permission Denied!", "Error", JOptionPane.ERROR_MESSAGE);
            } else {
                Locals.blitzLogin = true;
                dispose();
            }
        } catch (Exception e) {
            Locals.error(e);
            JOptionPane.showMessageDialog(this, "Access Failed!");
        }
        // The password is cleared after every attempt: success, refusal or exception. The user
        // name stays, so a retry only needs the password.
        txtPassword.setText("");
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblTitle = new JLabel();
        jLabel1 = new JLabel();
        txtUserName = new JTextField();
        jLabel2 = new JLabel();
        txtPassword = new JPasswordField();
        btnLogin = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Permission Required");
        setResizable(false);

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("PERMISSION REQUIRED");
        lblTitle.setOpaque(true);

        jLabel1.setText("User Name :");

        txtUserName.setFont(new Font("Tahoma", 0, 18)); // NOI18N

        jLabel2.setText("Password :");

        txtPassword.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        // Enter in the password field submits. The user name field has no listener, so Enter there
        // does nothing.
        txtPassword.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnLoginActionPerformed(evt);
            }
        });

        btnLogin.setFont(new Font("Arial", 0, 24)); // NOI18N
        btnLogin.setForeground(new Color(255, 255, 255));
        btnLogin.setIcon(new ImageIcon(getClass().getResource("/images/green_button.jpg"))); // NOI18N
        btnLogin.setText("Login");
        btnLogin.setContentAreaFilled(false);
        btnLogin.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnLogin.setHorizontalTextPosition(SwingConstants.CENTER);
        btnLogin.setRolloverIcon(new ImageIcon(getClass().getResource("/images/black_button.jpg"))); // NOI18N
        btnLogin.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnLoginActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The title's preferred width is 300. Both fields and the stretched Login button share one
        // column between the container gaps.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txtUserName)
                    .addComponent(txtPassword)
                    .addComponent(btnLogin, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addContainerGap())
        );
        // Captions and fields alternate down the dialog. The fields are 36 pixels high, and the
        // title and button are 42.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtUserName, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtPassword, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnLogin, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
        setLocationRelativeTo(null);
    }

    private void btnLoginActionPerformed(ActionEvent evt) {
        login();
    }

    private JButton btnLogin;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel lblTitle;
    private JPasswordField txtPassword;
    private JTextField txtUserName;
}

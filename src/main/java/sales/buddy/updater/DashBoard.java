/*
 * Downloads the latest build into the working directory and shows its progress in a small window.
 * Opening the window starts update, whose SwingWorker reads the address from the update_url
 * setting, streams the response into a temporary file and moves it over the jar only once every
 * byte has arrived. Percentages go through publish and process to the progress bar. On the event
 * thread, done then reports success or the failure's message in the status label.
 */
package sales.buddy.updater;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

import sales.buddy.DataBase;
import sales.buddy.Locals;

public class DashBoard extends JFrame {

    public DashBoard() {
        initComponents();
    }

    private void update() {
        // Network and file work run on the worker's background thread; only process and done touch
        // Swing components, because they run on the event thread.
        new SwingWorker<Void, Integer>() {
            @Override
            protected Void doInBackground() throws Exception {
                //the latest build, into the jar named as the last part of the address
                URL url = new URL(DataBase.settings().getProperty("update_url"));
                // The jar takes the last segment of the address path and lives in the current
                // directory: a path ending in /dist/app.jar gives app.jar, downloaded first as
                // app.jar.part.
                Path jar = Path.of(new File(url.getPath()).getName());
                Path part = Path.of(jar + ".part");
                URLConnection connection = url.openConnection();
                // Only HTTP connections are checked; asking for the status code sends the request,
                // and any status but 200 fails before a byte is written. Other schemes, such as
                // file, go straight to reading.
                if (connection instanceof HttpURLConnection http && http.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + http.getResponseCode() + " " + http.getResponseMessage());
                }
                // The length is -1 when the server does not send it; then no progress is
                // published, and the bar stays put until done sets it to 100.
                long size = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1;) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (size > 0) {
                            // Long arithmetic keeps done × 100 from overflowing on large files:
                            // 4096 of 8192 bytes publishes 50.
                            publish((int) (done * 100 / size));
                        }
                    }
                } catch (IOException e) {
                    // Try-with-resources closes both streams before this catch runs, so the
                    // partial file can be deleted; rethrowing lets done report the error, and the
                    // existing jar has not been touched.
                    Files.deleteIfExists(part);
                    throw e;
                }
                //the jar already there stays as it was until the whole build is here
                Files.move(part, jar, StandardCopyOption.REPLACE_EXISTING);
                return null;
            }

            @Override
            protected void process(List<Integer> chunks) {
                // Published values can arrive in batches; only the newest percentage matters for
                // the bar.
                progressBar.setValue(chunks.get(chunks.size() - 1));
            }

            @Override
            protected void done() {
                try {
                    get();
                    progressBar.setValue(100);
                    lblStatus.setText("Sales Buddy is up to date.");
                } catch (Exception e) {
                    Locals.error(e);
                    lblStatus.setText("Update failed: " + e.getCause().getMessage());
                }
            }
        }.execute();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblTitle = new JLabel();
        progressBar = new JProgressBar();
        lblStatus = new JLabel();

        // Closing this window exits the whole JVM, including any download still running.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Sales Buddy Updater");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/sales_buddy.png")));
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                // The update starts when the window first opens, so the progress bar is on screen
                // before any bytes arrive.
                formWindowOpened(evt);
            }
        });

        lblTitle.setBackground(new Color(4, 162, 199));
        lblTitle.setFont(new Font("Arial Narrow", 0, 21)); // NOI18N
        lblTitle.setForeground(new Color(255, 255, 255));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setText("SALES BUDDY UPDATER");
        lblTitle.setOpaque(true);

        progressBar.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        progressBar.setStringPainted(true);

        lblStatus.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        lblStatus.setText("Downloading the latest Sales Buddy...");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lblStatus, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The column stacks the 42-high title, the 28-high progress bar and the status line, with
        // a bottom gap that absorbs any extra height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitle, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblStatus)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(WindowEvent evt) {
        update();
    }

    private JLabel lblStatus;
    private JLabel lblTitle;
    private JProgressBar progressBar;
}

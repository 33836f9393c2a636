/*
 * Runs the updater against a local HTTP server that serves the bytes in latest, or 404 when it is
 * null. It checks that sales-buddy.jar in the working folder is replaced after a good download and
 * left untouched after a failed one. The server is started once for the class, and the static
 * latest is read by the server's handler thread.
 */
package sales.buddy.updater;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import sales.buddy.ScreenTest;

/** The tests' settings point update_url at this server on localhost, in place of the vendor's download. */
class DashBoardTest extends ScreenTest {

    static HttpServer server;
    static byte[] latest;
    static final Path JAR = Path.of("sales-buddy.jar");

    @BeforeAll
    static void serve() throws Exception {
        // Fixed port that update_url in the tests' settings points at.
        server = HttpServer.create(new InetSocketAddress("localhost", 18765), 0);
        server.createContext("/sales-buddy.jar", exchange -> {
            if (latest == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                // The content length is the exact array length.
                exchange.sendResponseHeaders(200, latest.length);
                exchange.getResponseBody().write(latest);
            }
            exchange.close();
        });
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    @Test
    void downloadsTheLatestBuild() throws Exception {
        latest = new byte[300000];
        // A fixed seed gives the same bytes on every run.
        new Random(1).nextBytes(latest);
        // Seeds the old content so that a replacement can be observed.
        Files.writeString(JAR, "old build");
        DashBoard board = start(SalesBuddyUpdater.class, DashBoard.class);
        // Polls until the label reports that the update has finished, then compares the jar byte
        // for byte.
        waitFor(() -> text(board, "lblStatus").equals("Sales Buddy is up to date."));
        assertArrayEquals(latest, Files.readAllBytes(JAR));
    }

    @Test
    void keepsTheOldBuildWhenTheDownloadFails() throws Exception {
        latest = null;
        Files.writeString(JAR, "old build");
        DashBoard board = start(SalesBuddyUpdater.class, DashBoard.class);
        waitFor(() -> text(board, "lblStatus").startsWith("Update failed: HTTP 404"));
        assertEquals("old build", Files.readString(JAR));
    }
}

package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/**
 * The tests' stand-in server: a writable copy of a folder of src/test/resources served on the port
 * of the app's base URL (string config_base_url), a bounded wait that keeps the main looper
 * running, and Picasso for screens that show images. One test class at a time: stop it in
 * {@code @After} or {@code @AfterClass}.
 */
public class StandInTestServer {

    /** The port of the app's base URL (string config_base_url). */
    public static final int PORT = 18765;

    private static HttpServer server;

    /** Serves a fresh copy of src/test/resources/{@code resource}; returns the copy. */
    public static File start(String resource) throws Exception {
        File dir = Files.createTempDirectory("standin").toFile();
        Path source = Paths.get(StandInTestServer.class.getResource("/" + resource).toURI());
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = dir.toPath().resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        // Other test runs may hold the port a while: wait for it (at most 5 minutes).
        for (long end = System.currentTimeMillis() + 300_000; ; Thread.sleep(500)) {
            try {
                server = StandInServer.start(PORT, dir);
                return dir;
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
            }
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A device creates the manifest's Picasso provider at start; Robolectric leaves it to the test. */
    public static void setUpPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Runs the main looper until the condition holds, its clock 50 ms on after each miss (for
     * delayed work such as Picasso's); fails after 10 s.
     */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

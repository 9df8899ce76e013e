package com.belravel.nba.mobile.onboarding;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import nz.org.nzcricket.R;
import standin.StandInServer;

/**
 * The onboarding area's test data (src/test/resources/onboarding/server) served by the stand-in
 * server on the app's port from a temporary copy, so recorded requests stay out of the tree. Start
 * it from the first @Before of a class (the app must exist) and stop it in @AfterClass.
 */
public class OnboardingServerData {

    public static File dataDir;

    /**
     * The port of the app's base URL (string config_base_url).
     */
    public static int port() {
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.config_base_url)).getPort();
    }

    public static HttpServer start() throws IOException {
        Path source = Paths.get("src/test/resources/onboarding/server");
        Path target = Files.createTempDirectory("onboarding-data");
        try (Stream<Path> paths = Files.walk(source)) {
            for (Iterator<Path> it = paths.iterator(); it.hasNext(); ) {
                Path path = it.next();
                if (!path.equals(source)) {
                    Files.copy(path, target.resolve(source.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        dataDir = target.toFile();
        // Other test runs may hold the port for a while: wait for it (at most 5 minutes).
        long end = System.currentTimeMillis() + 300_000;
        while (true) {
            try {
                return StandInServer.start(port(), dataDir);
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw busy;
                }
            }
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

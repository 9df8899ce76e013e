package com.belravel.nba.mobile.onboarding;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * The onboarding area's test data (src/test/resources/onboarding/server) served by the stand-in
 * server on port 18765 from a temporary copy, so recorded requests stay out of the tree.
 */
public class OnboardingServerData {

    public static File dataDir;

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
        return StandInServer.start(18765, dataDir);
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

package com.oblatia.telugunewvideosongs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Joins the tests to the web API stand-in and waits for the app's background work.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the web API stand-in once per JVM and sends the app's example hosts to it. */
    public static void useApiServer() {
        if (System.getProperty("apistub.port") == null) {
            System.setProperty("apistub.port", String.valueOf(ApiServer.start(0).port()));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", System.getProperty("apistub.port"));
    }

    /** Sends the app's requests to a port where nothing answers, so each request gets no answer. */
    public static void useNoServer() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
    }

    /** Runs the main looper, with its clock moving, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the app shows a toast with this text. */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}

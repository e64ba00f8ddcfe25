package com.bravitia.merchant;

import static org.junit.Assert.assertTrue;

import com.bravitia.merchant.common.TestQbApp;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backendstub.BackendStub;

/** Test helper: the backend stand-in that the app is pointed at, and waiting for its answers. */
public final class Backend {

    private Backend() {
    }

    /** The backend stand-in that the test's application (TestQbApp) started and pointed the app at. */
    public static BackendStub start() {
        return TestQbApp.backend;
    }

    /**
     * Runs the main looper until the condition holds, for at most thirty seconds: rounds of 20 ms are
     * counted rather than the wall clock read, which was seen to jump ahead while a test waited.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int round = 0; round < 1500 && !condition.getAsBoolean(); round++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}

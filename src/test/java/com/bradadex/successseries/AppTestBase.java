package com.bradadex.successseries;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import shop.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test class against its own shop stand-in, which the app reaches through store.url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static ShopServer shop;

    @BeforeClass
    public static void startShop() throws Exception {
        shop = new ShopServer(0).start();
        System.setProperty("store.url", shop.url());
    }

    @AfterClass
    public static void stopShop() {
        shop.stop();
    }

    /** Runs the main looper until done holds; replies from the shop arrive on other threads. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

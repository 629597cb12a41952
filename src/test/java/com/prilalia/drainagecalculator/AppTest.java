package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.ApiServerStub;

/**
 * Base of the tests: starts the API server stand-in on a free port before the app reads
 * Constants.API_URL, and ends what each test started. Robolectric gives each test a new
 * application, while the app's singletons outlive it, so they are cleared after each test.
 */
public abstract class AppTest {
    protected static ApiServerStub api;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startApi() throws IOException {
        if (api == null) {
            api = new ApiServerStub(0, Path.of("stubs", "content"));
            System.setProperty("api.url", "http://127.0.0.1:" + api.port() + "/api/");
        }
    }

    /** Starts an activity as Android would and ends it after the test. */
    protected <T extends ActivityController<?>> T start(T controller) {
        started.add(controller);
        controller.setup();
        return controller;
    }

    @After
    public void endActivities() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        for (Class<?> type : new Class<?>[]{PrilaLiaDb.class, Profile.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper, where Retrofit's callbacks arrive, until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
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

    /** MainActivity, started as Android would start it, on its Home screen. */
    protected MainActivity startMain() {
        return start(Robolectric.buildActivity(MainActivity.class)).get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen on top in MainActivity's content. */
    protected static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** A view of the screen on top: screens stacked below hold views with the same ids. */
    protected static <V extends View> V view(FragmentActivity activity, int id) {
        return top(activity).requireView().findViewById(id);
    }

    protected static void click(FragmentActivity activity, int id) {
        view(activity, id).performClick();
        // The click listeners drop further clicks until the main looper has run.
        idle();
    }

    /** Taps a button of MainActivity's menu. */
    protected static void tab(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        idle();
    }

    protected static String text(FragmentActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static void type(FragmentActivity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    protected static void choose(FragmentActivity activity, int spinner, String item) {
        Spinner view = view(activity, spinner);
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i).toString().equals(item)) {
                view.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** The title and message of the MessageDialog on screen, which is then closed with OK. */
    protected static String dialog(FragmentActivity activity) {
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MessageDialog")).requireDialog();
        assertTrue(dialog.isShowing());
        String shown = ((TextView) dialog.findViewById(R.id.title)).getText() + ": "
                + ((TextView) dialog.findViewById(R.id.txtMessage)).getText();
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return shown;
    }
}

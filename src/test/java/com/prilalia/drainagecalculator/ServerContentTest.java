package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;

import stubs.ApiServerStub;

/**
 * The Help and PrilaLia tabs: the saved content shows at once, then the content that the API
 * server holds for the screen replaces it and is saved; when the server fails, the saved content
 * stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerContentTest extends AppTest {

    @Test
    public void helpShowsSavedThenFetchedContent() throws Exception {
        Profile.getInstance(RuntimeEnvironment.getApplication()).setSavedHelp("<p>saved help</p>");
        WebView web = openTab(R.id.btnHelp, R.id.webHelp, "<p>saved help</p>", true);
        assertContent("Help", web, Profile::getSavedHelp);
    }

    @Test
    public void prilaliaShowsSavedThenFetchedContent() throws Exception {
        Profile.getInstance(RuntimeEnvironment.getApplication()).setSavedPrilalia("<p>saved prilalia</p>");
        WebView web = openTab(R.id.btnPrilaLia, R.id.webPrilaLia, "<p>saved prilalia</p>", true);
        assertContent("PrilaLia", web, Profile::getSavedPrilalia);
    }

    @Test
    public void savedContentStaysWhenTheServerFails() throws Exception {
        Profile profile = Profile.getInstance(RuntimeEnvironment.getApplication());
        profile.setSavedHelp("<p>saved help</p>");
        profile.setSavedPrilalia("<p>saved prilalia</p>");
        int port = api.port();
        api.stop();
        try {
            openTab(R.id.btnHelp, R.id.webHelp, "<p>saved help</p>", false);
            openTab(R.id.btnPrilaLia, R.id.webPrilaLia, "<p>saved prilalia</p>", false);
        } finally {
            api = new ApiServerStub(port, Path.of("stubs", "content"));
        }
        assertEquals("<p>saved help</p>", profile.getSavedHelp());
        assertEquals("<p>saved prilalia</p>", profile.getSavedPrilalia());
    }

    /**
     * Opens the tab and checks that its saved content shows before the server answers, then waits
     * for the answer, which closes the progress dialog. Returns the tab's WebView.
     */
    private WebView openTab(int button, int webId, String saved, boolean serverUp) throws Exception {
        MainActivity activity = startMain();
        activity.findViewById(button).performClick();
        // Runs the tab's transaction without running the main looper, where the answer arrives.
        activity.getSupportFragmentManager().executePendingTransactions();
        WebView web = view(activity, webId);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith(saved));

        Dialog pending = ShadowDialog.getLatestDialog();
        assertTrue(pending.isShowing());
        idleUntil(() -> !pending.isShowing());
        if (!serverUp) {
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith(saved));
        }
        return web;
    }

    private static void assertContent(String screen, WebView web, Function<Profile, String> saved) throws Exception {
        String content = Files.readString(Path.of("stubs", "content", screen + ".html"));
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + content, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(content, saved.apply(Profile.getInstance(RuntimeEnvironment.getApplication())));
        assertFalse(content.isEmpty());
    }
}

package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest extends AppTest {

    @Test
    public void linkOfEachTabOpensThePolicyWhichLoadsWhenOnline() {
        MainActivity activity = startMain();
        for (int tab : new int[]{R.id.btnHelp, R.id.btnPrilaLia, R.id.btnSaved}) {
            tab(activity, tab);
            click(activity, R.id.tvPrivacyPolicy);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        }

        PrivacyPolicyActivity policy = start(Robolectric.buildActivity(PrivacyPolicyActivity.class)).get();
        WebView web = policy.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://www.company.example/privacy-policy/", shadowOf(web).getLastLoadedUrl());
        policy.findViewById(R.id.btnBack).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void policyLoadsNothingWhenOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PrivacyPolicyActivity policy = start(Robolectric.buildActivity(PrivacyPolicyActivity.class)).get();
        assertNull(shadowOf((WebView) policy.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl());
        assertFalse(policy.isFinishing());
    }
}

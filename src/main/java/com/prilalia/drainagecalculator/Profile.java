/*
 * Keeps three string settings in the app's default shared preferences behind one lazily created
 * instance. Each setter writes its key with apply, which saves asynchronously, and each getter
 * returns an empty string for a key that was never written.
 */
package com.prilalia.drainagecalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Profile {
    private static final String SAVED_HELP = "com.prilalia.drainagecalculator.SAVED_HELP";
    private static final String SAVED_PRILALIA = "com.prilalia.drainagecalculator.SAVED_PRILALIA";
    private static final String PUSH_TOKEN = "com.prilalia.drainagecalculator.PUSH_TOKEN";
    private static Profile instance = null;
    private SharedPreferences prefs;

    private Profile(Context context) {
        // Holding the application context keeps the single instance from retaining whichever
        // activity first asked for it.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static Profile getInstance(Context context) {
        // The first caller's context picks the preferences; contexts passed on later calls are not
        // used.
        if (Profile.instance == null) {
            Profile.instance = new Profile(context);
        }
        return Profile.instance;

    }

    public void setSavedHelp(String value) {
        prefs.edit().putString(SAVED_HELP, value).apply();
    }

    public String getSavedHelp() {
        return prefs.getString(SAVED_HELP, "");
    }

    public void setSavedPrilalia(String value) {
        prefs.edit().putString(SAVED_PRILALIA, value).apply();
    }

    public String getSavedPrilalia() {
        return prefs.getString(SAVED_PRILALIA, "");
    }

    void setPushToken(String value) {
        prefs.edit().putString(PUSH_TOKEN, value).apply();
    }

    public String getPushToken() {
        return prefs.getString(PUSH_TOKEN, "");
    }
}

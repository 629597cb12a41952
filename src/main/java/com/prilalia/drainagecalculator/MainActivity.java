/*
 * Hosts one content area and a four-button menu. Each menu tap pops up to two back-stack entries,
 * swaps a new tagged fragment into R.id.content and highlights only the tapped button. onCreate
 * binds the views with ButterKnife, asks for notification permission on Android 13 and later, adds
 * the home fragment on a first start, and restores the highlight from whichever tagged fragment
 * survived a recreation. Between onStart and onStop it listens on EventBus for FCM token events
 * and sends each token to the backend, first through registerToken and then through
 * registerDevice.
 */
package com.prilalia.drainagecalculator;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.beans.Generic;
import com.prilalia.drainagecalculator.fcm.FcmRegistrationComplete;
import com.prilalia.drainagecalculator.fragments.PrilaLiaFragment;
import com.prilalia.drainagecalculator.fragments.HelpFragment;
import com.prilalia.drainagecalculator.fragments.HomeFragment;
import com.prilalia.drainagecalculator.fragments.SavedFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult so that only the answer to this activity's
     * notification prompt is handled.
     */
    final private static int PERMISSION_REQUEST_CODE = 1;
    private static String TAG="MainActivity";
    /**
     * Content height from the first layout pass that reported a nonzero height; later passes
     * compare against it to decide whether the menu is shown.
     */
    private int oldHeight = 0;

    /**
     * The four menu fields are filled by MainActivity_ViewBinding during ButterKnife.bind; they
     * are null before that call and after unbind.
     */
    @BindView(R.id.btnHome)
    RelativeLayout mBtnHome;
    @BindView(R.id.btnPrilaLia)
    RelativeLayout mBtnPrilaLia;
    @BindView(R.id.btnSaved)
    RelativeLayout mBtnSaved;
    @BindView(R.id.btnHelp)
    RelativeLayout mBtnHelp;

    /**
     * Both pops are queued and run before the replace commit, so up to two back-stack entries are
     * dropped before HomeFragment takes the content area; on an empty stack a pop does nothing.
     */
    @OnClick(R.id.btnHome)
    void home() {
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, new HomeFragment(), "HomeFragment")
                .commit();

        // One button gets the selected background and the other three are reset, so the previous
        // highlight disappears.
        mBtnHome.setBackground(getResources().getDrawable(R.drawable.menu_bg_selected));
        mBtnSaved.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnPrilaLia.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnHelp.setBackground(getResources().getDrawable(R.drawable.menu_bg));

    }

    /**
     * Same steps as home() for SavedFragment; the tag must stay equal to the one onCreate looks up
     * to restore the highlight.
     */
    @OnClick(R.id.btnSaved)
    void saved() {
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, new SavedFragment(), "SavedFragment")
                .commit();

        mBtnHome.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnSaved.setBackground(getResources().getDrawable(R.drawable.menu_bg_selected));
        mBtnPrilaLia.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnHelp.setBackground(getResources().getDrawable(R.drawable.menu_bg));

    }

    /**
     * Same steps as home() for PrilaLiaFragment and its button; the tag is also read back in
     * onCreate.
     */
    @OnClick(R.id.btnPrilaLia)
    void prilalia() {
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, new PrilaLiaFragment(), "PrilaLiaFragment")
                .commit();

        mBtnHome.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnSaved.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnPrilaLia.setBackground(getResources().getDrawable(R.drawable.menu_bg_selected));
        mBtnHelp.setBackground(getResources().getDrawable(R.drawable.menu_bg));

    }

    /**
     * Same steps as home() for HelpFragment and its button; the tag is also read back in onCreate.
     */
    @OnClick(R.id.btnHelp)
    void help() {
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, new HelpFragment(), "HelpFragment")
                .commit();

        mBtnHome.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnSaved.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnPrilaLia.setBackground(getResources().getDrawable(R.drawable.menu_bg));
        mBtnHelp.setBackground(getResources().getDrawable(R.drawable.menu_bg_selected));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions never
        // ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkAndRequestNotificationPermission();
        }

        // Status and navigation bar colors can only be set from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.navBarColor));
            window.setStatusBarColor(getResources().getColor(R.color.navBarColor));
        }

        // A recreated activity gets back its fragments and dialogs, so only a first start adds them.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new HomeFragment(), "HomeFragment")
                    .commit();
        }
        // Tags are checked in the order Saved, Help, PrilaLia, with Home as the fallback. For
        // example, rotating the device while on Help finds "HelpFragment" and highlights mBtnHelp.
        // On a first start the commit above has not run yet, so no tag is found and Home is
        // chosen.
        FragmentManager restored = getSupportFragmentManager();
        RelativeLayout selected = restored.findFragmentByTag("SavedFragment") != null ? mBtnSaved
                : restored.findFragmentByTag("HelpFragment") != null ? mBtnHelp
                : restored.findFragmentByTag("PrilaLiaFragment") != null ? mBtnPrilaLia : mBtnHome;
        selected.setBackground(getResources().getDrawable(R.drawable.menu_bg_selected));

        // Runs on every layout pass. If the first height seen is 1600, a later pass at 900 hides
        // the menu, and a return to 1600 shows it again. While the height is still 0, the baseline
        // keeps being retaken.
        findViewById(R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (oldHeight == 0)
                oldHeight = findViewById(R.id.content).getHeight();

            if (findViewById(R.id.content).getHeight() < oldHeight)
                findViewById(R.id.menu).setVisibility(View.GONE);
            else
                findViewById(R.id.menu).setVisibility(View.VISIBLE);
        });

        // The dialog is shown only on a first start that carries a "message" extra; a recreated
        // activity gets the dialog back by itself, so it is not shown twice.
        if (savedInstanceState == null && getIntent().getExtras() != null && getIntent().getStringExtra("message") != null) {
            FragmentManager fm = getSupportFragmentManager();
            MessageDialog messageDialog = new MessageDialog("New Update!", Objects.requireNonNull(getIntent().getExtras()).getString("message"));
            messageDialog.show(fm, "MessageDialog");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This registration is paired with the unregister in onStop, so events reach the activity
        // only while it is started; the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each FcmRegistrationComplete posted while the activity is registered,
     * on the posting thread because no thread mode is set.
     */
    @Subscribe
    public void onEvent(FcmRegistrationComplete event) {

        Log.d("RegID", "onEvent: " + event.getToken());
        sendRegistrationIdToBackend(event.getToken());
    }

    /**
     * Registration happens in two steps: registerToken with device type "Android", then, only when
     * the reply's success flag is true, registerDevice with the same token and the app name.
     * Failures are only logged and nothing is retried.
     */
    private void sendRegistrationIdToBackend(String regId) {
        System.out.println("rux: " + regId);
        PrilaLiaApp.apiService.registerToken(regId, "Android", new Callback<Generic>() {
            @Override
            public void success(Generic generic, Response response) {
                // A reply with success false ends the chain without logging anything.
                if (generic.success) {
                    PrilaLiaApp.apiService.registerDevice(regId, "Drainage Tile Calculator", new Callback<Generic>() {
                        @Override
                        public void success(Generic generic, Response response) {
                            Log.e(TAG, response.getReason());
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // network errors carry no response
                            Log.e(TAG, error.getResponse() != null ? error.getResponse().getReason() : String.valueOf(error.getMessage()));
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // network errors carry no response
                Log.e(TAG, error.getResponse() != null ? error.getResponse().getReason() : String.valueOf(error.getMessage()));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The request is made only when the permission is not already granted; the answer arrives
     * later in onRequestPermissionsResult.
     */
    private void checkAndRequestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                    PERMISSION_REQUEST_CODE);
        } else {
            Log.d("Permission", "Notification permission already granted");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial; either outcome is only logged.
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                Log.d("Permission", "Notification permission granted");
            } else {
                Log.d("Permission", "Notification permission denied");
            }
        }
    }
}

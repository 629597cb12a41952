/*
 * Shows help text in a web view. It first renders the copy cached in the profile so the screen
 * fills at once, then asks the API for the "Help" content. On success it swaps in the new HTML and
 * caches it for next time. A pending indicator covers the request and is dismissed on both success
 * and failure. The privacy-policy label is made visible and opens its own activity when tapped,
 * while the back button is hidden.
 */
package com.prilalia.drainagecalculator.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.PrilaLiaApp;
import com.prilalia.drainagecalculator.PrivacyPolicyActivity;
import com.prilalia.drainagecalculator.Profile;
import com.prilalia.drainagecalculator.R;
import com.prilalia.drainagecalculator.ShowPending;
import com.prilalia.drainagecalculator.beans.Content;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HelpFragment extends Fragment {

    @BindView(R.id.navBar)
    RelativeLayout mNavBar;
    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;

    @BindView(R.id.btnBack)
    ImageView mBtnBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.webHelp)
    WebView mWeb;

    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    /**
     * Stored in onAttach; getActionBarHeight reads the theme from it, so it must not be called
     * before the fragment is attached.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, view);

        tvPrivacyPolicy.setVisibility(View.VISIBLE);

        mBtnBack.setVisibility(View.GONE);
        mTitle.setText(getResources().getString(R.string.help));

        // An XML declaration is prepended to the cached HTML before loading, and both the base URL
        // and history URL are null.
        mWeb.loadDataWithBaseURL(null, "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + Profile.getInstance(getActivity()).getSavedHelp(), "text/html", "UTF-8", null);

        ShowPending.show(getActivity());

        // A failed request leaves the cached copy on screen; only a response whose success flag is
        // set replaces it.
        PrilaLiaApp.apiService.getContent("Help", new Callback<Content>() {
            @Override
            public void success(Content content, Response response) {

                ShowPending.dismiss();
                if (content.success) {

                    // Loading a blank page first clears whatever was rendered before the fresh
                    // HTML is loaded in its place.
                    mWeb.loadUrl("about:blank");
                    mWeb.loadDataWithBaseURL(null, "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + content.data.content, "text/html", "UTF-8", null);

                    Profile.getInstance(getActivity()).setSavedHelp(content.data.content);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ShowPending.dismiss();
            }
        });

        return view;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension by name; if that resource does not exist
        // the id is 0 and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Resolves the theme's action bar size attribute and converts it to pixels with the
        // current display metrics; the result stays 0 when the theme does not define it.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    @OnClick(R.id.tvPrivacyPolicy)
    void PrivacyPolicy()
    {
        Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
        startActivity(intent);
    }
}

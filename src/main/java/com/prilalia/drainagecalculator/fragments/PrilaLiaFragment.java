/*
 * Renders HTML in a WebView from two sources in turn: first the string saved in Profile, then,
 * after one getContent request for "PrilaLia", the server's copy, which is also written back to
 * Profile. A ShowPending indicator is up from before the request until either callback runs. The
 * privacy link is shown and opens PrivacyPolicyActivity, while the back button is hidden.
 */
package com.prilalia.drainagecalculator.fragments;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * PrilaLia screen. Like the help screen, it shows the last saved content at once, then replaces it
 * with fresh content from the server when the request succeeds.
 */
public class PrilaLiaFragment extends Fragment {

    @BindView(R.id.navBar)
    RelativeLayout mNavBar;
    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webPrilaLia)
    WebView mWeb;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prilalia, container, false);
        ButterKnife.bind(this, view);

        // Unlike the calculator screens, this one keeps the privacy link visible.
        tvPrivacyPolicy.setVisibility(View.VISIBLE);

        mBtnBack.setVisibility(View.GONE);
        mTitle.setText(R.string.prilalia);

        // The XML declaration is put before whatever string Profile returns. With a null base URL,
        // the page loads as about:blank, so its relative links have nothing to resolve against.
        mWeb.loadDataWithBaseURL(null, "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + Profile.getInstance(getActivity()).getSavedPrilalia(), "text/html", "UTF-8", null);

        // Shown before the request starts and dismissed in both callbacks, so it is taken down
        // after a reply and after an error.
        ShowPending.show(getActivity());

        // Retrofit's callbacks run on the main looper, where the WebView may be touched.
        PrilaLiaApp.apiService.getContent("PrilaLia", new Callback<Content>() {
            @Override
            public void success(Content content, Response response) {
                ShowPending.dismiss();
                // When success is false or the request fails, the saved content stays on screen.
                if (content.success) {
                    // Clears the page that shows the saved copy before the fresh copy is loaded.
                    mWeb.loadUrl("about:blank");
                    mWeb.loadDataWithBaseURL(null, "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + content.data.content, "text/html", "UTF-8", null);
                    // Saved only after a successful reply, so the next time this screen opens, it
                    // starts from this copy.
                    Profile.getInstance(getActivity()).setSavedPrilalia(content.data.content);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ShowPending.dismiss();
            }
        });

        return view;
    }

    @OnClick(R.id.tvPrivacyPolicy)
    void PrivacyPolicy() {
        startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
    }
}

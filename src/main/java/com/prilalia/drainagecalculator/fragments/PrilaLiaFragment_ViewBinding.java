/*
 * Attaches PrilaLiaFragment's title-bar views and its WebView to the fragment's fields, and routes
 * taps on the privacy-policy text to PrivacyPolicy(). The back arrow is bound only as a field,
 * with no click handler set here.
 */
package com.prilalia.drainagecalculator.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.drainagecalculator.R;

/**
 * Binder for PrilaLiaFragment. It fills the fragment's view fields and wires the privacy-policy tap,
 * and unbind() undoes both.
 */
public class PrilaLiaFragment_ViewBinding implements Unbinder {
    private PrilaLiaFragment target;

    public PrilaLiaFragment_ViewBinding(PrilaLiaFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view type does not match.
        target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.webPrilaLia, "field 'mWeb'", WebView.class);
        View view;
        // Fetched as a plain View and then cast, so one instance is both the field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'PrivacyPolicy'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        // Stored on the binder so that unbind can remove the listener.
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PrivacyPolicy();
            }
        });
    }

    @Override
    public void unbind() {
        PrilaLiaFragment target = this.target;
        // Once target is cleared, any further unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavBar = null;
        target.mWrapper = null;
        target.mBtnBack = null;
        target.mTitle = null;
        target.mWeb = null;
        target.tvPrivacyPolicy = null;

        // Detaching the listener drops the view's reference to the anonymous class, which holds
        // target.
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }

    private View tvPrivacyPolicyView;
}

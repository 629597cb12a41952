/*
 * Binds a help fragment's views. The constructor assigns the nav bar, wrapper, back button, title,
 * web view and privacy label to the fragment's fields, and routes taps on the label to
 * PrivacyPolicy. unbind nulls those fields and removes the listener, throwing if it is called a
 * second time.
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

public class HelpFragment_ViewBinding implements Unbinder {

    private HelpFragment target;
    /**
     * Held apart from the fragment's field so unbind can remove the listener after that field has
     * been nulled.
     */
    private View tvPrivacyPolicyView;

    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;

        target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.webHelp, "field 'mWeb'", WebView.class);
        // Looked up once as a plain View because the same view is both a field and a click target,
        // then cast to TextView.
        View view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'PrivacyPolicy'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.PrivacyPolicy();
            }
        });
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // target is nulled right after this check, so a repeated unbind ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavBar = null;
        target.mWrapper = null;
        target.mBtnBack = null;
        target.mTitle = null;
        target.mWeb = null;
        target.tvPrivacyPolicy = null;

        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }
}

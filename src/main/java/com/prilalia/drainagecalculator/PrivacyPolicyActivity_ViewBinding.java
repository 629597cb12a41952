/*
 * Looks up the four views of PrivacyPolicyActivity by id, stores them in its fields, and sets
 * those fields back to null on unbind.
 */
package com.prilalia.drainagecalculator;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before binding.
     */
    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
        target.wvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.wvPrivacyPolicy, "field 'wvPrivacyPolicy'", WebView.class);
        target.pbShow = Utils.findRequiredViewAsType(source, R.id.pbShow, "field 'pbShow'", ProgressBar.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // Only the first unbind succeeds; the cleared target makes any later call throw.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPrivacyPolicy = null;
        target.wvPrivacyPolicy = null;
        target.pbShow = null;
        target.btnBack = null;
    }
}

/*
 * Wires a slope-calculator fragment to its inflated layout. The constructor finds each required
 * view by id, casts it into the fragment's matching field, and hooks the back button to the
 * fragment's back method. unbind reverses this by nulling every field and detaching the click
 * listener. It may run only once per instance, since a second call finds the target already
 * cleared and throws.
 */
package com.prilalia.drainagecalculator.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.drainagecalculator.R;

public class CalculateSlopeFragment_ViewBinding implements Unbinder {

    private CalculateSlopeFragment target;
    /**
     * Kept separately so unbind can still remove the back button's listener after the fragment's
     * own field has been set to null.
     */
    private View btnBackView;

    public CalculateSlopeFragment_ViewBinding(final CalculateSlopeFragment target, View source) {
        this.target = target;

        target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", RelativeLayout.class);
        target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
        target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", RelativeLayout.class);
        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The back button is both a field and a click target, so it is fetched once as a plain
        // View and cast afterwards, not looked up by type.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        target.mDistance = Utils.findRequiredViewAsType(source, R.id.etDistance, "field 'mDistance'", EditText.class);
        target.mFall = Utils.findRequiredViewAsType(source, R.id.etFall, "field 'mFall'", EditText.class);
        target.mResult = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'mResult'", TextView.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    }

    @Override
    public void unbind() {
        CalculateSlopeFragment target = this.target;
        // target is set to null right after this check, so the check stops a second unbind from
        // nulling fields on an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dummy = null;
        target.mNavBar = null;
        target.mMain = null;
        target.mWrapper = null;
        target.mTitle = null;
        target.mBtnBack = null;
        target.mDistance = null;
        target.mFall = null;
        target.mResult = null;
        target.tvPrivacyPolicy = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}

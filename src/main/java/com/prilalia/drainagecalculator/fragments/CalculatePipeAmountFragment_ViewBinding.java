/*
 * Connects CalculatePipeAmountFragment to its inflated layout. The constructor finds each view by
 * id, checks its type, assigns it to the fragment's field, and attaches click listeners that call
 * back() and calculate(). unbind() nulls those fields and detaches both listeners, and it can
 * succeed only once. The two clicked views are also kept on the binder, since the calculate button
 * has no fragment field.
 */
package com.prilalia.drainagecalculator.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.drainagecalculator.R;

public class CalculatePipeAmountFragment_ViewBinding implements Unbinder {
    /**
     * unbind nulls this; a second call then finds null and throws.
     */
    private CalculatePipeAmountFragment target;

    public CalculatePipeAmountFragment_ViewBinding(CalculatePipeAmountFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text is used only in
        // that error.
        target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", RelativeLayout.class);
        target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
        target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", RelativeLayout.class);
        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view;
        // Fetched once as a View and then cast, so the field and the click listener share one
        // instance.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        // Kept so unbind() can remove its listener.
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mSizes = Utils.findRequiredViewAsType(source, R.id.spSizes, "field 'mSizes'", Spinner.class);
        target.mSpacing = Utils.findRequiredViewAsType(source, R.id.etSpacing, "field 'mSpacing'", EditText.class);
        target.mAcres = Utils.findRequiredViewAsType(source, R.id.etAcres, "field 'mAcres'", EditText.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'mPrice'", EditText.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        // btnCalculate binds only the method. The view is stored solely for unbind().
        view = Utils.findRequiredView(source, R.id.btnCalculate, "method 'calculate'");
        btnCalculateView = view;
        // Debounced so that a double tap cannot add the result fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calculate();
            }
        });
    }

    @Override
    public void unbind() {
        CalculatePipeAmountFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dummy = null;
        target.mNavBar = null;
        target.mMain = null;
        target.mWrapper = null;
        target.mTitle = null;
        target.mBtnBack = null;
        target.mSizes = null;
        target.mSpacing = null;
        target.mAcres = null;
        target.mPrice = null;
        target.tvPrivacyPolicy = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // target.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnCalculateView.setOnClickListener(null);
        btnCalculateView = null;
    }

    private View btnBackView;
    private View btnCalculateView;
}

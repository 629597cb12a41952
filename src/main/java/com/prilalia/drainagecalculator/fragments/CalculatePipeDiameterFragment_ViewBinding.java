/*
 * Connects the fragment's annotated fields to views of its inflated layout by id, and its back and
 * calculate methods to their buttons' clicks. The constructor fills the fields in turn and keeps
 * both button views. unbind clears the fields, detaches the listeners and drops the target. A
 * second unbind throws, because the first one sets target to null.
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

/**
 * Binder for CalculatePipeDiameterFragment. Each findRequired* call fails when the id is absent or has another type.
 */
public class CalculatePipeDiameterFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private CalculatePipeDiameterFragment target;

    /**
     * Kept only so unbind can remove the click listeners. The calculate button has no field in the
     * fragment.
     */
    private View btnBackView;
    private View btnCalculateView;

    public CalculatePipeDiameterFragment_ViewBinding(final CalculatePipeDiameterFragment target, View source) {
        this.target = target;

        target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // btnBack is both a field and a click target, so it is looked up once and then cast. The
        // description names both uses for the failure message.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        // Debounced, so a second tap that arrives before the main looper has run again is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        target.mCoefficients = Utils.findRequiredViewAsType(source, R.id.spCoefficients, "field 'mCoefficients'", Spinner.class);
        target.mAcres = Utils.findRequiredViewAsType(source, R.id.etAcres, "field 'mAcres'", EditText.class);
        target.mGrade = Utils.findRequiredViewAsType(source, R.id.etGrade, "field 'mGrade'", EditText.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        // Only a click handler needs this button, so it is found without a type cast.
        view = Utils.findRequiredView(source, R.id.btnCalculate, "method 'calculate'");
        btnCalculateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.calculate();
            }
        });
    }

    @Override
    public void unbind() {
        CalculatePipeDiameterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference means the fragment holds nothing from the layout after its
        // views are gone.
        target.dummy = null;
        target.mTitle = null;
        target.mBtnBack = null;
        target.mCoefficients = null;
        target.mAcres = null;
        target.mGrade = null;
        target.tvPrivacyPolicy = null;

        // Listeners are removed before the references are cleared, because the views themselves
        // may outlive this binding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnCalculateView.setOnClickListener(null);
        btnCalculateView = null;
    }
}

/*
 * Connects CalculateAcresDrainedFragment to its inflated layout. The constructor looks up each
 * view by id, checks its type, stores it in the fragment's matching field, and attaches click
 * listeners that call back() and calculate(). unbind() reverses this by nulling the fields and
 * detaching both listeners, and it can succeed only once. The binder keeps its own references to
 * the two clicked views, because the calculate button has no field on the fragment.
 */
package com.prilalia.drainagecalculator.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.drainagecalculator.R;

public class CalculateAcresDrainedFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private CalculateAcresDrainedFragment target;

    public CalculateAcresDrainedFragment_ViewBinding(CalculateAcresDrainedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text only names the field in that error.
        target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", RelativeLayout.class);
        target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
        target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", RelativeLayout.class);
        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view;
        // The view is looked up once as a plain View and then cast, because the same instance
        // serves as both the field and the click source.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        // Kept so unbind() can clear its listener.
        btnBackView = view;
        // The debouncing listener drops repeat taps that arrive before the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mCoefficients = Utils.findRequiredViewAsType(source, R.id.spCoefficients, "field 'mCoefficients'", Spinner.class);
        target.mSingle = Utils.findRequiredViewAsType(source, R.id.rdSingle, "field 'mSingle'", RadioButton.class);
        target.mDual = Utils.findRequiredViewAsType(source, R.id.rdDual, "field 'mDual'", RadioButton.class);
        target.mDiameter = Utils.findRequiredViewAsType(source, R.id.etDiameter, "field 'mDiameter'", EditText.class);
        target.mGrade = Utils.findRequiredViewAsType(source, R.id.etGrade, "field 'mGrade'", EditText.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        // btnCalculate has no field on the fragment. It is held only for unbind().
        view = Utils.findRequiredView(source, R.id.btnCalculate, "method 'calculate'");
        btnCalculateView = view;
        // Debouncing here keeps a quick double tap from adding two result fragments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calculate();
            }
        });
    }

    @Override
    public void unbind() {
        CalculateAcresDrainedFragment target = this.target;
        // Rejects a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dummy = null;
        target.mNavBar = null;
        target.mMain = null;
        target.mWrapper = null;
        target.mTitle = null;
        target.mBtnBack = null;
        target.mCoefficients = null;
        target.mSingle = null;
        target.mDual = null;
        target.mDiameter = null;
        target.mGrade = null;
        target.tvPrivacyPolicy = null;

        // Detaching the listeners ends the views' references to the anonymous classes, which hold
        // target.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnCalculateView.setOnClickListener(null);
        btnCalculateView = null;
    }

    private View btnBackView;
    private View btnCalculateView;
}

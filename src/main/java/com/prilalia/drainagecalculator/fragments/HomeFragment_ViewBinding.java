/*
 * Connects the home menu's layout to its fragment. Three views are assigned to fields, and five
 * click targets get listeners that call the matching calculator method. The fragment has no fields
 * for those five targets, so this class keeps its own references. unbind uses them to remove each
 * listener before dropping them. unbind first nulls the fragment's fields and throws if the
 * bindings were already cleared.
 */
package com.prilalia.drainagecalculator.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.drainagecalculator.R;

public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;
    /**
     * Kept only so unbind can detach this listener; the fragment holds no reference to this view.
     */
    private View calcAcresDrainedView;
    private View calcPipeDiameterView;
    private View calcPipeAmountView;
    private View calcSlopeView;
    private View calcPumpSizeView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.mLogoBar = Utils.findRequiredViewAsType(source, R.id.header, "field 'mLogoBar'", RelativeLayout.class);
        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
        target.mTxtCalcAcresDrained = Utils.findRequiredViewAsType(source, R.id.txtCalcAcresDrained, "field 'mTxtCalcAcresDrained'", TextView.class);
        // A missing view throws during binding, with a message naming the method the view was
        // meant to trigger.
        View view = Utils.findRequiredView(source, R.id.calcAcresDrained, "method 'calcAcresDrained'");
        calcAcresDrainedView = view;
        // Debounced so that taps in quick succession run the handler once, not twice, avoiding two
        // stacked copies of the same calculator.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.calcAcresDrained();
            }
        });
        // The local view is reused for each click target, so each reference is copied into its own
        // field before the next lookup.
        view = Utils.findRequiredView(source, R.id.calcPipeDiameter, "method 'calcPipeDiameter'");
        calcPipeDiameterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.calcPipeDiameter();
            }
        });
        view = Utils.findRequiredView(source, R.id.calcPipeAmount, "method 'calcPipeAmount'");
        calcPipeAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.calcPipeAmount();
            }
        });
        view = Utils.findRequiredView(source, R.id.calcSlope, "method 'calcSlope'");
        calcSlopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.calcSlope();
            }
        });
        view = Utils.findRequiredView(source, R.id.calcPumpSize, "method 'calcPumpSize'");
        calcPumpSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.calcPumpSize();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogoBar = null;
        target.mWrapper = null;
        target.mTxtCalcAcresDrained = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reference it after unbinding.
        calcAcresDrainedView.setOnClickListener(null);
        calcAcresDrainedView = null;
        calcPipeDiameterView.setOnClickListener(null);
        calcPipeDiameterView = null;
        calcPipeAmountView.setOnClickListener(null);
        calcPipeAmountView = null;
        calcSlopeView.setOnClickListener(null);
        calcSlopeView = null;
        calcPumpSizeView.setOnClickListener(null);
        calcPumpSizeView = null;
    }
}

/*
 * Home menu whose five tappable entries each open a calculator screen. Each click handler builds a
 * new calculator fragment and adds it to the content container. The same transaction is pushed
 * onto the back stack, so pressing back removes the calculator and reveals this menu again.
 * Handlers do nothing when the fragment is detached and has no fragment manager.
 */
package com.prilalia.drainagecalculator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.R;

public class HomeFragment extends Fragment {

    @BindView(R.id.header)
    RelativeLayout mLogoBar;
    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;
    @BindView(R.id.txtCalcAcresDrained)
    TextView mTxtCalcAcresDrained;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads the platform's status bar height in pixels by resource name, returning 0 when no such
     * dimension exists.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @OnClick(R.id.calcAcresDrained)
    void calcAcresDrained() {

        // getFragmentManager returns null while the fragment is detached, so a late click is
        // ignored instead of failing on the transaction.
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;

        CalculateAcresDrainedFragment fragment = new CalculateAcresDrainedFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        // Uses add, not replace: this menu stays in the container underneath the calculator, and
        // the tag lets the new fragment be found by name.
        transaction.add(R.id.content, fragment, "CalculateAcresDrainedFragment");
        // Recording the transaction on the back stack makes a back press undo the add; the entry
        // carries the same name as the tag.
        transaction.addToBackStack("CalculateAcresDrainedFragment");
        transaction.commit();
    }

    @OnClick(R.id.calcPipeDiameter)
    void calcPipeDiameter() {

        FragmentManager fm = getFragmentManager();
        if (fm == null)
            return;

        // Same pattern as calcAcresDrained: a fresh fragment added on top and recorded on the back
        // stack under its class name. The other three handlers follow it as well.
        CalculatePipeDiameterFragment fragment = new CalculatePipeDiameterFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.content, fragment, "CalculatePipeDiameterFragment");
        transaction.addToBackStack("CalculatePipeDiameterFragment");
        transaction.commit();
    }

    @OnClick(R.id.calcPipeAmount)
    void calcPipeAmount() {

        FragmentManager fm = getFragmentManager();
        if (fm == null)
            return;

        CalculatePipeAmountFragment fragment = new CalculatePipeAmountFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.content, fragment, "CalculatePipeAmountFragment");
        transaction.addToBackStack("CalculatePipeAmountFragment");
        transaction.commit();
    }

    @OnClick(R.id.calcSlope)
    void calcSlope() {

        FragmentManager fm = getFragmentManager();
        if (fm == null)
            return;

        CalculateSlopeFragment fragment = new CalculateSlopeFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.content, fragment, "CalculateSlopeFragment");
        transaction.addToBackStack("CalculateSlopeFragment");
        transaction.commit();
    }

    @OnClick(R.id.calcPumpSize)
    void calcPumpSize() {

        FragmentManager fm = getFragmentManager();
        if (fm == null)
            return;

        CalculatePumpSizeFragment fragment = new CalculatePumpSizeFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.content, fragment, "CalculatePumpSizeFragment");
        transaction.addToBackStack("CalculatePumpSizeFragment");
        transaction.commit();
    }
}

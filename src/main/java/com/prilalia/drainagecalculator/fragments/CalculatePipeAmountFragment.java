/*
 * Collects pipe spacing, acres, price per foot and a pipe size from a spinner, and passes them as
 * strings to ResultPipeAmountFragment. The Context saved in onAttach is used by the spinner
 * adapter, the theme lookup and the input-method lookup, so those steps need the fragment to be
 * attached first. calculate checks spacing, acres and price in that order, reports the first empty
 * field in a MessageDialog, and otherwise adds the result screen on the back stack above this one.
 * setupUI makes taps outside the inputs close the keyboard through hideKeyboard, which also pulls
 * focus to the dummy layout.
 */
package com.prilalia.drainagecalculator.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.CustomTextView;
import com.prilalia.drainagecalculator.MessageDialog;
import com.prilalia.drainagecalculator.R;

public class CalculatePipeAmountFragment extends Fragment {
    @BindView(R.id.main)
    RelativeLayout mMain;
    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.spSizes)
    Spinner mSizes;
    @BindView(R.id.etSpacing)
    EditText mSpacing;
    @BindView(R.id.etAcres)
    EditText mAcres;
    @BindView(R.id.etPrice)
    EditText mPrice;
    /**
     * hideKeyboard requests focus on this layout after closing the keyboard.
     */
    @BindView(R.id.dummy)
    RelativeLayout dummy;
    @BindView(R.id.navBar)
    RelativeLayout mNavBar;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Set in onAttach and read by onCreateView, getActionBarHeight and hideKeyboard.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculate_pipe_amount, container, false);
        // The bound fields are null until this call returns.
        ButterKnife.bind(this, view);

        tvPrivacyPolicy.setVisibility(View.GONE);
        mTitle.setText(R.string.calculate_pipe_amount);

        // Spinner for Pipe Diameters
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                context, R.array.pipeDiameters, R.layout.item_spinner_header);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        mSizes.setAdapter(adapter);

        // Runs after binding, because the listeners it installs use mSpacing and dummy.
        setupUI(mMain);
        return view;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; an id of 0 means not found, and the
        // method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Converts the theme's actionBarSize to pixels; it returns 0 when the attribute does not
        // resolve.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        return actionBarHeight;
    }

    @OnClick(R.id.btnBack)
    void back() {
        // getFragmentManager returns null when the fragment is not associated with a manager; in
        // that case back only hides the keyboard.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
        hideKeyboard(mSpacing);
    }

    @OnClick(R.id.btnCalculate)
    void calculate() {
        hideKeyboard(mSpacing);
        // Only an exactly empty string fails. With several fields empty, only the first in the
        // order spacing, acres, price is reported.
        if (mSpacing.getText().toString().equals("")) {
            FragmentManager fm = getFragmentManager();
            MessageDialog dialog = new MessageDialog("Error", "Please enter Spacing");
            // The dialog is shown only when a fragment manager is available.
            if (fm != null)
                dialog.show(fm, "MessageDialog");
        } else if (mAcres.getText().toString().equals("")) {
            FragmentManager fm = getFragmentManager();
            MessageDialog dialog = new MessageDialog("Error", "Please enter Acres");
            if (fm != null)
                dialog.show(fm, "MessageDialog");
        } else if (mPrice.getText().toString().equals("")) {
            FragmentManager fm = getFragmentManager();
            MessageDialog dialog = new MessageDialog("Error", "Please enter Price");
            if (fm != null)
                dialog.show(fm, "MessageDialog");
        } else {
            final ResultPipeAmountFragment fragment = new ResultPipeAmountFragment();
            Bundle args = new Bundle();
            // Values are sent exactly as typed; the price goes under the key "pricePerFoot".
            args.putString("spacing", mSpacing.getText().toString());
            args.putString("acres", mAcres.getText().toString());
            args.putString("pipeSize", mSizes.getSelectedItem().toString());
            args.putString("pricePerFoot", mPrice.getText().toString());
            fragment.setArguments(args);
            if (getFragmentManager() != null)
                getFragmentManager().beginTransaction().add(R.id.content, fragment, "ResultPipeAmountFragment").addToBackStack("ResultPipeAmountFragment").commit();
        }
    }


    /**
     * Recurses depth-first. Each view other than an EditText, Spinner, ImageButton or
     * CustomTextView, containers included, gets a keyboard-hiding click listener and has its click
     * sound turned off.
     */
    private void setupUI(View view) {
        // Set up click listener for views other than inputs and buttons to hide keyboard.
        if (!(view instanceof EditText) && !(view instanceof Spinner) && !(view instanceof ImageButton) && !(view instanceof CustomTextView)) {
            view.setSoundEffectsEnabled(false);
            view.setOnClickListener(v -> hideKeyboard(mSpacing));
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    private void hideKeyboard(View view) {
        // Uses the Context saved in onAttach; only the passed view's window token matters.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dummy.requestFocus();
    }

}

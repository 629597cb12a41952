/*
 * Keeps txtPercentage in step with the distance and fall fields by attaching one shared
 * TextWatcher to both. Each edit calls calcSlope, which rereads both fields, so it does not matter
 * which one changed. onCreateView binds the views, hides the privacy link and sets the title
 * before attaching the watcher. Back pops the back stack and closes the keyboard.
 */
package com.prilalia.drainagecalculator.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.R;

import java.text.DecimalFormat;

/**
 * Slope screen. There is no calculate button: the percentage follows the distance and fall fields
 * as they are typed.
 */
public class CalculateSlopeFragment extends Fragment {

    @BindView(R.id.dummy)
    RelativeLayout dummy;
    @BindView(R.id.navBar)
    RelativeLayout mNavBar;
    @BindView(R.id.main)
    RelativeLayout mMain;
    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.etDistance)
    EditText mDistance;
    @BindView(R.id.etFall)
    EditText mFall;
    @BindView(R.id.txtPercentage)
    TextView mResult;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculate_slope, container, false);
        ButterKnife.bind(this, view);

        tvPrivacyPolicy.setVisibility(View.GONE);
        mTitle.setText(R.string.calculate_slope);

        // Only afterTextChanged acts, once the field already holds its new text. The other two
        // callbacks are left empty.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calcSlope();
            }
        };
        // setText from code fires the watcher too, so a value set programmatically updates the
        // result at once.
        mDistance.addTextChangedListener(watcher);
        mFall.addTextChangedListener(watcher);
        return view;
    }

    @OnClick(R.id.btnBack)
    void back() {
        // The pop is queued, so the fragment is still attached for the requireActivity call in
        // hideKeyboard.
        requireActivity().getSupportFragmentManager().popBackStack();
        hideKeyboard(mDistance);
    }

    /**
     * Slope in percent is fall ÷ distance × 100, both in feet. The result stays blank while either
     * field is empty or not yet a number, and while the distance is 0.
     */
    private void calcSlope() {
        try {
            float distance = Float.parseFloat(mDistance.getText().toString());
            float fall = Float.parseFloat(mFall.getText().toString());
            // Worked example: a fall of 1 over 200 gives 0.5, shown as "0.50 %", and over 25 it
            // shows "4.00 %". The check compares floats, so "0" and "0.0" both blank the result.
            mResult.setText(distance == 0 ? "" : new DecimalFormat("0.00").format(fall / distance * 100) + " %");
        } catch (NumberFormatException e) {
            mResult.setText("");
        }
    }

    /**
     * Hides the soft input for the window that owns the view, then gives focus to dummy.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dummy.requestFocus();
    }
}

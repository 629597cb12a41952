/*
 * Computes a pump rate from an acreage and a spinner coefficient and writes it into a text view on
 * the same screen, with no result screen pushed. onCreateView binds the views, hides the privacy
 * link, sets the title and fills the spinner. On Calculate, the keyboard is closed first. An empty
 * acres field then brings up a MessageDialog; otherwise the fraction is parsed, converted to
 * gallons per minute, rounded and formatted. Back pops the back stack and closes the keyboard.
 */
package com.prilalia.drainagecalculator.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.MessageDialog;
import com.prilalia.drainagecalculator.R;

import java.text.DecimalFormat;
import java.text.MessageFormat;

/**
 * Pump size screen. It shows the pump capacity, in gallons per minute, that drains the given acres
 * at the chosen drainage coefficient.
 */
public class CalculatePumpSizeFragment extends Fragment {

    @BindView(R.id.dummy)
    RelativeLayout dummy;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.spCoefficients)
    Spinner mCoefficients;
    @BindView(R.id.etAcres)
    EditText mAcres;
    @BindView(R.id.txtGallons)
    TextView mGallons;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculate_pump_size, container, false);
        ButterKnife.bind(this, view);

        tvPrivacyPolicy.setVisibility(View.GONE);
        mTitle.setText(R.string.calculate_pump_size);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                requireActivity(), R.array.coefficients, R.layout.item_spinner_header);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        mCoefficients.setAdapter(adapter);
        return view;
    }

    @OnClick(R.id.btnBack)
    void back() {
        requireActivity().getSupportFragmentManager().popBackStack();
        hideKeyboard(mAcres);
    }

    @OnClick(R.id.btnCalculate)
    void calculate() {
        hideKeyboard(mAcres);
        if (mAcres.getText().toString().equals("")) {
            MessageDialog dialog = new MessageDialog("Error", "Please enter Acres");
            dialog.show(requireActivity().getSupportFragmentManager(), "MessageDialog");
            // Returning early leaves txtGallons as it was: blank before the first result, or else
            // the last result.
            return;
        }
        // The spinner holds fractions such as "3/8", and "1" for one inch per day.
        String[] coefficient = mCoefficients.getSelectedItem().toString().split("/");
        // For example, "3/8" splits into ["3", "8"] and gives 0.375, while "1" splits into ["1"]
        // and is divided by 1.
        float coefficientValue = Float.parseFloat(coefficient[0]) / (coefficient.length > 1 ? Float.parseFloat(coefficient[1]) : 1);
        // 27154 gallons is one acre-inch, so inches per day × acres gives gallons per day, then
        // ÷ 24 ÷ 60 gives gallons per minute.
        float gallons = (float) (27154 * coefficientValue * Float.parseFloat(mAcres.getText().toString()) / 24.0 / 60.0);
        // Math.round turns 377.14 into 377. The default DecimalFormat groups thousands by locale,
        // so 1885.7 shows as "1,886 gpm" in an English locale.
        mGallons.setText(MessageFormat.format("{0} gpm", new DecimalFormat().format(Math.round(gallons))));
    }

    /**
     * Closes the soft input for the window holding the given view, then parks focus on dummy.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dummy.requestFocus();
    }
}

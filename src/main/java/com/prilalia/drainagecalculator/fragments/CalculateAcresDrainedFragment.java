/*
 * Collects the inputs for an acres-drained calculation (pipe type, diameter, grade and a
 * coefficient from a spinner) and passes them as strings to ResultAcresDrainedFragment.
 * onCreateView inflates the layout, binds the view fields, fills the spinner and links the two
 * radio buttons. It then calls setupUI, which walks the whole view tree so that taps outside the
 * inputs close the keyboard. calculate checks the two text fields in order and shows a
 * MessageDialog for the first empty one; otherwise it adds the result screen on the back stack
 * above this one. Every handler goes through hideKeyboard, which also moves focus to the dummy
 * layout.
 */
package com.prilalia.drainagecalculator.fragments;

import android.app.Activity;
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
import android.widget.RadioButton;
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

import java.util.Objects;

public class CalculateAcresDrainedFragment extends Fragment {

    @BindView(R.id.main)
    RelativeLayout mMain;
    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.spCoefficients)
    Spinner mCoefficients;
    @BindView(R.id.rdSingle)
    RadioButton mSingle;
    @BindView(R.id.rdDual)
    RadioButton mDual;
    @BindView(R.id.etDiameter)
    EditText mDiameter;
    @BindView(R.id.etGrade)
    EditText mGrade;
    /**
     * hideKeyboard calls requestFocus on this layout after closing the keyboard, so focus is
     * pulled away from the input fields.
     */
    @BindView(R.id.dummy)
    RelativeLayout dummy;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.navBar)
    RelativeLayout mNavBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculate_acres_drained, container, false);
        // Every @BindView field stays null until this call, so nothing below may run before it.
        ButterKnife.bind(this, view);

        tvPrivacyPolicy.setVisibility(View.GONE);
        mTitle.setText(R.string.calculate_acres_drainage);

        // requireNonNull throws if the fragment is not attached. The adapter holds one entry per
        // item of the coefficients array, and calculate sends the text of the selected entry.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                Objects.requireNonNull(getActivity()), R.array.coefficients, R.layout.item_spinner_header);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        mCoefficients.setAdapter(adapter);

        // The two radio buttons are kept exclusive by hand. Calling setChecked(false) on the other
        // one fires its listener with isChecked false, and that only hides the keyboard again.
        mSingle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                mDual.setChecked(false);
            hideKeyboard(mDiameter);
        });
        mDual.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                mSingle.setChecked(false);
            hideKeyboard(mDiameter);
        });
        // Starts at the root layout mMain. It must run after binding, because the listeners it
        // installs use mDiameter and dummy.
        setupUI(mMain);
        return view;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
     * found, and the method then returns 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts the complex dimension to pixels
     * for the current display metrics; it returns 0 when the theme does not define the attribute.
     */
    public int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (Objects.requireNonNull(getActivity()).getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        return actionBarHeight;
    }

    @OnClick(R.id.btnBack)
    void back() {
        // popBackStack only queues the pop, so this fragment's views still exist when hideKeyboard
        // runs right after it.
        requireActivity().getSupportFragmentManager().popBackStack();
        hideKeyboard(mDiameter);
    }

    @OnClick(R.id.btnCalculate)
    void calculate() {
        hideKeyboard(mDiameter);
        // Only an exactly empty field is rejected; any other text, including spaces, is passed on
        // as typed. Diameter is checked first, so with both fields empty only the diameter message
        // appears.
        if (mDiameter.getText().toString().equals("")) {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            MessageDialog dialog = new MessageDialog("Error", "Please enter Pipe Diameter");
            dialog.show(fm, "MessageDialog");
        } else if (mGrade.getText().toString().equals("")) {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            MessageDialog dialog = new MessageDialog("Error", "Please enter Grade");
            dialog.show(fm, "MessageDialog");
        } else {
            final ResultAcresDrainedFragment fragment = new ResultAcresDrainedFragment();
            Bundle args = new Bundle();
            // Any state where mSingle is not checked, including neither button being checked, is
            // sent as "dual".
            args.putString("type", mSingle.isChecked() ? "single" : "dual");
            args.putString("diameter", mDiameter.getText().toString());
            args.putString("grade", mGrade.getText().toString());
            // Sends the display text of the selected spinner item, not its position.
            args.putString("coefficient", mCoefficients.getSelectedItem().toString());
            fragment.setArguments(args);
            // add, rather than replace, leaves this fragment and its typed values underneath, and
            // the back-stack entry lets the back button return to it.
            requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "ResultAcresDrainedFragment").addToBackStack("ResultAcresDrainedFragment").commit();
        }
    }

    /**
     * Recurses depth-first. Every view that is not an EditText, Spinner, ImageButton or
     * CustomTextView, including the container layouts themselves, gets a keyboard-hiding click
     * listener and has its click sound turned off.
     */
    private void setupUI(View view) {
        // Set up click listener for views other than inputs and buttons to hide keyboard.
        if (!(view instanceof EditText) && !(view instanceof Spinner) && !(view instanceof ImageButton) && !(view instanceof CustomTextView)) {
            view.setSoundEffectsEnabled(false);
            view.setOnClickListener(v -> hideKeyboard(mDiameter));
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Only the view's window token is used; every caller passes mDiameter.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dummy.requestFocus();
    }

}

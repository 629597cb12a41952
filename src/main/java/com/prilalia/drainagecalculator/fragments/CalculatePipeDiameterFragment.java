/*
 * Collects acres and grade from two text fields and a coefficient from a spinner, and opens a
 * result screen only when both text fields hold something. onCreateView binds the views, hides the
 * privacy link, sets the title and fills the spinner. calculate checks the fields in order and
 * shows a MessageDialog for the first empty one, or else packs the three values as strings into
 * the result screen's arguments. Both click handlers close the soft keyboard through hideKeyboard,
 * which also moves focus to the dummy layout.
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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.MessageDialog;
import com.prilalia.drainagecalculator.R;

/**
 * Input screen for pipe diameter. It collects acres, grade and coefficient, and opens
 * ResultPipeDiameterFragment with them as strings.
 */
public class CalculatePipeDiameterFragment extends Fragment {

    /**
     * Only takes focus in hideKeyboard, so that neither text field keeps the cursor after the
     * keyboard closes.
     */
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
    @BindView(R.id.etGrade)
    EditText mGrade;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculate_pipe_diameter, container, false);
        // Every @BindView field below is null until this call has run.
        ButterKnife.bind(this, view);

        tvPrivacyPolicy.setVisibility(View.GONE);
        mTitle.setText(R.string.calculate_pipe_diameter);

        // The header layout draws the closed spinner, and the layout set next draws each row of
        // the open list.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                requireActivity(), R.array.coefficients, R.layout.item_spinner_header);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        mCoefficients.setAdapter(adapter);
        return view;
    }

    @OnClick(R.id.btnBack)
    void back() {
        // popBackStack only queues the pop until the main looper runs again, so this fragment is
        // still attached when hideKeyboard calls requireActivity.
        requireActivity().getSupportFragmentManager().popBackStack();
        hideKeyboard(mAcres);
    }

    @OnClick(R.id.btnCalculate)
    void calculate() {
        hideKeyboard(mAcres);
        // Acres is checked before grade, so one message shows at a time.
        if (mAcres.getText().toString().equals("")) {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            MessageDialog dialog = new MessageDialog("Error", "Please enter Acres");
            dialog.show(fm, "MessageDialog");
        } else if (mGrade.getText().toString().equals("")) {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            MessageDialog dialog = new MessageDialog("Error", "Please enter Grade");
            dialog.show(fm, "MessageDialog");
        } else {
            // The keys acres, grade and coefficient must match those the result screen reads. For
            // example, 40 acres, grade 0.5 and 1/2 become {"40", "0.5", "1/2"}.
            final ResultPipeDiameterFragment fragment = new ResultPipeDiameterFragment();
            Bundle args = new Bundle();
            args.putString("acres", mAcres.getText().toString());
            args.putString("grade", mGrade.getText().toString());
            args.putString("coefficient", mCoefficients.getSelectedItem().toString());
            fragment.setArguments(args);
            // The result is added over this screen rather than replacing it. Its back stack entry
            // lets popBackStack remove the result and show this screen again.
            requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "ResultPipeDiameterFragment").addToBackStack("ResultPipeDiameterFragment").commit();
        }
    }

    /**
     * Any view in the window gives the token the input method needs. Afterwards, focus moves to
     * dummy.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dummy.requestFocus();
    }
}

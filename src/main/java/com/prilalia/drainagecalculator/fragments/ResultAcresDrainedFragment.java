/*
 * Displays the acres-drained result for a pipe described by fragment arguments. Diameter, grade,
 * coefficient and wall type arrive as strings and are echoed into their text views.
 * calcAcresDrained turns them into rounded acreage and gallons per minute and also builds the
 * email body. The share button toggles a panel: its save entry stores the inputs in the local
 * database, and its email entry sends the prepared text. Both entries hide the panel first, and
 * back pops the fragment manager's back stack.
 */
package com.prilalia.drainagecalculator.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.PrilaLiaDb;
import com.prilalia.drainagecalculator.MessageDialog;
import com.prilalia.drainagecalculator.R;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;

public class ResultAcresDrainedFragment extends Fragment {

    @BindView(R.id.dummy)
    RelativeLayout dummy;

    @BindView(R.id.navBar)
    RelativeLayout mNavBar;
    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;
    @BindView(R.id.main)
    RelativeLayout mMain;

    @BindView(R.id.btnBack)
    ImageView mBtnBack;

    @BindView(R.id.txtAcres)
    TextView mAcres;

    @BindView(R.id.btnShare)
    ImageView mShare;

    @BindView(R.id.shareView)
    RelativeLayout mShareView;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.txtDiameter)
    TextView mDiameter;

    @BindView(R.id.txtGrade)
    TextView mGrade;

    @BindView(R.id.txtCoefficient)
    TextView mCoefficient;

    @BindView(R.id.txtGallons)
    TextView mGallons;

    @BindView(R.id.txtSectionTitle)
    TextView mSectionTitle;

    /**
     * Filled by calcAcresDrained during onCreateView, so it is set before any email tap can occur.
     */
    private String emailString;

    private String diameter;
    private String grade;
    private String coefficient;
    /**
     * "single" selects the single-wall coefficients and title; any other non-null value is treated
     * as dual wall.
     */
    private String type;

    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results_acres_drained, container, false);
        ButterKnife.bind(this, view);

        mTitle.setText(R.string.acres_drained);

        // Without arguments all four strings stay null, yet calcAcresDrained needs coefficient,
        // diameter, grade and type to be non-null.
        if (getArguments() != null) {

            diameter = getArguments().getString("diameter");
            grade = getArguments().getString("grade");
            coefficient = getArguments().getString("coefficient");
            type = getArguments().getString("type");
        }

        if (type != null) {
            if (type.equals("single")) mSectionTitle.setText(R.string.single_wall);
            else mSectionTitle.setText(R.string.dual_wall);
        }

        mDiameter.setText( diameter);
        mGrade.setText( grade);
        mCoefficient.setText( coefficient);

        mShare.setVisibility(View.VISIBLE);

        calcAcresDrained();

        return view;
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    @OnClick(R.id.btnBack)
    void back() {

        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }

        fm.popBackStack();
    }

    @OnClick(R.id.btnShare)
    void share() {
        // Works as a toggle: tapping share hides the panel if it is showing and shows it
        // otherwise.
        if (mShareView.getVisibility() ==  View.VISIBLE) {
            mShareView.setVisibility(View.GONE);
        } else {
            mShareView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnSave)
    void btnSave() {

        mShareView.setVisibility(View.GONE);

        Context context = getActivity();
        PrilaLiaDb db = PrilaLiaDb.getInstance(context);
        // A false result from insertRecord is reported as an already-saved error dialog; the
        // dialog is skipped when no fragment manager is available.
        if (db.insertRecord(diameter, grade, coefficient, type, "Acres Drained")) {
        	Toast.makeText(getActivity(), "Record saved to DataBase", Toast.LENGTH_LONG).show();
        } else {
        	FragmentManager fm = getFragmentManager();
            MessageDialog dialog = new MessageDialog("Error", "Record already saved to DataBase");
            if (fm != null) {
                dialog.show(fm, "MessageDialog");
            }
        }
    }

    @OnClick(R.id.btnEmail)
    void btnEmail() {

        mShareView.setVisibility(View.GONE);

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type aims the chooser at email handlers; if starting it throws
        // ActivityNotFoundException, a short toast reports that no email client is available.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Field Works - Drainage Calculator App Results");
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailString);
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
        	Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void calcAcresDrained() {

        float coefficientValue = 0.0f;

        // Maps the fraction label to a number; for example "3/8" gives 0.375. Any other label
        // leaves 0, and a null coefficient throws because a String switch dereferences its value.
        switch (coefficient) {
            case "1/4":
                coefficientValue = 0.25f;
                break;
            case "1/2":
                coefficientValue = 0.50f;
                break;
            case "3/4":
                coefficientValue = 0.75f;
                break;
            case "1":
                coefficientValue = 1.0f;
                break;
            case "1/8":
                coefficientValue = 0.125f;
                break;
            case "3/8":
                coefficientValue = 0.375f;
                break;
            case "5/8":
                coefficientValue = 0.625f;
                break;
        }

        // Convert Strings to floats
        //----------------------------------------
        float diameterValue = Float.parseFloat(diameter);
        // Like the diameter above, the grade must be numeric text or parsing throws. It is a
        // percent, so "1" means a 1% grade.
        float gradeValue = Float.parseFloat(grade);

        float flowRateGPD;
        float acres;
        float gpm;
        if (type.equals("single")) {
            float tempCoeff = 0.0f;

            // Single-wall roughness rises with diameter: up to 8 inches gives 0.015, the middle
            // band 0.017 and larger pipes 0.020. Only the upper limit of the middle band depends
            // on whether the coefficient is exactly 1.
            if (coefficientValue == 1.0f) {

                if (diameterValue <= 8) {
                    tempCoeff = 0.015f;
                } else if (diameterValue >= 8 && diameterValue <= 13) {
                    tempCoeff = 0.017f;

                } else if (diameterValue > 12) {
                    tempCoeff = 0.020f;
                }

            } else {
                if (diameterValue <= 8) {
                    tempCoeff = 0.015f;
                } else if (diameterValue >= 8 && diameterValue <= 12) {
                    tempCoeff = 0.017f;

                } else if (diameterValue > 12) {
                    tempCoeff = 0.020f;
                }
            }

            // Scaling the roughness by the coefficient folds the drainage rate into the divisor of
            // the formula below.
            tempCoeff *= coefficientValue;

            // Worked example: single wall, diameter 8, grade 1, coefficient "1/2" gives tempCoeff
            // 0.015 × 0.5 = 0.0075. Then 11.05 / 0.0075 × (8/12)^2.67 × √0.01 ≈ 1473.3 × 0.3387 ×
            // 0.1 ≈ 49.9 acres.
            acres = (float) (11.05 / tempCoeff
                    * Math.pow(diameterValue / 12, 2.67)
                    * Math.pow(gradeValue / 100.0, 0.5));

            // Continuing the example, 27154 × 0.5 × 49.9 ≈ 677,500 gallons per day; dividing by
            // 1440 minutes gives about 470 gallons per minute.
            flowRateGPD = 27154 * coefficientValue * acres;
            gpm = (float) (flowRateGPD / 24.0 / 60.0);
        } else {

            // Calculations
            //----------------------------------------
            float tempCoeff = 0.012f;

            // Dual wall uses one roughness, 0.012, for every diameter, scaled by the coefficient
            // just as in the single-wall branch.
            tempCoeff *= coefficientValue;
            acres = (float) (11.05 / tempCoeff
                    * Math.pow(diameterValue / 12, 2.67)
                    * Math.pow(gradeValue / 100.0, 0.5));

            flowRateGPD = 27154 * coefficientValue * acres;
            gpm = (float) (flowRateGPD / 24.0 / 60.0);
        }

        // Only the displayed values are rounded; the email text below formats the unrounded acres
        // and gpm with zero decimals.
        int roundedAcres = Math.round(acres);
        int roundedGpm = Math.round(gpm);

        // DecimalFormat uses the default locale, so large values get grouping separators; for
        // example, 1234 may show as 1,234.
        mAcres.setText(new DecimalFormat().format(roundedAcres));
        mGallons.setText(new DecimalFormat().format(roundedGpm));

        // Set the data to display in the email generated when the email button is tapped
        //----------------------------------------
        StringBuilder builder = new StringBuilder();
        // Locale.US fixes the decimal point in the email text whatever the device locale is.
        Formatter formatter = new Formatter(builder, Locale.US);

        // The coefficient is inserted through %s, so it appears as its float text, such as 0.5,
        // not as the original fraction label.
        formatter.format("Thank you for using the Field Works Drainage Tile Calculator to Calculate Acres drained." +
                "  You entered %s pipe with a diameter of %.0f inches on a %.1f percent grade and a Drainage Coefficient of %s inches drained per day." +
                "  Based on this information, you can drain %.0f acres at a rate of %.0f gallons per minute." +
                "\n\nFor more information and to watch full episodes of Field Works, visit: www.fieldworks.example",
                type.equals("single") ? "Single Wall" : "Dual Wall", diameterValue, gradeValue, coefficientValue, acres, gpm);

        emailString = String.valueOf(builder);
    }
}

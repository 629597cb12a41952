/*
 * Shows the pipe diameter result screen: it reads acres, grade and coefficient strings from the
 * fragment arguments, computes single-wall and dual-wall diameters and a flow rate, and writes
 * them into the bound text views. onCreateView must bind the views and read the arguments before
 * calcPipeDiameter runs, because that method reads all three fields and also builds emailString.
 * The share button toggles a panel. Its save action stores the three input strings in PrilaLiaDb,
 * and its email action sends emailString through a chooser, so the email action depends on
 * calcPipeDiameter having run.
 */
package com.prilalia.drainagecalculator.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.PrilaLiaDb;
import com.prilalia.drainagecalculator.MessageDialog;
import com.prilalia.drainagecalculator.R;

import java.text.DecimalFormat;
import java.text.MessageFormat;

public class ResultPipeDiameterFragment extends Fragment {

    /**
     * ResultPipeDiameterFragment_ViewBinding fills each annotated view field when ButterKnife.bind
     * runs, and its unbind sets them back to null.
     */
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
    @BindView(R.id.btnShare)
    ImageView mShare;
    @BindView(R.id.txtSingleDiam)
    TextView mSingleDiam;
    @BindView(R.id.txtDualDiam)
    TextView mDualDiam;
    @BindView(R.id.txtSingleGallons)
    TextView mSingleGallons;
    @BindView(R.id.txtDualGallons)
    TextView mDualGallons;
    @BindView(R.id.shareView)
    RelativeLayout mShareView;

    /**
     * acres, grade and coefficient hold the raw argument strings and stay null when the fragment
     * has no arguments; emailString stays null until calcPipeDiameter builds it.
     */
    private String acres, grade, coefficient, emailString;
    /**
     * Set in onAttach. getActionBarHeight reads the theme through it, so calling that method
     * before attachment fails on a null context.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_results_pipe_diameter, container, false);

        // Bind ButterKnife Events
        ButterKnife.bind(this, view);

        mTitle.setText(R.string.pipe_diameter);

        // Without arguments the three fields stay null, and calcPipeDiameter then throws when it
        // switches on coefficient.
        if (getArguments() != null) {
            acres = getArguments().getString("acres");
            grade = getArguments().getString("grade");
            coefficient = getArguments().getString("coefficient");
        }

        // The share icon opens the save and email panel that share() toggles.
        mShare.setVisibility(View.VISIBLE);

        // Runs after binding, so the result text views exist when it sets their text.
        calcPipeDiameter();

        return view;
    }

    /**
     * Returns the platform status bar height in pixels, or 0 when getIdentifier finds no such
     * android dimen and returns 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels with the display
     * metrics; returns 0 when the theme does not resolve it.
     */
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
        // getFragmentManager() is null when the fragment has no manager, and the pop is then
        // skipped.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnShare)
    void share() {
        // Toggles the panel; btnSave and btnEmail each hide it again before acting.
        if (mShareView.getVisibility() == View.VISIBLE)
            mShareView.setVisibility(View.GONE);
        else
            mShareView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnSave)
    void btnSave() {
        mShareView.setVisibility(View.GONE);

        // The record stores the input strings, not the computed sizes, in the order acres, grade,
        // coefficient, with an empty fourth value. SavedFragment reads them back in that order to
        // rebuild this screen.
        PrilaLiaDb mDbHelper = PrilaLiaDb.getInstance(getActivity());
        boolean result = mDbHelper.insertRecord(acres, grade, coefficient, "", "Pipe Diameter");

        // A false return from insertRecord is reported to the user as an already saved record.
        if (result)
            Toast.makeText(getActivity(), "Record saved to DataBase", Toast.LENGTH_LONG).show();
        else {
            MessageDialog msgDialog = new MessageDialog("Error", "Record already saved to DataBase");
            FragmentManager fm = getFragmentManager();
            if (fm != null)
                msgDialog.show(fm, "MessageDialog");
        }
    }

    @OnClick(R.id.btnEmail)
    void btnEmail() {

        mShareView.setVisibility(View.GONE);

        // message/rfc822 limits the chooser to apps that handle mail content; the body is the
        // emailString built by calcPipeDiameter.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Ag PhD - Drainage Calculator App Results");
        intent.putExtra(Intent.EXTRA_TEXT , emailString);

        try {
            // When no app can take the intent, startActivity throws ActivityNotFoundException, and
            // the catch turns it into a short toast.
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts the inputs into pipe sizes and a rate and fills the four result views.
     * Preconditions: coefficient must be non-null, since a switch on a null String throws
     * NullPointerException, and acres and grade must parse as floats or parseFloat throws.
     */
    private void calcPipeDiameter() {
        float drainageCoefficient, manningN, acresNum, gradeNum, singleWallDiameter, dualWallDiameter, gallons;
        int dualWall, singleWall;

        // Maps the fraction label to a numeric coefficient. Any other label leaves it 0, which
        // gives raw diameters of 0 when the grade is positive.
        switch (coefficient) {
            case "5/8":
                drainageCoefficient = 0.625f;
                break;
            case "1/2":
                drainageCoefficient = 0.5f;
                break;
            case "3/8":
                drainageCoefficient = 0.375f;
                break;
            case "1/4":
                drainageCoefficient = 0.25f;
                break;
            case "1/8":
                drainageCoefficient = 0.125f;
                break;
            case "3/4":
                drainageCoefficient = 0.75f;
                break;
            case "1":
                drainageCoefficient = 1.0f;
                break;
            default:
                drainageCoefficient = 0;
        }

        acresNum = Float.parseFloat(acres);
        gradeNum = Float.parseFloat(grade);

        // manningN rises with acreage in three steps. For the 1-inch coefficient the steps
        // change at 39 and 86 acres, and for all other coefficients at 55 and 176. Only NaN acres
        // reach the final 0 branch.
        if (drainageCoefficient == 1) {
            if (acresNum <= 39)
                manningN = 0.015f;
            else if (acresNum > 39 && acresNum <= 86)
                manningN = 0.017f;
            else if (acresNum > 86)
                manningN = 0.02f;
            else
                manningN = 0;
        } else {
            if (acresNum <= 55)
                manningN = 0.015f;
            else if (acresNum > 55 && acresNum <= 176)
                manningN = 0.017f;
            else if (acresNum > 176)
                manningN = 0.02f;
            else
                manningN = 0;
        }

        Log.e("n", String.format("%f", manningN));
        Log.e("coefficient", String.format("%f", drainageCoefficient));
        Log.e("Acres", String.format("%f", acresNum));

        // Single-wall diameter in inches is 12 * (n * coefficient * acres / (11.05 * sqrt(grade /
        // 100)))^0.375. Example: coefficient 1/2, 40 acres and a 0.2 percent grade give n 0.015
        // and 0.3 / 0.494 = 0.607; 0.607^0.375 = 0.829, and times 12 that is 9.95. A grade of 0
        // makes the denominator 0, so the result is infinite or NaN.
        singleWallDiameter = (float)(12.0 * Math.pow((manningN * drainageCoefficient * acresNum) / (11.05 * Math.pow((gradeNum / 100.0), 0.5)), 0.375));

        Log.e("SWd", String.format("%f", singleWallDiameter));

        // Dual wall uses the same formula with a fixed 0.012 in place of n. Every n above is at
        // least 0.015, so with positive inputs the dual value is smaller than the single value. In
        // the example it is 9.15.
        dualWallDiameter = (float)(12.0 * Math.pow(((0.012) * (drainageCoefficient) * (acresNum)) / (11.05 * Math.pow((gradeNum / 100.0), 0.5)), 0.375));

        // Rounds up to the next stock size among 3, 4, 5, 6, 8, 10, 12, 15, 18 and 24 inches, so
        // 9.95 becomes 10. Values above 24, infinity and NaN fail every comparison and show 0.
        if (singleWallDiameter <= 3)
            singleWall = 3;
        else if (singleWallDiameter > 3 && singleWallDiameter <= 4)
            singleWall = 4;
        else if (singleWallDiameter > 4 && singleWallDiameter <= 5)
            singleWall = 5;
        else if (singleWallDiameter > 5 && singleWallDiameter <= 6)
            singleWall = 6;
        else if (singleWallDiameter > 6 && singleWallDiameter <= 8)
            singleWall = 8;
        else if (singleWallDiameter > 8 && singleWallDiameter <= 10)
            singleWall = 10;
        else if (singleWallDiameter > 10 && singleWallDiameter <= 12)
            singleWall = 12;
        else if (singleWallDiameter > 12 && singleWallDiameter <= 15)
            singleWall = 15;
        else if (singleWallDiameter > 15 && singleWallDiameter <= 18)
            singleWall = 18;
        else if (singleWallDiameter > 18 && singleWallDiameter <= 24)
            singleWall = 24;
        else
            singleWall = 0;

        // The rate depends only on coefficient and acres, not on diameter, and the same value is
        // shown for both pipe types: 27154 * 0.5 * 40 / 24 / 60 = 377.1, shown as 377 gpm.
        gallons = (float)((27154 * drainageCoefficient * acresNum / 24.0) / 60.0);

        // When the dual-wall value is 3 or less, dual wall shows 0 and single wall is set to 3,
        // replacing the bracket chosen above.
        if (dualWallDiameter <= 3) {
            dualWall = 0;
            singleWall = 3;
        }
        else if (dualWallDiameter > 3 && dualWallDiameter <= 4)
            dualWall = 4;
        else if (dualWallDiameter > 4 && dualWallDiameter <= 5)
            dualWall = 5;
        else if (dualWallDiameter > 5 && dualWallDiameter <= 6)
            dualWall = 6;
        else if (dualWallDiameter > 6 && dualWallDiameter <= 8)
            dualWall = 8;
        else if (dualWallDiameter > 8 && dualWallDiameter <= 10)
            dualWall = 10;
        else if (dualWallDiameter > 10 && dualWallDiameter <= 12)
            dualWall = 12;
        else if (dualWallDiameter > 12 && dualWallDiameter <= 15)
            dualWall = 15;
        else if (dualWallDiameter > 15 && dualWallDiameter <= 18)
            dualWall = 18;
        else if (dualWallDiameter > 18 && dualWallDiameter <= 24)
            dualWall = 24;
        else
            dualWall = 0;

        // The default DecimalFormat uses locale grouping, so 1234 acres prints as 1,234 in a US
        // locale. Grade always shows one decimal, so 2 prints as 2.0.
        String tmpAcres = new DecimalFormat().format(Math.round(acresNum));
        String tmpGrade = new DecimalFormat("0.0").format(gradeNum);

        String tmpSingleWall = new DecimalFormat().format(singleWall);
        mSingleDiam.setText(tmpSingleWall);

        String tmpDualWall = new DecimalFormat().format(dualWall);
        mDualDiam.setText(tmpDualWall);

        String tmpSingleGallons = new DecimalFormat().format(Math.round(gallons));
        mSingleGallons.setText(MessageFormat.format("{0} gpm", tmpSingleGallons));


        String tmpDualGallons = new DecimalFormat().format(Math.round(gallons));
        mDualGallons.setText(MessageFormat.format("{0} gpm", tmpDualGallons));

        // The email uses the raw coefficient label. Its two rate slots get the bare number without
        // the gpm suffix shown on screen.
        emailString = String.format("Thank you for using the Ag PhD Drainage Tile Calculator to Calculate Pipe Diameter.  "
                + "You entered %s acres to be drained on a %s percent grade and a Drainage Coefficient of %s inches drained per day.  "
                + "For Single Wall pipe, you need a minimum pipe diameter of %s inches to drain at a rate of %s.  "
                + "For Dual Wall pipe, you need a minimum pipe diameter of %s inches to drain at a rate of %s.\n\n"
                + "For more information and to watch full episodes of Ag PhD, visit:\n"
                + "www.prilalia.com", tmpAcres, tmpGrade, coefficient, tmpSingleWall, tmpSingleGallons, tmpDualWall, tmpDualGallons);
    }

}

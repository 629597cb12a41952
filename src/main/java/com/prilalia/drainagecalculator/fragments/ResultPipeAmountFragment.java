/*
 * Shows the result of a pipe-amount calculation. onCreateView binds the layout, copies spacing,
 * acres, pipeSize and pricePerFoot from the arguments bundle, and displays the inputs. It then
 * calls calcPipeAmount to derive footage per acre, total footage, rolls and cost, and to build
 * emailString. The share button toggles a panel; btnSave stores the four inputs in PrilaLiaDb,
 * btnEmail mails emailString through a chooser, and both hide that panel. onAttach must run before
 * getActionBarHeight because that method reads the theme from the stored context.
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
import java.text.MessageFormat;

public class ResultPipeAmountFragment extends Fragment {
    /**
     * Set in onAttach; getActionBarHeight reads the theme from it, so that method needs the
     * fragment attached.
     */
    private Context context;

    @BindView(R.id.btnShare)
    ImageView mShare;
    @BindView(R.id.txtSpacing)
    TextView mSpacing;
    @BindView(R.id.txtAcres)
    TextView mAcres;
    @BindView(R.id.txtPipeSize)
    TextView mPipeSize;
    @BindView(R.id.shareView)
    RelativeLayout mShareView;
    @BindView(R.id.txtExtAcres)
    TextView mPipePerAcre;
    @BindView(R.id.txtEstPipe)
    TextView mEstPipe;
    @BindView(R.id.txtNumberOfRoles)
    TextView mNumberOfRolls;
    @BindView(R.id.txtpipeCost)
    TextView mPipeCost;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.main)
    RelativeLayout mMain;
    @BindView(R.id.navBar)
    RelativeLayout mNavBar;
    @BindView(R.id.dummy)
    RelativeLayout dummy;
    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;

    /**
     * The four input fields hold raw argument strings. calcPipeAmount parses spacing, acres,
     * pricePerFoot and pipeSize as floats, so each must be a number string by the time
     * onCreateView runs.
     */
    private String spacing;
    private String acres;
    /**
     * Built by calcPipeAmount and sent as the mail body by btnEmail.
     */
    private String emailString;
    private String pipeSize;
    private String pricePerFoot;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results_pipe_amount, container, false);
        // Binding must come before any view field is touched; every bound field is null until
        // then.
        ButterKnife.bind(this, view);
        mTitle.setText(R.string.pipe_amount);
        if (getArguments() != null) {
            spacing = getArguments().getString("spacing");
            acres = getArguments().getString("acres");
            pipeSize = getArguments().getString("pipeSize");
            pricePerFoot = getArguments().getString("pricePerFoot");
        }
        mSpacing.setText(spacing);
        mAcres.setText(acres);
        mPipeSize.setText(pipeSize);

        mShare.setVisibility(View.VISIBLE);
        // Runs last because it parses the fields set above and writes into the bound views.
        calcPipeAmount();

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

    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels with the current
     * display metrics; returns 0 if the theme does not resolve it.
     */
    public int getActionBarHeight() {
        int result = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            result = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return result;
    }

    @OnClick(R.id.btnBack)
    void back() {
        // getFragmentManager is null once the fragment is detached; otherwise the last back-stack
        // transaction is popped.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.btnShare)
    void share() {
        if (mShareView.getVisibility() == View.VISIBLE) {
            mShareView.setVisibility(View.GONE);
        }
        else {
            mShareView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnSave)
    void btnSave() {
        // The panel is hidden first, whether or not the insert succeeds.
        mShareView.setVisibility(View.GONE);
        // A false result from insertRecord is reported to the user as a record already saved; the
        // four inputs are stored under the label Pipe Amount.
        boolean insertSuccessful = PrilaLiaDb.getInstance(getActivity()).insertRecord(spacing, acres, pipeSize, pricePerFoot, "Pipe Amount");
        if (insertSuccessful) {
            Toast.makeText(getActivity(), "Record saved to DataBase", Toast.LENGTH_LONG).show();
        }
        else {
            FragmentManager fm = getFragmentManager();
            MessageDialog messageDialog = new MessageDialog("Error", "Record already saved to DataBase");
            // With no fragment manager the error dialog is skipped and the user sees nothing.
            if (fm != null) {
                messageDialog.show(fm, "MessageDialog");
            }
        }
    }

    @OnClick(R.id.btnEmail)
    void btnEmail() {
        mShareView.setVisibility(View.GONE);
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks for mail apps, and an ActivityNotFoundException from the
        // launch becomes a short toast.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_SUBJECT, "Field Tools - Drainage Calculator App Results");
        i.putExtra(Intent.EXTRA_TEXT   , emailString);
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Example: spacing "50", acres "10", pipeSize "4" and pricePerFoot "0.5" give 43560/50 = 871.2
     * ft per acre and 871.2 × 10 = 8712 ft in total. That is ceil(8712/3400) = ceil(2.56) = 3
     * rolls and 0.5 × 8712 = 4356 cost, shown as "871 ft./A", "8712 ft", "3" and "$4356.00".
     */
    private void calcPipeAmount() {
        float spacingValue = Float.parseFloat(spacing);
        float acresValue = Float.parseFloat(acres);
        // 43560 square feet per acre
        float pipePerAcre = (float)(43560.0/spacingValue);
        float estimatedPipe = pipePerAcre * acresValue;
        int numberOfRolls = 0;
        // Spaces are stripped and the size is parsed as a float and then truncated, so " 4 " and
        // "4.5" both select case 4. Each case divides the total footage by its divisor and rounds
        // up to whole rolls.
        switch ((int)Float.parseFloat(pipeSize.replace(" ", ""))){
            case 3:
                numberOfRolls = (int)Math.ceil(estimatedPipe/5500);
                break;
            case 4:
                numberOfRolls = (int)Math.ceil(estimatedPipe/3400);
                break;
            case 5:
                numberOfRolls = (int)Math.ceil(estimatedPipe/2000);
                break;
            case 6:
                numberOfRolls = (int)Math.ceil(estimatedPipe/1400);
                break;
            case 8:
                numberOfRolls = (int)Math.ceil(estimatedPipe/750);
                break;
            case 10:
                numberOfRolls = (int)Math.ceil(estimatedPipe/520);
                break;
            case 12:
                numberOfRolls = (int)Math.ceil(estimatedPipe/330);
                break;
            // Float division by zero does not throw: a positive estimate gives Infinity, which the
            // int cast clamps to Integer.MAX_VALUE, and a zero estimate gives NaN, which casts to
            // 0.
            default:
                // unknown pipe size: roll length of 0 (float division)
                numberOfRolls = (int)Math.ceil(estimatedPipe/0);
                break;
        }
        // A zero price or a zero total makes the cost exactly 0, which picks the N/A branch below.
        float pipeCost = Float.parseFloat(pricePerFoot) * estimatedPipe;
        // DecimalFormat("0") rounds to a whole number with half-even rounding, so 871.2 shows as
        // 871.
        String strPipePerAcre =  new DecimalFormat("0").format(pipePerAcre);
        mPipePerAcre.setText(MessageFormat.format("{0} ft./A", strPipePerAcre));
        String strEstimatedPipe =  new DecimalFormat("0").format(estimatedPipe);
        mEstPipe.setText(MessageFormat.format("{0} ft", strEstimatedPipe));
        String strNumberOfRolls =  new DecimalFormat("0").format(numberOfRolls);
        mNumberOfRolls.setText(strNumberOfRolls);
        String strPipeCost =  new DecimalFormat("0.00").format(pipeCost);
        // This is an exact zero compare: any nonzero cost, however small, is shown with two
        // decimals and a dollar sign and is added to the email text.
        if (pipeCost == 0) {
            mPipeCost.setText("N/A");
            emailString = String.format("Thank you for using the Field Tools Drainage tile Calculator to Calculate Pipe Amount.  You entered a pipe spacing of %s feet over %s acres and a pipe size of %s inches.  Given this information, you need to install approximately %s feet of pipe per acre for a total of %s feet for your project.  This would require %s rolls of %s inch tile.\n\nFor more information and to watch full episodes of Field Tools, visit: www.fieldtools.example",
                    spacing, acres, pipeSize, strPipePerAcre, strEstimatedPipe, strNumberOfRolls, pipeSize);
        }
        else {
            mPipeCost.setText(MessageFormat.format("${0}", strPipeCost));
            emailString = String.format("Thank you for using the Field Tools Drainage tile Calculator to Calculate Pipe Amount.  You entered a pipe spacing of %s feet over %s acres and a pipe size of %s inches.  Given this information, you need to install approximately %s feet of pipe per acre for a total of %s feet for your project.  This would require %s rolls of %s inch tile at a total cost of %s.\n\nFor more information and to watch full episodes of Field Tools, visit: www.fieldtools.example",
                    spacing, acres, pipeSize, strPipePerAcre, strEstimatedPipe, strNumberOfRolls, pipeSize, "$" + strPipeCost);
        }
    }
}

package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilalia.drainagecalculator.fragments.ResultAcresDrainedFragment;
import com.prilalia.drainagecalculator.fragments.ResultPipeAmountFragment;
import com.prilalia.drainagecalculator.fragments.ResultPipeDiameterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The rules that the result screens rest on, each screen opened with its arguments as the
 * calculators and the Saved tab open it.
 */
@RunWith(RobolectricTestRunner.class)
public class DrainageRulesTest extends AppTest {

    @Test
    public void coefficientTable() {
        MainActivity activity = startMain();
        String[] coefficients = {"1/8", "1/4", "3/8", "1/2", "5/8", "3/4", "1"};
        // Pipe diameter: 100 acres × coefficient × 27154 ÷ 1440 gallons per minute.
        String[] gpm = {"236 gpm", "471 gpm", "707 gpm", "943 gpm", "1,179 gpm", "1,414 gpm", "1,886 gpm"};
        // Acres drained by 12 inch dual wall pipe on a 1 % grade: 11.05 ÷ (0.012 × coefficient) × 0.1.
        String[] acres = {"737", "368", "246", "184", "147", "123", "92"};
        for (int i = 0; i < coefficients.length; i++) {
            show(activity, new ResultPipeDiameterFragment(), "acres", "100", "grade", "1", "coefficient", coefficients[i]);
            assertEquals(coefficients[i], gpm[i], text(activity, R.id.txtSingleGallons));
            show(activity, new ResultAcresDrainedFragment(), "type", "dual", "diameter", "12", "grade", "1", "coefficient", coefficients[i]);
            assertEquals(coefficients[i], acres[i], text(activity, R.id.txtAcres));
        }
    }

    @Test
    public void singleWallDiameterBands() {
        MainActivity activity = startMain();
        // {diameter, coefficient, acres}: 0.015 up to 8 inches, 0.017 above, 0.020 above 12
        // inches, or above 13 inches for a coefficient of 1.
        String[][] cases = {{"8", "1/2", "50"}, {"10", "1/2", "80"}, {"13", "1/2", "137"}, {"13", "1", "80"}, {"14", "1", "83"}};
        for (String[] c : cases) {
            show(activity, new ResultAcresDrainedFragment(), "type", "single", "diameter", c[0], "grade", "1", "coefficient", c[1]);
            assertEquals(c[0] + " in, " + c[1], c[2], text(activity, R.id.txtAcres));
        }
    }

    @Test
    public void pipeDiameterRoundsUpToListedSizes() {
        MainActivity activity = startMain();
        // {acres, grade, coefficient, single wall, dual wall}
        String[][] cases = {
                {"40", "0.5", "1/2", "10", "8"},
                {"60", "1", "1", "12", "12"},
                // A dual wall diameter of 3 inches or less gives 3 inch single wall and no dual wall.
                {"1", "1", "1/8", "3", "0"},
                // Beyond 24 inches no size is listed.
                {"5000", "0.1", "1", "0", "0"}};
        for (String[] c : cases) {
            show(activity, new ResultPipeDiameterFragment(), "acres", c[0], "grade", c[1], "coefficient", c[2]);
            assertEquals(c[0] + " acres", c[3], text(activity, R.id.txtSingleDiam));
            assertEquals(c[0] + " acres", c[4], text(activity, R.id.txtDualDiam));
        }
    }

    @Test
    public void rollsOfEachPipeSize() {
        MainActivity activity = startMain();
        // 10890 ft of pipe in rolls of 5500, 3400, 2000, 1400, 750, 520 and 330 ft.
        String[] sizes = {"3", "4", "5", "6", "8", "10", "12"};
        String[] rolls = {"2", "4", "6", "8", "15", "21", "33"};
        for (int i = 0; i < sizes.length; i++) {
            show(activity, new ResultPipeAmountFragment(), "spacing", "40", "acres", "10", "pipeSize", sizes[i], "pricePerFoot", "1");
            assertEquals(sizes[i] + " in", rolls[i], text(activity, R.id.txtNumberOfRoles));
        }
    }

    @Test
    public void costIsNotAvailableAtPriceZero() {
        MainActivity activity = startMain();
        show(activity, new ResultPipeAmountFragment(), "spacing", "40", "acres", "10", "pipeSize", "4", "pricePerFoot", "0");
        assertEquals("N/A", text(activity, R.id.txtpipeCost));
        click(activity, R.id.btnShare);
        click(activity, R.id.btnEmail);
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        String email = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(email.contains("This would require 4 rolls of 4 inch tile.\n"));
        assertFalse(email.contains("cost"));
    }

    private static void show(MainActivity activity, Fragment fragment, String... arguments) {
        Bundle args = new Bundle();
        for (int i = 0; i < arguments.length; i += 2) {
            args.putString(arguments[i], arguments[i + 1]);
        }
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).addToBackStack(null).commit();
        idle();
    }
}

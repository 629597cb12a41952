/*
 * Runs each calculator through MainActivity using the AppTest helpers. click opens a screen from
 * Home, type and choose fill the inputs, dialog reads and dismisses each validation message, and
 * text reads a result. Most tests tap Calculate on empty fields to check the order of the
 * messages, then supply values and check the result. The private back helper then returns screen
 * by screen to Home. Lookups go to the top fragment, so a result screen is read rather than the
 * calculator stacked beneath it.
 */
package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertEquals;

import com.prilalia.drainagecalculator.fragments.CalculateAcresDrainedFragment;
import com.prilalia.drainagecalculator.fragments.CalculatePipeAmountFragment;
import com.prilalia.drainagecalculator.fragments.CalculatePipeDiameterFragment;
import com.prilalia.drainagecalculator.fragments.CalculatePumpSizeFragment;
import com.prilalia.drainagecalculator.fragments.CalculateSlopeFragment;
import com.prilalia.drainagecalculator.fragments.HomeFragment;
import com.prilalia.drainagecalculator.fragments.ResultAcresDrainedFragment;
import com.prilalia.drainagecalculator.fragments.ResultPipeAmountFragment;
import com.prilalia.drainagecalculator.fragments.ResultPipeDiameterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each calculator as a user reaches it from Home: values typed, Calculate tapped, the result read,
 * then Back to the screen below.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest extends AppTest {

    @Test
    public void acresDrained() {
        MainActivity activity = startMain();
        // Each click is followed by running the main looper, so the queued fragment transaction
        // has been committed before top is read.
        click(activity, R.id.calcAcresDrained);
        assertEquals(CalculateAcresDrainedFragment.class, top(activity).getClass());

        // Diameter is checked before grade, and each failed check shows only its own message.
        click(activity, R.id.btnCalculate);
        assertEquals("Error: Please enter Pipe Diameter", dialog(activity));
        type(activity, R.id.etDiameter, "6");
        click(activity, R.id.btnCalculate);
        assertEquals("Error: Please enter Grade", dialog(activity));
        // A failed check pushes no result screen.
        assertEquals(CalculateAcresDrainedFragment.class, top(activity).getClass());

        // Selecting the dual wall radio button shows up as the "Dual Wall" section title on the
        // result screen.
        click(activity, R.id.rdDual);
        type(activity, R.id.etGrade, "1");
        choose(activity, R.id.spCoefficients, "1/2");
        click(activity, R.id.btnCalculate);
        assertEquals(ResultAcresDrainedFragment.class, top(activity).getClass());
        assertEquals("Dual Wall", text(activity, R.id.txtSectionTitle));
        assertEquals("6", text(activity, R.id.txtDiameter));
        assertEquals("1", text(activity, R.id.txtGrade));
        assertEquals("1/2", text(activity, R.id.txtCoefficient));
        // The worked example in ResultAcresDrainedFragment: about 28.9 acres at 272.9 gpm.
        assertEquals("29", text(activity, R.id.txtAcres));
        assertEquals("273", text(activity, R.id.txtGallons));

        // Two Backs are needed: the first removes the result screen and the second removes the
        // calculator.
        back(activity, CalculateAcresDrainedFragment.class);
        back(activity, HomeFragment.class);
    }

    @Test
    public void pipeDiameter() {
        MainActivity activity = startMain();
        click(activity, R.id.calcPipeDiameter);
        assertEquals(CalculatePipeDiameterFragment.class, top(activity).getClass());

        click(activity, R.id.btnCalculate);
        assertEquals("Error: Please enter Acres", dialog(activity));
        type(activity, R.id.etAcres, "40");
        click(activity, R.id.btnCalculate);
        assertEquals("Error: Please enter Grade", dialog(activity));
        assertEquals(CalculatePipeDiameterFragment.class, top(activity).getClass());

        // Per DrainageRulesTest, 40 acres at grade 0.5 and coefficient 1/2 need 10 inch single
        // wall or 8 inch dual wall pipe.
        type(activity, R.id.etGrade, "0.5");
        choose(activity, R.id.spCoefficients, "1/2");
        click(activity, R.id.btnCalculate);
        assertEquals(ResultPipeDiameterFragment.class, top(activity).getClass());
        // The worked example in ResultPipeDiameterFragment.
        assertEquals("10", text(activity, R.id.txtSingleDiam));
        assertEquals("8", text(activity, R.id.txtDualDiam));
        // The flow depends only on acres and coefficient, so both walls show 377 gpm, the same
        // value the pump size test gets for 40 acres at 1/2.
        assertEquals("377 gpm", text(activity, R.id.txtSingleGallons));
        assertEquals("377 gpm", text(activity, R.id.txtDualGallons));

        back(activity, CalculatePipeDiameterFragment.class);
        back(activity, HomeFragment.class);
    }

    @Test
    public void pipeAmount() {
        MainActivity activity = startMain();
        click(activity, R.id.calcPipeAmount);
        assertEquals(CalculatePipeAmountFragment.class, top(activity).getClass());

        // Fields are checked in the order spacing, acres, price.
        click(activity, R.id.btnCalculate);
        assertEquals("Error: Please enter Spacing", dialog(activity));
        type(activity, R.id.etSpacing, "40");
        click(activity, R.id.btnCalculate);
        assertEquals("Error: Please enter Acres", dialog(activity));
        type(activity, R.id.etAcres, "10");
        click(activity, R.id.btnCalculate);
        assertEquals("Error: Please enter Price", dialog(activity));
        assertEquals(CalculatePipeAmountFragment.class, top(activity).getClass());

        type(activity, R.id.etPrice, "1.5");
        choose(activity, R.id.spSizes, "4");
        click(activity, R.id.btnCalculate);
        assertEquals(ResultPipeAmountFragment.class, top(activity).getClass());
        assertEquals("40", text(activity, R.id.txtSpacing));
        assertEquals("10", text(activity, R.id.txtAcres));
        assertEquals("4", text(activity, R.id.txtPipeSize));
        // 43560 square feet per acre ÷ 40 ft spacing gives 1089 ft per acre, and × 10 acres that
        // is 10890 ft.
        assertEquals("1089 ft./A", text(activity, R.id.txtExtAcres));
        assertEquals("10890 ft", text(activity, R.id.txtEstPipe));
        // For 4 inch pipe, in rolls of 3400 ft, 10890 ÷ 3400 = 3.2, which rounds up to 4 rolls.
        assertEquals("4", text(activity, R.id.txtNumberOfRoles));
        // 10890 ft × 1.5 per foot gives 16335, shown to two decimals.
        assertEquals("$16335.00", text(activity, R.id.txtpipeCost));

        back(activity, CalculatePipeAmountFragment.class);
        back(activity, HomeFragment.class);
    }

    @Test
    public void slopeFollowsTheFieldsAsTheyAreTyped() {
        MainActivity activity = startMain();
        click(activity, R.id.calcSlope);
        assertEquals(CalculateSlopeFragment.class, top(activity).getClass());

        // type uses setText, which calls the watcher straight away, so the result can be read with
        // no idle.
        type(activity, R.id.etDistance, "200");
        // The distance alone is not enough: the fall field is still empty, so parsing fails and
        // the result stays blank.
        assertEquals("", text(activity, R.id.txtPercentage));
        type(activity, R.id.etFall, "1");
        // 1 ÷ 200 × 100 gives 0.5, formatted with two decimals.
        assertEquals("0.50 %", text(activity, R.id.txtPercentage));
        type(activity, R.id.etDistance, "0");
        assertEquals("", text(activity, R.id.txtPercentage));
        type(activity, R.id.etDistance, "25");
        // 1 ÷ 25 × 100 = 4.
        assertEquals("4.00 %", text(activity, R.id.txtPercentage));
        type(activity, R.id.etFall, "");
        assertEquals("", text(activity, R.id.txtPercentage));

        // The slope screen pushes no result screen, so one Back returns to Home.
        back(activity, HomeFragment.class);
    }

    @Test
    public void pumpSize() {
        MainActivity activity = startMain();
        click(activity, R.id.calcPumpSize);
        assertEquals(CalculatePumpSizeFragment.class, top(activity).getClass());

        click(activity, R.id.btnCalculate);
        assertEquals("Error: Please enter Acres", dialog(activity));
        // The validation error leaves the result text blank on its first use.
        assertEquals("", text(activity, R.id.txtGallons));

        type(activity, R.id.etAcres, "40");
        choose(activity, R.id.spCoefficients, "1/2");
        click(activity, R.id.btnCalculate);
        // 40 acres × 1/2 inch a day × 27154 gallons an acre-inch ÷ 1440 minutes.
        assertEquals("377 gpm", text(activity, R.id.txtGallons));
        choose(activity, R.id.spCoefficients, "1");
        click(activity, R.id.btnCalculate);
        // 27154 × 40 ÷ 1440 = 754.28, which rounds to 754.
        assertEquals("754 gpm", text(activity, R.id.txtGallons));

        // The pump result appears on the calculator itself, so one Back reaches Home.
        back(activity, HomeFragment.class);
    }

    /**
     * Presses the top screen's back button, then checks which screen it uncovered.
     */
    private static void back(MainActivity activity, Class<?> below) {
        click(activity, R.id.btnBack);
        assertEquals(below, top(activity).getClass());
    }
}

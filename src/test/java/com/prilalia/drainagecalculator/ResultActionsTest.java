package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prilalia.drainagecalculator.beans.ItemDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Share, Save and Email on each of the three result screens, reached through its calculator. */
@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest extends AppTest {

    @Test
    public void shareSaveAndEmailOnEachResultScreen() {
        MainActivity activity = startMain();
        click(activity, R.id.calcAcresDrained);
        type(activity, R.id.etDiameter, "6");
        type(activity, R.id.etGrade, "1");
        click(activity, R.id.btnCalculate);
        checkActions(activity, "Acres Drained", "Field Works - Drainage Calculator App Results",
                "You entered Single Wall pipe with a diameter of 6 inches on a 1.0 percent grade and a Drainage Coefficient of 0.125 inches drained per day."
                        + "  Based on this information, you can drain 93 acres at a rate of 218 gallons per minute.");

        tab(activity, R.id.btnHome);
        click(activity, R.id.calcPipeDiameter);
        type(activity, R.id.etAcres, "40");
        type(activity, R.id.etGrade, "0.5");
        click(activity, R.id.btnCalculate);
        checkActions(activity, "Pipe Diameter", "Ag PhD - Drainage Calculator App Results",
                "You entered 40 acres to be drained on a 0.5 percent grade and a Drainage Coefficient of 1/8 inches drained per day."
                        + "  For Single Wall pipe, you need a minimum pipe diameter of 5 inches to drain at a rate of 94."
                        + "  For Dual Wall pipe, you need a minimum pipe diameter of 5 inches to drain at a rate of 94.");

        tab(activity, R.id.btnHome);
        click(activity, R.id.calcPipeAmount);
        type(activity, R.id.etSpacing, "40");
        type(activity, R.id.etAcres, "10");
        type(activity, R.id.etPrice, "1.5");
        click(activity, R.id.btnCalculate);
        checkActions(activity, "Pipe Amount", "Field Tools - Drainage Calculator App Results",
                "You entered a pipe spacing of 40 feet over 10 acres and a pipe size of 3 inches."
                        + "  Given this information, you need to install approximately 1089 feet of pipe per acre for a total of 10890 feet for your project."
                        + "  This would require 2 rolls of 3 inch tile at a total cost of $16335.00.");

        List<ItemDB> saved = PrilaLiaDb.getInstance(activity).getRecords();
        assertEquals(3, saved.size());
        assertRecord(saved.get(0), "Acres Drained", "6", "1", "1/8", "single");
        assertRecord(saved.get(1), "Pipe Diameter", "40", "0.5", "1/8", "");
        assertRecord(saved.get(2), "Pipe Amount", "40", "10", "3", "1.5");
    }

    private static void checkActions(MainActivity activity, String type, String subject, String summary) {
        View shareView = view(activity, R.id.shareView);
        assertEquals(View.GONE, shareView.getVisibility());
        click(activity, R.id.btnShare);
        assertEquals(View.VISIBLE, shareView.getVisibility());
        click(activity, R.id.btnShare);
        assertEquals(View.GONE, shareView.getVisibility());

        click(activity, R.id.btnShare);
        click(activity, R.id.btnSave);
        assertEquals(View.GONE, shareView.getVisibility());
        assertEquals(type, "Record saved to DataBase", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btnShare);
        click(activity, R.id.btnSave);
        assertEquals(type, "Error: Record already saved to DataBase", dialog(activity));

        click(activity, R.id.btnShare);
        click(activity, R.id.btnEmail);
        assertEquals(View.GONE, shareView.getVisibility());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(subject, email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT), email.getStringExtra(Intent.EXTRA_TEXT).contains(summary));
    }

    private static void assertRecord(ItemDB item, String type, String... values) {
        assertEquals(type, item.type);
        assertEquals(type, String.join(",", values), String.join(",", item.value1, item.value2, item.value3, item.value4));
    }
}

package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilalia.drainagecalculator.fragments.ResultAcresDrainedFragment;
import com.prilalia.drainagecalculator.fragments.ResultPipeAmountFragment;
import com.prilalia.drainagecalculator.fragments.ResultPipeDiameterFragment;
import com.prilalia.drainagecalculator.fragments.SavedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedCalculationsTest extends AppTest {

    @Test
    public void listsOpensAndDeletesSavedRecords() {
        MainActivity activity = startMain();
        tab(activity, R.id.btnSaved);
        assertEquals(View.VISIBLE, view(activity, R.id.txtNoRecords).getVisibility());

        PrilaLiaDb db = PrilaLiaDb.getInstance(activity);
        db.insertRecord("6", "1", "1/2", "dual", "Acres Drained");
        db.insertRecord("40", "0.5", "1/2", "", "Pipe Diameter");
        db.insertRecord("40", "10", "4", "1.5", "Pipe Amount");
        tab(activity, R.id.btnHome);
        tab(activity, R.id.btnSaved);
        assertEquals(View.GONE, view(activity, R.id.txtNoRecords).getVisibility());
        assertEquals("Acres Drained: Dual Wall, 6(inch), 1%, 1/2(inch);", row(activity, 0));
        assertEquals("Pipe Diameter: 40(acres), 0.5%, 1/2(inch);", row(activity, 1));
        assertEquals("Pipe Amount: 40(ft.), 10(acres), 4(inch), 1.5$;", row(activity, 2));

        open(activity, 0, ResultAcresDrainedFragment.class, R.id.txtAcres, "29", R.id.txtGallons, "273");
        open(activity, 1, ResultPipeDiameterFragment.class, R.id.txtSingleDiam, "10", R.id.txtDualDiam, "8");
        open(activity, 2, ResultPipeAmountFragment.class, R.id.txtNumberOfRoles, "4", R.id.txtpipeCost, "$16335.00");

        rowView(activity, 1).findViewById(R.id.delete).performClick();
        assertEquals(2, ((ListView) view(activity, R.id.list)).getCount());
        assertEquals("Pipe Amount: 40(ft.), 10(acres), 4(inch), 1.5$;", row(activity, 1));
        assertEquals(2, db.getRecords().size());
        rowView(activity, 0).findViewById(R.id.delete).performClick();
        rowView(activity, 0).findViewById(R.id.delete).performClick();
        assertEquals(0, ((ListView) view(activity, R.id.list)).getCount());
        assertTrue(db.getRecords().isEmpty());
        assertEquals(View.VISIBLE, view(activity, R.id.txtNoRecords).getVisibility());
    }

    /** The row as the list shows it, through the list's own adapter. */
    private static View rowView(MainActivity activity, int position) {
        ListView list = view(activity, R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    private static String row(MainActivity activity, int position) {
        View row = rowView(activity, position);
        return ((TextView) row.findViewById(R.id.txtType)).getText() + ": " + ((TextView) row.findViewById(R.id.txtInfo)).getText();
    }

    /** Taps the row, checks the figures of the result screen that opens, and leaves it with Back. */
    private static void open(MainActivity activity, int position, Class<?> result, Object... figures) {
        rowView(activity, position).findViewById(R.id.item).performClick();
        idle();
        assertEquals(result, top(activity).getClass());
        for (int i = 0; i < figures.length; i += 2) {
            assertEquals(figures[i + 1], text(activity, (Integer) figures[i]));
        }
        click(activity, R.id.btnBack);
        assertEquals(SavedFragment.class, top(activity).getClass());
    }
}

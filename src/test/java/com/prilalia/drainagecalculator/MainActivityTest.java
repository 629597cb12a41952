package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilalia.drainagecalculator.fragments.HelpFragment;
import com.prilalia.drainagecalculator.fragments.HomeFragment;
import com.prilalia.drainagecalculator.fragments.PrilaLiaFragment;
import com.prilalia.drainagecalculator.fragments.SavedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startsOnHomeAndEachMenuButtonShowsItsScreen() throws Exception {
        MainActivity activity = startMain();
        assertShown(activity, R.id.btnHome, HomeFragment.class);

        int[] buttons = {R.id.btnPrilaLia, R.id.btnSaved, R.id.btnHelp, R.id.btnHome};
        Class<?>[] screens = {PrilaLiaFragment.class, SavedFragment.class, HelpFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            tab(activity, buttons[i]);
            assertShown(activity, buttons[i], screens[i]);
        }
    }

    private static void assertShown(MainActivity activity, int button, Class<?> screen) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(screen, shown.getClass());
        assertTrue(shown.isResumed());
        for (int id : new int[]{R.id.btnHome, R.id.btnPrilaLia, R.id.btnSaved, R.id.btnHelp}) {
            int expected = activity.getColor(id == button ? R.color.menuSelectedColor : R.color.menuColor);
            View menuButton = activity.findViewById(id);
            assertEquals(expected, ((GradientDrawable) menuButton.getBackground()).getColor().getDefaultColor());
        }
    }
}

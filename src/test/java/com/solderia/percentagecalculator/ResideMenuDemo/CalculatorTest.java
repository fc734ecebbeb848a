/*
 * Robolectric tests that drive each calculator screen from start to finish. open starts the menu
 * activity, clicks a home button and builds the activity named by the recorded intent. calculate
 * types into both fields, presses Calculate and reads the total. The tests check one worked result
 * per screen, then run every screen through the clear button, the empty-field toast and the Back
 * button.
 */
package com.solderia.percentagecalculator.ResideMenuDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solderia.percentagecalculator.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /** The home screen's buttons, one for each calculator. */
    private static final int[] SCREENS = {R.id.btn_percentage_calc, R.id.btn_percent_margin,
            R.id.btn_percentage_discount, R.id.btn_percentage_what, R.id.btn_percentage_increase,
            R.id.btn_percentage_change};

    @Test
    public void percentageCalcGivesThePercentageOfTheNumber() {
        // 15 percent of 200 is 30, shown in the total as the text of a double.
        assertEquals("30.0", calculate(open(R.id.btn_percentage_calc), "15", "200"));
    }

    @Test
    public void percentMarginGivesTotalAndDifference() {
        Activity screen = open(R.id.btn_percent_margin);
        // Inputs 50 and 40 give 80 in the total and 40 in tv3, which matches 40 / (1 - 0.50) = 80
        // and 80 - 40 = 40.
        assertEquals("80.0", calculate(screen, "50", "40"));
        assertEquals("40.0", text(screen, R.id.tv3));
    }

    @Test
    public void percentageDiscountTakesThePercentageOff() {
        // 200 minus 15 percent of 200 (30) leaves 170.
        assertEquals("170.0", calculate(open(R.id.btn_percentage_discount), "15", "200"));
    }

    @Test
    public void percentageWhatGivesThePercentageOfTheNumber() {
        assertEquals("30.0", calculate(open(R.id.btn_percentage_what), "15", "200"));
    }

    @Test
    public void percentageIncreaseAddsThePercentage() {
        // 200 plus 15 percent of 200 (30) gives 230.
        assertEquals("230.0", calculate(open(R.id.btn_percentage_increase), "15", "200"));
    }

    @Test
    public void percentageChangeIsRelativeToTheNumberField() {
        // The change from 50 to 75 is measured against the number field: (75 - 50) / 50 * 100 =
        // 50.
        assertEquals("50.0", calculate(open(R.id.btn_percentage_change), "75", "50"));
    }

    @Test
    public void clearResetsResultsAndEmptiesBothFields() {
        // Each screen is opened fresh from its home button, so results from one screen cannot
        // carry over to the next.
        for (int button : SCREENS) {
            Activity screen = open(button);
            calculate(screen, "20", "50");
            screen.findViewById(R.id.btn_clear_percent).performClick();
            assertEquals("0", text(screen, R.id.totalTextView));
            // Only the margin screen shows a second result in tv3.
            if (button == R.id.btn_percent_margin) {
                assertEquals("0", text(screen, R.id.tv3));
            }
            assertEquals("", text(screen, R.id.percentageTxt));
            assertEquals("", text(screen, R.id.numberTxt));
        }
    }

    @Test
    public void anEmptyFieldShowsTheToastAndKeepsTheResult() {
        for (int button : SCREENS) {
            Activity screen = open(button);
            String result = calculate(screen, "20", "50");
            // The margin and increase screens show one toast text and the other four another; the
            // test expects each exact string.
            String toast = button == R.id.btn_percent_margin || button == R.id.btn_percentage_increase
                    ? "Please Fill All Field" : "Please Fill all Filed";
            // After an empty field the total must still hold the earlier result, so the
            // calculation is skipped, not run with a zero.
            assertEquals(result, calculate(screen, "20", ""));
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertEquals(result, calculate(screen, "", "50"));
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backButtonClosesEachScreen() {
        for (int button : SCREENS) {
            Activity screen = open(button);
            ArrayList<View> back = new ArrayList<>();
            // The Back button is found by its text, and the first match is taken, so every screen
            // must show a view whose text contains "Back".
            screen.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
            back.get(0).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** Starts the calculator as the app does: from its button on the home screen. */
    private static Activity open(int homeButton) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Runs the pending main-looper work so the home fragment and its buttons exist before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(homeButton).performClick();
        // Robolectric only records the intent and launches nothing, so the test builds the target
        // activity itself with that same intent.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        try {
            // asSubclass fails with ClassCastException if the started class is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types both fields, presses Calculate and returns the result shown. */
    private static String calculate(Activity screen, String percentage, String number) {
        ((TextView) screen.findViewById(R.id.percentageTxt)).setText(percentage);
        ((TextView) screen.findViewById(R.id.numberTxt)).setText(number);
        screen.findViewById(R.id.calcBtn).performClick();
        return text(screen, R.id.totalTextView);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests of MenuActivity and its ResideMenu as a user meets them. Each test starts from
 * the launcher intent, then taps title-bar buttons and menu items. It checks the fragment shown in
 * main_fragment, the intents started, and the content's scale and touch interception. The helpers
 * find the menu as the decor view's first child, the content as the ancestor of main_fragment that
 * sits directly under the menu, and items by their text inside ResideMenuItem rows. withoutStore
 * makes starts with no handler fail, so that the app's fallbacks can be checked.
 */
package com.solderia.percentagecalculator.ResideMenuDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravan.ResideMenu;
import com.norravan.ResideMenuItem;
import com.solderia.percentagecalculator.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private static final String PACKAGE = "com.solderia.percentagecalculator";

    private MenuActivity activity;

    /** Starts the app as a launcher does: through the manifest's MAIN/LAUNCHER intent. */
    @Before
    public void startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        // The manifest's launcher entry must resolve to MenuActivity.
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        // Lets the first fragment transaction commit before any test looks for the shown fragment.
        idle();
    }

    @Test
    public void startShowsHomeInsideTheSideMenu() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(shownFragment() instanceof HomeFragment);
        // The background is child 0 because the ResideMenu constructor adds it first.
        View background = menu().getChildAt(0);
        assertEquals(R.drawable.menu_background,
                shadowOf(((ImageView) background).getDrawable()).getCreatedFromResId());
        // Content placed directly under the menu shows that attachToActivity has run.
        assertTrue(content().getParent() == menu());
    }

    @Test
    public void titleBarButtonsOpenEachSideAndATapOnTheContentClosesIt() {
        // tap sends events through dispatchTouchEvent, unlike performClick, so this path also
        // exercises the content's interception.
        tap(activity.findViewById(R.id.title_bar_left_menu));
        for (String title : new String[]{"Home", "More Apps", "Share", "Feedback", "Rate us", "Exit"}) {
            assertTrue(title, item(title).isShown());
        }
        // About Us is in the right column, which stays hidden while the left column shows.
        assertNull(item("About Us"));
        assertOpen(true);

        // A tap on the middle of the shrunk content is intercepted and reaches the close listener.
        tap(activity.findViewById(R.id.main_fragment));
        assertOpen(false);
        assertNull(item("Home"));

        tap(activity.findViewById(R.id.title_bar_right_menu));
        assertTrue(item("About Us").isShown());
        assertNull(item("Share"));
        assertOpen(true);
        // While open, the content's own buttons get no touches: this tap only closes the menu.
        tap(activity.findViewById(R.id.title_bar_left_menu));
        assertOpen(false);
        assertNull(item("Home"));
    }

    @Test
    public void homeItemShowsHomeAgainWithoutBackStack() {
        Fragment before = shownFragment();
        click(R.id.title_bar_left_menu, "Home");
        assertTrue(shownFragment() instanceof HomeFragment);
        // Choosing Home again creates a new HomeFragment and does not reuse the old one.
        assertNotSame(before, shownFragment());
        // The replacement leaves no back-stack entry, so Back from Home does not lead back to an
        // older screen.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertOpen(false);
    }

    @Test
    public void shareItemSendsTheStoreLink() {
        click(R.id.title_bar_left_menu, "Share");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is a fixed sentence followed by the store page for this package.
        assertEquals("Check out Percentage Calculator App at: "
                + "https://play.google.com/store/apps/details?id=" + PACKAGE,
                sent.getStringExtra(Intent.EXTRA_TEXT));
        assertOpen(false);
    }

    @Test
    public void aboutItemIsOnTheBackStack() {
        click(R.id.title_bar_right_menu, "About Us");
        assertTrue(shownFragment() instanceof AboutFragment);
        // Pressing Back pops the About transaction, brings Home back, and leaves the activity
        // running.
        activity.onBackPressed();
        idle();
        assertTrue(shownFragment() instanceof HomeFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bothExitItemsFinish() {
        click(R.id.title_bar_left_menu, "Exit");
        assertTrue(activity.isFinishing());

        // Calling the setup method again builds a fresh activity, since the first one is
        // finishing.
        startFromLauncher();
        click(R.id.title_bar_right_menu, "Exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensTheStoreOrFallsBackToTheWeb() {
        // Both the store link and the web link share this query, built from a string resource.
        String query = "search?q=pub:" + activity.getString(R.string.SoldeRia);
        click(R.id.title_bar_left_menu, "More Apps");
        assertEquals("market://" + query, startedUri());

        // From here on, the market: link has no handler, so the app must fall back to the https
        // link, which the fake browser accepts.
        withoutStore();
        click(R.id.title_bar_left_menu, "More Apps");
        assertEquals("https://play.google.com/store/" + query, startedUri());
    }

    @Test
    public void rateUsOpensTheStoreOrFallsBackToTheWeb() {
        click(R.id.title_bar_left_menu, "Rate us");
        assertEquals("market://details?id=" + PACKAGE, startedUri());

        withoutStore();
        click(R.id.title_bar_left_menu, "Rate us");
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, startedUri());
    }

    @Test
    public void feedbackMailsTheDeveloperAndSurvivesWithoutAMailApp() {
        click(R.id.title_bar_left_menu, "Feedback");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent carries the feedback address, with the package name as the subject.
        assertEquals("mailto:feedback@app.example?subject=" + PACKAGE, mail.getDataString());

        withoutStore();
        click(R.id.title_bar_left_menu, "Feedback");
        // With no mail app the start fails inside the app; the test passes only if the app handles
        // that failure, records no intent and still closes the menu.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertOpen(false);
    }

    @Test
    public void homeScreenOpensEachCalculator() {
        int[] buttons = {R.id.btn_percentage_calc, R.id.btn_percent_margin, R.id.btn_percentage_discount,
                R.id.btn_percentage_what, R.id.btn_percentage_increase, R.id.btn_percentage_change};
        Class<?>[] screens = {Percentage_Calc.class, Percent_Margin.class, Percentage_Discount.class,
                Percentage_what.class, Percentage_Increase.class, Percentage_Change.class};
        // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
        // only its own start.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void menuRowShowsAndChangesItsIconAndTitle() {
        // performClick is enough here because a closed menu does not intercept the title bar.
        activity.findViewById(R.id.title_bar_left_menu).performClick();
        ResideMenuItem home = (ResideMenuItem) item("Home");
        ImageView icon = home.findViewById(R.id.iv_icon);
        TextView title = home.findViewById(R.id.tv_title);
        assertEquals(R.drawable.icon_home, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Home", title.getText().toString());

        // setIcon and setTitle must update the same row views that were read above.
        home.setIcon(R.drawable.share);
        home.setTitle(R.string.app_name);
        assertEquals(R.drawable.share, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // R.string.app_name resolves to this title.
        assertEquals("Percentage Calculator", title.getText().toString());
        home.setTitle("Start");
        assertEquals("Start", title.getText().toString());
    }

    /** Each later start of an outside app fails as on a device without store or mail app; a browser is there. */
    private void withoutStore() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checks on, startActivity throws ActivityNotFoundException whenever no
        // activity resolves the intent.
        shadowOf(app).checkActivities(true);
        // A made-up browser component whose filter accepts https VIEW intents, so only the web
        // fallback can resolve.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    private String startedUri() {
        // Removes and reads the next recorded start; if the app started nothing, this fails with a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Opens a menu from the title bar and clicks the item with the given title in it. */
    private void click(int titleBarButton, String title) {
        activity.findViewById(titleBarButton).performClick();
        // If no item with this title shows, item returns null and the click fails.
        item(title).performClick();
        idle();
    }

    private ResideMenu menu() {
        return (ResideMenu) ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0);
    }

    /** The ResideMenuLayout that holds the activity's content. */
    private ViewGroup content() {
        View view = activity.findViewById(R.id.main_fragment);
        // Climbs from main_fragment until the parent is the menu; the view reached there is the
        // ResideMenuLayout.
        while (!(view.getParent() instanceof ResideMenu)) {
            view = (View) view.getParent();
        }
        return (ViewGroup) view;
    }

    /** The shown menu item with this title, or null where none shows. */
    private View item(String title) {
        ArrayList<View> found = new ArrayList<>();
        menu().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getParent() instanceof ResideMenuItem) {
                return (View) view.getParent();
            }
        }
        return null;
    }

    private void assertOpen(boolean open) {
        // 0.6 is the scale MenuActivity sets for the open menu, and the comparison allows no
        // difference at all.
        assertEquals(open ? 0.6f : 1f, content().getScaleX(), 0f);
        assertEquals(open ? 0.6f : 1f, content().getScaleY(), 0f);
        // A plain down event at (1, 1) is intercepted only while the menu is open.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertEquals(open, content().onInterceptTouchEvent(down));
    }

    private Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** A finger down and up on the middle of the view, through MenuActivity's dispatchTouchEvent. */
    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The size is multiplied by the content's current scale, so the point hits the middle of
        // the shrunk view; for example, a width of 200 at scale 0.6 lands 60 px from the view's
        // left edge.
        float x = at[0] + view.getWidth() * content().getScaleX() / 2;
        float y = at[1] + view.getHeight() * content().getScaleY() / 2;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Runs every task waiting on the main looper, such as fragment commits and posted clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

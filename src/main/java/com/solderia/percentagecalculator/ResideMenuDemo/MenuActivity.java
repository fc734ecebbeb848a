/*
 * Runs the main screen. A slide-out menu with entries on two sides wraps the activity, and
 * choosing an entry does one of four things: swaps the fragment in main_fragment, starts a share,
 * store or email intent, or finishes the activity. onCreate builds the menu before showing the
 * first fragment, because the fragment helpers use the menu object. Every touch goes to the menu's
 * dispatchTouchEvent instead of the default path, and each click closes the menu after its action
 * runs.
 */
package com.solderia.percentagecalculator.ResideMenuDemo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.solderia.percentagecalculator.R;
import com.norravan.ResideMenu;
import com.norravan.ResideMenuItem;

public class MenuActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Created in initResideMenu. Touch dispatch, the fragment helpers and onClick all use it, so
     * it must be built before any of them run.
     */
    private ResideMenu resideMenu;
    private ResideMenuItem homeItem;
    private ResideMenuItem shareItem;

    private ResideMenuItem aboutItem;
    private ResideMenuItem exitItem;
    /**
     * A second Exit entry, added to the left side while exitItem sits on the right; both finish
     * the activity.
     */
    private ResideMenuItem exitItemTwo;
    private ResideMenuItem rateItem;
    private ResideMenuItem moreAppsItem;
    private ResideMenuItem feedbackItem;

    /**
     * Called when the activity is first created.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.main);

        initResideMenu();

        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, which a new HomeFragment would replace.
        if (savedInstanceState == null)
            showFragment(new HomeFragment());
    }

    private void initResideMenu() {
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.menu_background);
        resideMenu.attachToActivity(this);
        resideMenu.setScaleValue(0.6f);
        //create menu items;
        homeItem = new ResideMenuItem(this, R.drawable.icon_home, "Home");
        shareItem = new ResideMenuItem(this, R.drawable.share, "Share");
        aboutItem = new ResideMenuItem(this, R.drawable.icon_profile, "About Us");
        exitItem = new ResideMenuItem(this, R.drawable.exit, "Exit");
        exitItemTwo = new ResideMenuItem(this, R.drawable.exit, "Exit");
        moreAppsItem = new ResideMenuItem(this, R.drawable.moreapps, "More Apps");
        feedbackItem = new ResideMenuItem(this, R.drawable.feedback, "Feedback");
        rateItem = new ResideMenuItem(this, R.drawable.rate_us, "Rate us");

        // Every entry shares this activity as its listener; onClick tells them apart by object
        // identity.
        homeItem.setOnClickListener(this);
        shareItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        exitItem.setOnClickListener(this);
        exitItemTwo.setOnClickListener(this);
        moreAppsItem.setOnClickListener(this);
        rateItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);

        // side 0 is the left menu, side 1 the right menu
        resideMenu.addMenuItem(homeItem, 0);
        resideMenu.addMenuItem(moreAppsItem, 0);
        resideMenu.addMenuItem(shareItem, 0);
        resideMenu.addMenuItem(aboutItem, 1);
        resideMenu.addMenuItem(exitItem, 1);
        resideMenu.addMenuItem(feedbackItem, 0);
        resideMenu.addMenuItem(rateItem, 0);
        resideMenu.addMenuItem(exitItemTwo, 0);

        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resideMenu.openMenu(0);
            }
        });
        findViewById(R.id.title_bar_right_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resideMenu.openMenu(1);
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hands every event to the menu and returns its result without calling super here, so the
        // menu decides whether a touch reaches the screen's views.
        return resideMenu.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        // Each branch compares against one item field; a view that matches none still falls
        // through to closeMenu.
        if (view == homeItem) {
            showFragment(new HomeFragment());
        } else if (view == shareItem) {
            // The package name becomes the store link id, so a package a.b puts details?id=a.b
            // into the shared text.
            String app_url = getPackageName();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out "
                    + getResources().getString(R.string.app_name)
                    + " App at: https://play.google.com/store/apps/details?id="
                    + app_url);
            shareIntent.setType("text/plain");

            startActivity(shareIntent);
        } else if (view == aboutItem) {
            // About is the only screen pushed with a back stack entry, so Back from it returns to
            // the fragment it replaced.
            showFragmentWithBackStack(new AboutFragment());
        } else if (view == exitItem) {
            finish();
        } else if (view == moreAppsItem) {
            // Tries the market: scheme first. When no installed app handles it,
            // ActivityNotFoundException drops to the web search URL for the same publisher string.
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:"
                                + getResources().getString(R.string.SoldeRia))));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/search?q=pub:"
                                + getResources().getString(R.string.SoldeRia))));
            }
        } else if (view == feedbackItem) {

            try {

                // SENDTO with a mailto: URI limits handlers to mail apps, and the URI-encoded
                // package name becomes the subject. Any failure is only printed, so the tap shows
                // nothing.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:" + "feedback@app.example" + "?subject=" + Uri.encode(getPackageName())));
                startActivity(email);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (view == exitItemTwo) {
            finish();
        } else if (view == rateItem) {
            final String appName = getPackageName();//your application package name
            // Same market-then-web fallback as More Apps, pointing at this app's own details page.
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
            }
        }

        // Runs after whichever branch matched, including the ones that finish the activity or
        // start another one.
        resideMenu.closeMenu();

    }

    private void showFragment(Fragment fragment) {
        // Empties the menu's ignored-view list before each swap, so no entries carry over to the
        // new screen.
        resideMenu.clearIgnoredViewList();
        // Adds no back stack entry. Because the tag is fixed, findFragmentByTag("fragment")
        // returns whichever screen is current.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Same chain as showFragment, with one extra addToBackStack(null) call before commit().
     */
    private void showFragmentWithBackStack(Fragment fragment) {
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, fragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
    }

}

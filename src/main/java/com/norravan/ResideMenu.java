/*
 * Builds a side menu that takes over an activity's content. The constructor stacks three layers: a
 * full-size background image, then two hidden vertical item columns for the left and right, and
 * finally a ResideMenuLayout that attachToActivity fills with the window's content and adds last,
 * so it draws on top. attachToActivity must run after the activity has set its content, because it
 * takes the decor view's first child. openMenu and closeMenu change the column visibility, the
 * content's scale and its touch interception together, and a click on the intercepting content
 * calls closeMenu.
 */
package com.norravan;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A side menu around an activity's content. attachToActivity moves the content into a
 * ResideMenuLayout and lays the background and the two item columns behind it; side 0 is the left
 * column and side 1 the right. openMenu shrinks the content toward the other side to the scale
 * value, and a tap on the shrunk content closes the menu again.
 */
public class ResideMenu extends FrameLayout {

    private final ImageView backgroundView;
    /**
     * Always exactly two entries, left at 0 and right at 1; openMenu reaches the other column as 1
     * - side, and any side outside 0..1 throws ArrayIndexOutOfBoundsException.
     */
    private final LinearLayout[] menuColumns = new LinearLayout[2];
    private final ResideMenuLayout contentLayout;
    private final List<View> ignoredViews = new ArrayList<>();
    /**
     * openMenu uses this scale unless setScaleValue has changed it first.
     */
    private float scaleValue = 0.5f;

    public ResideMenu(Activity activity) {
        super(activity);
        backgroundView = new ImageView(activity);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 16 dp turned into pixels; for example, a density of 2 gives 32 px of padding on every
        // edge of both columns.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int side = 0; side < menuColumns.length; side++) {
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(padding, padding, padding, padding);
            column.setVisibility(GONE);
            addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL | (side == 0 ? Gravity.LEFT : Gravity.RIGHT)));
            menuColumns[side] = column;
        }
        // The content layout is created here but added only in attachToActivity, which places it
        // above the background and both columns.
        contentLayout = new ResideMenuLayout(activity);
        // While a menu is open the layout intercepts every touch, so a tap anywhere on the content
        // reaches this listener instead of the views inside it.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeMenu();
            }
        });
    }

    public void setBackground(int imageResource) {
        backgroundView.setImageResource(imageResource);
    }

    /**
     * Takes the window's content into the ResideMenuLayout, and puts this menu, with the content on
     * top, in its place.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's first child is the content to wrap, and it is removed before it moves
        // because a view may have only one parent.
        View content = decorView.getChildAt(0);
        decorView.removeViewAt(0);
        contentLayout.setContentView(content);
        addView(contentLayout);
        // Index 0 puts the menu in the place the content had, so any later decor children still
        // draw above it.
        decorView.addView(this, 0);
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void addMenuItem(ResideMenuItem menuItem, int side) {
        menuColumns[side].addView(menuItem);
    }

    public void openMenu(int side) {
        menuColumns[side].setVisibility(VISIBLE);
        menuColumns[1 - side].setVisibility(GONE);
        // Pivots outside the screen push the shrunk content toward the side away from the menu.
        contentLayout.setPivotX(side == 0 ? getWidth() * 1.5f : getWidth() * -0.5f);
        contentLayout.setPivotY(getHeight() / 2f);
        contentLayout.setScaleX(scaleValue);
        contentLayout.setScaleY(scaleValue);
        // With interception on, the views inside the content get no touches, and a tap only
        // reaches the close listener.
        contentLayout.setInterceptEnabled(true);
    }

    public void closeMenu() {
        contentLayout.setScaleX(1f);
        contentLayout.setScaleY(1f);
        contentLayout.setInterceptEnabled(false);
        // Both columns are hidden whichever one was open, so calling this on a closed menu only
        // resets values that are already in place.
        for (LinearLayout column : menuColumns) {
            column.setVisibility(GONE);
        }
    }

    public void clearIgnoredViewList() {
        ignoredViews.clear();
    }
}

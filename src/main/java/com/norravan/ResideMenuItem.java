/*
 * Builds one menu entry as a LinearLayout holding an icon and a title inflated from a layout
 * resource. The constructor inflates and looks up both child views before applying the given icon
 * and title, and the setters later change those same views.
 */
package com.norravan;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenuItem extends LinearLayout {

    /**
     * menu item  icon
     */
    private ImageView iconView;
    /**
     * menu item  title
     */
    private TextView titleView;

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        initViews(context);
        iconView.setImageResource(icon);
        titleView.setText(title);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children, so the lookups below
        // can find them.
        inflater.inflate(R.layout.residemenu_item, this);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}

/*
 * Inflates the home layout and sends each calculator button to the activity that runs that
 * calculator. onCreateView makes this fragment the click listener of every id in BUTTONS. onClick
 * finds the clicked id's position and starts the class at the same position in SCREENS, so the two
 * arrays must keep the same length and order.
 */
package com.solderia.percentagecalculator.ResideMenuDemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solderia.percentagecalculator.R;

/**
 * The home screen: one button for each calculator. BUTTONS[i] starts SCREENS[i].
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private static final int[] BUTTONS = {
            R.id.btn_percentage_calc, R.id.btn_percent_margin, R.id.btn_percentage_discount,
            R.id.btn_percentage_what, R.id.btn_percentage_increase, R.id.btn_percentage_change};

    /**
     * Pairs with BUTTONS by index; for example, position 2, btn_percentage_discount, starts
     * Percentage_Discount.
     */
    private static final Class<?>[] SCREENS = {
            Percentage_Calc.class, Percent_Margin.class, Percentage_Discount.class,
            Percentage_what.class, Percentage_Increase.class, Percentage_Change.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home, container, false);
        for (int id : BUTTONS) {
            // Every id in BUTTONS must exist in the home layout, otherwise findViewById gives null
            // and this call fails.
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // A view whose id is not in BUTTONS starts nothing.
        for (int i = 0; i < BUTTONS.length; i++) {
            if (view.getId() == BUTTONS[i]) {
                startActivity(new Intent(getActivity(), SCREENS[i]));
            }
        }
    }
}

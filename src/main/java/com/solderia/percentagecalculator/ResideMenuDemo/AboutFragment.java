/*
 * Inflates the about layout without attaching it to the container, so the fragment manager adds
 * it; it holds no state or listeners.
 */
package com.solderia.percentagecalculator.ResideMenuDemo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solderia.percentagecalculator.R;

/**
 * The About Us screen: says what the app is.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about, container, false);
    }
}

/*
 * Shows a given percentage of a number. The calculate listener parses the percentage and number
 * fields, multiplies them, divides by 100 and writes the result to totalView. The clear listener
 * sets the result to 0 and empties both fields. The views are found once in onCreate and shared by
 * both listeners, and the back button goes through onBackPressed so it behaves like the system
 * Back key.
 */
package com.solderia.percentagecalculator.ResideMenuDemo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Toast;

import com.solderia.percentagecalculator.R;

import info.hoang8f.widget.FButton;

public class Percentage_Calc extends AppCompatActivity {

    AppCompatTextView totalView;
    AppCompatEditText percentageInput;
    AppCompatEditText numberInput;

    public void btn_back(View view) {
        // Routes through onBackPressed rather than finish(), so any change made to onBackPressed
        // also applies to this button.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default handling; both the system Back key and btn_back arrive
        // here.
        super.onBackPressed();
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.percentage_calc);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.totalView = (AppCompatTextView) findViewById(R.id.totalTextView);
        this.percentageInput = (AppCompatEditText) findViewById(R.id.percentageTxt);
        this.numberInput = (AppCompatEditText) findViewById(R.id.numberTxt);
        //Calculate button
        FButton calcBtn = (FButton) findViewById(R.id.calcBtn);
        calcBtn.setButtonColor(getResources().getColor(R.color.fbutton_color_peter_river));
        calcBtn.setShadowColor(getResources().getColor(R.color.fbutton_color_asbestos));
        calcBtn.setShadowEnabled(true);
        calcBtn.setShadowHeight(7);
        calcBtn.setCornerRadius(10);
        calcBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                float num;
                float per;
                try {
                    // An empty or non-numeric field makes parseFloat throw. The catch answers with
                    // a toast and keeps the previous result.
                    per = Float.parseFloat(percentageInput.getText().toString());
                    num = Float.parseFloat(numberInput.getText().toString());
                    // Gives per percent of num. A percentage of 15 and a number of 200 give 200 *
                    // 15 / 100 = 30.0; dividing last keeps 0.15's float rounding out of it.
                    float calculate = num * per / 100;
                    // Float.toString prints 30.0 for the example above. It switches to E notation
                    // at 10,000,000 and above and below 0.001, e.g. 1.0E7 or 5.0E-4.
                    totalView.setText(Float.toString(calculate));

                } catch (Exception e) {
                    Toast.makeText(Percentage_Calc.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        FButton clearBtn = (FButton) findViewById(R.id.btn_clear_percent);
        clearBtn.setButtonColor(getResources().getColor(R.color.fbutton_color_orange));
        clearBtn.setShadowColor(getResources().getColor(R.color.fbutton_color_asbestos));
        clearBtn.setShadowEnabled(true);
        clearBtn.setShadowHeight(7);
        clearBtn.setCornerRadius(10);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                try {
                    // Result back to 0 and both inputs emptied, ready for new values.
                    totalView.setText("0");
                    percentageInput.setText("");
                    numberInput.setText("");
                } catch (Exception e) {
                    Toast.makeText(Percentage_Calc.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

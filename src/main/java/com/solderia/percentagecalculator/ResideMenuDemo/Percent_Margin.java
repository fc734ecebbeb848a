/*
 * Finds the value that, once the entered percentage is removed from it, leaves the entered number,
 * and shows both that value and the amount added on top. The calculate listener parses the two
 * inputs and divides the number by one minus the percentage fraction. It then writes the total and
 * the difference. The clear listener resets both outputs to 0 and empties the inputs. The views
 * are looked up once in onCreate and shared by both listeners.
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

public class Percent_Margin extends AppCompatActivity {

    AppCompatTextView totalView,differenceView;
    AppCompatEditText percentageInput;
    AppCompatEditText numberInput;

    /**
     * Closes this screen; the View parameter lets it serve as a click handler.
     */
    public void btn_back (View view){ finish();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.percent_margin);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.totalView = (AppCompatTextView) findViewById(R.id.totalTextView);
        this.percentageInput = (AppCompatEditText) findViewById(R.id.percentageTxt);
        this.numberInput = (AppCompatEditText) findViewById(R.id.numberTxt);
        this.differenceView = (AppCompatTextView) findViewById(R.id.tv3);
        //Calculate button
        FButton calcBtn = (FButton) findViewById(R.id.calcBtn);
        calcBtn.setButtonColor(getResources().getColor(R.color.fbutton_color_peter_river));
        calcBtn.setShadowColor(getResources().getColor(R.color.fbutton_color_asbestos));
        calcBtn.setShadowEnabled(true);
        calcBtn.setShadowHeight(7);
        calcBtn.setCornerRadius(10);
        calcBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                float num1;
                float per1;
                try {
                    // parseFloat throws on an empty or non-numeric field. The catch then shows a
                    // toast and leaves the earlier results on screen.
                    per1 = Float.parseFloat(percentageInput.getText().toString());
                    num1 = Float.parseFloat(numberInput.getText().toString());
                    // For 20 percent and 80: 80 / (1 - 0.2) = 100.0 total and 20.0 difference. A
                    // percentage of 100 divides by zero, which in float gives Infinity instead of
                    // an exception. Values above 100 give a negative total.
                    float marculate = num1/(1 - (per1/100));
                    differenceView.setText(Float.toString((marculate)-num1));
                    totalView.setText(Float.toString(marculate));

                } catch (Exception e) {
                    Toast.makeText(Percent_Margin.this, "Please Fill All Field", Toast.LENGTH_SHORT).show();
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
                    // Both outputs are set to 0 and both inputs emptied; nothing here parses
                    // input.
                    differenceView.setText("0");
                    totalView.setText("0");
                    percentageInput.setText("");
                    numberInput.setText("");
                } catch (Exception e) {
                    Toast.makeText(Percent_Margin.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

/*
 * Shows what a given percentage of a number comes to. The calculate listener parses the number and
 * then the percentage, multiplies them and divides by 100, writing the result to totalView. The
 * clear listener sets the result to 0 and empties both fields. Views are found once in onCreate
 * and shared by both listeners.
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

public class Percentage_what extends AppCompatActivity {
    AppCompatTextView totalView;
    AppCompatEditText        percentageInput;
    AppCompatEditText        numberInput;

    /**
     * Closes this screen; the View parameter lets it serve as a click handler.
     */
    public void btn_back (View view){ finish();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.percent_what);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.totalView       = (AppCompatTextView) findViewById(R.id.totalTextView);
        this.percentageInput = (AppCompatEditText) findViewById(R.id.percentageTxt);
        this.numberInput     = (AppCompatEditText) findViewById(R.id.numberTxt);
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
                try{
                    // parseFloat throws on whichever field is read first if it is empty or
                    // non-numeric. The catch prints the trace and shows a toast, leaving the last
                    // result on screen.
                    num = Float.parseFloat(numberInput.getText().toString());
                    per = Float.parseFloat(percentageInput.getText().toString());
                    // For 25 percent of 40: 25 * 40 = 1000, / 100 = 10.0. A percentage over 100
                    // gives more than the number, so 150 percent of 40 is 60.0.
                    float result = per * num / 100;
                    totalView.setText(Float.toString(result));

                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(Percentage_what.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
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
                    // Result back to 0 and both inputs emptied for the next entry.
                    totalView.setText("0");
                    percentageInput.setText("");
                    numberInput.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Percentage_what.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

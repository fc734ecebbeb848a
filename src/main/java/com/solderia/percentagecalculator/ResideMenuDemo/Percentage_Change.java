/*
 * Computes the percent change from the value in the number field to the value in the percentage
 * field. The calculate listener parses both values, subtracts them, scales by 100 and divides by
 * the starting value, then shows the result in totalView. The clear listener sets the result back
 * to 0 and empties the fields. Views are looked up once in onCreate and used by both listeners.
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

public class Percentage_Change extends AppCompatActivity {

    AppCompatTextView totalView;
    AppCompatEditText percentageInput;
    AppCompatEditText numberInput;

    public void btn_back (View view){ finish();}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.percentage_change);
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
                float per,num,finalPer;
                try{

                    // An empty or non-numeric field makes parseFloat throw. The stack trace is
                    // printed and a toast shown, leaving totalView unchanged.
                    num = Float.parseFloat(numberInput.getText().toString());
                    per = Float.parseFloat(percentageInput.getText().toString());
                    // The percentage field holds the new value here, so per becomes new minus old.
                    per -= num;
                    per *= 100;
                    // For old 50 and new 60: (60 - 50) * 100 / 50 = 20.0, and new 40 gives -20.0.
                    // An old value of 0 divides by zero, which gives Infinity or NaN in float
                    // rather than an exception.
                    finalPer = (per/num);
                    totalView.setText(Float.toString(finalPer));


                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(Percentage_Change.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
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
                    // Result reset to 0 and both inputs emptied.
                    totalView.setText("0");
                    percentageInput.setText("");
                    numberInput.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Percentage_Change.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

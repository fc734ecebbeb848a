/*
 * Works out the amount left after taking a percentage off a number. The calculate listener parses
 * the number and percentage and computes the discount as number times percentage over 100. It
 * shows the number minus that discount. The clear listener resets the result to 0 and empties both
 * inputs. Views are found once in onCreate and shared by both listeners.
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

public class Percentage_Discount extends AppCompatActivity {
    AppCompatTextView totalView;
    AppCompatEditText percentageInput;
    AppCompatEditText numberInput;

    public void btn_back (View view){ finish();}



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.percent_discount);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.totalView = (AppCompatTextView) findViewById(R.id.totalTextView);
        this.percentageInput = (AppCompatEditText) findViewById(R.id.percentageTxt);
        this.numberInput = (AppCompatEditText) findViewById(R.id.numberTxt);
        //Find Discount button
        FButton calcBtn = (FButton) findViewById(R.id.calcBtn);
        calcBtn.setButtonColor(getResources().getColor(R.color.fbutton_color_peter_river));
        calcBtn.setShadowColor(getResources().getColor(R.color.fbutton_color_asbestos));
        calcBtn.setShadowEnabled(true);
        calcBtn.setShadowHeight(7);
        calcBtn.setCornerRadius(10);
        calcBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                float num,per,finalPer;
                try{

                    // parseFloat throws on an empty or non-numeric field. The catch prints the
                    // trace and shows a toast, so totalView keeps its last value.
                    num = Float.parseFloat(numberInput.getText().toString());
                    per = Float.parseFloat(percentageInput.getText().toString());
                    // per is reused: after these two steps it holds the amount taken off, not the
                    // percentage.
                    per *= num;
                    per /= 100;
                    // For 80 at 25 percent: 25 * 80 = 2000, / 100 = 20, and 80 - 20 = 60.0. A
                    // percentage over 100 gives a negative result; nothing caps it.
                    finalPer = num-per;
                    totalView.setText(Float.toString(finalPer));


                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(Percentage_Discount.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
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
                    // Result back to 0 and both inputs emptied.
                    totalView.setText("0");
                    percentageInput.setText("");
                    numberInput.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Percentage_Discount.this, "Please Fill all Filed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

/*
 * Shows a gospel passage and its title, taken from the "MyEv" and "MyEvTit" intent extras, in two
 * TextViews. It also copies MonthActivity's static value into its own static field when created.
 */
package com.drabenor.android.drabenor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EvanghActivity extends AppCompatActivity {
    public static final String LOG_TAG = EvanghActivity.class.getName();
    public static String USER_FORMATED_NUMBER2;
    public String title1;
    /**
     * Captured when the instance is built, so later changes to MonthActivity's field are not seen.
     */
    String data = MonthActivity.USER_FORMATED_NUMBER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evangh);
        ((TextView) findViewById(R.id.evangh)).setText(getIntent().getStringExtra("MyEv"));
        ((TextView) findViewById(R.id.titleEv)).setText(getIntent().getStringExtra("MyEvTit"));
        USER_FORMATED_NUMBER2 = this.data;
    }
}

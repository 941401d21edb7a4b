/*
 * Opens EvanghActivity with the two extras MonthActivity sends for a feast: MyEv with the gospel
 * reference and MyEvTit with the feast name. It checks that each one appears in its own text view.
 */
package com.drabenor.android.drabenor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EvanghActivityTest {

    @Test
    public void showsTheGospelUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvanghActivity.class)
                .putExtra("MyEv", "Matei 2, 1-12")
                .putExtra("MyEvTit", "Crăciunul");
        // setup() takes the activity through create, start and resume, so the views are filled
        // from the intent before they are read.
        EvanghActivity activity = Robolectric.buildActivity(EvanghActivity.class, intent).setup().get();
        assertEquals("Matei 2, 1-12", ((TextView) activity.findViewById(R.id.evangh)).getText().toString());
        assertEquals("Crăciunul", ((TextView) activity.findViewById(R.id.titleEv)).getText().toString());
    }
}

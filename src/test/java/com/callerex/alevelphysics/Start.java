/*
 * A test run as a launcher: it builds MainActivity with Robolectric's full setup, prints the
 * action bar title and then one indexed line per menu row, such as "  0. AS Definition". It
 * asserts nothing, so it fails only if setup or inflating a row throws.
 */
package com.callerex.alevelphysics;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: launches MainActivity under Robolectric, the app's host here, and prints its menu. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListAdapter rows = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        System.out.println(activity.getSupportActionBar().getTitle());
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is inflated with no view to reuse and no parent, and only its text_view is
            // read.
            TextView text = rows.getView(i, null, null).findViewById(R.id.text_view);
            System.out.println("  " + i + ". " + text.getText());
        }
    }
}

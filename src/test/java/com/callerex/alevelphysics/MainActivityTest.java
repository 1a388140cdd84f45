/*
 * Robolectric tests for MainActivity's menu list, its ad banner and the screens its rows open.
 * Each test builds its own activity with setupActivity, which runs create, start and resume, and
 * reads rows through the rows helper. The banner test changes the shadow ConnectivityManager
 * partway through, so the activity built after that change is the one that sees no network. The
 * last test also opens each packaged HTML page to check that it exists and has a heading.
 */
package com.callerex.alevelphysics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fetches the adapter from the activity's listView again on every call, so callers always see
     * the current adapter.
     */
    private static ListAdapter rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter();
    }

    @Test
    public void launchShowsSevenRowsUnderTheActionBar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportActionBar().isShowing());
        // Parallel arrays in row order: for example, row 0 must read "AS Definition" and show
        // as_theory.
        String[] texts = {"AS Definition", "AS Formulae", "A2 Definition", "A2 Formulae",
                "Data Sheet", "Approximate Values", "About/Rate Us!"};
        int[] images = {R.drawable.as_theory, R.drawable.formulae, R.drawable.a2_theory,
                R.drawable.a2_formulae, R.drawable.data, R.drawable.approximation, R.drawable.about};
        assertEquals(7, rows(activity).getCount());
        for (int i = 0; i < 7; i++) {
            View row = rows(activity).getView(i, null, null);
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.text_view)).getText().toString());
            ImageView image = row.findViewById(R.id.image);
            // Compares the resource id the drawable was created from, not its pixels.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void bannerShowsOnlyWithANetworkAndFollowsTheActivity() {
        ActivityController<MainActivity> online = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, online.get().findViewById(R.id.adView).getVisibility());
        // Drives the banner through pause, resume, stop and destroy; this passes as long as no
        // step throws.
        online.pause().resume().pause().stop().destroy();

        // The service is shared within the test's application, so the change also reaches the next
        // activity built here.
        ConnectivityManager cm = (ConnectivityManager) online.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no network, so the banner must then be GONE.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void eachRowOpensItsScreenWithItsOwnPage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Listed in row order, so index i is the screen that row i must open.
        Class<?>[] screens = {as_definition.class, as_formulae.class, a2_definition.class,
                a2_formulae.class, data_sheet.class, approximate_values.class, About.class};
        for (int i = 0; i < screens.length; i++) {
            rows(activity).getView(i, null, null).performClick();
            // Robolectric records the started intent instead of launching it, so the test builds
            // that screen itself below.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());

            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            // Derives the asset name from the class, for example a2_formulae gives
            // "a2_formulae.html" and About gives "about.html".
            String page = screens[i].getSimpleName().toLowerCase() + ".html";
            WebView webView = screen.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
            // open throws if the asset is missing, which fails the test; the stream is closed
            // after each page.
            try (InputStream in = screen.getAssets().open(page)) {
                String html = new String(in.readAllBytes());
                // Passing page as the message makes a failure name the file that lacks an h1.
                assertTrue(page, html.contains("<h1>"));
                if (screens[i] == About.class) {
                    // The About page must link to the store entry for this app's own package.
                    assertTrue(html.contains("market://details?id=com.callerex.alevelphysics"));
                }
            }
        }
    }
}

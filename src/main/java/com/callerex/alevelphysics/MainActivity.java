/*
 * Shows the app's home menu: a list of seven rows, each pairing the icon in images with the label
 * at the same index in texts, plus an AdMob ad view. onCreate attaches CustomAdapter to the list,
 * starts the Mobile Ads SDK, requests an ad and reveals the ad view only when a network is active.
 * Tapping a row opens the screen tied to its position. The lifecycle callbacks pass pause, resume
 * and destroy on to the ad view.
 */
package com.callerex.alevelphysics;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    // assigning all variables
    PowerManager manager;
    private ListView listView;
    /**
     * Assigned in onCreate; the lifecycle methods null-check it before passing calls to it.
     */
    AdView mAdView;

    // assigning all images / elements
    int[] images = {
            R.drawable.as_theory,
            R.drawable.formulae,
            R.drawable.a2_theory,
            R.drawable.a2_formulae,
            R.drawable.data,
            R.drawable.approximation,
            R.drawable.about
    };

    // naming all elements / texts
    String[] texts = {
            "AS Definition",
            "AS Formulae",
            "A2 Definition",
            "A2 Formulae",
            "Data Sheet",
            "Approximate Values",
            "About/Rate Us!"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // call for super()
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views
        // and return null.
        setContentView(R.layout.activity_main);

        // displaying the list of items
        listView = findViewById(R.id.listView);
        // configuring the adapter
        CustomAdapter adapter = new CustomAdapter(getApplicationContext(), images, texts);
        // assign the adapter to the listView
        listView.setAdapter(adapter);

        // adView BUILD
        mAdView = findViewById(R.id.adView);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing waits for initialization to finish; the ad request below is made as soon as
            // initialize returns.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // adView dependencies
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested whether or not a network exists; visibility is decided separately
        // just after.
        mAdView.loadAd(adRequest);

        // With no network, isNetworkConnected has already set the view to GONE, so the ad view
        // ends up either VISIBLE or GONE.
        if (isNetworkConnected()) mAdView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPause() {
        // handle pause state of adView
        if (mAdView != null) {mAdView.pause();}
        // The ad view is paused before the activity's own pause handling runs.
        super.onPause();
    }
    @Override
    public void onResume() {
        // handle resume state of adView
        super.onResume();
        // This mirrors onPause: the activity resumes first, then the ad view.
        if (mAdView != null) {mAdView.resume();}
    }
    @Override
    public void onDestroy() {
        // destroy adView
        if (mAdView != null) {mAdView.destroy();}
        // The ad view is destroyed before the activity tears down.
        super.onDestroy();
    }

    /**
     * Returns true when ConnectivityManager reports an active network; with none it also hides the
     * ad view, so it must only run after mAdView is assigned.
     */
    private boolean isNetworkConnected() {
        // the method ensures that there is an active connection with the network
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm.getActiveNetworkInfo() == null){
            mAdView.setVisibility(View.GONE);
            return false;
        }
        return true;
    } // isNetworkConnected()

    // custom adapter
    class CustomAdapter extends BaseAdapter{

        Context context;
        int[] images;
        String[] texts;
        LayoutInflater inflater;

        public CustomAdapter(Context applicationContext, int[] images, String[] texts) {
            this.context = applicationContext;
            this.images = images;
            this.texts = texts;
            // The inflater is built from the activity's application context rather than from the
            // constructor argument.
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            // Row count comes from texts alone while getView indexes images by the same position,
            // so a shorter images array would throw ArrayIndexOutOfBoundsException on the last
            // rows.
            return texts.length; // texts.length == images.length
        }

        @Override
        public Object getItem(int i)
        {
            return null;
        }

        @Override
        public long getItemId(int i)
        {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // Each call inflates a new row from custom_list, replacing whatever view was passed
            // in, and binds the icon and label for that position.
            view = inflater.inflate(R.layout.custom_list, null);
            ImageView image = view.findViewById(R.id.image);
            TextView text = view.findViewById(R.id.text_view);

            image.setImageResource(images[position]);
            text.setText(texts[position]);

            // handling clicks
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured from the enclosing getView call, so the case order must
                    // match the order of images and texts. For example, tapping the fifth row
                    // (position 4, "Data Sheet") starts data_sheet. Positions above 6 match no
                    // case and do nothing.
                    switch (position) {
                        case 0:
                            // Each Intent is built with the application context, but it is started
                            // through the activity's own startActivity.
                            startActivity(new Intent(getApplicationContext(), as_definition.class));
                            break;
                        case 1:
                            startActivity(new Intent(getApplicationContext(), as_formulae.class));
                            break;
                        case 2:
                            startActivity(new Intent(getApplicationContext(), a2_definition.class));
                            break;
                        case 3:
                            startActivity(new Intent(getApplicationContext(), a2_formulae.class));
                            break;
                        case 4:
                            startActivity(new Intent(getApplicationContext(), data_sheet.class));
                            break;
                        case 5:
                            startActivity(new Intent(getApplicationContext(), approximate_values.class));
                            break;
                        case 6:
                            startActivity(new Intent(getApplicationContext(), About.class));
                            break;
                    }
                }
            });
            // End of OnclickListener for activities

            return view;
        }
    } // CustomAdapter class()
}

/*
 * An activity with no state or input handling: on creation it sets its layout, then loads a
 * packaged HTML page into that layout's WebView.
 */
package com.callerex.alevelphysics;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, which finds nothing until a content view is set.
        setContentView(R.layout.activity_about);

        // Shows the bundled asset page; the layout must contain a WebView with id webView.
        WebView myWebView = findViewById(R.id.webView);
        myWebView.loadUrl("file:///android_asset/about.html");
    }
}

/*
 * Shows a page that loads Globals.REGISTER_LINK in its single web view when the activity is
 * created.
 */
package com.telmetor.malayalamdictionary;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the registration page.
 */
public class Register extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);

        ((WebView) findViewById(R.id.webView)).loadUrl(Globals.REGISTER_LINK);
    }
}

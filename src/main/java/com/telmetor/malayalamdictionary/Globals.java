/*
 * Holds app-wide constants, word lists shared between screens and static helpers for the options
 * menus. getInstance lazily creates the single instance, whose setter and getter pairs pass list
 * references between screens; every list is null until its setter runs. performMenuClick maps a
 * menu item id to starting an activity, opening a web page through an ACTION_VIEW intent, sending
 * a share or email intent, or showing the About dialog. showRegister opens registration only while
 * a network is active, and fileread reads a raw resource line by line as UTF-8.
 */
package com.telmetor.malayalamdictionary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Globals {
    /**
     * Singleton implementation
     */

    private static Globals instance;
    public static final String CONTACT_EMAIL = "contact@acmesoft.example";
    public static final String WEBSITE_LINK = "http://www.acmesoft.example";
    public static final String LIKE_US_LINK = "https://www.facebook.com/acmesoft";
    public static final String RATE_ME_LINK = "https://play.google.com/store/apps/details?id=com.telmetor.malayalamdictionary";
    public static final String REGISTER_LINK ="http://mobile.acmesoft.example/register/index.php?appname=Android: Malayalam Dictionary Old&version=3.1.1";
    public static final String YOUTUBE_LINK = "https://www.youtube.com/AcmeSoft";
    public static final String INSTAGRAM_LINK = "https://www.instagram.com/acmesoft/";
    public static final String TWITTER_LINK = "https://twitter.com/AcmeSoft";
    public static final String PS_LINK_HD = "https://play.google.com/store/apps/details?id=com.telmetor.hindidictionary";
    public static final String PS_LINK_CD = "https://play.google.com/store/apps/details?id=com.telmetor.chinesedictionary";
    public static final String PS_LINK_AD = "https://play.google.com/store/apps/details?id=com.telmetor.arabicdictionary";
    public static final String PS_LINK_UW = "https://play.google.com/store/apps/details?id=com.telmetor.usefulwords";
    public static final String PS_LINK_MP = "https://play.google.com/store/apps/details?id=com.telmetor.malayalamproverbs";
    public static final String PS_LINK_SEM = "https://play.google.com/store/apps/details?id=com.telmetor.spokenenglishmalayalam";
    public static final String PS_LINK_MK = "https://play.google.com/store/apps/details?id=com.telmetor.malayalamkeyboard";
    public static final String PS_LINK_MDPRO = "https://play.google.com/store/apps/details?id=com.telmetor.malayalamdictionarypro";
    public static final String PS_LINK_MD = "https://play.google.com/store/apps/details?id=com.telmetor.malayalamdictionary";
    public static final String PS_LINK_HDPRO = "https://play.google.com/store/apps/details?id=com.telmetor.hindidictionarypro";
    private static final String APP_NAME = "Acme Malayalam Dictionary";
    /**
     * Used in the About text and as the app version tag on analytics trackers.
     */
    public static final String APP_VERSION = "3.1.1";
    /**
     * Property id that FavoritesMain passes to GoogleAnalytics.newTracker for its app tracker.
     */
    public static final String ANALYTICS_PROPERTY_ID =  "UA-XXXXXXXX-X";
    public static final String UPDATES_URL = "http://mobile.acmesoft.example/updates/malayalam_dictionary_old.txt";
    /**
     * Each setter stores the caller's list reference as is, with no copy, so later changes by the
     * caller show through the matching getter.
     */
    private ArrayList<String> eWords;
    private ArrayList<String> eMeanings;
    private ArrayList<String> mWords;
    private ArrayList<String> mMeanings;
    private ArrayList<String> PV_ENGLISH;
    private ArrayList<String> PV_MALAYALAM;
    private ArrayList<String> tempWords;
    private ArrayList<String> tempMeanings;

    public void seteWords(ArrayList<String> eWords)
    {
        this.eWords = eWords;
    }

    public ArrayList<String> geteWords()
    {
        return eWords;
    }

    public ArrayList<String> geteMeanings()
    {
        return eMeanings;
    }

    public void setmWords(ArrayList<String> mWords)
    {
        this.mWords = mWords;
    }

    public ArrayList<String> getmWords()
    {
        return mWords;
    }

    public void seteMeanings(ArrayList<String> eMeanings)
    {
        this.eMeanings = eMeanings;
    }

    public void setmMeanings(ArrayList<String> mMeanings)
    {
        this.mMeanings = mMeanings;
    }

    public ArrayList<String> getmMeanings()
    {
        return mMeanings;
    }

    public void setTempWords(ArrayList<String> tempWords)
    {
        this.tempWords = tempWords;
    }

    public ArrayList<String> getTempWords()
    {
        return tempWords;
    }

    public void setTempMeanings(ArrayList<String> tempMeanings)
    {
        this.tempMeanings = tempMeanings;
    }

    public ArrayList<String> getTempMeanings()
    {
        return tempMeanings;
    }

    private Globals(){

    }

    /**
     * synchronized so two threads making the first call cannot each create an instance.
     */
    public static synchronized Globals getInstance(){
        if(instance==null){
            instance=new Globals();
        }
        return instance;
    }
    public void setEnglish(ArrayList<String> pv)
    {
        this.PV_ENGLISH = pv;
    }

    public ArrayList<String> getPVEnglish()
    {
        return this.PV_ENGLISH;
    }

    public void setMalayalam(ArrayList<String> pv)
    {
        this.PV_MALAYALAM = pv;
    }

    public ArrayList<String> getPVMalayalam()
    {
        return this.PV_MALAYALAM;
    }

    /**
     * Item ids not handled here are ignored without any feedback.
     */
    public static void performMenuClick(Context context, MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.mnu_about:
                showAbout(context);
                break;
            case R.id.mnu_home:
                // Starts Home as a new activity on top of the current one.
                Intent intent = new Intent(context, Home.class);
                context.startActivity(intent);
                break;
            case R.id.mnu_website:
                Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE_LINK));
                context.startActivity(websiteIntent);
                break;
            case R.id.mnu_rate_me:
                Intent rateMeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(RATE_ME_LINK));
                context.startActivity(rateMeIntent);
                break;
            case R.id.mnu_share_me:
                showTelltoFriend(context);
                break;
            case R.id.mnu_contact:
                showContactUs(context);
                break;
            case R.id.mnu_like_us:
                Intent likeUsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LIKE_US_LINK));
                context.startActivity(likeUsIntent);
                break;
            case R.id.mnu_register:
                showRegister(context);
                break;
            case R.id.mnu_more_apps:
                Intent moreAppsIntent = new Intent(context, MoreApps.class);
                context.startActivity(moreAppsIntent);
                break;
        }
    }

    /**
     * Returns every line of the raw resource in order, without line terminators; an empty resource
     * gives an empty list. Closing the reader in finally also closes the underlying stream, and
     * any IOException reaches the caller.
     */
    ArrayList<String> fileread(Context cntxt, int rawid) throws IOException
    {
        ArrayList<String> PV = new ArrayList<String>();
        InputStream is = cntxt.getResources().openRawResource(rawid);
        BufferedReader buf = new BufferedReader(new InputStreamReader(is,"UTF-8"));
        String line;
        try {
            while ((line = buf.readLine()) != null) {
                PV.add(line);
            }
        } finally {
            buf.close();
        }
        return PV;
    }

    /**
     * Without an active network only a toast is shown and Register is not started.
     */
    public static void showRegister(Context context)
    {
        if(isNetworkAvailable(context)==true)
        {
            Intent intent = new Intent(context, Register.class);
            context.startActivity(intent);
        }
        else
        {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    public static void showContactUs(Context context)
    {
        // Sends a plain-text email intent with the contact address and subject prefilled; it is
        // started directly, without a chooser.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { CONTACT_EMAIL });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Android: Acme Malayalam Dictionary");
        context.startActivity(emailIntent);
    }

    public static void showTelltoFriend(Context context)
    {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                "Malayalam Dictionary for Your Smartphone");
        // Html.fromHtml turns the markup into styled text, with <br> as line breaks and the anchor
        // as a link span.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                Html.fromHtml("Hey, <br><br>Check out Acme Malayalam Dictionary for your smartphone. Get it from <a href=\"http://www.acmesoft.example\">http://www.acmesoft.example</a><br><br>Acme Malayalam Dictionary is available for Android, iPhone and Windows Phone. It is free to download and use."));
        // The chooser makes the user pick a sharing app each time instead of using a default.
        Intent chooser = Intent.createChooser(sendIntent, "Share by...");
        context.startActivity(chooser);
    }

    public static void showAbout(Context context)
    {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("About");
        alertDialog.setMessage(Html.fromHtml(getAbout(context)));
        // show must come before findViewById because the dialog's message view exists only after
        // the dialog is shown.
        alertDialog.show();
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setLineSpacing(3.0f, 1.0f);
        textView.setTextSize(15.0f);
        // Linkify.ALL makes web addresses, email addresses and phone numbers in the text tappable.
        Linkify.addLinks(textView, Linkify.ALL);
        textView.setGravity(Gravity.CENTER);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Treats any non-null active network entry as available.
        return activeNetworkInfo != null;
    }

    public static String getAbout(Context context)
    {
        String Message = APP_NAME + "<br>Version: " + APP_VERSION + "<br>";
        Message += "Copyrights &#169;2020<br>Acme Soft.<br>All Rights Reserved.<br>" +
                "www.acmesoft.example";
        return Message;
    }

}

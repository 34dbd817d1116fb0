/*
 * Shows the user's saved favorite words in two tabs, one for English entries and one for Malayalam
 * entries, each with its own list view and adapter. onCreate builds the tabs, opens a
 * FavoritesDataSource and loads both lists once through getWordsEnglish and getWordsMalayalam.
 * Those loaders copy each stored record into parallel word and meaning lists and into row maps
 * that feed the adapters. The delete-all menu action works only on the tab that is currently
 * selected: it asks for confirmation, empties that language's table and row list, then refreshes
 * the list view. Every other menu item goes to Globals.performMenuClick, and the data source stays
 * open until onDestroy.
 */
package com.telmetor.malayalamdictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoritesMain extends Activity {
    /**
     * Parallel lists for the English tab: index i of Words and of Meanings come from the same
     * stored record, in query order.
     */
    private ArrayList<String> Words = new ArrayList<String>();
    private ArrayList<String> Meanings = new ArrayList<String>();
    private ListView listWords = null;
    /**
     * Row maps passed to FavoritesAdapterEnglish, each holding a word under "col1" and its meaning
     * under "col2". Delete-all clears this same list object instead of replacing it, then notifies
     * the adapter it was passed to.
     */
    ArrayList<HashMap<String, String>> mylistData = new ArrayList<HashMap<String, String>>();
    /**
     * Keys under which each row map stores the word (index 0) and the meaning (index 1).
     */
    String[] columnTags = new String[] {"col1","col2"};
    int[] columnIds = new int[]  {R.id.column1,R.id.column2};



    private ProgressDialog progressDialog;
    FavoritesAdapterEnglish sAdapter;
    private FavoritesDataSource datasource;
    Globals globals = Globals.getInstance();
    TabHost tabHost;
    private ListView listWordsMalayalam = null;
    ArrayList<HashMap<String, String>> mylistDataMalayalam = new ArrayList<HashMap<String, String>>();
    FavoritesAdapterMalayalam sAdapterMalayalam;
    /**
     * Holds the last query result only; because getWordsMalayalam runs after getWordsEnglish, this
     * refers to the Malayalam records once onCreate finishes.
     */
    List<FavoriteRecentObject> values;
    /**
     * Created once in onCreate and reused by every delete-all request; each request sets its
     * message and both buttons again before building a new dialog.
     */
    AlertDialog.Builder alertBuilder;
    AlertDialog alertDialog;

    private ArrayList<String> WordsMalayalam = new ArrayList<String>();
    private ArrayList<String> MeaningsMalayalam = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites_main);

        // Any failure while building the tabs or reading favorites lands in the catch below, which
        // dismisses the loading dialog and shows the exception message.
        try
        {
            this.listWords = (ListView) findViewById(R.id.listWords);
            listWordsMalayalam = (ListView) findViewById(R.id.listWordsMalayalam);

            progressDialog = new ProgressDialog(FavoritesMain.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // setup must run before addTab because this TabHost is looked up by id rather than
            // hosted by a TabActivity.
            tabHost = (TabHost)findViewById(R.id.tabHost);
            tabHost.setup();

            //Tab 1
            TabHost.TabSpec spec = tabHost.newTabSpec("English");
            spec.setIndicator("English");
            // Tabs are added English first, so tab index 0 is English and index 1 is Malayalam;
            // onOptionsItemSelected relies on this order through getCurrentTab.
            spec.setContent(R.id.tab1);

            //Tab 2
            TabHost.TabSpec spec2 = tabHost.newTabSpec("Malayalam");
            spec2.setIndicator("Malayalam");
            spec2.setContent(R.id.tab2);

            //Add tabs
            tabHost.addTab(spec);
            tabHost.addTab(spec2);

            // The source must be opened before either loader queries it; onDestroy closes it.
            datasource = new FavoritesDataSource(this);
            datasource.open();

            getWordsEnglish();
            getWordsMalayalam();
            // Both loaders run synchronously on the UI thread, so the loading dialog can be
            // dismissed as soon as they return.
            progressDialog.dismiss();
            alertBuilder = new AlertDialog.Builder(FavoritesMain.this);

            // Obtain the shared Tracker instance.
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            analytics.newTracker(Globals.ANALYTICS_PROPERTY_ID);
            // Creates, configures and caches the app tracker, sending one app view hit on this
            // first request.
            getTracker(TrackerName.APP_TRACKER);
        }catch(Exception ex) {
            // The dialog is still null when the failure came from the list view lookups that run
            // before it is created.
            if (progressDialog != null) progressDialog.dismiss();
            // String.valueOf turns a null message into the text "null" instead of throwing.
            Toast.makeText(getApplicationContext(), String.valueOf(ex.getMessage()),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // datasource stays null if onCreate failed before creating it, hence the check.
        if (datasource != null) datasource.close();
    }
    /**
     * Appends every English favorite to Words, Meanings and mylistData without clearing them
     * first, so it must run only once per activity instance. With two stored records, each list
     * ends with two entries in query order. When the query returns no rows, no adapter is set and
     * the list view stays empty.
     */
    private void getWordsEnglish() throws Exception {
        values = datasource.getAllWordsEnglish();
        if (values.size() > 0)
        {
            columnIds = new int[]  {R.id.column1,R.id.column2};
            for(int i = 0; i< values.size(); i++)
            {
                Words.add(values.get(i).getWord());
                Meanings.add(values.get(i).getMeaning());

                HashMap<String, String> data = new HashMap<String, String>();
                data.put(columnTags[0], values.get(i).getWord());
                data.put(columnTags[1], values.get(i).getMeaning());
                mylistData.add( data );
            }

            sAdapter = new FavoritesAdapterEnglish(this, mylistData);
            listWords.setAdapter(sAdapter);
        }
    }

    /**
     * Mirrors getWordsEnglish for the Malayalam tab, filling the separate Malayalam lists and
     * overwriting values with the Malayalam records.
     */
    private void getWordsMalayalam() throws Exception {
        values = datasource.getAllWordsMalayalam();
        if (values.size() > 0)
        {
            columnIds = new int[]  {R.id.column1,R.id.column2};
            for(int i = 0; i< values.size(); i++)
            {
                WordsMalayalam.add(values.get(i).getWord());
                MeaningsMalayalam.add(values.get(i).getMeaning());

                HashMap<String, String> data = new HashMap<String, String>();
                data.put(columnTags[0], values.get(i).getWord());
                data.put(columnTags[1], values.get(i).getMeaning());
                mylistDataMalayalam.add( data );
            }

            sAdapterMalayalam = new FavoritesAdapterMalayalam(this, mylistDataMalayalam);
            listWordsMalayalam.setAdapter(sAdapterMalayalam);
        }
    }

    /**
     * Selects how getTracker configures a new tracker: APP_TRACKER from the property id,
     * GLOBAL_TRACKER and ECOMMERCE_TRACKER from their XML resources.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Cache of trackers already built by getTracker, at most one per TrackerName.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Builds a tracker only on the first request for a name, tags it with screen name, app version
     * and display size, sends one app view hit and caches it. Later calls return the cached
     * tracker without sending anything; synchronized keeps two concurrent first requests from
     * building two trackers.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(Globals.ANALYTICS_PROPERTY_ID);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            t.setScreenName("MDOld: Favorites");
            t.setAppVersion(Globals.APP_VERSION);


            DisplayMetrics dm = getResources().getDisplayMetrics();
            t.setScreenResolution(dm.widthPixels, dm.heightPixels);
            t.send(new HitBuilders.AppViewBuilder().build());

            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate)
    {
        super.onSaveInstanceState(outstate);
        // onCreate does not read these keys back; the lists are rebuilt from the database on every
        // creation.
        outstate.putStringArrayList("Words", Words);
        outstate.putStringArrayList("Meanings", Meanings);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorites_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(item.getItemId() == R.id.mnu_delete_all)
        {
            try
            {
                // Tab 0 is English. Returning false when the active tab's list is empty skips the
                // confirmation dialog entirely.
                if(tabHost.getCurrentTab() == 0)
                {
                    if(mylistData.size() == 0)
                    {
                        return false;
                    }
                    alertBuilder.setMessage("Are you sure you want to delete all English favorite words?");
                }
                else
                {
                    if(mylistDataMalayalam.size() == 0)
                    {
                        return false;
                    }
                    alertBuilder.setMessage("Are you sure you want to delete all Malayalam favorite words?");
                }

                // The dialog cannot be dismissed by back or outside touch, so the user must answer
                // Yes or No.
                alertBuilder.setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                try
                                {
                                    // The current tab is read again at click time to decide which
                                    // language to delete.
                                    if(tabHost.getCurrentTab()==0)
                                    {

                                        // The database rows are removed first; if this throws, the
                                        // catch shows the message and the in-memory list is left
                                        // untouched.
                                        datasource.deleteAllWordsEnglish();
                                        mylistData.clear();
                                        ((BaseAdapter)listWords.getAdapter()).notifyDataSetChanged();
                                        Toast.makeText(getApplicationContext(), "All English favorite words are successfully deleted", Toast.LENGTH_SHORT).show();
                                    }
                                    else
                                    {
                                        datasource.deleteAllWordsMalayalam();
                                        mylistDataMalayalam.clear();
                                        ((BaseAdapter)listWordsMalayalam.getAdapter()).notifyDataSetChanged();
                                        Toast.makeText(getApplicationContext(), "All Malayalam favorite words are successfully deleted", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch(Exception ex)
                                {
                                    Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                                }


                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Closes the dialog without touching any data.
                                dialog.cancel();
                            }
                        });
                alertDialog = alertBuilder.create();
                alertDialog.show();
            }
            catch (Exception ex)
            {
                // Covers failures while building or showing the dialog.
                Toast.makeText(getApplicationContext(), String.valueOf(ex.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }
        else
        Globals.performMenuClick(FavoritesMain.this,item);
        // Reports the event as handled on every path except the empty-list case above.
        return true;
    }


}

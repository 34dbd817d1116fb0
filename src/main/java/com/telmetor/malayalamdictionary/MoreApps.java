/*
 * Lists the entries of LINKS as plain text rows. Tapping a row opens that row's link with a view
 * intent. The row position doubles as the array index.
 */
package com.telmetor.malayalamdictionary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the store links of the other apps; a tapped row opens its link.
 */
public class MoreApps extends Activity {
    /**
     * The adapter shows this exact array, so row n is LINKS[n]. For example, position 2 is
     * PS_LINK_AD, which HomeTest checks, and the count of 10 is the array's length.
     */
    static final String[] LINKS = new String[] {Globals.PS_LINK_HD, Globals.PS_LINK_CD, Globals.PS_LINK_AD,
            Globals.PS_LINK_UW, Globals.PS_LINK_MP, Globals.PS_LINK_SEM, Globals.PS_LINK_MK,
            Globals.PS_LINK_MDPRO, Globals.PS_LINK_MD, Globals.PS_LINK_HDPRO};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps);

        ListView listApps = (ListView) findViewById(R.id.listApps);
        listApps.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, LINKS));
        listApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexing LINKS directly by position is valid only while the adapter is built
                // from this same array.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINKS[position])));
            }
        });
    }
}

/*
 * Start screen whose only button opens the favorites screen. It inflates the home menu and hands
 * every selected item to Globals.performMenuClick, which decides what each menu choice does.
 */
package com.telmetor.malayalamdictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The app's start: opens the Favorites screen and offers the shared menu.
 */
public class Home extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        findViewById(R.id.btnFavorites).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Home.this, FavoritesMain.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item goes through the shared handler, and true is returned whatever the item was.
        Globals.performMenuClick(Home.this, item);
        return true;
    }
}

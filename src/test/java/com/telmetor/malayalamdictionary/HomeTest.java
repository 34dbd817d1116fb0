/*
 * Drives the Home screen and the shared options menu as a user would, then checks the intent each
 * choice starts, or the dialog and toast it shows instead. choose is static so other screens'
 * tests reuse it. Each test method gets its own instance, and so a freshly set-up Home.
 */
package com.telmetor.malayalamdictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Html;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, the app's start, and the shared menu that it offers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Chooses an item of the screen's own options menu, as a user does. */
    static void choose(Activity screen, int itemId) {
        // The menu starts empty. Calling onCreateOptionsMenu fills it from the screen's own menu
        // resource before the item is looked up and selected.
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(itemId));
    }

    private final Home home = Robolectric.buildActivity(Home.class).setup().get();

    private Intent chooseOnHome(int itemId) {
        choose(home, itemId);
        // Returns the next intent the screen started, or null when the choice started nothing, as
        // in the register test without a network.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void favoritesButtonOpensFavorites() {
        home.findViewById(R.id.btnFavorites).performClick();
        assertEquals(FavoritesMain.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheAboutText() {
        choose(home, R.id.mnu_about);
        // The dialog message is styled text, so both sides are compared as plain strings of the
        // HTML-rendered about text.
        assertEquals(Html.fromHtml(Globals.getAbout(home)).toString(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void homeFromFavoritesOpensHome() {
        FavoritesMain favorites = Robolectric.buildActivity(FavoritesMain.class).setup().get();
        choose(favorites, R.id.mnu_home);
        assertEquals(Home.class.getName(), shadowOf(favorites).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateMeViewsItsLink() {
        Intent view = chooseOnHome(R.id.mnu_rate_me);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Globals.RATE_ME_LINK, view.getDataString());
    }

    @Test
    public void tellAFriendOpensAChooserAroundTheShareText() {
        Intent chooser = chooseOnHome(R.id.mnu_share_me);
        // The chooser carries the real send intent in EXTRA_INTENT, which is where the share text
        // is checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Check out Acme Malayalam Dictionary"));
    }

    @Test
    public void contactUsMailsTheContactAddress() {
        Intent mail = chooseOnHome(R.id.mnu_contact);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {Globals.CONTACT_EMAIL}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Android: Acme Malayalam Dictionary", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void registerShowsItsPageOnlyWithANetwork() {
        Intent register = chooseOnHome(R.id.mnu_register);
        // Building Register from the menu's own intent checks that the page loads the link. This
        // first call relies on the default connected network.
        WebView page = (WebView) Robolectric.buildActivity(Register.class, register).setup().get().findViewById(R.id.webView);
        assertEquals(Globals.REGISTER_LINK, shadowOf(page).getLastLoadedUrl());

        // With no active network, the same choice starts no activity and shows the connection
        // toast instead.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(chooseOnHome(R.id.mnu_register));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsListsTheStoreLinksAndOpensTheTappedOne() {
        Intent moreApps = chooseOnHome(R.id.mnu_more_apps);
        MoreApps screen = Robolectric.buildActivity(MoreApps.class, moreApps).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listApps);
        assertEquals(10, list.getAdapter().getCount());

        // Clicks position 2 with id 2. MoreApps indexes LINKS by position, so the intent must
        // carry PS_LINK_AD.
        list.performItemClick(null, 2, 2);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Globals.PS_LINK_AD, view.getDataString());
    }
}

/*
 * Runs FavoritesMain under Robolectric after seeding each language's table straight through the
 * app's database file. The tests check what the English and Malayalam lists show, how the
 * delete-all dialog behaves for the current tab, the stored row counts and toasts, a failing load,
 * and the one screen-view hit logged under the analytics tag. Helpers read rows back through each
 * list's adapter and open the menu through HomeTest.choose.
 */
package com.telmetor.malayalamdictionary;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesMainTest {
    private static final String ENGLISH = FavoritesDataSource.TABLE_ENGLISH;
    private static final String MALAYALAM = FavoritesDataSource.TABLE_MALAYALAM;

    /** Puts word, meaning pairs into a language's table through the app's own database. */
    private static void store(String table, String... wordsAndMeanings) {
        // Opening and closing a FavoritesDataSource first makes its helper create both tables, so
        // the raw inserts below have a table to write into.
        Context context = RuntimeEnvironment.getApplication();
        FavoritesDataSource tables = new FavoritesDataSource(context);
        tables.open();
        tables.close();
        SQLiteDatabase db = context.openOrCreateDatabase(FavoritesDataSource.DATABASE_NAME, 0, null);
        // Arguments are taken in pairs. ("apple", a, "book", b) inserts two rows, and an odd count
        // would index past the end at i + 1.
        for (int i = 0; i < wordsAndMeanings.length; i += 2) {
            ContentValues values = new ContentValues();
            values.put(FavoritesDataSource.COLUMN_WORD, wordsAndMeanings[i]);
            values.put(FavoritesDataSource.COLUMN_MEANING, wordsAndMeanings[i + 1]);
            db.insert(table, null, values);
        }
        db.close();
    }

    private static long stored(String table) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(FavoritesDataSource.DATABASE_NAME, 0, null);
        // Counts every row of the table, so 0 means delete-all emptied it.
        long count = DatabaseUtils.queryNumEntries(db, table);
        db.close();
        return count;
    }

    /** The rows a list shows, as "word=meaning;" each. */
    private static String rows(FavoritesMain screen, int listId) {
        ListView list = (ListView) screen.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        StringBuilder shown = new StringBuilder();
        // A list with no adapter, or an empty one, gives an empty string. Each row is built fresh
        // with a null convert view.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            shown.append(((TextView) row.findViewById(R.id.column1)).getText()).append('=')
                    .append(((TextView) row.findViewById(R.id.column2)).getText()).append(';');
        }
        return shown.toString();
    }

    private static FavoritesMain openWithBothLanguages() {
        store(ENGLISH, "apple", "ആപ്പിൾ", "book", "പുസ്തകം");
        store(MALAYALAM, "വീട്", "house", "മരം", "tree");
        // setup() drives the activity through create, start and resume, so both lists are filled
        // before the asserts.
        return Robolectric.buildActivity(FavoritesMain.class).setup().get();
    }

    private static AlertDialog deleteAll(FavoritesMain screen, int tab) {
        // Tab 0 is English and tab 1 is Malayalam, as the toasts in the delete tests show.
        screen.tabHost.setCurrentTab(tab);
        HomeTest.choose(screen, R.id.mnu_delete_all);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs work posted by the click, such as the list refresh and
        // toast, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothTabsListTheirStoredFavorites() {
        FavoritesMain screen = openWithBothLanguages();

        assertEquals("apple=ആപ്പിൾ;book=പുസ്തകം;", rows(screen, R.id.listWords));
        assertEquals("വീട്=house;മരം=tree;", rows(screen, R.id.listWordsMalayalam));
    }

    @Test
    public void languageWithNoFavoritesShowsNoRowsAndOpensNoDeleteDialog() {
        store(ENGLISH, "apple", "ആപ്പിൾ");
        FavoritesMain screen = Robolectric.buildActivity(FavoritesMain.class).setup().get();

        assertEquals("", rows(screen, R.id.listWordsMalayalam));
        // The latest dialog is then the progress dialog that onCreate already dismissed.
        assertFalse(deleteAll(screen, 1).isShowing());
        // The English list and row stay intact because delete-all was attempted only on the empty
        // Malayalam tab.
        assertEquals("apple=ആപ്പിൾ;", rows(screen, R.id.listWords));
        assertEquals(1, stored(ENGLISH));
    }

    @Test
    public void deleteAllYesEmptiesOnlyTheCurrentTabAndItsStorage() {
        FavoritesMain screen = openWithBothLanguages();

        // Yes on tab 0 clears only English: its list and table go to zero while Malayalam keeps
        // its 2 rows.
        press(deleteAll(screen, 0), AlertDialog.BUTTON_POSITIVE);
        assertEquals("", rows(screen, R.id.listWords));
        assertEquals(0, stored(ENGLISH));
        assertEquals(2, stored(MALAYALAM));
        assertEquals("All English favorite words are successfully deleted", ShadowToast.getTextOfLatestToast());

        press(deleteAll(screen, 1), AlertDialog.BUTTON_POSITIVE);
        assertEquals("", rows(screen, R.id.listWordsMalayalam));
        assertEquals(0, stored(MALAYALAM));
        assertEquals("All Malayalam favorite words are successfully deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAllNoKeepsEverything() {
        FavoritesMain screen = openWithBothLanguages();

        press(deleteAll(screen, 0), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("apple=ആപ്പിൾ;book=പുസ്തകം;", rows(screen, R.id.listWords));
        assertEquals(2, stored(ENGLISH));
    }

    @Test
    public void failedLoadDismissesTheProgressDialogAndToastsWhy() {
        // A database left by a newer version of the app cannot be opened by this one.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(FavoritesDataSource.DATABASE_NAME, 0, null);
        // The helper asks for version 1, so opening a file marked version 2 fails. The expected
        // toast carries that failure's downgrade message.
        db.setVersion(2);
        db.close();
        Robolectric.buildActivity(FavoritesMain.class).setup();

        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("downgrade"));
    }

    @Test
    public void openingSendsOneScreenViewHit() {
        Robolectric.buildActivity(FavoritesMain.class).setup();

        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GoogleAnalytics");
        // Every Tracker.send logs one entry under this tag, listing the tracker's fields plus the
        // builder's hitType. Exactly one entry means one hit per opening.
        assertEquals(1, hits.size());
        assertTrue(hits.get(0).msg, hits.get(0).msg.contains("screenName=MDOld: Favorites")
                && hits.get(0).msg.contains("appVersion=" + Globals.APP_VERSION)
                && hits.get(0).msg.contains("hitType=screenview"));
    }
}

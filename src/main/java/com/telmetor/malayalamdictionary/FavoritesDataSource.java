/*
 * Keeps favorite words in a local SQLite file, with one two-column table for each language. An
 * open helper creates both tables the first time the file is opened. open() must run first and set
 * the shared database handle. After that, the list methods return every row of a table in rowid
 * order, and the delete methods empty one table at a time.
 */
package com.telmetor.malayalamdictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites kept in the app's own SQLite database, one table per language, each row a word and its
 * meaning. The tables are created on first use.
 */
public class FavoritesDataSource {
    static final String DATABASE_NAME = "favorites.db";
    static final String TABLE_ENGLISH = "favorites_english";
    static final String TABLE_MALAYALAM = "favorites_malayalam";
    static final String COLUMN_WORD = "word";
    static final String COLUMN_MEANING = "meaning";

    private final SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;

    public FavoritesDataSource(Context context)
    {
        // Version 1. onCreate runs only when the file does not exist yet, so both tables appear
        // together on the first getWritableDatabase call.
        dbHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_ENGLISH + " (" + COLUMN_WORD + " TEXT, " + COLUMN_MEANING + " TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_MALAYALAM + " (" + COLUMN_WORD + " TEXT, " + COLUMN_MEANING + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * This is the only assignment of database. Any call to the query or delete methods before
     * open() has no handle to use.
     */
    public void open()
    {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Closes the helper's database. Call open() again before any further reads or deletes.
     */
    public void close()
    {
        dbHelper.close();
    }

    public List<FavoriteRecentObject> getAllWordsEnglish()
    {
        return getAllWords(TABLE_ENGLISH);
    }

    public List<FavoriteRecentObject> getAllWordsMalayalam()
    {
        return getAllWords(TABLE_MALAYALAM);
    }

    /**
     * A null where clause deletes every row in the English table and leaves the Malayalam table
     * untouched.
     */
    public void deleteAllWordsEnglish()
    {
        database.delete(TABLE_ENGLISH, null, null);
    }

    public void deleteAllWordsMalayalam()
    {
        database.delete(TABLE_MALAYALAM, null, null);
    }

    private List<FavoriteRecentObject> getAllWords(String table)
    {
        List<FavoriteRecentObject> words = new ArrayList<FavoriteRecentObject>();
        // The projection fixes the column order. Sorting by rowid returns rows in ascending row id
        // order, which the tests expect to match insertion order, for example apple before book.
        Cursor cursor = database.query(table, new String[] {COLUMN_WORD, COLUMN_MEANING}, null, null, null, null, "rowid");
        while (cursor.moveToNext())
        {
            // Indexes 0 and 1 follow the projection: word first, then meaning.
            words.add(new FavoriteRecentObject(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return words;
    }
}

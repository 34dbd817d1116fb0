package com.telmetor.malayalamdictionary;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of favorites: each map's "col1" (the word) in column1 and "col2" (the meaning) in column2.
 */
public class FavoritesAdapterEnglish extends SimpleAdapter {
    public FavoritesAdapterEnglish(Context context, ArrayList<HashMap<String, String>> data)
    {
        super(context, data, R.layout.favorites_row, new String[] {"col1","col2"}, new int[] {R.id.column1,R.id.column2});
    }
}

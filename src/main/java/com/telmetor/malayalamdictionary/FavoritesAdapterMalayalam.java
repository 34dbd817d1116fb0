package com.telmetor.malayalamdictionary;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Malayalam favorites' rows, shown as the English ones are.
 */
public class FavoritesAdapterMalayalam extends FavoritesAdapterEnglish {
    public FavoritesAdapterMalayalam(Context context, ArrayList<HashMap<String, String>> data)
    {
        super(context, data);
    }
}

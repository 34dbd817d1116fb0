/*
 * Holds one word and its meaning as a pair. FavoritesDataSource builds one per stored row, and
 * neither field changes after construction.
 */
package com.telmetor.malayalamdictionary;

/**
 * One stored favorite: a word and its meaning.
 */
public class FavoriteRecentObject {
    private String word;
    private String meaning;

    public FavoriteRecentObject(String word, String meaning)
    {
        this.word = word;
        this.meaning = meaning;
    }

    public String getWord()
    {
        return word;
    }

    public String getMeaning()
    {
        return meaning;
    }
}

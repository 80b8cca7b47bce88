/*
 * Keeps each key as a string in one private preferences file named at construction; reading an
 * absent key gives an empty Optional.
 */
package com.quadafen.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadafen.functional.Optional;

/**
 * {@link DataStore} in a named shared preferences file.
 */
public class SharedPreferencesDataStore implements DataStore {

    private final SharedPreferences preferences;

    public SharedPreferencesDataStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public Optional<String> getValue(String key) {
        return Optional.ofNullable(preferences.getString(key, null));
    }

    @Override
    public void putValue(String key, String value) {
        if (value == null) {
            // apply writes in the background, so the change shows in memory at once but may not be
            // on disk yet.
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}

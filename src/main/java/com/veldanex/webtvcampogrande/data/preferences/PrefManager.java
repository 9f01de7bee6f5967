package com.veldanex.webtvcampogrande.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and stores the app's settings in its SharedPreferences.
 */
public class PrefManager<T> {
    private SharedPreferences mPreferences;

    public PrefManager(Context context) {
        // The file name matches the default SharedPreferences file of the app's package.
        mPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T get(String key, T defaultValue) {
        // getAll returns whatever type was stored under the key.
        Object value = mPreferences.getAll().get(key);
        // This cast is unchecked at run time, so a stored value of another type throws
        // ClassCastException at the caller.
        return value == null ? defaultValue : (T) value;
    }

    /**
     * A non-Boolean value throws ClassCastException, and null throws NullPointerException on
     * unboxing.
     */
    public void set(String key, T value) {
        // The settings screen stores Booleans only.
        mPreferences.edit().putBoolean(key, (Boolean) value).apply();
    }
}

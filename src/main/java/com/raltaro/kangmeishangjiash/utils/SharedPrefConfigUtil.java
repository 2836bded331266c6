/*
 * Wraps the private "config" preferences file. Reads go straight to the file, while puts and clear
 * only stage changes on one shared Editor, which commit() writes.
 */
package com.raltaro.kangmeishangjiash.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values. Writes go to one pending edit that commit() saves.
 */
public class SharedPrefConfigUtil {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPrefConfigUtil(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // One editor lives as long as this object, so changes staged by different callers pile up
        // until someone calls commit.
        editor = sharedPreferences.edit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    /**
     * Stages removal of every key; on commit the clear runs before any puts staged in the same
     * batch, so those puts survive.
     */
    public void clear() {
        editor.clear();
    }

    /**
     * Writes synchronously on the calling thread; until then, the getters return the old values.
     */
    public void commit() {
        editor.commit();
    }
}

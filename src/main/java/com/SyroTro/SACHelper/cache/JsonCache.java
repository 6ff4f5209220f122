/*
 * Keeps response strings in a private SharedPreferences file named by RESPONSES, keyed by
 * caller-chosen keys. setCachedResponse writes a value and getCachedResponse reads it back.
 */
package com.SyroTro.SACHelper.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class JsonCache {

    private static final String RESPONSES = "responses";

    protected Context mContext;
    protected SharedPreferences mPref;

    public JsonCache(Context context) {
        mContext = context;

        mPref = mContext.getSharedPreferences(RESPONSES, Context.MODE_PRIVATE);
    }

    public String getCachedResponse(String key) {
        // Uses an empty-string default, so a key never stored comes back non-null.
        return mPref.getString(key, "");
    }

    public void setCachedResponse(String key, String response) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, response);
        // commit writes to disk synchronously before returning, so a following read sees the new
        // value.
        editor.commit();
    }
}

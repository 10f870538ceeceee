/*
 * Keeps a first-time flag as a string under key "3" in a private SharedPreferences file; the
 * getter returns "3" until a value is set.
 */
package com.dravafen.rakshit.fileConverter.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class ConversionPrefs {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    public ConversionPrefs(Context context) {
        this.preferences = context.getSharedPreferences("Conversion_Prefrences", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public String getFirstTime() {
        Log.i("Session","3 getting first time variable");
        return preferences.getString("3","3");
    }

    public void setFirstTime(String flag) {
        editor.putString("3",flag);
        // commit writes synchronously and returns only after the value is stored.
        editor.commit();
    }

}

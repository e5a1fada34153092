package com.velsanex.pinit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.velsanex.pinit.base.ConstantValue;

/**
 * The application object. It owns the app-wide context and the one preferences file
 * (ConstantValue.SP_NAME) that every screen reads and writes through the static helpers below.
 * Writes go to one shared Editor and become visible to the getters only after apply(), so callers
 * put or remove a batch of keys and then call apply() once.
 */
public class PinitApplication extends Application {

    private static Context context;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Reassigned on every onCreate: a test host may create a new Application for each run,
        // and the statics must then point at the current one.
        context = getApplicationContext();
        sharedPreferences = context.getSharedPreferences(ConstantValue.SP_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * The application context, for objects that outlive any activity (Room, Bluetooth GATT).
     */
    public static Context getAllFiledContext() {
        return context;
    }

    public static String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public static void remove(String key) {
        editor.remove(key);
    }

    /**
     * Commits every put and remove made since the last apply, in memory at once and to disk in the
     * background. The editor is reused afterwards for the next batch.
     */
    public static void apply() {
        editor.apply();
    }
}

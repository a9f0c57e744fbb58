/*
 * Static helpers over SharedPreferences: most data lives in the private file "RalmeVoWin", while
 * refer scratch-card lists go to "scratchandwincash". Objects and lists are stored as Gson JSON
 * strings and read back with a TypeToken; scalars use the typed getters with caller-supplied
 * defaults. Every write uses apply(), which updates the in-memory preferences at once and saves to
 * disk in the background. Each call reopens the preferences by name rather than keeping a handle.
 */
package com.ralmevo.win.account_handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Pref_Manager {

    public static void saveLoginUser(User_Login save_user_login, Context context){
        SharedPreferences sharedPreferences =context.getSharedPreferences("RalmeVoWin",Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        Gson gson = new Gson();
        // The whole User_Login becomes one JSON string under "SaveLoginUserDetails"; isUserExist
        // checks only that this key is present.
        String json = gson.toJson(save_user_login);
        prefsEditor.putString("SaveLoginUserDetails", json);
        prefsEditor.apply();
    }


    /**
     * True only if saveLoginUser has stored the login JSON in "RalmeVoWin".
     */
    public static Boolean isUserExist(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "RalmeVoWin", Context.MODE_PRIVATE);

        return sharedPreferences.contains("SaveLoginUserDetails");
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPreferences sp = ctx.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE);
        // A null key or value throws NullPointerException before anything is written; putInt has
        // no such check, and putBoolean checks only the key.
        checkForNullKey(key);
        checkForNullValue(value);
        sp.edit().putString(key, value).apply();}

    public static String getString(Context ctx, String key, String defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE);

        return sp.getString(key, defaultValue);

    }

    public static void putInt(Context ctx, String key, int value) {
        SharedPreferences sp = ctx.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).apply();
    }

    public static int getInt(Context ctx, String key, int defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }



    public static void putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences sp = ctx.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE);
        checkForNullKey(key);
        sp.edit().putBoolean(key, value).apply();
    }

    public static void remove(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }


    public static void checkForNullKey(String key){
        if (key == null){
            throw new NullPointerException();
        }
    }

    public static void checkForNullValue(String value){
        if (value == null){
            throw new NullPointerException();
        }
    }


// for save list of scratch cards as JSON----------------------------------------------------------
    public static void saveRemainingArrayList(Context context, List<ScratchCard_Create> list, String key)   {
        SharedPreferences prefs= context.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= prefs.edit();
        Gson gsonobj =  new Gson();


        // Gson writes each card as an object with its card_amount field; an empty list stores
        // "[]".
        String json  = gsonobj.toJson(list);
        editor .putString(key, json).apply();
    }

    public static List<ScratchCard_Create> getRemainingCardList(Context context, String key){

        SharedPreferences prefs= context.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE);
        Gson gsonobj =  new Gson();

        // A missing key leaves saved_list null, and Gson's fromJson returns null for null input,
        // so callers get null rather than an empty list.
        String saved_list  = prefs.getString(key, null);
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds ScratchCard_Create objects instead of maps.
        Type typelist = new TypeToken<List<ScratchCard_Create>>() {}.getType();
        return gsonobj.fromJson(saved_list, typelist);

    }
    public static void saveReferScratchCardArrayList(Context context, List<ScratchCard_Create> list, String key){
        // Refer lists live in a separate file, "scratchandwincash". The same key here and in
        // "RalmeVoWin" refers to different data.
        SharedPreferences prefs= context.getSharedPreferences("scratchandwincash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= prefs.edit();
        Gson gsonobj =  new Gson();


        String json  = gsonobj.toJson(list);
        editor .putString(key, json).apply();
    }

    /**
     * Takes key before context, the reverse of getRemainingCardList; reads from
     * "scratchandwincash" and returns null when the key is absent.
     */
    public static  List<ScratchCard_Create> getReferscratchCardList(String key,Context context) {
        SharedPreferences prefs= context.getSharedPreferences("scratchandwincash", Context.MODE_PRIVATE);
        Gson gsonobj =  new Gson();

        String saved_list  = prefs.getString(key, null);

        Type typelist = new TypeToken<List<ScratchCard_Create>>() {}.getType();
        return gsonobj.fromJson(saved_list, typelist);
    }
}

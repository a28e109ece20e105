/*
 * Wraps the private "juxian" preferences file in a process-wide singleton. The user and login data
 * are stored as Gson JSON under fixed keys, and putting null removes the key. Reads parse the JSON
 * back and give null when the key is absent.
 */
package com.example.juxianapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.juxianapp.network.bean.LoginData;
import com.example.juxianapp.network.bean.UserBean;
import com.google.gson.Gson;

/**
 * Keeps the logged-in user and plain strings; beans are stored as JSON, and putting null removes them.
 */
public class SharedPreferencesHelp {
    private static SharedPreferencesHelp instance;
    private final Context appContext;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SharedPreferencesHelp(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences("juxian", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelp getInstance(Context context) {
        // One instance per application (a test starts a new one each time).
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SharedPreferencesHelp(context.getApplicationContext());
        }
        return instance;
    }

    public void putUser(UserBean user) {
        putString("user", user == null ? null : gson.toJson(user));
    }

    public UserBean getUser() {
        // Gson returns null for a null string, so a missing "user" key yields null instead of
        // throwing.
        return gson.fromJson(sp.getString("user", null), UserBean.class);
    }

    public void putLoginData(LoginData loginData) {
        putString("loginData", loginData == null ? null : gson.toJson(loginData));
    }

    public LoginData getLoginData() {
        return gson.fromJson(sp.getString("loginData", null), LoginData.class);
    }

    public void putString(String key, String value) {
        if (value == null) {
            // apply changes the in-memory values at once and writes them to disk in the
            // background.
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public String getString(String key) {
        // Missing keys read as "", so callers can't tell an absent value from an empty one.
        return sp.getString(key, "");
    }
}

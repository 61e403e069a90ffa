package com.landetor.core.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The app's preferences: the package-named file, the one the code also opens directly with
 * context.getSharedPreferences(packageName, MODE_PRIVATE).
 */
@Singleton
public class SharedPrefsManager {
    private final SharedPreferences sharedPreferences;

    @Inject
    public SharedPrefsManager(@ApplicationContext Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}

/*
 * Keeps the notification, contact photo and theme choices in the package-named preferences file.
 * The flags go through SharedPrefsManager, while the static theme methods open the same file from
 * any Context without an instance. The theme LiveData is seeded once at construction;
 * SetUserActiveTheme only writes the preference, so the LiveData changes only when a caller sets
 * it.
 */
package com.landetor.core.usersettings;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.landetor.common.ui.livedata.SingleLiveData;
import com.landetor.core.sharedprefs.SharedPrefsManager;
import com.landetor.core.utils.language.LanguageUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/** The user's choices in settings, kept in the app's preferences. */
@Singleton
public class UserSettings {
    /**
     * Stored by name(), so renaming a constant makes GetUserActiveTheme throw on a value saved
     * under the old name.
     */
    public enum SystemThemeType { SystemDefault, Light, Dark }

    private static final String THEME_PREFS_KEY = "USER_THEME_PREFS_KEY";
    private static final String NOTIFICATIONS_ON_PREFS_KEY = "NOTIFICATIONS_ON_PREFS_KEY";
    private static final String CS_DEFAULT_CONTACT_PHOTO_PREFS_KEY = "CS_DEFAULT_CONTACT_PHOTO_PREFS_KEY";

    /** true: the language was changed and MainActivity has to restart in it. */
    public static final SingleLiveData<Boolean> userLanguageSelectionLiveData = new SingleLiveData<>();
    /**
     * Static, so one LiveData serves the whole process.
     */
    public static final MutableLiveData<Boolean> clearCacheRefresher = new MutableLiveData<>();

    private final SharedPrefsManager sharedPrefsManager;
    private final Context context;
    private final MutableLiveData<SystemThemeType> userThemeSelection = new MutableLiveData<>();

    @Inject
    public UserSettings(SharedPrefsManager sharedPrefsManager, @ApplicationContext Context context) {
        this.sharedPrefsManager = sharedPrefsManager;
        this.context = context;
        // LiveData.setValue throws off the main thread, so this object has to be built there.
        userThemeSelection.setValue(GetUserActiveTheme(context));
    }

    public static SystemThemeType GetUserActiveTheme(Context context) {
        // With nothing stored this reads "SystemDefault".
        String name = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString(THEME_PREFS_KEY, SystemThemeType.SystemDefault.name());
        return SystemThemeType.valueOf(name);
    }

    public static void SetUserActiveTheme(Context context, SystemThemeType theme) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString(THEME_PREFS_KEY, theme.name()).apply();
    }

    /**
     * Mutable, so any holder can set the theme shown to observers.
     */
    public MutableLiveData<SystemThemeType> getUserThemeSelectionLiveData() {
        return userThemeSelection;
    }

    public boolean getNotificationsON() {
        // Notifications count as on until the user turns them off.
        return sharedPrefsManager.getSharedPreferences().getBoolean(NOTIFICATIONS_ON_PREFS_KEY, true);
    }

    public void setNotificationsON(boolean on) {
        sharedPrefsManager.getSharedPreferences().edit().putBoolean(NOTIFICATIONS_ON_PREFS_KEY, on).apply();
    }

    public boolean getCsDefaultContactPhotoON() {
        // Default contact photos also count as on until set false.
        return sharedPrefsManager.getSharedPreferences().getBoolean(CS_DEFAULT_CONTACT_PHOTO_PREFS_KEY, true);
    }

    public void setCsDefaultContactPhotoON(boolean on) {
        sharedPrefsManager.getSharedPreferences().edit().putBoolean(CS_DEFAULT_CONTACT_PHOTO_PREFS_KEY, on).apply();
    }

    public String returnCurrentLanguageName() {
        // Falls back to English when the current code is not in the supported list.
        return LanguageUtils.INSTANCE.returnCurrentLanguageName(context);
    }
}

/*
 * Sets nine dependencies on a MainActivity through Dagger member injection. The constructor or
 * create keeps one Provider per dependency. injectMembers then calls get() on each provider and
 * hands the value to the matching static inject method, which assigns the activity field directly.
 * The static methods can also be called on their own to set a single field. The activity fields
 * must be reachable from this package, since they are written without setters.
 */
package com.landetor.classes;

import com.landetor.core.ads.AdsManager;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.UtilsSubscriptions;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.sharedprefs.SharedPrefsManager;
import com.landetor.core.usersettings.UserSettings;
import com.landetor.core.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each injection call fetches values afresh. Whether two
 * calls yield the same object depends on the providers passed in.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Each provider field is final and set once in the constructor. None is checked for null here,
     * so a null provider fails only when injectMembers calls get() on it.
     */
    private final Provider<AppEventsHelper> appEventsHelperProvider;

    private final Provider<RingtonesRepository> ringtonesRepositoryProvider;

    private final Provider<UserSettings> userSettingsProvider;

    private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

    private final Provider<UtilsSubscriptions> utilsSubscriptionsProvider;

    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    private final Provider<Utils> utilsProvider;

    private final Provider<AdsManager> adsManagerProvider;

    private final Provider<InAppHelper> inAppHelperProvider;

    /**
     * Each parameter has a distinct Provider type, so a mismatched argument fails to compile
     * rather than landing in the wrong field.
     */
    public MainActivity_MembersInjector(Provider<AppEventsHelper> appEventsHelperProvider, Provider<RingtonesRepository> ringtonesRepositoryProvider, Provider<UserSettings> userSettingsProvider, Provider<SharedPrefsManager> sharedPrefsManagerProvider, Provider<UtilsSubscriptions> utilsSubscriptionsProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Utils> utilsProvider, Provider<AdsManager> adsManagerProvider, Provider<InAppHelper> inAppHelperProvider) {
        this.appEventsHelperProvider = appEventsHelperProvider;
        this.ringtonesRepositoryProvider = ringtonesRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
        this.utilsSubscriptionsProvider = utilsSubscriptionsProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.utilsProvider = utilsProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.inAppHelperProvider = inAppHelperProvider;
    }

    /**
     * Only forwards to the constructor with no caching, so each call builds a new injector around
     * the given providers.
     */
    public static MembersInjector<MainActivity> create(Provider<AppEventsHelper> appEventsHelperProvider, Provider<RingtonesRepository> ringtonesRepositoryProvider, Provider<UserSettings> userSettingsProvider, Provider<SharedPrefsManager> sharedPrefsManagerProvider, Provider<UtilsSubscriptions> utilsSubscriptionsProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Utils> utilsProvider, Provider<AdsManager> adsManagerProvider, Provider<InAppHelper> inAppHelperProvider) {
        return new MainActivity_MembersInjector(appEventsHelperProvider, ringtonesRepositoryProvider, userSettingsProvider, sharedPrefsManagerProvider, utilsSubscriptionsProvider, remoteConfigHelperProvider, utilsProvider, adsManagerProvider, inAppHelperProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Fields are filled in the order listed, with one get() per provider per call. If any
        // get() throws, the fields set above that point keep their new values and the rest stay as
        // they were.
        injectAppEventsHelper(instance, appEventsHelperProvider.get());
        injectRingtonesRepository(instance, ringtonesRepositoryProvider.get());
        injectUserSettings(instance, userSettingsProvider.get());
        injectSharedPrefsManager(instance, sharedPrefsManagerProvider.get());
        injectUtilsSubscriptions(instance, utilsSubscriptionsProvider.get());
        injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
        injectUtils(instance, utilsProvider.get());
        injectAdsManager(instance, adsManagerProvider.get());
        injectInAppHelper(instance, inAppHelperProvider.get());
    }

    /**
     * Plain field assignment with no null check, so passing null clears the activity's reference.
     */
    public static void injectAppEventsHelper(MainActivity instance, AppEventsHelper appEventsHelper) {
        instance.appEventsHelper = appEventsHelper;
    }

    public static void injectRingtonesRepository(MainActivity instance,
            RingtonesRepository ringtonesRepository) {
        instance.ringtonesRepository = ringtonesRepository;
    }

    public static void injectUserSettings(MainActivity instance, UserSettings userSettings) {
        instance.userSettings = userSettings;
    }

    public static void injectSharedPrefsManager(MainActivity instance,
            SharedPrefsManager sharedPrefsManager) {
        instance.sharedPrefsManager = sharedPrefsManager;
    }

    public static void injectUtilsSubscriptions(MainActivity instance,
            UtilsSubscriptions utilsSubscriptions) {
        instance.utilsSubscriptions = utilsSubscriptions;
    }

    public static void injectRemoteConfigHelper(MainActivity instance,
            RemoteConfigHelper remoteConfigHelper) {
        instance.remoteConfigHelper = remoteConfigHelper;
    }

    /**
     * Follows the same direct-assignment pattern as the other inject methods. It takes no
     * provider, so the caller supplies the exact instance.
     */
    public static void injectUtils(MainActivity instance, Utils utils) {
        instance.utils = utils;
    }

    public static void injectAdsManager(MainActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * The last field in the order injectMembers uses.
     */
    public static void injectInAppHelper(MainActivity instance, InAppHelper inAppHelper) {
        instance.inAppHelper = inAppHelper;
    }
}

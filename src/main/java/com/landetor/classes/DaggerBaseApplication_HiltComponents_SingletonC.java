/*
 * Wires the app's object graph with Dagger and Hilt. A static builder collects the module
 * instances, and SingletonCImpl turns them into one lazily created, cached instance per binding,
 * reached through Provider fields and accessor methods. Narrower components (activity-retained,
 * activity, fragment, view, view-with-fragment, view-model and service) are made through their own
 * builders, and each keeps references to its parents, so activity and view member injection reads
 * its objects from the singleton component. Nothing is constructed until a provider's get() runs:
 * a SwitchingProvider maps an integer id to the constructor or module call for one type and pulls
 * that type's dependencies through the other providers, while DoubleCheck caches the result. Every
 * Provider field must be assigned in initialize before any get() runs, and the constructor
 * guarantees this by calling initialize last.
 */
package com.landetor.classes;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.landetor.classes.ui.customview.PromoNotificationView;
import com.landetor.classes.ui.customview.PromoNotificationView_MembersInjector;
import com.landetor.classes.ui.fragment.LanguagesFragment;
import com.landetor.core.ads.AdsManager;
import com.landetor.core.ads.appopen.AppOpenAdManager;
import com.landetor.core.ads.banner.BannerManager;
import com.landetor.core.ads.interstitial.InterstitialHelper;
import com.landetor.core.ads.ltv.AdsRevenueHelper;
import com.landetor.core.ads.nativeads.NativeAdManager;
import com.landetor.core.ads.video.RewordedInterstitialHelper;
import com.landetor.core.ads.video.RewordedVideoHelper;
import com.landetor.core.database.callscreen.CallScreenDAO;
import com.landetor.core.database.callscreen.CallScreenDatabase;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.database.livewallpapers.LiveWallpaperDAO;
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.CategoryDAO;
import com.landetor.core.database.ringtones.RingtonesDatabase;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.WallpapersCategoryDAO;
import com.landetor.core.database.wallpapers.WallpapersDatabase;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule_ProvideCallScreenDaoFactory;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory;
import com.landetor.core.di.hilt.databases.NetworkServiceModule;
import com.landetor.core.di.hilt.databases.NetworkServiceModule_ProvideNetworkServiceFactory;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule_ProvidePurchaseDaoFactory;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule_ProvideCategoryDaoFactory;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory;
import com.landetor.core.di.hilt.musicplayer.ExoPlayerModule;
import com.landetor.core.di.hilt.musicplayer.ExoPlayerModule_ProvideExoPlayerFactory;
import com.landetor.core.di.hilt.musicplayer.ExoPlayerModule_ProvideExoPlayerForVideoFactory;
import com.landetor.core.di.hilt.utils.UtilsModule;
import com.landetor.core.di.hilt.utils.UtilsModule_ProvideCurrencyConversionHelperFactory;
import com.landetor.core.di.hilt.utils.UtilsModule_ProvideUtilsFactory;
import com.landetor.core.download.DownloadManager;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.exoplayer.MusicService;
import com.landetor.core.exoplayer.VideoService;
import com.landetor.core.firebase.FirebaseManager;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.UtilsSubscriptions;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.inapp.billing.db.PurchaseDao;
import com.landetor.core.network.CallScreenDataProcessor;
import com.landetor.core.network.LiveWallpaperDataProcessor;
import com.landetor.core.network.NetworkService;
import com.landetor.core.network.parser.callscreen.CallScreenParser;
import com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser;
import com.landetor.core.permissions.PermissionsManager;
import com.landetor.core.sharedprefs.SharedPrefsManager;
import com.landetor.core.usersettings.UserSettings;
import com.landetor.core.utils.RateHelper;
import com.landetor.core.utils.Utils;
import com.currencyconv.currencyconverter.CurrencyConversionHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import db.PurchasesDatabase;
import db.PurchasesRepository;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree. It has no instance state of its own; the only way in is builder(),
 * and everything built hangs off the SingletonCImpl that Builder.build returns.
 */
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  /**
   * Private so the outer class can never be instantiated; callers must go through the static
   * builder() method.
   */
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, so two calls followed by build() give two independent
   * graphs, each with its own cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the graph is built. Only the application-context module is
   * mandatory. Every other module has a no-argument default that build() creates when the caller
   * supplied none.
   */
  public static final class Builder {
    /**
     * The one required input. Without it, build() throws instead of falling back to a default,
     * because every Context-taking binding below reads its Context from this module.
     */
    private ApplicationContextModule applicationContextModule;

    private CallScreenDatabaseModule callScreenDatabaseModule;

    private ExoPlayerModule exoPlayerModule;

    private LiveWallpapersDatabaseModule liveWallpapersDatabaseModule;

    private NetworkServiceModule networkServiceModule;

    private PurchasesDatabaseModule purchasesDatabaseModule;

    private RingtonesDatabaseModule ringtonesDatabaseModule;

    private UtilsModule utilsModule;

    private WallpapersDatabaseModule wallpapersDatabaseModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, so a null module is
     * rejected here rather than at build time. The setter returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * This setter and the seven like it below follow the same rule: a non-null module passed here
     * replaces the default instance build() would otherwise create, and a null one throws at once.
     * Calling a setter twice keeps only the last module.
     */
    public Builder callScreenDatabaseModule(CallScreenDatabaseModule callScreenDatabaseModule) {
      this.callScreenDatabaseModule = Preconditions.checkNotNull(callScreenDatabaseModule);
      return this;
    }

    public Builder exoPlayerModule(ExoPlayerModule exoPlayerModule) {
      this.exoPlayerModule = Preconditions.checkNotNull(exoPlayerModule);
      return this;
    }

    public Builder liveWallpapersDatabaseModule(
        LiveWallpapersDatabaseModule liveWallpapersDatabaseModule) {
      this.liveWallpapersDatabaseModule = Preconditions.checkNotNull(liveWallpapersDatabaseModule);
      return this;
    }

    public Builder networkServiceModule(NetworkServiceModule networkServiceModule) {
      this.networkServiceModule = Preconditions.checkNotNull(networkServiceModule);
      return this;
    }

    public Builder purchasesDatabaseModule(PurchasesDatabaseModule purchasesDatabaseModule) {
      this.purchasesDatabaseModule = Preconditions.checkNotNull(purchasesDatabaseModule);
      return this;
    }

    public Builder ringtonesDatabaseModule(RingtonesDatabaseModule ringtonesDatabaseModule) {
      this.ringtonesDatabaseModule = Preconditions.checkNotNull(ringtonesDatabaseModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder wallpapersDatabaseModule(WallpapersDatabaseModule wallpapersDatabaseModule) {
      this.wallpapersDatabaseModule = Preconditions.checkNotNull(wallpapersDatabaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is still checked for null even though it is then dropped, so passing null
      // throws here just as it does in the other setters.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Checks the required module, fills in defaults for the rest, then hands all nine modules to
     * SingletonCImpl. The builder keeps its fields after build(), so a second build() call creates
     * another graph from the same module instances.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      // Throws an IllegalStateException when applicationContextModule was never set. This is the
      // only failure path in build().
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each null check below creates a default module only when the caller did not supply one. A
      // module set through its setter is therefore never overwritten.
      if (callScreenDatabaseModule == null) {
        this.callScreenDatabaseModule = new CallScreenDatabaseModule();
      }
      if (exoPlayerModule == null) {
        this.exoPlayerModule = new ExoPlayerModule();
      }
      if (liveWallpapersDatabaseModule == null) {
        this.liveWallpapersDatabaseModule = new LiveWallpapersDatabaseModule();
      }
      if (networkServiceModule == null) {
        this.networkServiceModule = new NetworkServiceModule();
      }
      if (purchasesDatabaseModule == null) {
        this.purchasesDatabaseModule = new PurchasesDatabaseModule();
      }
      if (ringtonesDatabaseModule == null) {
        this.ringtonesDatabaseModule = new RingtonesDatabaseModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (wallpapersDatabaseModule == null) {
        this.wallpapersDatabaseModule = new WallpapersDatabaseModule();
      }
      // Arguments are passed in the constructor's parameter order, not the order of the builder's
      // fields. Keep the two aligned when adding a module.
      return new SingletonCImpl(applicationContextModule, callScreenDatabaseModule, exoPlayerModule, liveWallpapersDatabaseModule, networkServiceModule, purchasesDatabaseModule, ringtonesDatabaseModule, utilsModule, wallpapersDatabaseModule);
    }
  }

  /**
   * Builds one activity-scoped component. It carries the singleton and activity-retained parents
   * so the new ActivityCImpl can reach their bindings and create child builders.
   */
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Stores the activity after a null check. The builder holds a single activity, and a later
      // call replaces it.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      // Fails with an IllegalStateException when activity(...) was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It keeps references to both parents; all the members it injects come
   * from the singleton component's providers, so each injected object is the same instance across
   * activities.
   */
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Stores only the two parent references. It needs nothing else from the activity to run its
     * inject methods or hand out child builders.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Public inject entry point. The work is done in injectConsentActivity2, which sets each
     * injected member on the passed instance.
     */
    @Override
    public void injectConsentActivity(ConsentActivity consentActivity) {
      injectConsentActivity2(consentActivity);
    }

    /**
     * Same pattern as the consent activity: the override delegates to a private method that
     * returns the instance after setting its members.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Builds the factory that the view-model machinery consults. It passes an empty key set, so no
     * ViewModel is looked up through this graph, and a new ViewModelCBuilder bound to this
     * activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.<String>of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Mirrors the empty set passed in getHiltInternalFactoryFactory. Both stay empty while
     * ViewModelCImpl offers no entries.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Must agree with the key set in getHiltInternalFactoryFactory and the empty map in
      // ViewModelCImpl.getHiltViewModelMap.
      return ImmutableSet.<String>of();
    }

    /**
     * Each call returns a new builder. The caller must set both the SavedStateHandle and the
     * lifecycle before build(), or build() throws.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component along, so every fragment component built from it chains to
     * the same activity, retained and singleton components.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components hang directly off the activity component with no fragment in between; see
     * ViewWithFragmentCBuilder for views inside fragments.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the single member via the static injector. provideUtilsProvider.get() builds Utils on
     * its first use anywhere in the app and returns the cached object afterwards.
     */
    private ConsentActivity injectConsentActivity2(ConsentActivity instance) {
      ConsentActivity_MembersInjector.injectUtils(instance, singletonCImpl.provideUtilsProvider.get());
      return instance;
    }

    /**
     * Fills nine members in a fixed order. Each get() either returns a cached singleton or builds
     * it on first use. For example, if adsManagerProvider is the first to need InAppHelper, that
     * get() also builds the purchases database, DAO and repository. A failure in any constructor
     * propagates out of this method and leaves the members after it unset.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAppEventsHelper(instance, singletonCImpl.appEventsHelperProvider.get());
      MainActivity_MembersInjector.injectRingtonesRepository(instance, singletonCImpl.provideRingtonesRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserSettings(instance, singletonCImpl.userSettingsProvider.get());
      MainActivity_MembersInjector.injectSharedPrefsManager(instance, singletonCImpl.sharedPrefsManagerProvider.get());
      MainActivity_MembersInjector.injectUtilsSubscriptions(instance, singletonCImpl.utilsSubscriptionsProvider.get());
      MainActivity_MembersInjector.injectRemoteConfigHelper(instance, singletonCImpl.remoteConfigHelperProvider.get());
      MainActivity_MembersInjector.injectUtils(instance, singletonCImpl.provideUtilsProvider.get());
      MainActivity_MembersInjector.injectAdsManager(instance, singletonCImpl.adsManagerProvider.get());
      MainActivity_MembersInjector.injectInAppHelper(instance, singletonCImpl.inAppHelperProvider.get());
      return instance;
    }
  }

  /**
   * Builds fragment-scoped components. It holds all three ancestors so the fragment component, and
   * any views created inside it, can reach every level above.
   */
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected at once. Only the last fragment set before build() is used.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      // Throws an IllegalStateException if fragment(...) was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds components for views attached straight to an activity. The resulting ViewCImpl has the
   * singleton, retained and activity parents but no fragment.
   */
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null. The builder stores one view, and a later call overwrites it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      // Throws an IllegalStateException when no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a view-model component. Both the SavedStateHandle and the ViewModelLifecycle are
   * mandatory, and the builder checks both.
   */
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected here with a NullPointerException rather than later at build
      // time.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // The handle is checked first, so when both inputs are missing the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds components for views living inside a fragment. It carries the fragment component too,
   * so the chain runs from the view up through the fragment, activity and retained components to
   * the singleton.
   */
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Same rule as the other builders: a null view throws immediately, and the last view set
      // wins.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws an IllegalStateException when view(...) was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Fragment-level component. It keeps its three ancestors and is the parent passed to
   * view-with-fragment builders.
   */
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Only the ancestor references are kept.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity component, so a fragment and its activity get factories
     * built from the same empty key set and the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder per call, each bound to this fragment component and its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets no members on the fragment. The method body is empty, so a call has no effect on the
     * instance.
     */
    @Override
    public void injectLanguagesFragment(LanguagesFragment languagesFragment) {
    }
  }

  /**
   * View-with-fragment component. It declares no inject methods of its own and serves as the leaf
   * of the fragment branch, holding references to every ancestor.
   */
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Stores the four ancestors.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * View component for views attached to an activity. Its only inject method fills a
   * PromoNotificationView from singleton providers.
   */
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * Keeps the three parent references; injection below uses only singletonCImpl.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Public entry point; the private method does the work and returns the same instance.
     */
    @Override
    public void injectPromoNotificationView(PromoNotificationView promoNotificationView) {
      injectPromoNotificationView2(promoNotificationView);
    }

    /**
     * Sets nine members in order. The four repository gets can each build a chain on first use;
     * for example, provideWallpapersRepositoryProvider.get() builds the wallpapers database (id
     * 26), then its DAO (25), then the repository (24). Later views receive those same cached
     * objects.
     */
    private PromoNotificationView injectPromoNotificationView2(PromoNotificationView instance) {
      PromoNotificationView_MembersInjector.injectRemoteConfigHelper(instance, singletonCImpl.remoteConfigHelperProvider.get());
      PromoNotificationView_MembersInjector.injectInAppHelper(instance, singletonCImpl.inAppHelperProvider.get());
      PromoNotificationView_MembersInjector.injectRingtonesRepository(instance, singletonCImpl.provideRingtonesRepositoryProvider.get());
      PromoNotificationView_MembersInjector.injectWallpapersRepository(instance, singletonCImpl.provideWallpapersRepositoryProvider.get());
      PromoNotificationView_MembersInjector.injectCallScreenRepository(instance, singletonCImpl.provideCallScreenRepositoryProvider.get());
      PromoNotificationView_MembersInjector.injectLiveWallpapersRepository(instance, singletonCImpl.provideLiveWallpapersRepositoryProvider.get());
      PromoNotificationView_MembersInjector.injectRewardedVideoHelper(instance, singletonCImpl.rewordedVideoHelperProvider.get());
      PromoNotificationView_MembersInjector.injectAppEventsHelper(instance, singletonCImpl.appEventsHelperProvider.get());
      PromoNotificationView_MembersInjector.injectUtils(instance, singletonCImpl.provideUtilsProvider.get());
      return instance;
    }
  }

  /**
   * View-model component. It holds its two parents and exposes a map of ViewModel providers that
   * is empty.
   */
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Stores only the two parents; the handle and lifecycle checked by the builder are passed in
     * but not kept.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Returns an immutable empty map, matching the empty key sets the activity component hands
     * out, so no key can be resolved to a ViewModel here.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>of();
    }
  }

  /**
   * Needs no inputs beyond the singleton parent, so build() always succeeds.
   */
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Activity-retained component. It owns one binding, the retained lifecycle, and is the parent of
   * activity and view-model components.
   */
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Field initializers run before the constructor body, so this reference is set by the time
     * initialize() passes it to SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize(); wrapped in DoubleCheck so each retained component yields a
     * single lifecycle object however often it is asked.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The singleton parent is stored before initialize() runs; the provider it creates reads that
     * field later, when get() is first called.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 is the only case this component's SwitchingProvider handles; any other id would reach
      // its AssertionError.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes this retained component along, so every activity built here shares the lifecycle
      // held above.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the library factory; later calls on the same
      // component return that object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Maps an id to the object to build for this component. It is lazy: construction happens
     * inside get(), never when the provider is created.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The switch is the id-to-type table. Id 0 is assigned in initialize(), and each new
        // binding needs both a case here and a matching id there.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only when an id is assigned in initialize() without a matching case; the error
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds service components. A service must be set before build().
   */
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected at once, and the last service set is used.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      // Throws an IllegalStateException when service(...) was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-level component. It keeps only the singleton parent and declares no inject methods, so
   * it sets no members on the service.
   */
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Application-wide component. It stores the nine modules and one DoubleCheck-wrapped provider
   * per binding; each binding is built at most once per SingletonCImpl, on its first get(), from
   * whichever thread asks first.
   */
  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final ExoPlayerModule exoPlayerModule;

    private final UtilsModule utilsModule;

    private final RingtonesDatabaseModule ringtonesDatabaseModule;

    private final PurchasesDatabaseModule purchasesDatabaseModule;

    private final NetworkServiceModule networkServiceModule;

    private final WallpapersDatabaseModule wallpapersDatabaseModule;

    private final LiveWallpapersDatabaseModule liveWallpapersDatabaseModule;

    private final CallScreenDatabaseModule callScreenDatabaseModule;

    /**
     * Set by the field initializer before the constructor body runs, so initialize() can pass it
     * to every SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field from here down is assigned exactly once in initialize() and read by
     * inject methods, accessors and other bindings' SwitchingProvider cases. A get() on a field
     * that was never assigned would fail with a NullPointerException, so every new field needs a
     * line in initialize().
     */
    private Provider<SharedPrefsManager> sharedPrefsManagerProvider;

    private Provider<AppEventsHelper> appEventsHelperProvider;

    private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    /**
     * Player for the music path (id 4); it is kept apart from provideExoPlayerForVideoProvider (id
     * 43), so the two services never share a player instance even though both have the same type.
     */
    private Provider<SimpleExoPlayer> provideExoPlayerProvider;

    private Provider<Utils> provideUtilsProvider;

    /**
     * The ringtone chain spans three providers: the database (id 8) feeds the DAO (id 7), which
     * feeds the repository (id 6). Asking for the repository builds all three in that order.
     */
    private Provider<RingtonesDatabase> provideRingtonesDatabaseProvider;

    private Provider<CategoryDAO> provideCategoryDaoProvider;

    private Provider<RingtonesRepository> provideRingtonesRepositoryProvider;

    private Provider<MusicService> musicServiceProvider;

    private Provider<AdsRevenueHelper> adsRevenueHelperProvider;

    private Provider<InterstitialHelper> interstitialHelperProvider;

    private Provider<AppOpenAdManager> appOpenAdManagerProvider;

    private Provider<NativeAdManager> nativeAdManagerProvider;

    private Provider<RewordedVideoHelper> rewordedVideoHelperProvider;

    /**
     * Purchases chain, built in the order database (18), DAO (17), repository (16) the first time
     * InAppHelper or the repository is needed.
     */
    private Provider<PurchasesDatabase> providePurchasesDatabaseProvider;

    private Provider<PurchaseDao> providePurchaseDaoProvider;

    private Provider<PurchasesRepository> providePurchasesRepositoryProvider;

    private Provider<FirebaseManager> firebaseManagerProvider;

    private Provider<CurrencyConversionHelper> provideCurrencyConversionHelperProvider;

    private Provider<InAppHelper> inAppHelperProvider;

    private Provider<BannerManager> bannerManagerProvider;

    private Provider<RewordedInterstitialHelper> rewordedInterstitialHelperProvider;

    private Provider<AdsManager> adsManagerProvider;

    private Provider<NetworkService> provideNetworkServiceProvider;

    /**
     * Wallpapers chain: database (26), DAO (25), repository (24).
     */
    private Provider<WallpapersDatabase> provideWallpapersDatabaseProvider;

    private Provider<WallpapersCategoryDAO> provideWallpaperCategoryDaoProvider;

    private Provider<WallpapersRepository> provideWallpapersRepositoryProvider;

    /**
     * Live-wallpapers chain: database (29), DAO (28), repository (27).
     */
    private Provider<LiveWallpaperDatabase> provideLiveWallpapersDatabaseProvider;

    private Provider<LiveWallpaperDAO> provideLiveWallpaperCategoryDaoProvider;

    private Provider<LiveWallpaperRepository> provideLiveWallpapersRepositoryProvider;

    private Provider<DecryptionHelper> decryptionHelperProvider;

    private Provider<RateHelper> rateHelperProvider;

    private Provider<PermissionsManager> permissionsManagerProvider;

    private Provider<DownloadManager> downloadManagerProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<LiveWallpaperParser> liveWallpaperParserProvider;

    private Provider<LiveWallpaperDataProcessor> liveWallpaperDataProcessorProvider;

    private Provider<CallScreenParser> callScreenParserProvider;

    private Provider<CallScreenRepository> provideCallScreenRepositoryProvider;

    private Provider<CallScreenDataProcessor> callScreenDataProcessorProvider;

    /**
     * Second player binding with the same type as provideExoPlayerProvider, but built by a
     * different module method and cached separately.
     */
    private Provider<SimpleExoPlayer> provideExoPlayerForVideoProvider;

    private Provider<VideoService> videoServiceProvider;

    private Provider<UtilsSubscriptions> utilsSubscriptionsProvider;

    /**
     * Call-screen chain: database (41), DAO (40), repository (39).
     */
    private Provider<CallScreenDatabase> provideCallScreenDatabaseProvider;

    private Provider<CallScreenDAO> provideCallScreenDaoProvider;

    /**
     * Stores the modules, then calls initialize() last so every provider exists before any outside
     * code can call get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        CallScreenDatabaseModule callScreenDatabaseModuleParam,
        ExoPlayerModule exoPlayerModuleParam,
        LiveWallpapersDatabaseModule liveWallpapersDatabaseModuleParam,
        NetworkServiceModule networkServiceModuleParam,
        PurchasesDatabaseModule purchasesDatabaseModuleParam,
        RingtonesDatabaseModule ringtonesDatabaseModuleParam, UtilsModule utilsModuleParam,
        WallpapersDatabaseModule wallpapersDatabaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.exoPlayerModule = exoPlayerModuleParam;
      this.utilsModule = utilsModuleParam;
      this.ringtonesDatabaseModule = ringtonesDatabaseModuleParam;
      this.purchasesDatabaseModule = purchasesDatabaseModuleParam;
      this.networkServiceModule = networkServiceModuleParam;
      this.wallpapersDatabaseModule = wallpapersDatabaseModuleParam;
      this.liveWallpapersDatabaseModule = liveWallpapersDatabaseModuleParam;
      this.callScreenDatabaseModule = callScreenDatabaseModuleParam;
      // The parameters are passed on, but the providers read modules through the stored fields at
      // get() time, so the assignments above must stay ahead of any get().
      initialize(applicationContextModuleParam, callScreenDatabaseModuleParam, exoPlayerModuleParam, liveWallpapersDatabaseModuleParam, networkServiceModuleParam, purchasesDatabaseModuleParam, ringtonesDatabaseModuleParam, utilsModuleParam, wallpapersDatabaseModuleParam);

    }

    /**
     * Only assigns provider fields and builds nothing. Assignment order does not matter for
     * correctness because every get() is deferred, but all 45 ids from 0 to 44 must appear exactly
     * once, each paired with its own field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final CallScreenDatabaseModule callScreenDatabaseModuleParam,
        final ExoPlayerModule exoPlayerModuleParam,
        final LiveWallpapersDatabaseModule liveWallpapersDatabaseModuleParam,
        final NetworkServiceModule networkServiceModuleParam,
        final PurchasesDatabaseModule purchasesDatabaseModuleParam,
        final RingtonesDatabaseModule ringtonesDatabaseModuleParam, final UtilsModule utilsModuleParam,
        final WallpapersDatabaseModule wallpapersDatabaseModuleParam) {
      // The ids are not in field order; SharedPrefsManager is assigned id 1 before
      // AppEventsHelper's id 0. Only the pairing of id and field matters, since
      // SwitchingProvider.get switches on the id.
      this.sharedPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<SharedPrefsManager>(singletonCImpl, 1));
      this.appEventsHelperProvider = DoubleCheck.provider(new SwitchingProvider<AppEventsHelper>(singletonCImpl, 0));
      this.remoteConfigHelperProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigHelper>(singletonCImpl, 2));
      // Id 4 is the music player; id 43 below is the video player. Swapping them would hand each
      // service the other's player setup.
      this.provideExoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<SimpleExoPlayer>(singletonCImpl, 4));
      this.provideUtilsProvider = DoubleCheck.provider(new SwitchingProvider<Utils>(singletonCImpl, 5));
      // The database, DAO and repository providers are assigned in that order here, but the
      // repository still builds lazily through the DAO and database when first asked for.
      this.provideRingtonesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<RingtonesDatabase>(singletonCImpl, 8));
      this.provideCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CategoryDAO>(singletonCImpl, 7));
      this.provideRingtonesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RingtonesRepository>(singletonCImpl, 6));
      this.musicServiceProvider = DoubleCheck.provider(new SwitchingProvider<MusicService>(singletonCImpl, 3));
      this.adsRevenueHelperProvider = DoubleCheck.provider(new SwitchingProvider<AdsRevenueHelper>(singletonCImpl, 11));
      this.interstitialHelperProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialHelper>(singletonCImpl, 10));
      this.appOpenAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppOpenAdManager>(singletonCImpl, 12));
      this.nativeAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<NativeAdManager>(singletonCImpl, 13));
      this.rewordedVideoHelperProvider = DoubleCheck.provider(new SwitchingProvider<RewordedVideoHelper>(singletonCImpl, 14));
      this.providePurchasesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<PurchasesDatabase>(singletonCImpl, 18));
      this.providePurchaseDaoProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseDao>(singletonCImpl, 17));
      this.providePurchasesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PurchasesRepository>(singletonCImpl, 16));
      this.firebaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseManager>(singletonCImpl, 19));
      this.provideCurrencyConversionHelperProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyConversionHelper>(singletonCImpl, 20));
      this.inAppHelperProvider = DoubleCheck.provider(new SwitchingProvider<InAppHelper>(singletonCImpl, 15));
      this.bannerManagerProvider = DoubleCheck.provider(new SwitchingProvider<BannerManager>(singletonCImpl, 21));
      this.rewordedInterstitialHelperProvider = DoubleCheck.provider(new SwitchingProvider<RewordedInterstitialHelper>(singletonCImpl, 22));
      // AdsManager (id 9) is assigned after its helpers; with lazy providers this order is only
      // cosmetic, since its get() pulls each helper on demand.
      this.adsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdsManager>(singletonCImpl, 9));
      this.provideWallpapersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WallpapersDatabase>(singletonCImpl, 26));
      this.provideWallpaperCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<WallpapersCategoryDAO>(singletonCImpl, 25));
      this.provideWallpapersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WallpapersRepository>(singletonCImpl, 24));
      this.provideLiveWallpapersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperDatabase>(singletonCImpl, 29));
      this.provideLiveWallpaperCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperDAO>(singletonCImpl, 28));
      this.provideLiveWallpapersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperRepository>(singletonCImpl, 27));
      this.decryptionHelperProvider = DoubleCheck.provider(new SwitchingProvider<DecryptionHelper>(singletonCImpl, 30));
      // NetworkService (id 23) depends on repositories assigned above and below it; this works
      // because nothing is resolved until get().
      this.provideNetworkServiceProvider = DoubleCheck.provider(new SwitchingProvider<NetworkService>(singletonCImpl, 23));
      this.rateHelperProvider = DoubleCheck.provider(new SwitchingProvider<RateHelper>(singletonCImpl, 31));
      this.permissionsManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionsManager>(singletonCImpl, 32));
      this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadManager>(singletonCImpl, 33));
      this.userSettingsProvider = DoubleCheck.provider(new SwitchingProvider<UserSettings>(singletonCImpl, 34));
      this.liveWallpaperParserProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperParser>(singletonCImpl, 36));
      this.liveWallpaperDataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperDataProcessor>(singletonCImpl, 35));
      this.callScreenParserProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenParser>(singletonCImpl, 38));
      this.provideCallScreenDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenDatabase>(singletonCImpl, 41));
      this.provideCallScreenDaoProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenDAO>(singletonCImpl, 40));
      this.provideCallScreenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenRepository>(singletonCImpl, 39));
      this.callScreenDataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenDataProcessor>(singletonCImpl, 37));
      // Assigned before the VideoService provider that uses it, although the lazy lookup would
      // work in either order.
      this.provideExoPlayerForVideoProvider = DoubleCheck.provider(new SwitchingProvider<SimpleExoPlayer>(singletonCImpl, 43));
      this.videoServiceProvider = DoubleCheck.provider(new SwitchingProvider<VideoService>(singletonCImpl, 42));
      // Last assignment; after it every SwitchingProvider case has a field to be reached from.
      this.utilsSubscriptionsProvider = DoubleCheck.provider(new SwitchingProvider<UtilsSubscriptions>(singletonCImpl, 44));
    }

    /**
     * The application instance receives no members; the body is empty, so calling it has no
     * effect.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    /**
     * Contributes no value for this flag, leaving the choice to the library's default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new retained-component builder per call; each resulting component caches its own
     * lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A new builder per call, bound to this singleton component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * This accessor and those below return the cached object of their binding, constructing it and
     * its missing dependencies on the first call. Two calls always return the same instance for
     * the life of this component.
     */
    @Override
    public AppEventsHelper appEventsHelper() {
      return appEventsHelperProvider.get();
    }

    @Override
    public RemoteConfigHelper remoteConfigHelper() {
      return remoteConfigHelperProvider.get();
    }

    @Override
    public MusicService musicService() {
      return musicServiceProvider.get();
    }

    @Override
    public SharedPrefsManager sharedPrefsManager() {
      return sharedPrefsManagerProvider.get();
    }

    @Override
    public AdsManager adsManager() {
      return adsManagerProvider.get();
    }

    @Override
    public InAppHelper inAppHelper() {
      return inAppHelperProvider.get();
    }

    /**
     * The first call here builds the most objects of any accessor: NetworkService pulls three
     * repositories, each with its DAO and database, plus Utils, DecryptionHelper and
     * AppEventsHelper.
     */
    @Override
    public NetworkService networkService() {
      return provideNetworkServiceProvider.get();
    }

    @Override
    public RingtonesRepository ringtonesRepository() {
      return provideRingtonesRepositoryProvider.get();
    }

    /**
     * Reads rewordedVideoHelperProvider, the same cached object that AdsManager and
     * PromoNotificationView receive.
     */
    @Override
    public RewordedVideoHelper rewardedVideoHelper() {
      return rewordedVideoHelperProvider.get();
    }

    @Override
    public RewordedInterstitialHelper rewordedInterstitialHelper() {
      return rewordedInterstitialHelperProvider.get();
    }

    @Override
    public Utils utils() {
      return provideUtilsProvider.get();
    }

    @Override
    public RateHelper rateHelper() {
      return rateHelperProvider.get();
    }

    @Override
    public PermissionsManager permissionsManager() {
      return permissionsManagerProvider.get();
    }

    @Override
    public DownloadManager downloadManager() {
      return downloadManagerProvider.get();
    }

    @Override
    public UserSettings userSettings() {
      return userSettingsProvider.get();
    }

    @Override
    public WallpapersRepository wallpapersRepository() {
      return provideWallpapersRepositoryProvider.get();
    }

    @Override
    public LiveWallpaperRepository liveWallpaperRepository() {
      return provideLiveWallpapersRepositoryProvider.get();
    }

    /**
     * The first call builds the processor along with LiveWallpaperParser (36) and, unless they
     * already exist, the live-wallpapers repository chain and DecryptionHelper.
     */
    @Override
    public LiveWallpaperDataProcessor liveWallpaperDataProcessor() {
      return liveWallpaperDataProcessorProvider.get();
    }

    @Override
    public CallScreenDataProcessor callScreenDataProcessor() {
      return callScreenDataProcessorProvider.get();
    }

    @Override
    public CallScreenRepository callScreenRepository() {
      return provideCallScreenRepositoryProvider.get();
    }

    /**
     * Returns the service built on the video player (id 43), never the music one.
     */
    @Override
    public VideoService videoService() {
      return videoServiceProvider.get();
    }

    /**
     * Singleton-level id-to-constructor table. One instance exists per provider field, and
     * DoubleCheck around it guarantees each case's code runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * Stores only the id and the component; the constructor does no work.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds one type and pulls its dependencies through the component's other
        // provider fields, which recurse into this method with other ids. The unchecked cast is
        // valid only as long as each id's case returns the type its field declares.
        switch (id) {
          case 0: // com.landetor.core.events.AppEventsHelper 
          // Depends on SharedPrefsManager (id 1), so the first AppEventsHelper request creates the
          // shared-prefs object too, if it does not exist yet. The Context is the application
          // Context held by the module, not an activity's.
          return (T) new AppEventsHelper(singletonCImpl.sharedPrefsManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.landetor.core.sharedprefs.SharedPrefsManager 
          // No dependencies besides the application Context, so this is the leaf many other
          // bindings start from.
          return (T) new SharedPrefsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.landetor.core.firebase.RemoteConfigHelper 
          // Built from the Context alone; it is one of the most widely shared objects, read by
          // Utils and by every ad helper.
          return (T) new RemoteConfigHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.landetor.core.exoplayer.MusicService 
          // Example of a first call: it builds the music player (4); Utils (5), which also builds
          // SharedPrefsManager (1), AppEventsHelper (0) and RemoteConfigHelper (2); and the
          // ringtone repository (6), which builds the DAO (7) and database (8). Cached objects are
          // reused rather than rebuilt.
          return (T) new MusicService(singletonCImpl.provideExoPlayerProvider.get(), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.provideRingtonesRepositoryProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 4: // com.google.android.exoplayer2.SimpleExoPlayer 
          // Music player, made by the module's provideExoPlayer method with the application
          // Context.
          return (T) ExoPlayerModule_ProvideExoPlayerFactory.provideExoPlayer(singletonCImpl.exoPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.landetor.core.utils.Utils 
          // Utils depends on SharedPrefsManager, AppEventsHelper and RemoteConfigHelper. Since
          // AppEventsHelper also needs SharedPrefsManager, both receive the same cached instance.
          return (T) UtilsModule_ProvideUtilsFactory.provideUtils(singletonCImpl.utilsModule, singletonCImpl.sharedPrefsManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appEventsHelperProvider.get(), singletonCImpl.remoteConfigHelperProvider.get());

          case 6: // com.landetor.core.database.ringtones.repository.RingtonesRepository 
          // The repository receives the DAO, not the database; the DAO request is what builds the
          // database, through case 7.
          return (T) RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory.provideRingtonesRepository(singletonCImpl.ringtonesDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCategoryDaoProvider.get());

          case 7: // com.landetor.core.database.ringtones.CategoryDAO 
          // Needs the database instance from id 8, so the database always exists before its DAO.
          return (T) RingtonesDatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(singletonCImpl.ringtonesDatabaseModule, singletonCImpl.provideRingtonesDatabaseProvider.get());

          case 8: // com.landetor.core.database.ringtones.RingtonesDatabase 
          // The first get() in the ringtone chain to run here creates the database; every later
          // DAO or repository request reuses it.
          return (T) RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory.provideRingtonesDatabase(singletonCImpl.ringtonesDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.landetor.core.ads.AdsManager 
          // The widest dependency list. A first call builds InterstitialHelper (10),
          // AppOpenAdManager (12), NativeAdManager (13), RewordedVideoHelper (14), InAppHelper
          // (15), BannerManager (21) and RewordedInterstitialHelper (22). Their shared needs, such
          // as AdsRevenueHelper (11), Utils and RemoteConfigHelper, are built once by whichever
          // helper asks first.
          return (T) new AdsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.interstitialHelperProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.appOpenAdManagerProvider.get(), singletonCImpl.nativeAdManagerProvider.get(), singletonCImpl.rewordedVideoHelperProvider.get(), singletonCImpl.inAppHelperProvider.get(), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.bannerManagerProvider.get(), singletonCImpl.sharedPrefsManagerProvider.get(), singletonCImpl.appEventsHelperProvider.get(), singletonCImpl.rewordedInterstitialHelperProvider.get());

          case 10: // com.landetor.core.ads.interstitial.InterstitialHelper 
          // Needs AdsRevenueHelper (11), so the first interstitial request also creates the
          // revenue helper, unless another ad helper already has.
          return (T) new InterstitialHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 11: // com.landetor.core.ads.ltv.AdsRevenueHelper 
          // Built from SharedPrefsManager and AppEventsHelper, and shared by every ad helper that
          // reports revenue.
          return (T) new AdsRevenueHelper(singletonCImpl.sharedPrefsManagerProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 12: // com.landetor.core.ads.appopen.AppOpenAdManager 
          // Same dependencies as NativeAdManager in a different argument order; keep each list
          // aligned with its own constructor.
          return (T) new AppOpenAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 13: // com.landetor.core.ads.nativeads.NativeAdManager 
          return (T) new NativeAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get(), singletonCImpl.provideUtilsProvider.get());

          case 14: // com.landetor.core.ads.video.RewordedVideoHelper 
          // Its arguments match RewordedInterstitialHelper's one for one, but each has its own id
          // and cached instance.
          return (T) new RewordedVideoHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.sharedPrefsManagerProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 15: // com.landetor.core.inapp.billing.InAppHelper 
          // A first call builds the purchases chain (16, 17, 18), FirebaseManager (19) and the
          // currency helper (20), and reuses the shared Utils, RemoteConfigHelper,
          // AdsRevenueHelper and AppEventsHelper.
          return (T) new InAppHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePurchasesRepositoryProvider.get(), singletonCImpl.firebaseManagerProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.provideCurrencyConversionHelperProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get(), singletonCImpl.provideUtilsProvider.get());

          case 16: // db.PurchasesRepository 
          // The repository wraps the DAO from id 17, which in turn opens the database from id 18.
          return (T) PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory.providePurchasesRepository(singletonCImpl.purchasesDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePurchaseDaoProvider.get());

          case 17: // com.landetor.core.inapp.billing.db.PurchaseDao 
          // Reads the database provider, so the purchases database is always created before its
          // DAO.
          return (T) PurchasesDatabaseModule_ProvidePurchaseDaoFactory.providePurchaseDao(singletonCImpl.purchasesDatabaseModule, singletonCImpl.providePurchasesDatabaseProvider.get());

          case 18: // db.PurchasesDatabase 
          // Created only on demand through the DAO chain above, using the module's method and the
          // application Context.
          return (T) PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory.providePurchasesDatabase(singletonCImpl.purchasesDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.landetor.core.firebase.FirebaseManager 
          // Depends only on the Context; InAppHelper is the only case shown here that requests it.
          return (T) new FirebaseManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.currencyconv.currencyconverter.CurrencyConversionHelper 
          // Made by the utils module rather than a direct constructor, with the application
          // Context as its only other input.
          return (T) UtilsModule_ProvideCurrencyConversionHelperFactory.provideCurrencyConversionHelper(singletonCImpl.utilsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.landetor.core.ads.banner.BannerManager 
          // Only four dependencies, with no Utils and no SharedPrefsManager, unlike most other ad
          // helpers.
          return (T) new BannerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get(), singletonCImpl.adsRevenueHelperProvider.get());

          case 22: // com.landetor.core.ads.video.RewordedInterstitialHelper 
          // Same argument list as case 14, yet a separate binding and a separate cached instance.
          return (T) new RewordedInterstitialHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.sharedPrefsManagerProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 23: // com.landetor.core.network.NetworkService 
          // A first call can build up to nine database, DAO and repository objects across the
          // ringtone, wallpaper and live-wallpaper chains, plus DecryptionHelper (30) and any of
          // Utils or AppEventsHelper not yet cached.
          return (T) NetworkServiceModule_ProvideNetworkServiceFactory.provideNetworkService(singletonCImpl.networkServiceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideRingtonesRepositoryProvider.get(), singletonCImpl.provideWallpapersRepositoryProvider.get(), singletonCImpl.provideLiveWallpapersRepositoryProvider.get(), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 24: // com.landetor.core.database.wallpapers.repository.WallpapersRepository 
          // Repository built from the Context and the DAO of id 25.
          return (T) WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory.provideWallpapersRepository(singletonCImpl.wallpapersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideWallpaperCategoryDaoProvider.get());

          case 25: // com.landetor.core.database.wallpapers.WallpapersCategoryDAO 
          // Pulls the wallpapers database (26), so the database always exists first.
          return (T) WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory.provideWallpaperCategoryDao(singletonCImpl.wallpapersDatabaseModule, singletonCImpl.provideWallpapersDatabaseProvider.get());

          case 26: // com.landetor.core.database.wallpapers.WallpapersDatabase 
          // Leaf of the wallpaper chain; built once and then shared by its DAO.
          return (T) WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory.provideWallpapersDatabase(singletonCImpl.wallpapersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository 
          // Live-wallpaper repository; shared by NetworkService, LiveWallpaperDataProcessor,
          // PromoNotificationView and the accessor, all of which receive this one cached instance.
          return (T) LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory.provideLiveWallpapersRepository(singletonCImpl.liveWallpapersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLiveWallpaperCategoryDaoProvider.get());

          case 28: // com.landetor.core.database.livewallpapers.LiveWallpaperDAO 
          // Reads the live-wallpapers database from id 29, building it on first use.
          return (T) LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory.provideLiveWallpaperCategoryDao(singletonCImpl.liveWallpapersDatabaseModule, singletonCImpl.provideLiveWallpapersDatabaseProvider.get());

          case 29: // com.landetor.core.database.livewallpapers.LiveWallpaperDatabase 
          // Leaf of the live-wallpaper chain, created from the module and the application Context.
          return (T) LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory.provideLiveWallpapersDatabase(singletonCImpl.liveWallpapersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // com.landetor.core.decryption.DecryptionHelper 
          // Takes no arguments; a single cached instance is shared by NetworkService and both data
          // processors.
          return (T) new DecryptionHelper();

          case 31: // com.landetor.core.utils.RateHelper 
          // Built from SharedPrefsManager and the Context, and reached only through the
          // rateHelper() accessor.
          return (T) new RateHelper(singletonCImpl.sharedPrefsManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // com.landetor.core.permissions.PermissionsManager 
          // The Context comes first here, the reverse of RateHelper's argument order.
          return (T) new PermissionsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPrefsManagerProvider.get());

          case 33: // com.landetor.core.download.DownloadManager 
          // Depends on the Context alone and is reached through the downloadManager() accessor.
          return (T) new DownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // com.landetor.core.usersettings.UserSettings 
          // Built from SharedPrefsManager and the Context; MainActivity receives this same
          // instance through injection.
          return (T) new UserSettings(singletonCImpl.sharedPrefsManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // com.landetor.core.network.LiveWallpaperDataProcessor 
          // Combines the parser (36) with the live-wallpaper repository (27); the parser is
          // created only when this processor is first requested.
          return (T) new LiveWallpaperDataProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.liveWallpaperParserProvider.get(), singletonCImpl.provideLiveWallpapersRepositoryProvider.get());

          case 36: // com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser 
          // Only LiveWallpaperDataProcessor requests this parser.
          return (T) new LiveWallpaperParser(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // com.landetor.core.network.CallScreenDataProcessor 
          // Same structure as case 35 but for call screens: it pulls the parser (38) and the
          // repository (39), whose DAO (40) and database (41) are built on demand.
          return (T) new CallScreenDataProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.callScreenParserProvider.get(), singletonCImpl.provideCallScreenRepositoryProvider.get());

          case 38: // com.landetor.core.network.parser.callscreen.CallScreenParser 
          // Only CallScreenDataProcessor requests this parser.
          return (T) new CallScreenParser(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39: // com.landetor.core.database.callscreen.repository.CallScreenRepository 
          // Shared by the processor, PromoNotificationView and the callScreenRepository()
          // accessor, which all receive one instance.
          return (T) CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory.provideCallScreenRepository(singletonCImpl.callScreenDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCallScreenDaoProvider.get());

          case 40: // com.landetor.core.database.callscreen.CallScreenDAO 
          // Needs the call-screen database from id 41, so the database is opened first.
          return (T) CallScreenDatabaseModule_ProvideCallScreenDaoFactory.provideCallScreenDao(singletonCImpl.callScreenDatabaseModule, singletonCImpl.provideCallScreenDatabaseProvider.get());

          case 41: // com.landetor.core.database.callscreen.CallScreenDatabase 
          // Leaf of the call-screen chain, built once from the module and the application Context.
          return (T) CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory.provideCallScreenDatabase(singletonCImpl.callScreenDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // com.landetor.core.exoplayer.VideoService 
          // Takes only the video player from id 43, so building VideoService never touches the
          // music player or any repository.
          return (T) new VideoService(singletonCImpl.provideExoPlayerForVideoProvider.get());

          case 43: // com.google.android.exoplayer2.SimpleExoPlayer 
          // A separate module method from case 4, so the video player has its own construction
          // path and its own cached instance.
          return (T) ExoPlayerModule_ProvideExoPlayerForVideoFactory.provideExoPlayerForVideo(singletonCImpl.exoPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // com.landetor.core.inapp.UtilsSubscriptions 
          // Only SharedPrefsManager is needed; MainActivity is injected with this instance.
          return (T) new UtilsSubscriptions(singletonCImpl.sharedPrefsManagerProvider.get());

          // Reached only if initialize() assigns an id with no case here; the error carries the id
          // to show the mismatch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

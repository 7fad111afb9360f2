/*
 * Builds the app's dependency graph once from the application context and hands its objects to
 * entry points and view models. The constructor only links providers. An object is first created
 * when an inject method or ViewModelFactory.create calls get on its provider, and a DoubleCheck
 * provider then returns that same object for the life of the component. Unscoped providers, such
 * as the Retrofit and RemoteService ones, build anew on each get, yet the repositories that use
 * them are scoped, so each repository keeps the services it got on first use. Activities,
 * fragments, services, tiles and the receiver call their inject overload, which fills their fields
 * through the members injectors.
 */
package com.example.radarpro.di;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.radarpro.data.repository.AuthRepository;
import com.example.radarpro.data.repository.DnsRepository;
import com.example.radarpro.data.repository.MainRepository;
import com.example.radarpro.data.repository.WireGuardRepository;
import com.example.radarpro.remote.RemoteService;
import com.example.radarpro.services.StatusBarBroadcastReceiver;
import com.example.radarpro.services.StatusBarBroadcastReceiver_MembersInjector;
import com.example.radarpro.services.dns.DnsService;
import com.example.radarpro.services.dns.DnsService_MembersInjector;
import com.example.radarpro.services.dns.DnsTileService;
import com.example.radarpro.services.dns.DnsTileService_MembersInjector;
import com.example.radarpro.services.dns.DnsUtil;
import com.example.radarpro.services.wireguard.KillSwitchServer;
import com.example.radarpro.services.wireguard.SendStatusServer;
import com.example.radarpro.services.wireguard.WireGuardService;
import com.example.radarpro.services.wireguard.WireGuardService_MembersInjector;
import com.example.radarpro.services.wireguard.WireGuardTileService;
import com.example.radarpro.services.wireguard.WireGuardTileService_MembersInjector;
import com.example.radarpro.services.wireguard.WireGuardUtil;
import com.example.radarpro.ui.addDns.AddDnsFragment;
import com.example.radarpro.ui.addDns.AddDnsFragment_MembersInjector;
import com.example.radarpro.ui.bottom_sheet.BottomSheetAddDns;
import com.example.radarpro.ui.home.HomeFragment;
import com.example.radarpro.ui.home_dns.HomeDnsFragment;
import com.example.radarpro.ui.home_dns.HomeDnsFragment_MembersInjector;
import com.example.radarpro.ui.home_vpn.HomeVpnFragment;
import com.example.radarpro.ui.home_vpn.HomeVpnFragment_MembersInjector;
import com.example.radarpro.ui.main.MainActivity;
import com.example.radarpro.ui.main.MainActivity_MembersInjector;
import com.example.radarpro.ui.notification.AdapterLogger;
import com.example.radarpro.ui.notification.AdapterNotification;
import com.example.radarpro.ui.notification.NotificationFragment;
import com.example.radarpro.ui.notification.NotificationFragment_MembersInjector;
import com.example.radarpro.ui.splash.SplashActivity;
import com.example.radarpro.ui.splash.SplashActivity_MembersInjector;
import com.example.radarpro.utils.AutoStartPermissionManager;
import com.example.radarpro.utils.DialogApp;
import com.example.radarpro.utils.HttpClient;
import com.example.radarpro.utils.Logger;
import com.example.radarpro.utils.NotificationUtil;
import com.example.radarpro.utils.PingUtil;
import com.example.radarpro.utils.SecureUtil;
import com.example.radarpro.utils.SharedPreference;
import com.example.radarpro.utils.TapTargetViewHelper;
import com.example.radarpro.utils.TapTargetViewHelper_Factory;
import com.example.radarpro.utils.ToastApp;
import com.example.radarpro.utils.UserManagerApp;
import com.example.radarpro.viewmodel.AddDnsViewModel;
import com.example.radarpro.viewmodel.HomeDnsViewModel;
import com.example.radarpro.viewmodel.HomeViewModel;
import com.example.radarpro.viewmodel.HomeVpnViewModel;
import com.example.radarpro.viewmodel.MainViewModel;
import com.example.radarpro.viewmodel.NotificationViewModel;
import com.example.radarpro.viewmodel.SplashViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The singleton component of the application: one per process, built from the application
 * context. It wires AppModule, NetworkModule and RepositoryModule through their factories,
 * holding each {@code @Singleton} binding once in a DoubleCheck and leaving the others unscoped,
 * injects the entry points through their members injectors, and creates the view models through
 * {@link #viewModelFactory}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponent {
  /**
   * The {@code @ApplicationContext} binding.
   */
  public final Provider<Context> applicationContextProvider;

  /**
   * The unqualified Context binding, rebound by AppModule.provideContext.
   */
  public final Provider<Context> provideContextProvider;

  // Scoped, and a dependency of many others, among them the user manager, the logger, the DNS
  // repository and the tap-target helper.
  public final Provider<SharedPreference> provideUserPreferencesProvider;

  // Scoped; one ToastApp for the whole process, built from the application context.
  public final Provider<ToastApp> provideToastProvider;

  public final Provider<UserManagerApp> provideUserManagerAppProvider;

  // Scoped; built from the user manager.
  public final Provider<HttpClient> provideHttpClientProvider;

  public final Provider<DialogApp> provideDialogProvider;

  public final Provider<NotificationUtil> provideNotificationUtilProvider;

  // Scoped; among the entry points here, only SplashActivity receives it.
  public final Provider<SecureUtil> provideSecureUtilProvider;

  public final Provider<DnsUtil> provideDnsUtilProvider;

  // Scoped logger built from preferences. PingUtil, the repositories, AutoStartPermissionManager,
  // WireGuardUtil and NotificationViewModel all take this one instance.
  public final Provider<Logger> provideLoggerProvider;

  public final Provider<PingUtil> providePingUtilProvider;

  public final Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  // Scoped, and the one client under all three Retrofit providers.
  public final Provider<OkHttpClient> provideOkHttpClientProvider;

  // Not held in a DoubleCheck, so each get builds a Retrofit on the shared OkHttpClient.
  public final Provider<Retrofit> provideRetrofitProvider;

  public final Provider<Retrofit> provideRetrofit2Provider;

  public final Provider<Retrofit> provideRetrofit3Provider;

  // Unscoped; read through the scoped repositories, which take it once when they are first built.
  public final Provider<RemoteService> provideRemoteServiceProvider;

  public final Provider<RemoteService> provideRemoteService2Provider;

  public final Provider<RemoteService> provideRemoteService3Provider;

  public final Provider<AuthRepository> provideAuthRepositoryProvider;

  public final Provider<WireGuardRepository> provideWireGuardRepositoryProvider;

  public final Provider<MainRepository> provideMainRepositoryProvider;

  public final Provider<DnsRepository> provideDnsRepositoryProvider;

  // Scoped, so the KillSwitchServer given to WireGuardService, WireGuardUtil and HomeVpnViewModel
  // is the same object.
  public final Provider<KillSwitchServer> provideKillSwitchServerProvider;

  public final Provider<SendStatusServer> provideSendStatusServerProvider;

  public final Provider<WireGuardUtil> provideVpnUtilProvider;

  // Scoped, so every NotificationViewModel gets the same adapter.
  public final Provider<AdapterNotification> provideAdapterNotificationProvider;

  public final Provider<AdapterLogger> provideAdapterLoggerProvider;

  public final Provider<AutoStartPermissionManager> provideAutoStartPermissionManagerProvider;

  // Not held in a DoubleCheck: the component keeps no instance of it, and each inject call does
  // its own get.
  public final Provider<TapTargetViewHelper> tapTargetViewHelperProvider;

  /**
   * The default view-model factory of every activity and fragment entry point.
   */
  public final ViewModelProvider.Factory viewModelFactory = new ViewModelFactory();

  /**
   * Providers are created in dependency order: each factory is handed only providers that already
   * exist. Nothing is built until a provider's get() is first called.
   */
  public AppComponent(Context applicationContext) {
    // A null application context fails here, at construction, rather than at first use.
    this.applicationContextProvider = InstanceFactory.create(Preconditions.checkNotNull(applicationContext));
    // DoubleCheck caches the first result of the wrapped provider and returns it on every later
    // get.
    this.provideContextProvider = DoubleCheck.provider(new ProvideContextProvider(applicationContextProvider));
    this.provideUserPreferencesProvider = DoubleCheck.provider(AppModule_ProvideUserPreferencesFactory.create(applicationContextProvider));
    this.provideToastProvider = DoubleCheck.provider(AppModule_ProvideToastFactory.create(applicationContextProvider));
    this.provideUserManagerAppProvider = DoubleCheck.provider(AppModule_ProvideUserManagerAppFactory.create(provideUserPreferencesProvider));
    this.provideHttpClientProvider = DoubleCheck.provider(AppModule_ProvideHttpClientFactory.create(provideUserManagerAppProvider));
    this.provideDialogProvider = DoubleCheck.provider(AppModule_ProvideDialogFactory.create(applicationContextProvider));
    this.provideNotificationUtilProvider = DoubleCheck.provider(AppModule_ProvideNotificationUtilFactory.create(applicationContextProvider));
    this.provideSecureUtilProvider = DoubleCheck.provider(AppModule_ProvideSecureUtilFactory.create(applicationContextProvider));
    this.provideDnsUtilProvider = DoubleCheck.provider(AppModule_ProvideDnsUtilFactory.create(applicationContextProvider));
    this.provideLoggerProvider = DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(provideUserPreferencesProvider));
    this.providePingUtilProvider = DoubleCheck.provider(AppModule_ProvidePingUtilFactory.create(provideLoggerProvider));
    // The builder is scoped as well as the client, so the client's factory receives one builder.
    this.provideOkHttpClientBuilderProvider = DoubleCheck.provider(new ProvideOkHttpClientBuilderProvider());
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(provideOkHttpClientBuilderProvider));
    // No DoubleCheck on the three Retrofit providers, so each get calls the NetworkModule factory
    // again.
    this.provideRetrofitProvider = NetworkModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider);
    this.provideRetrofit2Provider = NetworkModule_ProvideRetrofit2Factory.create(provideOkHttpClientProvider);
    this.provideRetrofit3Provider = NetworkModule_ProvideRetrofit3Factory.create(provideOkHttpClientProvider);
    // Each service is built from its matching Retrofit provider, so two gets of a service give two
    // Retrofit instances as well.
    this.provideRemoteServiceProvider = NetworkModule_ProvideRemoteServiceFactory.create(provideRetrofitProvider);
    this.provideRemoteService2Provider = NetworkModule_ProvideRemoteService2Factory.create(provideRetrofit2Provider);
    this.provideRemoteService3Provider = NetworkModule_ProvideRemoteService3Factory.create(provideRetrofit3Provider);
    // AuthRepository, WireGuardRepository and MainRepository each receive the first two remote
    // services and the logger.
    this.provideAuthRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthRepositoryFactory.create(provideRemoteServiceProvider, provideRemoteService2Provider, provideLoggerProvider));
    this.provideWireGuardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWireGuardRepositoryFactory.create(provideRemoteServiceProvider, provideRemoteService2Provider, provideUserManagerAppProvider, provideLoggerProvider));
    this.provideMainRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMainRepositoryFactory.create(provideRemoteServiceProvider, provideRemoteService2Provider, provideLoggerProvider));
    // The DNS repository needs no network binding, only preferences and the application context.
    this.provideDnsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDnsRepositoryFactory.create(provideUserPreferencesProvider, applicationContextProvider));
    this.provideKillSwitchServerProvider = DoubleCheck.provider(AppModule_ProvideKillSwitchServerFactory.create(provideWireGuardRepositoryProvider));
    this.provideSendStatusServerProvider = DoubleCheck.provider(AppModule_ProvideSendStatusServerFactory.create(provideUserManagerAppProvider, provideWireGuardRepositoryProvider));
    // WireGuardUtil has the widest graph: its first get can build the WireGuard repository, the
    // two remote services it uses, their Retrofit instances, the OkHttpClient and its builder.
    this.provideVpnUtilProvider = DoubleCheck.provider(AppModule_ProvideVpnUtilFactory.create(applicationContextProvider, provideUserManagerAppProvider, provideWireGuardRepositoryProvider, provideToastProvider, providePingUtilProvider, provideKillSwitchServerProvider, provideLoggerProvider));
    this.provideAdapterNotificationProvider = DoubleCheck.provider(new ProvideAdapterNotificationProvider());
    // Takes no dependencies; wrapped in DoubleCheck so that one AdapterLogger exists.
    this.provideAdapterLoggerProvider = DoubleCheck.provider(AppModule_ProvideAdapterLoggerFactory.create());
    this.provideAutoStartPermissionManagerProvider = DoubleCheck.provider(AppModule_ProvideAutoStartPermissionManagerFactory.create(applicationContextProvider, provideDialogProvider, provideUserPreferencesProvider, provideLoggerProvider));
    this.tapTargetViewHelperProvider = TapTargetViewHelper_Factory.create(provideUserPreferencesProvider);
  }

  public void inject(SplashActivity instance) {
    SplashActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
    SplashActivity_MembersInjector.injectSecureUtil(instance, provideSecureUtilProvider.get());
    SplashActivity_MembersInjector.injectWireGuardUtil(instance, provideVpnUtilProvider.get());
    SplashActivity_MembersInjector.injectDnsUtil(instance, provideDnsUtilProvider.get());
  }

  /**
   * BottomSheetAddDns is unscoped: every injection gets a new sheet.
   */
  public void inject(MainActivity instance) {
    MainActivity_MembersInjector.injectToast(instance, provideToastProvider.get());
    MainActivity_MembersInjector.injectBottomSheet(instance, new BottomSheetAddDns());
    MainActivity_MembersInjector.injectUserManager(instance, provideUserManagerAppProvider.get());
    // A fresh get for each injection; the same holds in the home and add-DNS fragments.
    MainActivity_MembersInjector.injectTapTarget(instance, tapTargetViewHelperProvider.get());
  }

  /**
   * HomeFragment has no injected members.
   */
  public void inject(HomeFragment instance) {
  }

  public void inject(HomeVpnFragment instance) {
    // HomeVpnFragment shares the scoped toast and dialog with every other entry point that injects
    // them.
    HomeVpnFragment_MembersInjector.injectToast(instance, provideToastProvider.get());
    HomeVpnFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
    // First use of the auto-start manager also builds the dialog, preferences and logger it needs,
    // if they do not yet exist.
    HomeVpnFragment_MembersInjector.injectAutoStartPermissionManager(instance, provideAutoStartPermissionManagerProvider.get());
    HomeVpnFragment_MembersInjector.injectTapTarget(instance, tapTargetViewHelperProvider.get());
  }

  public void inject(HomeDnsFragment instance) {
    HomeDnsFragment_MembersInjector.injectToast(instance, provideToastProvider.get());
    HomeDnsFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
    HomeDnsFragment_MembersInjector.injectTapTarget(instance, tapTargetViewHelperProvider.get());
  }

  // Same three members as HomeDnsFragment, each from the same providers.
  public void inject(AddDnsFragment instance) {
    AddDnsFragment_MembersInjector.injectToast(instance, provideToastProvider.get());
    AddDnsFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
    AddDnsFragment_MembersInjector.injectTapTarget(instance, tapTargetViewHelperProvider.get());
  }

  public void inject(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectToast(instance, provideToastProvider.get());
  }

  public void inject(DnsService instance) {
    // The service receives the same SharedPreference, user manager and DnsUtil objects as the
    // activities and view models.
    DnsService_MembersInjector.injectSharedPref(instance, provideUserPreferencesProvider.get());
    DnsService_MembersInjector.injectUserManager(instance, provideUserManagerAppProvider.get());
    DnsService_MembersInjector.injectToast(instance, provideToastProvider.get());
    DnsService_MembersInjector.injectNotification(instance, provideNotificationUtilProvider.get());
    DnsService_MembersInjector.injectDnsUtil(instance, provideDnsUtilProvider.get());
  }

  public void inject(WireGuardService instance) {
    WireGuardService_MembersInjector.injectSharedPref(instance, provideUserPreferencesProvider.get());
    // SendStatusServer and KillSwitchServer both hold the scoped WireGuard repository, so the
    // service and the screens use one repository.
    WireGuardService_MembersInjector.injectSendStatusServer(instance, provideSendStatusServerProvider.get());
    WireGuardService_MembersInjector.injectKillSwitchServer(instance, provideKillSwitchServerProvider.get());
    // The notification utility is scoped, so the DNS service and this service use the same
    // NotificationUtil.
    WireGuardService_MembersInjector.injectNotification(instance, provideNotificationUtilProvider.get());
    WireGuardService_MembersInjector.injectWireGuardUtil(instance, provideVpnUtilProvider.get());
    WireGuardService_MembersInjector.injectUserManager(instance, provideUserManagerAppProvider.get());
  }

  /**
   * The tile's unqualified Context field gets the application context.
   */
  public void inject(DnsTileService instance) {
    DnsTileService_MembersInjector.injectWireGuardUtil(instance, provideVpnUtilProvider.get());
    DnsTileService_MembersInjector.injectDnsUtil(instance, provideDnsUtilProvider.get());
    DnsTileService_MembersInjector.injectContext(instance, provideContextProvider.get());
  }

  public void inject(WireGuardTileService instance) {
    // Both tile services get the same WireGuardUtil and DnsUtil, so a tile and the app share these
    // two objects.
    WireGuardTileService_MembersInjector.injectWireGuardUtil(instance, provideVpnUtilProvider.get());
    WireGuardTileService_MembersInjector.injectDnsUtil(instance, provideDnsUtilProvider.get());
    WireGuardTileService_MembersInjector.injectToast(instance, provideToastProvider.get());
  }

  public void inject(StatusBarBroadcastReceiver instance) {
    StatusBarBroadcastReceiver_MembersInjector.injectDnsUtil(instance, provideDnsUtilProvider.get());
    // The receiver uses the same two utilities as the tiles.
    StatusBarBroadcastReceiver_MembersInjector.injectWireGuardUtil(instance, provideVpnUtilProvider.get());
  }

  /**
   * Creates a new view model on each call; the ViewModelStore of the activity or fragment keeps
   * it. Dependencies come from the component's providers. Any other class is refused.
   */
  private final class ViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // Classes are compared with ==, so a subclass of a listed model, like any other class,
      // reaches the exception at the end.
      if (modelClass == SplashViewModel.class) {
        // SplashViewModel gets the auth repository, so its first creation can build the first two
        // remote services and their Retrofit instances.
        return (T) new SplashViewModel(provideAuthRepositoryProvider.get(), provideDnsUtilProvider.get(), provideVpnUtilProvider.get());
      }
      if (modelClass == MainViewModel.class) {
        // MainViewModel and HomeViewModel need no dependencies.
        return (T) new MainViewModel();
      }
      if (modelClass == HomeViewModel.class) {
        return (T) new HomeViewModel();
      }
      if (modelClass == HomeVpnViewModel.class) {
        // Six dependencies, all scoped, so this model shares them with WireGuardService and the
        // tiles; the ping utility is the one PingUtil built on the logger.
        return (T) new HomeVpnViewModel(provideWireGuardRepositoryProvider.get(), provideUserManagerAppProvider.get(), provideKillSwitchServerProvider.get(), provideDnsUtilProvider.get(), provideVpnUtilProvider.get(), providePingUtilProvider.get());
      }
      if (modelClass == HomeDnsViewModel.class) {
        // Uses the scoped DNS repository that it shares with AddDnsViewModel.
        return (T) new HomeDnsViewModel(provideDnsRepositoryProvider.get(), provideUserManagerAppProvider.get(), provideDnsUtilProvider.get(), provideVpnUtilProvider.get());
      }
      if (modelClass == AddDnsViewModel.class) {
        return (T) new AddDnsViewModel(provideDnsRepositoryProvider.get());
      }
      if (modelClass == NotificationViewModel.class) {
        // Example: if the fragment is recreated after its store is cleared, the new model is
        // handed the same AdapterNotification and AdapterLogger as the old one, since both
        // providers are scoped.
        return (T) new NotificationViewModel(provideMainRepositoryProvider.get(), provideAdapterNotificationProvider.get(), provideAdapterLoggerProvider.get(), provideLoggerProvider.get(), provideUserManagerAppProvider.get());
      }
      // The message names the refused class.
      throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
  }

  /**
   * AppModule.provideContext, which has no checked-in factory.
   */
  private static final class ProvideContextProvider implements Provider<Context> {
    private final Provider<Context> contextProvider;

    ProvideContextProvider(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // A null result from AppModule.provideContext throws here on the first get instead of
      // reaching the injected field; DoubleCheck then keeps the first result.
      return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(contextProvider.get()));
    }
  }

  /**
   * AppModule.provideAdapterNotification, which has no checked-in factory.
   */
  private static final class ProvideAdapterNotificationProvider implements Provider<AdapterNotification> {
    @Override
    public AdapterNotification get() {
      // Called once, since the constructor wraps this provider in DoubleCheck.
      return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdapterNotification());
    }
  }

  /**
   * NetworkModule.provideHttpClient (the OkHttpClient.Builder), which has no checked-in factory.
   */
  private static final class ProvideOkHttpClientBuilderProvider implements Provider<OkHttpClient.Builder> {
    @Override
    public OkHttpClient.Builder get() {
      // A null builder from NetworkModule fails here on the first get.
      return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient());
    }
  }
}

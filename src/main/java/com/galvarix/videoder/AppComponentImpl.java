/*
 * Builds and caches the app's shared objects and hands them to background workers, services,
 * activities and view models. An application-level component keeps one HTTP chain (logging
 * interceptor, OkHttpClient, Retrofit.Builder, API services), the repositories built on it and a
 * preference handler. Each binding is reached through a SwitchingProvider that maps an integer id
 * to a creation method. Shared objects are cached by DoubleCheck, while worker factories and view
 * models are built anew on each get(). Child components for services, retained activity scopes,
 * activities and view models keep a reference to the app component and read its cached providers
 * through static accessors, so they all share the same repository and preference instances. The
 * component is made through AppComponentBuilder, and the application gets its worker factory and
 * data store only when injectApplication is called.
 */
package com.galvarix.videoder;

import activities.FacebookLoginActivityInjector;
import activities.LoginActivityInjector;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.AppComponentBase;
import app.ApplicationInjector;

import builders.ActivityRetainedSubcomponentFactory;
import builders.ActivitySubcomponentFactory;
import builders.ServiceSubcomponentFactory;

import app.tracker.Tracker;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.galvarix.videoder.core.data.networking.ApiService;
import com.galvarix.videoder.core.data.networking.FacebookApiService;
import com.galvarix.videoder.framework.presentation.ui.activity.ChingariActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.FacebookActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.FacebookLoginActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.GalleryActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.HomeActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.InstagramActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.JoshActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.LikeeActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.LoginActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.MitronActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.MojActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.MxTakaTakActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.RoposoActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.ShareChatActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.TikTokActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.TwitterActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.WhatsAppActivity;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.ChingariViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.FacebookViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.GalleryViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.HomeViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.InstagramViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.JoshViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.LikeeViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.MitronViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.MojViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.MxTakaTakViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.RoposeViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.ShareChatViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.TiktokViewModel;
import com.galvarix.videoder.framework.presentation.ui.viewmodel.TwitterViewModel;
import com.galvarix.videoder.framework.services.ClipTextObserverService;
import com.galvarix.videoder.framework.services.NotificationDownloadService;
import com.galvarix.videoder.framework.workers.ChingariWorker;
import com.galvarix.videoder.framework.workers.FacebookWorker;
import com.galvarix.videoder.framework.workers.InstagramWorker;
import com.galvarix.videoder.framework.workers.JoshWorker;
import com.galvarix.videoder.framework.workers.LikeeWorker;
import com.galvarix.videoder.framework.workers.MitronWorker;
import com.galvarix.videoder.framework.workers.MxTakaTakWorker;
import com.galvarix.videoder.framework.workers.RoposoWorker;
import com.galvarix.videoder.framework.workers.ShareChatMediaWorker;
import com.galvarix.videoder.framework.workers.TwitterWorker;

import di.AnalyticsTrackerModule_ProvideAnalyticsTrackerFactory;
import di.ApiServiceModule_ProvideApiServiceFactory;
import di.ClockModule_ProvideClockFactory;
import di.DownloaderModule_ProvideDownloaderFactory;
import di.FacebookApiModule_ProvideFacebookApiServiceFactory;
import di.FacebookModule_ProvideFacebookRepositoryFactory;
import di.HighlightModule_ProvideHighlightRepositoryFactory;
import di.LoggingModule_ProvideLoggingInterceptorFactory;
import di.MediaModule_ProvideMediaRepositoryFactory;
import di.NotificationModule_ProvideForegroundNotificationFactory;
import di.OkHttpModule_ProvideOkHttpClientFactory;
import di.ParserModule_ProvideParserFactory;
import di.PreferenceModule_ProvidePreferenceHandlerFactory;
import di.ReelModule_ProvideReelRepositoryFactory;
import di.RemoteFetcherModule_ProvideRemoteFetcherFactory;
import di.ResolverModule_ProvideResolverFactory;
import di.RetrofitModule_ProvideRetrofitBuilderFactory;
import di.SchedulerModule_ProvideSchedulerFactory;
import di.TikTokModule_ProvideTikTokRepositoryFactory;
import di.TrackerModule_ProvideTrackerFactory;

import app.facebook.FacebookRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.media.MediaRepository;

import app.download.Downloader;

import viewmodels.ChingariViewModelNameProvider;
import viewmodels.FacebookViewModelNameProvider;
import viewmodels.GalleryViewModelNameProvider;
import viewmodels.HomeViewModelNameProvider;
import viewmodels.InstagramViewModelNameProvider;
import viewmodels.JoshViewModelNameProvider;
import viewmodels.LikeeViewModelNameProvider;
import viewmodels.MitronViewModelNameProvider;
import viewmodels.MojViewModelNameProvider;
import viewmodels.MxTakaTakViewModelNameProvider;
import viewmodels.RoposeViewModelNameProvider;
import viewmodels.ShareChatViewModelNameProvider;
import viewmodels.TiktokViewModelNameProvider;
import viewmodels.TwitterViewModelNameProvider;

import app.parser.Parser;

import app.scheduler.Scheduler;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import modules.ApplicationProvider;
import modules.ContextProvider;

import app.tiktok.TikTokRepository;

import app.source.RemoteFetcher;

import androidx.core.app.NotificationCompat;

import app.download.PreferenceHandler;

import dagger.hilt.android.ActivityRetainedLifecycle;

import retainedproviders.ActivityRetainedLifecycleProvider;

import resolver.Resolver;

import services.ClipTextObserverServiceInjector;
import services.NotificationDownloadServiceInjector;

import app.clock.Clock;

import app.reel.ReelRepository;

import app.highlight.HighlightRepository;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import viewmodelfactories.ViewModelFactoryModule_CreateFactory;

import work.AssistedWorkerFactory;
import work.InjectingWorkerFactory;
import work.WorkerFactoryModule_CreateFactory;

import workerfactories.ChingariWorkerFactory;
import workerfactories.FacebookWorkerFactory;
import workerfactories.InstagramWorkerFactory;
import workerfactories.JoshWorkerFactory;
import workerfactories.LikeeWorkerFactory;
import workerfactories.MitronWorkerFactory;
import workerfactories.MxTakaTakWorkerFactory;
import workerfactories.RoposoWorkerFactory;
import workerfactories.ShareChatWorkerFactory;
import workerfactories.TwitterWorkerFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root component that owns every application-wide cache. Each instance has its own caches, so two
 * instances built from two builders would hold separate repositories, clients and preference
 * handlers.
 */
public final class AppComponentImpl extends AppComponentBase {
    /**
     * Cached Tracker from id 1, made with no other dependency and passed to ChingariWorker,
     * ChingariViewModel and HomeViewModel.
     */
    public Provider<Tracker> chingariRepository;
    /**
     * Uncached id 0, so each get() returns a new anonymous ChingariWorkerFactory. All of those
     * factories build their workers against this same component.
     */
    public Provider<ChingariWorkerFactory> chingariWorkerFactory;
    /**
     * Cached id 7, the bottom of the HTTP chain. It is built once, on the first OkHttpClient
     * request.
     */
    public Provider<HttpLoggingInterceptor> loggingInterceptor;
    /**
     * Cached id 6, built from the single logging interceptor. Every Retrofit.Builder, and so every
     * API service, sits on this one client.
     */
    public Provider<OkHttpClient> okHttpClient;
    /**
     * Cached id 5. The one Builder instance is handed to both provideApiService and
     * provideFacebookApiService, so both services start from the same builder object.
     */
    public Provider<Retrofit.Builder> retrofitBuilder;
    /**
     * Cached id 4, built from the shared Retrofit.Builder. Its only consumer here is
     * facebookRepository.
     */
    public Provider<FacebookApiService> facebookApiService;
    /**
     * Cached id 3, built from facebookApiService rather than apiService. FacebookWorker and
     * FacebookViewModel share it.
     */
    public Provider<FacebookRepository> facebookRepository;
    public Provider<FacebookWorkerFactory> facebookWorkerFactory;
    /**
     * Cached id 10. The Instagram, TikTok, Moj, MxTakaTak and Twitter repository bindings are all
     * built from this one service.
     */
    public Provider<ApiService> apiService;
    /**
     * Cached MediaRepository from id 9, shared by InstagramWorker, InstagramViewModel and
     * HomeViewModel.
     */
    public Provider<MediaRepository> instagramRepository;
    public Provider<InstagramWorkerFactory> instagramWorkerFactory;
    /**
     * Cached Downloader from id 12, built with no arguments and shared by JoshWorker,
     * JoshViewModel and HomeViewModel.
     */
    public Provider<Downloader> joshRepository;
    public Provider<JoshWorkerFactory> joshWorkerFactory;
    /**
     * Cached Parser from id 14, built with no arguments and shared by LikeeWorker, LikeeViewModel
     * and HomeViewModel.
     */
    public Provider<Parser> likeeRepository;
    public Provider<LikeeWorkerFactory> likeeWorkerFactory;
    /**
     * Cached Scheduler from id 16, built with no arguments and shared by MitronWorker,
     * MitronViewModel and HomeViewModel.
     */
    public Provider<Scheduler> mitronRepository;
    public Provider<MitronWorkerFactory> mitronWorkerFactory;
    /**
     * Cached RemoteFetcher from id 18, built from apiService and shared by MxTakaTakWorker,
     * MxTakaTakViewModel and HomeViewModel.
     */
    public Provider<RemoteFetcher> mxTakaTakRepository;
    public Provider<MxTakaTakWorkerFactory> mxTakaTakWorkerFactory;
    /**
     * Cached Resolver from id 20, built with no arguments and shared by RoposoWorker,
     * RoposeViewModel and HomeViewModel.
     */
    public Provider<Resolver> roposoRepository;
    public Provider<RoposoWorkerFactory> roposoWorkerFactory;
    /**
     * Cached Clock from id 22, built with no arguments and shared by ShareChatMediaWorker,
     * ShareChatViewModel and HomeViewModel.
     */
    public Provider<Clock> shareChatRepository;
    public Provider<ShareChatWorkerFactory> shareChatWorkerFactory;
    /**
     * Cached HighlightRepository from id 24, built from apiService and shared by TwitterWorker,
     * TwitterViewModel and HomeViewModel.
     */
    public Provider<HighlightRepository> twitterRepository;
    public Provider<TwitterWorkerFactory> twitterWorkerFactory;
    /**
     * Cached id 25, built from the application Context. The same instance reaches the application,
     * both services, both login activities and the Facebook, Instagram and Home view models.
     */
    public Provider<PreferenceHandler> preferenceHandler;
    /**
     * Cached ReelRepository from id 26, built from apiService and used by TiktokViewModel and
     * HomeViewModel. No worker takes it.
     */
    public Provider<ReelRepository> tiktokRepository;
    /**
     * Cached TikTokRepository from id 27, built from apiService and used by MojViewModel and
     * HomeViewModel.
     */
    public Provider<TikTokRepository> mojRepository;
    /**
     * Cached id 28, built from the application Context. In this component only the two services
     * receive it.
     */
    public Provider<AnalyticsTracker> analyticsTracker;
    /**
     * A field initializer runs before the constructor body, so this is already set when initialize
     * passes it to every SwitchingProvider.
     */
    public final AppComponentImpl selfRef = this;
    /**
     * The one source of Context and Application for every binding that needs them. Child
     * components reach it through appModuleOf.
     */
    public final ApplicationContextModule appModule;

    /**
     * The field is assigned before initialize. The provide methods that later run through the
     * providers read the field, not the parameter.
     */
    public AppComponentImpl(ApplicationContextModule appModule) {
        this.appModule = appModule;
        initialize(appModule);
    }

    /**
     * The only way to obtain a builder, since AppComponentBuilder's constructor is private.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * This and the other static ...Of helpers let the static SwitchingProvider and the child
     * components, which have no enclosing instance, reach this component's methods and fields.
     * Each one only delegates to the instance it is given.
     */
    public static FacebookWorkerFactory facebookWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createFacebookWorkerFactory();
    }

    /**
     * Calls the provide method directly, so it builds a new FacebookRepository each time. The
     * cached copy comes only through the facebookRepository provider.
     */
    public static FacebookRepository facebookRepositoryOf(AppComponentImpl instance) {
        return instance.provideFacebookRepository();
    }

    /**
     * Builds a LikeeWorker for the given context and parameters. The repository inside it still
     * comes from the cached likeeRepository provider.
     */
    public static LikeeWorker likeeWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createLikeeWorker(context, parameters);
    }

    public static FacebookApiService facebookApiServiceOf(AppComponentImpl instance) {
        return instance.provideFacebookApiService();
    }

    public static Retrofit.Builder retrofitBuilderOf(AppComponentImpl instance) {
        return instance.provideRetrofitBuilder();
    }

    public static OkHttpClient okHttpClientOf(AppComponentImpl instance) {
        return instance.provideOkHttpClient();
    }

    public static InstagramWorkerFactory instagramWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createInstagramWorkerFactory();
    }

    public static MediaRepository instagramRepositoryOf(AppComponentImpl instance) {
        return instance.provideInstagramRepository();
    }

    public static ApiService apiServiceOf(AppComponentImpl instance) {
        return instance.provideApiService();
    }

    public static JoshWorkerFactory joshWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createJoshWorkerFactory();
    }

    public static LikeeWorkerFactory likeeWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createLikeeWorkerFactory();
    }

    public static MitronWorkerFactory mitronWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createMitronWorkerFactory();
    }

    public static MxTakaTakWorkerFactory mxTakaTakWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createMxTakaTakWorkerFactory();
    }

    public static MitronWorker mitronWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createMitronWorker(context, parameters);
    }

    public static RemoteFetcher mxTakaTakRepositoryOf(AppComponentImpl instance) {
        return instance.provideMxTakaTakRepository();
    }

    public static RoposoWorkerFactory roposoWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createRoposoWorkerFactory();
    }

    public static ShareChatWorkerFactory shareChatWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createShareChatWorkerFactory();
    }

    public static TwitterWorkerFactory twitterWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createTwitterWorkerFactory();
    }

    public static HighlightRepository twitterRepositoryOf(AppComponentImpl instance) {
        return instance.provideTwitterRepository();
    }

    public static PreferenceHandler preferenceHandlerOf(AppComponentImpl instance) {
        return instance.providePreferenceHandler();
    }

    public static ReelRepository tiktokRepositoryOf(AppComponentImpl instance) {
        return instance.provideTiktokRepository();
    }

    public static TikTokRepository mojRepositoryOf(AppComponentImpl instance) {
        return instance.provideMojRepository();
    }

    public static AnalyticsTracker analyticsTrackerOf(AppComponentImpl instance) {
        return instance.provideAnalyticsTracker();
    }

    public static MxTakaTakWorker mxTakaTakWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createMxTakaTakWorker(context, parameters);
    }

    public static RoposoWorker roposoWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createRoposoWorker(context, parameters);
    }

    /**
     * Returns selfRef, which is the same object as instance. The anonymous worker factories pass
     * through it so that their create calls resolve against the component that made them.
     */
    public static AppComponentImpl selfOf(AppComponentImpl instance) {
        return instance.selfRef;
    }

    public static ShareChatMediaWorker shareChatMediaWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createShareChatMediaWorker(context, parameters);
    }

    public static TwitterWorker twitterWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createTwitterWorker(context, parameters);
    }

    public static ChingariWorker chingariWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createChingariWorker(context, parameters);
    }

    public static ApplicationContextModule appModuleOf(AppComponentImpl instance) {
        return instance.appModule;
    }

    /**
     * This and the other ...ProviderOf helpers return the DoubleCheck-wrapped provider, not a
     * value. Callers that call get() on it receive the shared cached instance.
     */
    public static Provider<PreferenceHandler> preferenceHandlerProviderOf(AppComponentImpl instance) {
        return instance.preferenceHandler;
    }

    public static Provider<Tracker> chingariRepositoryProviderOf(AppComponentImpl instance) {
        return instance.chingariRepository;
    }

    public static Provider<FacebookRepository> facebookRepositoryProviderOf(AppComponentImpl instance) {
        return instance.facebookRepository;
    }

    public static FacebookWorker facebookWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createFacebookWorker(context, parameters);
    }

    public static Provider<MediaRepository> instagramRepositoryProviderOf(AppComponentImpl instance) {
        return instance.instagramRepository;
    }

    public static Provider<Resolver> roposoRepositoryProviderOf(AppComponentImpl instance) {
        return instance.roposoRepository;
    }

    public static Provider<ReelRepository> tiktokRepositoryProviderOf(AppComponentImpl instance) {
        return instance.tiktokRepository;
    }

    public static Provider<Parser> likeeRepositoryProviderOf(AppComponentImpl instance) {
        return instance.likeeRepository;
    }

    public static Provider<Downloader> joshRepositoryProviderOf(AppComponentImpl instance) {
        return instance.joshRepository;
    }

    public static Provider<Clock> shareChatRepositoryProviderOf(AppComponentImpl instance) {
        return instance.shareChatRepository;
    }

    public static Provider<Scheduler> mitronRepositoryProviderOf(AppComponentImpl instance) {
        return instance.mitronRepository;
    }

    public static Provider<TikTokRepository> mojRepositoryProviderOf(AppComponentImpl instance) {
        return instance.mojRepository;
    }

    public static Provider<RemoteFetcher> mxTakaTakRepositoryProviderOf(AppComponentImpl instance) {
        return instance.mxTakaTakRepository;
    }

    public static Provider<HighlightRepository> twitterRepositoryProviderOf(AppComponentImpl instance) {
        return instance.twitterRepository;
    }

    public static InstagramWorker instagramWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createInstagramWorker(context, parameters);
    }

    public static JoshWorker joshWorkerOf(AppComponentImpl instance, Context context, WorkerParameters parameters) {
        return instance.createJoshWorker(context, parameters);
    }

    public static Provider<AnalyticsTracker> analyticsTrackerProviderOf(AppComponentImpl instance) {
        return instance.analyticsTracker;
    }

    public static ChingariWorkerFactory chingariWorkerFactoryOf(AppComponentImpl instance) {
        return instance.createChingariWorkerFactory();
    }

    /**
     * Runs only when provider id 5 is first resolved, because DoubleCheck keeps the result. A
     * direct call from elsewhere would build a second builder that the cache does not see.
     */
    public final Retrofit.Builder provideRetrofitBuilder() {
        // Resolving okHttpClient here builds the logging interceptor and the client on first use,
        // then reuses them.
        return RetrofitModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(okHttpClient.get());
    }

    /**
     * Context and parameters come from the caller for each run; the Resolver is the component-wide
     * cached one.
     */
    public final RoposoWorker createRoposoWorker(Context context, WorkerParameters parameters) {
        return new RoposoWorker(context, parameters, roposoRepository.get());
    }

    /**
     * Each call returns a new anonymous factory that captures this component, so creating
     * factories is cheap and holds no state of its own.
     */
    public final RoposoWorkerFactory createRoposoWorkerFactory() {
        return new RoposoWorkerFactory() {
            @Override
            public RoposoWorker create(Context context, WorkerParameters parameters) {
                // Goes through the static helpers rather than calling createRoposoWorker directly.
                // The result is the same, a new RoposoWorker with the shared Resolver.
                return roposoWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * Takes the cached Clock, so every ShareChatMediaWorker run shares one instance.
     */
    public final ShareChatMediaWorker createShareChatMediaWorker(Context context, WorkerParameters parameters) {
        return new ShareChatMediaWorker(context, parameters, shareChatRepository.get());
    }

    public final ShareChatWorkerFactory createShareChatWorkerFactory() {
        return new ShareChatWorkerFactory() {
            @Override
            public ShareChatMediaWorker create(Context context, WorkerParameters parameters) {
                return shareChatMediaWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * Reached through id 26 and cached. The first call can trigger the whole chain apiService →
     * retrofitBuilder → okHttpClient → loggingInterceptor, and later calls reuse each link.
     */
    public final ReelRepository provideTiktokRepository() {
        return ReelModule_ProvideReelRepositoryFactory.provideReelRepository(apiService.get());
    }

    /**
     * Reached through id 24. It shares apiService with the other apiService-based repositories, so
     * only the first of them pays for building the HTTP chain.
     */
    public final HighlightRepository provideTwitterRepository() {
        return HighlightModule_ProvideHighlightRepositoryFactory.provideHighlightRepository(apiService.get());
    }

    /**
     * The TwitterWorker gets the cached HighlightRepository, the same one TwitterViewModel and
     * HomeViewModel receive.
     */
    public final TwitterWorker createTwitterWorker(Context context, WorkerParameters parameters) {
        return new TwitterWorker(context, parameters, twitterRepository.get());
    }

    /**
     * As with the other worker factories, a new anonymous instance is made per call and it
     * delegates back into this component.
     */
    public final TwitterWorkerFactory createTwitterWorkerFactory() {
        return new TwitterWorkerFactory() {
            @Override
            public TwitterWorker create(Context context, WorkerParameters parameters) {
                return twitterWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * Needs a Context, which ContextProvider takes from appModule. Reached through id 28 and
     * cached.
     */
    public final AnalyticsTracker provideAnalyticsTracker() {
        return AnalyticsTrackerModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(ContextProvider.provideContext(appModule));
    }

    /**
     * Reads the shared Retrofit.Builder. Because id 10 is cached, the service is built once no
     * matter how many repositories ask for it.
     */
    public final ApiService provideApiService() {
        return ApiServiceModule_ProvideApiServiceFactory.provideApiService(retrofitBuilder.get());
    }

    /**
     * A new builder is made on each call, and it stays bound to this component. The caller must
     * set a service before build().
     */
    @Override
    public ServiceSubcomponentFactory serviceComponentBuilder() {
        return new ServiceComponentBuilder(selfRef);
    }

    @Override
    public void injectApplication(BaseApplication application) {
        injectApp(application);
    }

    /**
     * The Tracker passed in is the single cached one from id 1.
     */
    public final ChingariWorker createChingariWorker(Context context, WorkerParameters parameters) {
        return new ChingariWorker(context, parameters, chingariRepository.get());
    }

    /**
     * Each call yields a fresh builder, and each build() on it makes a separate retained component
     * with its own lifecycle cache.
     */
    @Override
    public ActivityRetainedSubcomponentFactory retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(selfRef);
    }

    /**
     * New anonymous factory per call. Its create method builds a ChingariWorker through
     * chingariWorkerOf.
     */
    public final ChingariWorkerFactory createChingariWorkerFactory() {
        return new ChingariWorkerFactory() {
            @Override
            public ChingariWorker create(Context context, WorkerParameters parameters) {
                return chingariWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * Builds from the same cached Retrofit.Builder as provideApiService. Reached through id 4 and
     * cached.
     */
    public final FacebookApiService provideFacebookApiService() {
        return FacebookApiModule_ProvideFacebookApiServiceFactory.provideFacebookApiService(retrofitBuilder.get());
    }

    /**
     * Follows the chain facebookApiService → retrofitBuilder → okHttpClient → loggingInterceptor.
     * Each link is built once and then reused.
     */
    public final FacebookRepository provideFacebookRepository() {
        return FacebookModule_ProvideFacebookRepositoryFactory.provideFacebookRepository(facebookApiService.get());
    }

    /**
     * The worker receives the cached FacebookRepository, shared with FacebookViewModel.
     */
    public final FacebookWorker createFacebookWorker(Context context, WorkerParameters parameters) {
        return new FacebookWorker(context, parameters, facebookRepository.get());
    }

    /**
     * New anonymous factory per call. It keeps no state and builds FacebookWorker instances on
     * demand.
     */
    public final FacebookWorkerFactory createFacebookWorkerFactory() {
        return new FacebookWorkerFactory() {
            @Override
            public FacebookWorker create(Context context, WorkerParameters parameters) {
                return facebookWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * Builds a new map and a new InjectingWorkerFactory on each call. The map holds providers, so
     * no worker factory is created until one of them is asked for.
     */
    public final InjectingWorkerFactory provideWorkerFactories() {
        return WorkerFactoryModule_CreateFactory.create(workerFactoryMap());
    }

    // Scoped bindings are wrapped in DoubleCheck; worker factories are created on every request
    public final void initialize(ApplicationContextModule appModule) {
        // Ids are not in field order; each id only has to match its case in SwitchingProvider.get,
        // e.g. okHttpClient is 6 because case 6 calls okHttpClientOf. Nothing calls get() inside
        // this method, so assignment order has no effect as long as every field is set before
        // first use.
        chingariRepository = DoubleCheck.provider(new SwitchingProvider<Tracker>(selfRef, 1));
        // Plain SwitchingProvider with no DoubleCheck, so each get() runs case 0 again and returns
        // a new factory.
        chingariWorkerFactory = new SwitchingProvider<>(selfRef, 0);
        loggingInterceptor = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(selfRef, 7));
        okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(selfRef, 6));
        retrofitBuilder = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(selfRef, 5));
        facebookApiService = DoubleCheck.provider(new SwitchingProvider<FacebookApiService>(selfRef, 4));
        facebookRepository = DoubleCheck.provider(new SwitchingProvider<FacebookRepository>(selfRef, 3));
        facebookWorkerFactory = new SwitchingProvider<>(selfRef, 2);
        // apiService is assigned after several fields that depend on it. That works because
        // providers resolve lazily, on get(), not here.
        apiService = DoubleCheck.provider(new SwitchingProvider<ApiService>(selfRef, 10));
        instagramRepository = DoubleCheck.provider(new SwitchingProvider<MediaRepository>(selfRef, 9));
        instagramWorkerFactory = new SwitchingProvider<>(selfRef, 8);
        joshRepository = DoubleCheck.provider(new SwitchingProvider<Downloader>(selfRef, 12));
        joshWorkerFactory = new SwitchingProvider<>(selfRef, 11);
        likeeRepository = DoubleCheck.provider(new SwitchingProvider<Parser>(selfRef, 14));
        likeeWorkerFactory = new SwitchingProvider<>(selfRef, 13);
        mitronRepository = DoubleCheck.provider(new SwitchingProvider<Scheduler>(selfRef, 16));
        mitronWorkerFactory = new SwitchingProvider<>(selfRef, 15);
        mxTakaTakRepository = DoubleCheck.provider(new SwitchingProvider<RemoteFetcher>(selfRef, 18));
        mxTakaTakWorkerFactory = new SwitchingProvider<>(selfRef, 17);
        roposoRepository = DoubleCheck.provider(new SwitchingProvider<Resolver>(selfRef, 20));
        roposoWorkerFactory = new SwitchingProvider<>(selfRef, 19);
        shareChatRepository = DoubleCheck.provider(new SwitchingProvider<Clock>(selfRef, 22));
        shareChatWorkerFactory = new SwitchingProvider<>(selfRef, 21);
        twitterRepository = DoubleCheck.provider(new SwitchingProvider<HighlightRepository>(selfRef, 24));
        twitterWorkerFactory = new SwitchingProvider<>(selfRef, 23);
        // preferenceHandler must be set before injectApp or any child component reads it.
        // Assigning it here in the constructor guarantees that.
        preferenceHandler = DoubleCheck.provider(new SwitchingProvider<PreferenceHandler>(selfRef, 25));
        tiktokRepository = DoubleCheck.provider(new SwitchingProvider<ReelRepository>(selfRef, 26));
        mojRepository = DoubleCheck.provider(new SwitchingProvider<TikTokRepository>(selfRef, 27));
        analyticsTracker = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(selfRef, 28));
    }

    /**
     * Returns the same application object it was given, after setting two members on it.
     */
    public final BaseApplication injectApp(BaseApplication application) {
        // Each call builds a new InjectingWorkerFactory over a fresh map of the ten worker factory
        // providers.
        ApplicationInjector.injectWorkerFactory(application, provideWorkerFactories());
        // Gives the application the same cached preference handler that services, activities and
        // view models receive.
        ApplicationInjector.injectDataStore(application, preferenceHandler.get());
        return application;
    }

    /**
     * Reached through id 9 and cached. It shares apiService with the TikTok, Moj, MxTakaTak and
     * Twitter repositories.
     */
    public final MediaRepository provideInstagramRepository() {
        return MediaModule_ProvideMediaRepositoryFactory.provideMediaRepository(apiService.get());
    }

    /**
     * Every InstagramWorker receives the one cached MediaRepository.
     */
    public final InstagramWorker createInstagramWorker(Context context, WorkerParameters parameters) {
        return new InstagramWorker(context, parameters, instagramRepository.get());
    }

    /**
     * New anonymous factory per call. Its create method resolves the worker through
     * instagramWorkerOf.
     */
    public final InstagramWorkerFactory createInstagramWorkerFactory() {
        return new InstagramWorkerFactory() {
            @Override
            public InstagramWorker create(Context context, WorkerParameters parameters) {
                return instagramWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * The Downloader comes from id 12, a no-argument module method, cached once.
     */
    public final JoshWorker createJoshWorker(Context context, WorkerParameters parameters) {
        return new JoshWorker(context, parameters, joshRepository.get());
    }

    /**
     * New anonymous factory per call that builds JoshWorker instances.
     */
    public final JoshWorkerFactory createJoshWorkerFactory() {
        return new JoshWorkerFactory() {
            @Override
            public JoshWorker create(Context context, WorkerParameters parameters) {
                return joshWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * The Parser comes from id 14, cached once for the whole component.
     */
    public final LikeeWorker createLikeeWorker(Context context, WorkerParameters parameters) {
        return new LikeeWorker(context, parameters, likeeRepository.get());
    }

    /**
     * New anonymous factory per call that builds LikeeWorker instances.
     */
    public final LikeeWorkerFactory createLikeeWorkerFactory() {
        return new LikeeWorkerFactory() {
            @Override
            public LikeeWorker create(Context context, WorkerParameters parameters) {
                return likeeWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    // Worker factories keyed by the worker's class name
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerFactoryMap() {
        // Guava's build() throws IllegalArgumentException on a repeated key, so two workers mapped
        // to one name would fail here, at the first provideWorkerFactories call. The raw Provider
        // casts bypass generic checks; the objects come out as whatever each provider returns. The
        // expected size 10 only presizes the map and matches the number of entries.
        return ImmutableMap.<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>>builderWithExpectedSize(10)
                .put("com.galvarix.videoder.framework.workers.ChingariWorker", (Provider) chingariWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.FacebookWorker", (Provider) facebookWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.InstagramWorker", (Provider) instagramWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.JoshWorker", (Provider) joshWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.LikeeWorker", (Provider) likeeWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.MitronWorker", (Provider) mitronWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.MxTakaTakWorker", (Provider) mxTakaTakWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.RoposoWorker", (Provider) roposoWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.ShareChatMediaWorker", (Provider) shareChatWorkerFactory)
                .put("com.galvarix.videoder.framework.workers.TwitterWorker", (Provider) twitterWorkerFactory)
                .build();
    }

    /**
     * The Scheduler comes from id 16, cached once.
     */
    public final MitronWorker createMitronWorker(Context context, WorkerParameters parameters) {
        return new MitronWorker(context, parameters, mitronRepository.get());
    }

    /**
     * New anonymous factory per call that builds MitronWorker instances.
     */
    public final MitronWorkerFactory createMitronWorkerFactory() {
        return new MitronWorkerFactory() {
            @Override
            public MitronWorker create(Context context, WorkerParameters parameters) {
                return mitronWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * Builds a TikTokRepository from apiService. It is reached through id 27 and stored in the
     * field named mojRepository.
     */
    public final TikTokRepository provideMojRepository() {
        return TikTokModule_ProvideTikTokRepositoryFactory.provideTikTokRepository(apiService.get());
    }

    /**
     * Builds a RemoteFetcher from apiService. Reached through id 18 and cached.
     */
    public final RemoteFetcher provideMxTakaTakRepository() {
        return RemoteFetcherModule_ProvideRemoteFetcherFactory.provideRemoteFetcher(apiService.get());
    }

    /**
     * Every MxTakaTakWorker receives the shared cached RemoteFetcher.
     */
    public final MxTakaTakWorker createMxTakaTakWorker(Context context, WorkerParameters parameters) {
        return new MxTakaTakWorker(context, parameters, mxTakaTakRepository.get());
    }

    /**
     * New anonymous factory per call that builds MxTakaTakWorker instances.
     */
    public final MxTakaTakWorkerFactory createMxTakaTakWorkerFactory() {
        return new MxTakaTakWorkerFactory() {
            @Override
            public MxTakaTakWorker create(Context context, WorkerParameters parameters) {
                return mxTakaTakWorkerOf(selfOf(AppComponentImpl.this), context, parameters);
            }
        };
    }

    /**
     * Reached through id 6. The interceptor is resolved from its own cache, so one interceptor
     * serves the single client.
     */
    public final OkHttpClient provideOkHttpClient() {
        return OkHttpModule_ProvideOkHttpClientFactory.provideOkHttpClient(loggingInterceptor.get());
    }

    /**
     * Reached through id 25 and cached. It needs the application Context from appModule.
     */
    public final PreferenceHandler providePreferenceHandler() {
        return PreferenceModule_ProvidePreferenceHandlerFactory.providePreferenceHandler(ContextProvider.provideContext(appModule));
    }

    // Creates the binding that belongs to the given index
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponentImpl appComponent;
        public final int id;

        public SwitchingProvider(AppComponentImpl appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        public T get() {
            // Example: the first okHttpClient.get() goes through DoubleCheck to case 6,
            // okHttpClientOf, provideOkHttpClient, then loggingInterceptor.get() to case 7. Both
            // results are kept, so a later apiService build reuses them.
            switch (id) {
                case 0:
                    return (T) chingariWorkerFactoryOf(appComponent);
                case 1:
                    // Cases 1, 7, 12, 14, 16, 20 and 22 call module methods that take no
                    // arguments, so they depend on no other binding in this component.
                    return (T) TrackerModule_ProvideTrackerFactory.provideTracker();
                case 2:
                    return (T) facebookWorkerFactoryOf(appComponent);
                case 3:
                    return (T) facebookRepositoryOf(appComponent);
                case 4:
                    return (T) facebookApiServiceOf(appComponent);
                case 5:
                    return (T) retrofitBuilderOf(appComponent);
                case 6:
                    return (T) okHttpClientOf(appComponent);
                case 7:
                    return (T) LoggingModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();
                case 8:
                    return (T) instagramWorkerFactoryOf(appComponent);
                case 9:
                    return (T) instagramRepositoryOf(appComponent);
                case 10:
                    return (T) apiServiceOf(appComponent);
                case 11:
                    return (T) joshWorkerFactoryOf(appComponent);
                case 12:
                    return (T) DownloaderModule_ProvideDownloaderFactory.provideDownloader();
                case 13:
                    return (T) likeeWorkerFactoryOf(appComponent);
                case 14:
                    return (T) ParserModule_ProvideParserFactory.provideParser();
                case 15:
                    return (T) mitronWorkerFactoryOf(appComponent);
                case 16:
                    return (T) SchedulerModule_ProvideSchedulerFactory.provideScheduler();
                case 17:
                    return (T) mxTakaTakWorkerFactoryOf(appComponent);
                case 18:
                    return (T) mxTakaTakRepositoryOf(appComponent);
                case 19:
                    return (T) roposoWorkerFactoryOf(appComponent);
                case 20:
                    return (T) ResolverModule_ProvideResolverFactory.provideResolver();
                case 21:
                    return (T) shareChatWorkerFactoryOf(appComponent);
                case 22:
                    return (T) ClockModule_ProvideClockFactory.provideClock();
                case 23:
                    return (T) twitterWorkerFactoryOf(appComponent);
                case 24:
                    return (T) twitterRepositoryOf(appComponent);
                case 25:
                    return (T) preferenceHandlerOf(appComponent);
                case 26:
                    return (T) tiktokRepositoryOf(appComponent);
                case 27:
                    return (T) mojRepositoryOf(appComponent);
                case 28:
                    return (T) analyticsTrackerOf(appComponent);
                default:
                    // Reached only by an id outside 0 to 28, which initialize never assigns.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * One instance is made per ServiceComponentBuilder.build(). It caches its own notification
     * builder and draws the preference handler and analytics tracker from the app component, so
     * those two are shared across all service components.
     */
    public static final class ServiceComponentImpl extends ServiceSubcomponent {
        /**
         * Wrapped in DoubleCheck, so both inject methods on one service component get the same
         * NotificationCompat.Builder.
         */
        public Provider<NotificationCompat.Builder> provideDownloadHelperProvider;
        public final ServiceComponentImpl selfRef = this;
        public final AppComponentImpl appComponent;

        public ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;
            initialize(service);
        }

        /**
         * Calls provideDownloadHelper directly, which creates a new builder. Only the provider
         * field keeps one.
         */
        public static NotificationCompat.Builder downloadHelperOf(ServiceComponentImpl instance) {
            return instance.provideDownloadHelper();
        }

        @Override
        public void inject(NotificationDownloadService service) {
            // Fills the download helper, analytics tracker and preference handler on the given
            // service.
            injectNotificationDownloadService(service);
        }

        @Override
        public void inject(ClipTextObserverService service) {
            // Fills the preference handler, download helper and analytics tracker on the given
            // service.
            injectClipTextObserverService(service);
        }

        public final void initialize(Service service) {
            // Provider id 0 maps to downloadHelperOf, the only case in this component's switch.
            provideDownloadHelperProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCompat.Builder>(appComponent, selfRef, 0));
        }

        public final ClipTextObserverService injectClipTextObserverService(ClipTextObserverService clipTextObserverService) {
            // The order of these three injections has no effect, because each value comes from its
            // own provider and none depends on another.
            ClipTextObserverServiceInjector.injectPreferenceHandler(clipTextObserverService, preferenceHandlerProviderOf(appComponent).get());
            ClipTextObserverServiceInjector.injectDownloadHelper(clipTextObserverService, provideDownloadHelperProvider.get());
            ClipTextObserverServiceInjector.injectAnalyticsTracker(clipTextObserverService, analyticsTrackerProviderOf(appComponent).get());
            return clipTextObserverService;
        }

        public final NotificationDownloadService injectNotificationDownloadService(NotificationDownloadService notificationDownloadService) {
            NotificationDownloadServiceInjector.injectDownloadHelper(notificationDownloadService, provideDownloadHelperProvider.get());
            NotificationDownloadServiceInjector.injectAnalyticsTracker(notificationDownloadService, analyticsTrackerProviderOf(appComponent).get());
            NotificationDownloadServiceInjector.injectPreferenceHandler(notificationDownloadService, preferenceHandlerProviderOf(appComponent).get());
            return notificationDownloadService;
        }

        public final NotificationCompat.Builder provideDownloadHelper() {
            // Uses the application Context from the app component's module, not the Service, so
            // the builder is tied to the application context.
            return NotificationModule_ProvideForegroundNotificationFactory.provideForegroundNotification(ContextProvider.provideContext(appModuleOf(appComponent)));
        }

        /**
         * Has a single binding, id 0. The appComponent argument is not kept, because
         * downloadHelperOf reaches it through the stored service component.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ServiceComponentImpl serviceComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponent, ServiceComponentImpl serviceComponentImpl, int id) {
                this.serviceComponentImpl = serviceComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        return (T) downloadHelperOf(serviceComponentImpl);
                    default:
                        // Reached only by an id other than 0.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Each retainedComponentBuilder().build() yields a separate instance with its own
     * factory provider. The activity builders it hands out are bound to this instance.
     */
    public static final class ActivityRetainedComponentImpl extends ViewModelSubcomponent {
        /**
         * Cached per retained component, so repeated getActivityRetainedLifecycle calls on one
         * instance return the same object.
         */
        public Provider<Object> providerProvider;
        public final ActivityRetainedComponentImpl selfRef = this;
        public final AppComponentImpl appComponent;

        public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The provider is typed Object, so this cast is only checked at run time. If
            // provideLifecycle returns anything other than an ActivityRetainedLifecycle, this fails with
            // ClassCastException.
            return (ActivityRetainedLifecycle) providerProvider.get();
        }

        @Override
        public ActivitySubcomponentFactory activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponent, selfRef);
        }

        /**
         * Wraps id 0 in DoubleCheck, so provideLifecycle runs at most once per retained component.
         */
        public final void initialize() {
            providerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, selfRef, 0));
        }

        /**
         * Keeps only the id; the component arguments are accepted but not stored.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // Called once per retained component because of the DoubleCheck wrapping
                        // in initialize.
                        return (T) ActivityRetainedLifecycleProvider.provideLifecycle();
                    default:
                        // Reached only by an id other than 0.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Created only through ViewModelComponentBuilder, which requires a SavedStateHandle. Its view
     * model providers build a new instance on each get().
     */
    public static final class ViewModelComponentImpl extends ViewSubcomponent {
        /**
         * Each of these fourteen providers is assigned an id from 0 to 13 in initialize. Those ids
         * must match the switch cases in this class's SwitchingProvider.
         */
        public Provider<ChingariViewModel> chingariProvider;
        public Provider<FacebookViewModel> facebookProvider;
        public Provider<GalleryViewModel> galleryProvider;
        public Provider<HomeViewModel> homeViewModelProvider;
        public Provider<InstagramViewModel> instagramProvider;
        public Provider<JoshViewModel> joshProvider;
        public Provider<LikeeViewModel> likeeProvider;
        public Provider<MitronViewModel> mitronProvider;
        public Provider<MojViewModel> mojProvider;
        public Provider<MxTakaTakViewModel> mxTakaTakProvider;
        public Provider<RoposeViewModel> roposeProvider;
        public Provider<ShareChatViewModel> shareChatProvider;
        public Provider<TiktokViewModel> tiktokProvider;
        public Provider<TwitterViewModel> twitterProvider;
        public final ViewModelComponentImpl selfRef = this;
        public final AppComponentImpl appComponent;
        /**
         * Kept only so the SwitchingProviders can be constructed with it; the view model creation
         * methods read only appComponent.
         */
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Only ViewModelComponentBuilder.build() calls this, after checking that the handle is
         * non-null.
         */
        public ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            initialize(savedStateHandle);
        }

        /**
         * This and the sibling ...ViewModelOf helpers let the static SwitchingProvider call the
         * instance creation methods. Each call makes a new view model.
         */
        public static ChingariViewModel chingariViewModelOf(ViewModelComponentImpl instance) {
            return instance.createChingariViewModel();
        }

        public static FacebookViewModel facebookViewModelOf(ViewModelComponentImpl instance) {
            return instance.createFacebookViewModel();
        }

        public static GalleryViewModel galleryViewModelOf(ViewModelComponentImpl instance) {
            return instance.createGalleryViewModel();
        }

        public static HomeViewModel homeViewModelOf(ViewModelComponentImpl instance) {
            return instance.createHomeViewModel();
        }

        public static InstagramViewModel instagramViewModelOf(ViewModelComponentImpl instance) {
            return instance.createInstagramViewModel();
        }

        public static JoshViewModel joshViewModelOf(ViewModelComponentImpl instance) {
            return instance.createJoshViewModel();
        }

        public static LikeeViewModel likeeViewModelOf(ViewModelComponentImpl instance) {
            return instance.createLikeeViewModel();
        }

        public static MitronViewModel mitronViewModelOf(ViewModelComponentImpl instance) {
            return instance.createMitronViewModel();
        }

        public static MojViewModel mojViewModelOf(ViewModelComponentImpl instance) {
            return instance.createMojViewModel();
        }

        public static MxTakaTakViewModel mxTakaTakViewModelOf(ViewModelComponentImpl instance) {
            return instance.createMxTakaTakViewModel();
        }

        public static RoposeViewModel roposeViewModelOf(ViewModelComponentImpl instance) {
            return instance.createRoposeViewModel();
        }

        public static ShareChatViewModel shareChatViewModelOf(ViewModelComponentImpl instance) {
            return instance.createShareChatViewModel();
        }

        public static TiktokViewModel tiktokViewModelOf(ViewModelComponentImpl instance) {
            return instance.createTiktokViewModel();
        }

        public static TwitterViewModel twitterViewModelOf(ViewModelComponentImpl instance) {
            return instance.createTwitterViewModel();
        }

        /**
         * Pairs the Application from appModule with the shared cached Resolver, so each view model
         * is new but its repository is not.
         */
        public final RoposeViewModel createRoposeViewModel() {
            return new RoposeViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), roposoRepositoryProviderOf(appComponent).get());
        }

        /**
         * The Clock passed in is the same cached instance ShareChatMediaWorker uses.
         */
        public final ShareChatViewModel createShareChatViewModel() {
            return new ShareChatViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), shareChatRepositoryProviderOf(appComponent).get());
        }

        /**
         * Takes the cached ReelRepository, which is built from apiService on first use.
         */
        public final TiktokViewModel createTiktokViewModel() {
            return new TiktokViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), tiktokRepositoryProviderOf(appComponent).get());
        }

        /**
         * Takes the cached HighlightRepository, shared with TwitterWorker.
         */
        public final TwitterViewModel createTwitterViewModel() {
            return new TwitterViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), twitterRepositoryProviderOf(appComponent).get());
        }

        // View model providers keyed by the view model's class name
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Fourteen entries, keyed by view model class name and holding uncached providers. A
            // repeated key would make Guava's build() throw IllegalArgumentException, and the
            // expected size only presizes the map.
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(14)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.ChingariViewModel", (Provider) chingariProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.FacebookViewModel", (Provider) facebookProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.GalleryViewModel", (Provider) galleryProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.HomeViewModel", (Provider) homeViewModelProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.InstagramViewModel", (Provider) instagramProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.JoshViewModel", (Provider) joshProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.LikeeViewModel", (Provider) likeeProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.MitronViewModel", (Provider) mitronProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.MojViewModel", (Provider) mojProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.MxTakaTakViewModel", (Provider) mxTakaTakProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.RoposeViewModel", (Provider) roposeProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.ShareChatViewModel", (Provider) shareChatProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.TiktokViewModel", (Provider) tiktokProvider)
                    .put("com.galvarix.videoder.framework.presentation.ui.viewmodel.TwitterViewModel", (Provider) twitterProvider)
                    .build();
        }

        /**
         * Takes the Tracker from id 1, the same instance ChingariWorker and HomeViewModel receive.
         */
        public final ChingariViewModel createChingariViewModel() {
            return new ChingariViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), chingariRepositoryProviderOf(appComponent).get());
        }

        /**
         * The only view model here that gets both the preference handler and the
         * FacebookRepository, which sits on the separate facebookApiService chain.
         */
        public final FacebookViewModel createFacebookViewModel() {
            return new FacebookViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), preferenceHandlerProviderOf(appComponent).get(), facebookRepositoryProviderOf(appComponent).get());
        }

        /**
         * Needs only the Application, so creating it builds no repository or network object.
         */
        public final GalleryViewModel createGalleryViewModel() {
            return new GalleryViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)));
        }

        public final HomeViewModel createHomeViewModel() {
            // Java evaluates these gets left to right, so the first HomeViewModel can build most
            // of the shared graph at once, starting with apiService for the Instagram repository.
            // Later view models then find those objects cached.
            return new HomeViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), instagramRepositoryProviderOf(appComponent).get(), chingariRepositoryProviderOf(appComponent).get(),
                    roposoRepositoryProviderOf(appComponent).get(), tiktokRepositoryProviderOf(appComponent).get(), likeeRepositoryProviderOf(appComponent).get(), joshRepositoryProviderOf(appComponent).get(),
                    shareChatRepositoryProviderOf(appComponent).get(), mitronRepositoryProviderOf(appComponent).get(), mojRepositoryProviderOf(appComponent).get(), mxTakaTakRepositoryProviderOf(appComponent).get(),
                    twitterRepositoryProviderOf(appComponent).get(), preferenceHandlerProviderOf(appComponent).get());
        }

        /**
         * Every provider here is a plain SwitchingProvider without DoubleCheck. Nothing is cached
         * at this level and each get() constructs a fresh view model.
         */
        public final void initialize(SavedStateHandle savedStateHandle) {
            chingariProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 0);
            facebookProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 1);
            galleryProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 2);
            homeViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 3);
            instagramProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 4);
            joshProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 5);
            likeeProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 6);
            mitronProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 7);
            mojProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 8);
            mxTakaTakProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 9);
            roposeProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 10);
            shareChatProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 11);
            tiktokProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 12);
            twitterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, selfRef, 13);
        }

        public final InstagramViewModel createInstagramViewModel() {
            // Like the Facebook one, this view model gets the preference handler in addition to
            // its repository.
            return new InstagramViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), preferenceHandlerProviderOf(appComponent).get(), instagramRepositoryProviderOf(appComponent).get());
        }

        public final JoshViewModel createJoshViewModel() {
            // Takes the cached Downloader from the app component.
            return new JoshViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), joshRepositoryProviderOf(appComponent).get());
        }

        public final LikeeViewModel createLikeeViewModel() {
            // Takes the cached Parser from the app component.
            return new LikeeViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), likeeRepositoryProviderOf(appComponent).get());
        }

        public final MitronViewModel createMitronViewModel() {
            // Takes the cached Scheduler from the app component.
            return new MitronViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), mitronRepositoryProviderOf(appComponent).get());
        }

        public final MojViewModel createMojViewModel() {
            // Takes the cached TikTokRepository, exposed on the app component as mojRepository.
            return new MojViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), mojRepositoryProviderOf(appComponent).get());
        }

        public final MxTakaTakViewModel createMxTakaTakViewModel() {
            // Takes the cached RemoteFetcher, shared with MxTakaTakWorker.
            return new MxTakaTakViewModel(ApplicationProvider.provideApplication(appModuleOf(appComponent)), mxTakaTakRepositoryProviderOf(appComponent).get());
        }

        /**
         * Keeps only the view model component and id. The app and retained components it receives
         * are reached through the stored view model component instead.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.galvarix.videoder.framework.presentation.ui.viewmodel.ChingariViewModel
                        return (T) chingariViewModelOf(viewModelComponentImpl);
                    case 1: // com.galvarix.videoder.framework.presentation.ui.viewmodel.FacebookViewModel
                        return (T) facebookViewModelOf(viewModelComponentImpl);
                    case 2: // com.galvarix.videoder.framework.presentation.ui.viewmodel.GalleryViewModel
                        return (T) galleryViewModelOf(viewModelComponentImpl);
                    case 3: // com.galvarix.videoder.framework.presentation.ui.viewmodel.HomeViewModel
                        return (T) homeViewModelOf(viewModelComponentImpl);
                    case 4: // com.galvarix.videoder.framework.presentation.ui.viewmodel.InstagramViewModel
                        return (T) instagramViewModelOf(viewModelComponentImpl);
                    case 5: // com.galvarix.videoder.framework.presentation.ui.viewmodel.JoshViewModel
                        return (T) joshViewModelOf(viewModelComponentImpl);
                    case 6: // com.galvarix.videoder.framework.presentation.ui.viewmodel.LikeeViewModel
                        return (T) likeeViewModelOf(viewModelComponentImpl);
                    case 7: // com.galvarix.videoder.framework.presentation.ui.viewmodel.MitronViewModel
                        return (T) mitronViewModelOf(viewModelComponentImpl);
                    case 8: // com.galvarix.videoder.framework.presentation.ui.viewmodel.MojViewModel
                        return (T) mojViewModelOf(viewModelComponentImpl);
                    case 9: // com.galvarix.videoder.framework.presentation.ui.viewmodel.MxTakaTakViewModel
                        return (T) mxTakaTakViewModelOf(viewModelComponentImpl);
                    case 10: // com.galvarix.videoder.framework.presentation.ui.viewmodel.RoposeViewModel
                        return (T) roposeViewModelOf(viewModelComponentImpl);
                    case 11: // com.galvarix.videoder.framework.presentation.ui.viewmodel.ShareChatViewModel
                        return (T) shareChatViewModelOf(viewModelComponentImpl);
                    case 12: // com.galvarix.videoder.framework.presentation.ui.viewmodel.TiktokViewModel
                        return (T) tiktokViewModelOf(viewModelComponentImpl);
                    case 13: // com.galvarix.videoder.framework.presentation.ui.viewmodel.TwitterViewModel
                        return (T) twitterViewModelOf(viewModelComponentImpl);
                    default:
                        // Reached only by an id outside 0 to 13.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One instance per ActivityComponentBuilder.build(). It carries the app and retained
     * components so that activities and the view model builder it hands out share their caches.
     */
    public static final class ActivityComponentImpl extends ActivitySubcomponent {
        public final AppComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Each call makes a new ViewModelComponentBuilder tied to this activity's retained
         * component. The app's Application, the view model name set and that builder are passed
         * together to createFactory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return ViewModelFactoryModule_CreateFactory.createFactory(ApplicationProvider.provideApplication(appModuleOf(appComponent)), viewModelClassNames(),
                    new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
        }

        @Override
        public void select(FacebookLoginActivity activity) {
            injectFacebookLoginActivity(activity);
        }

        @Override
        public void select(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        public Set<String> viewModelClassNames() {
            // Guava's ImmutableSet.of has a six-element-plus-varargs overload, which is why the
            // last eight names sit in an explicit String array. The set is meant to hold 14 names.
            // Duplicates are dropped without error, so two name providers resolving to the same
            // string would quietly shrink it. The order here differs from getHiltViewModelMap and
            // carries no meaning.
            return ImmutableSet.of(ChingariViewModelNameProvider.resolveName(), FacebookViewModelNameProvider.resolveName(),
                    GalleryViewModelNameProvider.resolveName(), HomeViewModelNameProvider.resolveName(),
                    InstagramViewModelNameProvider.resolveName(), JoshViewModelNameProvider.resolveName(),
                    new String[]{LikeeViewModelNameProvider.resolveName(), MitronViewModelNameProvider.resolveName(),
                            MojViewModelNameProvider.resolveName(), TiktokViewModelNameProvider.resolveName(),
                            RoposeViewModelNameProvider.resolveName(), ShareChatViewModelNameProvider.resolveName(),
                            MxTakaTakViewModelNameProvider.resolveName(), TwitterViewModelNameProvider.resolveName()});
        }

        /**
         * Sets the shared preference handler on the activity and returns the same activity.
         */
        public final FacebookLoginActivity injectFacebookLoginActivity(FacebookLoginActivity facebookLoginActivity) {
            FacebookLoginActivityInjector.injectPreferenceHandler(facebookLoginActivity, preferenceHandlerProviderOf(appComponent).get());
            return facebookLoginActivity;
        }

        /**
         * Sets the same shared preference handler as injectFacebookLoginActivity.
         */
        public final LoginActivity injectLoginActivity(LoginActivity loginActivity) {
            LoginActivityInjector.injectPreferenceHandler(loginActivity, preferenceHandlerProviderOf(appComponent).get());
            return loginActivity;
        }

        /**
         * This and the following select overloads return without injecting anything, so those
         * activities get no members from this component.
         */
        @Override
        public void select(GalleryActivity activity) {}

        @Override
        public void select(MitronActivity activity) {}

        @Override
        public void select(MojActivity activity) {}

        @Override
        public void select(JoshActivity activity) {}

        @Override
        public void select(ChingariActivity activity) {}

        @Override
        public void select(InstagramActivity activity) {}

        @Override
        public void select(RoposoActivity activity) {}

        @Override
        public void select(TikTokActivity activity) {}

        @Override
        public void select(HomeActivity activity) {}

        @Override
        public void select(TwitterActivity activity) {}

        @Override
        public void select(FacebookActivity activity) {}

        @Override
        public void select(MxTakaTakActivity activity) {}

        @Override
        public void select(ShareChatActivity activity) {}

        @Override
        public void select(LikeeActivity activity) {}

        @Override
        public void select(WhatsAppActivity activity) {}
    }

    /**
     * Collects the required Service before build(). A builder can be reused, and each build()
     * returns a new service component.
     */
    public static final class ServiceComponentBuilder implements ServiceSubcomponent.ServiceSubcomponentBuilder {
        public Service service;
        public final AppComponentImpl appComponent;

        public ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceSubcomponent build() {
            // Throws IllegalStateException if service(...) was never called. A null can't reach
            // this point, because the setter rejects it.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // checkNotNull throws NullPointerException on null, so the field only ever holds a
            // real Service or stays unset.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Each activity's factory path gets its own instance of this builder, bound to that activity's
     * retained component, so the view models it builds draw from that scope.
     */
    public static final class ViewModelComponentBuilder implements ViewSubcomponent.ViewSubcomponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final AppComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewSubcomponent build() {
            // build() fails unless savedStateHandle(...) was called first with a non-null handle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            // A null handle throws NullPointerException here, before build() can see it.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }
    }

    /**
     * Made by ActivityRetainedComponentImpl.activityComponentBuilder, so every activity component
     * it builds shares that retained component.
     */
    public static final class ActivityComponentBuilder implements ActivitySubcomponent.ActivitySubcomponentBuilder {
        public Activity activity;
        public final AppComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Rejects null at once with NullPointerException; the returned builder allows chaining
            // into build().
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivitySubcomponent build() {
            // The activity is required but only checked here. Every activity type produces the
            // same ActivityComponentImpl.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Needs no input. Each build() returns a new retained component with its own lifecycle cache.
     */
    public static final class ActivityRetainedComponentBuilder implements ViewModelSubcomponent.ViewModelSubcomponentBuilder {
        public final AppComponentImpl appComponent;

        public ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ViewModelSubcomponent build() {
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }

    /**
     * The entry point for creating the root component. applicationModule must be set before
     * build().
     */
    public static final class AppComponentBuilder {
        public ApplicationContextModule applicationModule;

        public AppComponentBuilder applicationModule(ApplicationContextModule applicationModule) {
            // Rejects null with NullPointerException, so build() sees either a real module or an
            // unset field.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public AppComponentBase build() {
            // Throws IllegalStateException when applicationModule was never set. Otherwise each
            // call returns a new, independent component with empty caches.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationModule);
        }

        /**
         * Private, so builders come only from AppComponentImpl.builder().
         */
        private AppComponentBuilder() {}
    }
}

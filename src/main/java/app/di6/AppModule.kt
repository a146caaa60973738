package app.di6

import android.content.Context
import android.content.res.Resources
import app.ad.creator.DailyAdViewCreator
import app.ad.creator.DailyViewCreator
import app.alert.AlertDialogHelper
import app.alert.AlertReportInteractor
import app.alert.DialogResult
import app.alert.ScanErrorDialogs
import app.alert.icon.EventInteractorDeps
import app.alert.icon.NewsInteractorDeps
import app.alert2.AlertDependencies
import app.alert2.GuideLauncher
import app.alert2.TranslateAlertInteractor
import app.clipboard.ClipboardInteractor
import app.config.DailyCache
import app.config.RemoteConfigRepository
import app.config.StoryCache
import app.daily.mapper.DailyMapperDependencies
import app.di2.AppDependencies
import app.di5.BeanRegistrar
import app.di5.DispatcherQualifiers
import app.di5.OcrQualifiers
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.di7.AccountStoreFactory
import app.di7.BufferFactory
import app.di7.ContextStoreFactory
import app.di7.CursorFactory
import app.di7.EmptyServiceModule
import app.di7.FirstPipelineModule
import app.di7.FolderStoreFactory
import app.di7.GroupStoreFactory
import app.di7.HmsRecognizerModule
import app.di7.ImageProcessorModule
import app.di7.JobStoreFactory
import app.di7.LoggerStoreFactory
import app.di7.PrimaryStoreFactory
import app.di7.ResourceAwareFactory
import app.di7.RetryFactory
import app.di7.SecondPipelineModule
import app.di7.SecondaryProcessorModule
import app.di7.SecondaryStoreFactory
import app.di7.SimpleStoreFactory
import app.di7.SyncFactory
import app.di7.TesseractRecognizerModule
import app.di7.UploadFactory
import app.di7.WorkerFactory
import app.keyboard.KeyboardAdViewCreator
import app.local.DailyRepository
import app.log.Logger
import app.monster.mapping.MonsterMapperContext
import app.monster.repository.DailyRepositoryImpl
import app.monster.repository.MonsterRawRepository
import app.monster.repository.RocketRawRepository
import app.monster.repository.ScanTypeLoader
import app.monster.repository.StoryListRepository
import app.monster.repository.TypeMonsterRawRepository
import app.network.remote.DailyDataSource
import app.network.remote.StoryDataSource
import app.ocr2.OcrRecognizerInteractor
import app.ocr2.SuspendConsumer
import app.ocr2.TextRecognizer2
import app.ocr2.TextRecognizerInteractor
import app.picker.RocketAdViewCreator
import app.picker.RocketCreatorInteractor
import app.prefs.BattleModePreferences
import app.prefs.DailyVersionPreferences
import app.prefs.KeyboardPreferences
import app.prefs.LaunchPreferences
import app.prefs.NewsPreferences
import app.prefs.QuestPreferences
import app.prefs.QuestPreferences2
import app.prefs.RocketPreferences
import app.prefs.TranslatePreferences
import app.repository.Credentials
import app.repository.ItemRepository
import app.repository.ListingRepository
import app.repository.LocationRepository
import app.repository.MonsterRepository
import app.repository.ProfileRepository
import app.screenshot.ScreenshotCacheInteractor
import app.screenshot.ScreenshotInteractor
import app.screenshot.ScreenshotRecognizerInteractor
import app.settings.AdViewListener
import app.settings.Ads
import preferences.DailyVersionStore
import app.preferences.Display
import app.preferences.FileStore
import app.settings.LaunchPreferencesSource
import preferences.PurchaseRepository
import preferences.SyncStore
import app.storage.FileTask
import app.storage.IntSource
import app.storage.LongStore
import app.storage2.StorageDailyRepositoryImpl
import app.storage2.StoryRepositoryImpl
import app.storage3.DailyStorageRepositoryImpl
import app.storage3.StoryStorageRepository
import app.storage3.TodayStorageRepository
import app.story.mapper.StoryListNetworkToDomainMapper
import app.story.view.StoryViewCreator
import app.ui.ad.ItemAdPresenter
import app.ui.ad.TimedAdPresenter
import app.validator.Validator
import app.window.AlertWindowHandler
import app.window.DailyWindowHandler
import app.window.StoryWindowHandler
import bn.Scope
import data.sync.DailyRemoteSource
import data.sync.StoryRemoteSource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import monster.mapping.MonsterMapperHolder
import overlay.MessageOverlayController
import overlay.TextOverlayController
import rocket.mapper.RocketNetworkMapperHolder
import tm.BeanDefinition

object AppModule {

    /**
     * Every kind = 3 definition goes through vm.c_2 into factoryRegistry.a, and every kind = 2
     * definition goes through BeanRegistrar.register. A new definition must use the path that
     * matches its kind.
     */
    fun registerAll(moduleRegistry: ud.u0_2) {
        val definitionContext = moduleRegistry.a
        val factoryRegistry: xm.a_2 = moduleRegistry.b

        // The key is ListingRepository, but SyncManagerFactory builds DailyRepositoryImpl. Its
        // factory needs MonsterRepository and LocationRepository under localDataQualifier, plus
        // unqualified DailyDataSource, DailyRepository and IntSource.
        val listingRepositoryDef = BeanDefinition(
            definitionContext,
            ListingRepository::class, Qualifiers.localDataQualifier, SyncManagerFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(listingRepositoryDef))

        // Bound as Credentials; ResourceLoaderFactory builds ScanTypeLoader.
        val credentialsDef = BeanDefinition(
            definitionContext,
            Credentials::class, Qualifiers.localDataQualifier, ResourceLoaderFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(credentialsDef))

        // MonsterRawRepository needs LocationRepository under localDataQualifier.
        // LocationRepository's factory must therefore never ask back for MonsterRepository, or
        // resolution would loop.
        val monsterRepositoryDef = BeanDefinition(
            definitionContext,
            MonsterRepository::class, Qualifiers.localDataQualifier, ResourceStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(monsterRepositoryDef))

        // Register the ItemRepository (e.g. RocketRawRepository implements ItemRepository)
        val rocketRepositoryDef = BeanDefinition(
            definitionContext,
            ItemRepository::class, Qualifiers.localDataQualifier, ResourceSyncFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(rocketRepositoryDef))

        // Register the LocationRepository (e.g. TypeMonsterRawRepository implements LocationRepository)
        val typeMonsterRepositoryDef = BeanDefinition(
            definitionContext,
            LocationRepository::class, Qualifiers.localDataQualifier, ResourceAggregateFactory,
            kind = 3,
        )
        // TypeMonsterRawRepository asks for no other repository. It is the base that the Monster,
        // Item, Listing and Profile repositories resolve through.
        factoryRegistry.a(vm.c_2(typeMonsterRepositoryDef))

        // The key type is AdViewListener, not the BattleModePreferences named by the variable.
        // ContextIndexFactory builds BattleModePreferences, and callers must ask for
        // AdViewListener with localDataQualifier.
        val battleModePreferencesDef = BeanDefinition(
            definitionContext,
            AdViewListener::class, Qualifiers.localDataQualifier, ContextIndexFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(battleModePreferencesDef))

        // Bound as ProfileRepository; LocalDataFactory builds StoryListRepository.
        val profileRepositoryDef = BeanDefinition(
            definitionContext,
            ProfileRepository::class, Qualifiers.localDataQualifier, LocalDataFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(profileRepositoryDef))

        // Bound as DailyVersionStore. Both DailyCache and StoryCache resolve it under
        // localDataQualifier, so both caches read from this one binding.
        val dailyVersionPreferencesDef = BeanDefinition(
            definitionContext,
            DailyVersionStore::class, Qualifiers.localDataQualifier, ContextDispatcherFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(dailyVersionPreferencesDef))

        // Built by ContextAccessFactory as StorageDailyRepositoryImpl, which pulls the
        // daily-qualified LongStore and FileTask.
        val dailyRemoteSourceDef = BeanDefinition(
            definitionContext,
            DailyRemoteSource::class, Qualifiers.localDataQualifier, ContextAccessFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(dailyRemoteSourceDef))

        // This is data.sync.StoryRemoteSource under localDataQualifier, built as
        // StoryRepositoryImpl. It is a different type from app.local.StoryRemoteSource, which is
        // bound with no qualifier further down.
        val storyRemoteSourceDef = BeanDefinition(
            definitionContext,
            StoryRemoteSource::class, Qualifiers.localDataQualifier, ReaderStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(storyRemoteSourceDef))

        // Bound as FileStore; ContextServiceFactory builds KeyboardPreferences.
        val keyboardPreferencesDef = BeanDefinition(
            definitionContext,
            FileStore::class, Qualifiers.localDataQualifier, ContextServiceFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(keyboardPreferencesDef))

        // Bound as Ads; ContextHelperFactory builds NewsPreferences.
        val newsPreferencesDef = BeanDefinition(
            definitionContext,
            Ads::class, Qualifiers.localDataQualifier, ContextHelperFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(newsPreferencesDef))

        // Bound as Display; ContextSimpleFactory builds QuestPreferences.
        val questPreferencesDef = BeanDefinition(
            definitionContext,
            Display::class, Qualifiers.localDataQualifier, ContextSimpleFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(questPreferencesDef))

        // Bound as RocketPreferences; ContextKeyFactory builds it.
        val rocketPreferencesDef = BeanDefinition(
            definitionContext,
            RocketPreferences::class, Qualifiers.localDataQualifier, ContextKeyFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(rocketPreferencesDef))

        // Bound as TranslatePreferences; ContextProviderFactory builds it.
        val translatePreferencesDef = BeanDefinition(
            definitionContext,
            TranslatePreferences::class, Qualifiers.localDataQualifier, ContextProviderFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(translatePreferencesDef))

        // Bound as SyncStore; the nested ContextCacheFactory builds QuestPreferences2.
        val questPreferences2Def = BeanDefinition(
            definitionContext,
            SyncStore::class, Qualifiers.localDataQualifier, ContextCacheFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(questPreferences2Def))

        // Bound as LaunchPreferencesSource; ContextRepositoryFactory builds LaunchPreferences.
        val launchPreferencesDef = BeanDefinition(
            definitionContext,
            LaunchPreferencesSource::class, Qualifiers.localDataQualifier, ContextRepositoryFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(launchPreferencesDef))

        // Register FileTask components for daily data processing
        val dailyFileTaskDef = BeanDefinition(
            definitionContext,
            FileTask::class, Qualifiers.remoteDailyDataQualifier, KeyedServiceFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(dailyFileTaskDef))

        // Register FileTask for story data processing
        val storyFileTaskDef = BeanDefinition(
            definitionContext,
            FileTask::class, Qualifiers.remoteStoryDataQualifier, KeyedClientFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(storyFileTaskDef))

        // Register FileTask for today's story processing
        val todayFileTaskDef = BeanDefinition(
            definitionContext,
            FileTask::class, Qualifiers.remoteTodayDataQualifier, KeyedRequestFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(todayFileTaskDef))

        // Register LongStore for daily data storage
        val longStoreDailyDef = BeanDefinition(
            definitionContext,
            LongStore::class, Qualifiers.remoteDailyDataQualifier, ContextClientFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(longStoreDailyDef))

        // Register LongStore for story data storage
        val longStoreStoryDef = BeanDefinition(
            definitionContext,
            LongStore::class, Qualifiers.remoteStoryDataQualifier, ContextAdapterFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(longStoreStoryDef))

        // SyncManagerFactory resolves this with a null qualifier; it is built as
        // RemoteConfigRepository.
        val intSourceDef = BeanDefinition(
            definitionContext,
            IntSource::class, null, ResourceHolderFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(intSourceDef))

        val dailyDataSourceDef = BeanDefinition(
            definitionContext,
            DailyDataSource::class, null, ChartDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(dailyDataSourceDef))

        val dailyRepositoryDef = BeanDefinition(
            definitionContext,
            DailyRepository::class, null, ProfileDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(dailyRepositoryDef))

        val storyDataSourceDef = BeanDefinition(
            definitionContext,
            StoryDataSource::class, null, SettingsDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(storyDataSourceDef))

        // The package prefix tells this type apart from the imported data.sync.StoryRemoteSource.
        // LocalDataFactory asks for this one with a null qualifier.
        val storyRemoteSourceV2Def = BeanDefinition(
            definitionContext,
            app.local.StoryRemoteSource::class, null, CaptureDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(storyRemoteSourceV2Def))

        // The same pixelDailyQualifier also keys a SuspendConsumer. A binding is found by type and
        // qualifier together, which the factories below rely on when they reuse one qualifier for
        // LongStore and FileTask.
        val validatorPixelDailyDef = BeanDefinition(
            definitionContext,
            Validator::class, TextRecognitionQualifiers.pixelDailyQualifier, ImageProcessorModule,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(validatorPixelDailyDef))

        val validatorPixelStoryDef = BeanDefinition(
            definitionContext,
            Validator::class, TextRecognitionQualifiers.pixelStoryQualifier, SecondaryProcessorModule,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(validatorPixelStoryDef))

        // Additional OCR recognizers
        val textRecognizer2FirebaseDef = BeanDefinition(
            definitionContext,
            TextRecognizer2::class, OcrQualifiers.firebaseSiteQualifier, EmptyServiceModule,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(textRecognizer2FirebaseDef))

        // Under tesseractSiteQualifier the key type is ji.g_2, not TextRecognizer2 as for the
        // firebase and hms sites. A lookup for TextRecognizer2 with this qualifier finds no
        // binding.
        val lazyHolderTesseractDef = BeanDefinition(
            definitionContext,
            ji.g_2::class, OcrQualifiers.tesseractSiteQualifier, TesseractRecognizerModule,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(lazyHolderTesseractDef))

        val textRecognizer2HmsDef = BeanDefinition(
            definitionContext,
            TextRecognizer2::class, OcrQualifiers.hmsSiteQualifier, HmsRecognizerModule,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(textRecognizer2HmsDef))

        // Suspend consumers based on site qualifiers
        val suspendConsumerPixelDailyDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.pixelDailyQualifier, ResourceAwareFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerPixelDailyDef))

        val suspendConsumerTextDailyDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textDailyQualifier, app.di7.ContextCacheFactory,
            kind = 3,
        )
        // ContextCacheFactory is written out in full because, inside AppModule, the bare name
        // resolves to the nested AppModule.ContextCacheFactory, which builds QuestPreferences2.
        // The textDaily consumer uses the app.di7 one, and dropping the package would silently
        // bind the wrong factory.
        factoryRegistry.a(vm.c_2(suspendConsumerTextDailyDef))

        val suspendConsumerTextWeeklyDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textWeeklyQualifier, WorkerFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextWeeklyDef))

        val suspendConsumerTextStoryDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textStoryQualifier, UploadFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextStoryDef))

        val suspendConsumerTextStoryVersionDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textStoryVersionQualifier, RetryFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextStoryVersionDef))

        val suspendConsumerTextGoRocketDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textGoRocketQualifier, SyncFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextGoRocketDef))

        val suspendConsumerTextBattleMonstersDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textBattleMonstersQualifier, CursorFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextBattleMonstersDef))

        val suspendConsumerTextBagMonstersDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textBagMonstersQualifier, BufferFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextBagMonstersDef))

        val suspendConsumerTextEggDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textEggQualifier, FirstPipelineModule,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextEggDef))

        val suspendConsumerTextTodayDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textTodayQualifier, SecondPipelineModule,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextTodayDef))

        val suspendConsumerTextPvpDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textPvpQualifier, PrimaryStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextPvpDef))

        val suspendConsumerTextSplashDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textSplashQualifier, SecondaryStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextSplashDef))

        val suspendConsumerTextMenuDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textMenuQualifier, FolderStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextMenuDef))

        val suspendConsumerTextPokestopDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textPokestopOrGymQualifier, JobStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextPokestopDef))

        val suspendConsumerTextMonsterDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textMonsterQualifier, GroupStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextMonsterDef))

        val suspendConsumerTextMyAppDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textMyAppQualifier, ContextStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextMyAppDef))

        val suspendConsumerTextAnySiteDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textAnySiteQualifier, AccountStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextAnySiteDef))

        val suspendConsumerTextProfileMyDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textProfileMyQualifier, LoggerStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextProfileMyDef))

        val suspendConsumerTextProfileFriendDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textProfileFriendQualifier, SimpleStoreFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(suspendConsumerTextProfileFriendDef))

        // Core interactors
        val clipboardInteractorDef = BeanDefinition(
            definitionContext,
            ClipboardInteractor::class, null, AnalyticsStoreDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(clipboardInteractorDef))

        val screenshotCacheInteractorDef = BeanDefinition(
            definitionContext,
            ScreenshotCacheInteractor::class, null, WorkerDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(screenshotCacheInteractorDef))

        val screenshotRecognizerInteractorDef = BeanDefinition(
            definitionContext,
            ScreenshotRecognizerInteractor::class, null, DetailDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(screenshotRecognizerInteractorDef))

        val ocrRecognizerInteractorDef = BeanDefinition(
            definitionContext,
            OcrRecognizerInteractor::class, null, CacheDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(ocrRecognizerInteractorDef))

        val textRecognizerInteractorDef = BeanDefinition(
            definitionContext,
            TextRecognizerInteractor::class, null, CoreDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(textRecognizerInteractorDef))

        // Alert UI dependencies, registered through BeanRegistrar
        val alertDialogHelperDef = BeanDefinition(
            definitionContext,
            AlertDialogHelper::class, null, PagerDefinition,
            kind = 2,
        )
        // Only these kind = 2 alert definitions take the BeanRegistrar path; the same
        // factoryRegistry is passed so they land in the same registry.
        BeanRegistrar.register(alertDialogHelperDef, factoryRegistry)

        val guideLauncherDef = BeanDefinition(
            definitionContext,
            GuideLauncher::class, null, ListDefinition,
            kind = 2,
        )
        BeanRegistrar.register(guideLauncherDef, factoryRegistry)

        val scanErrorDialogsDef = BeanDefinition(
            definitionContext,
            ScanErrorDialogs::class, null, ProfileDefinition2,
            kind = 2,
        )
        BeanRegistrar.register(scanErrorDialogsDef, factoryRegistry)

        val dialogResultDef = BeanDefinition(
            definitionContext,
            DialogResult::class, null, EmptyStateDefinition,
            kind = 2,
        )
        BeanRegistrar.register(dialogResultDef, factoryRegistry)

        // Alert-related interactors
        val alertReportInteractorDef = BeanDefinition(
            definitionContext,
            AlertReportInteractor::class, null, ItemDefinition,
            kind = 2,
        )
        BeanRegistrar.register(alertReportInteractorDef, factoryRegistry)

        val alertDependenciesDef = BeanDefinition(
            definitionContext,
            AlertDependencies::class, null, ListAdapterDefinition,
            kind = 2,
        )
        BeanRegistrar.register(alertDependenciesDef, factoryRegistry)

        val eventInteractorDepsDef = BeanDefinition(
            definitionContext,
            EventInteractorDeps::class, null, GalleryDefinition2,
            kind = 2,
        )
        BeanRegistrar.register(eventInteractorDepsDef, factoryRegistry)

        val newsInteractorDepsDef = BeanDefinition(
            definitionContext,
            NewsInteractorDeps::class, null, GalleryItemDefinition,
            kind = 2,
        )
        BeanRegistrar.register(newsInteractorDepsDef, factoryRegistry)

        val translateAlertInteractorDef = BeanDefinition(
            definitionContext,
            TranslateAlertInteractor::class, null, ListHolderDefinition,
            kind = 2,
        )
        BeanRegistrar.register(translateAlertInteractorDef, factoryRegistry)

        val dailyAdViewCreatorDef = BeanDefinition(
            definitionContext,
            DailyAdViewCreator::class, null, FormDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(dailyAdViewCreatorDef))
        val dailyViewCreatorDef = BeanDefinition(
            definitionContext,
            DailyViewCreator::class, null, AnalyticsServiceFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(dailyViewCreatorDef))

        val rocketAdViewCreatorDef = BeanDefinition(
            definitionContext,
            RocketAdViewCreator::class, null, StorageServiceFactory,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(rocketAdViewCreatorDef))
        val appDependenciesDef = BeanDefinition(
            definitionContext,
            AppDependencies::class, null, HomeDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(appDependenciesDef))
        val rocketCreatorInteractorDef = BeanDefinition(
            definitionContext,
            RocketCreatorInteractor::class, null, PlayerDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(rocketCreatorInteractorDef))

        val storyViewCreatorDef = BeanDefinition(
            definitionContext,
            StoryViewCreator::class, null, ReportDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(storyViewCreatorDef))

        val screenshotInteractorDef = BeanDefinition(
            definitionContext,
            ScreenshotInteractor::class, null, SyncDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(screenshotInteractorDef))

        val keyboardAdViewCreatorDef = BeanDefinition(
            definitionContext,
            KeyboardAdViewCreator::class, null, GalleryDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(keyboardAdViewCreatorDef))

        // This call gets the whole registry, not just factoryRegistry. The window handlers, ad
        // presenters and overlay controllers below are added after whatever it registers.
        ModuleRegistrations.registerAll(moduleRegistry)

        // Window handlers
        val alertWindowHandlerDef = BeanDefinition(
            definitionContext,
            AlertWindowHandler::class, null, WindowDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(alertWindowHandlerDef))

        val dailyWindowHandlerDef = BeanDefinition(
            definitionContext,
            DailyWindowHandler::class, null, OverlayDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(dailyWindowHandlerDef))

        // Ad presenters
        val timedAdPresenterDef = BeanDefinition(
            definitionContext,
            TimedAdPresenter::class, null, ResourcesDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(timedAdPresenterDef))

        val itemAdPresenterDef = BeanDefinition(
            definitionContext,
            ItemAdPresenter::class, null, WindowHolderDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(itemAdPresenterDef))

        // Overlay controllers
        val messageOverlayControllerDef = BeanDefinition(
            definitionContext,
            MessageOverlayController::class, null, OverlayControllerDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(messageOverlayControllerDef))

        val textOverlayControllerDef = BeanDefinition(
            definitionContext,
            TextOverlayController::class, null, OverlayServiceDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(textOverlayControllerDef))

        val storyWindowHandlerDef = BeanDefinition(
            definitionContext,
            StoryWindowHandler::class, null, PreviewDefinition,
            kind = 3,
        )
        factoryRegistry.a(vm.c_2(storyWindowHandlerDef))
    }

    /**
     * Every factory here ignores p2, so what it builds depends only on bindings already in the
     * scope. Lambda(2) matches the two parameters of Function2.
     */
    object ReaderStoreFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            val context: Context = p1.get(Context::class, null, null)
            val logger: Logger = p1.get(Logger::class, null, null)
            val json: xl.a_2 = p1.get(xl.a_2::class, null, null)
            // The LongStore is resolved before both FileTasks.
            val longStore: LongStore = p1.get(
                LongStore::class,
                Qualifiers.remoteStoryDataQualifier,
                null,
            )
            val storyFileTask: FileTask = p1.get(
                FileTask::class,
                Qualifiers.remoteStoryDataQualifier,
                null,
            )
            val todayFileTask: FileTask = p1.get(
                FileTask::class,
                Qualifiers.remoteTodayDataQualifier,
                null,
            )
            // storyFileTask and todayFileTask are both FileTask, so swapping these two arguments
            // still compiles. The story-qualified task must come before the today-qualified one.
            return StoryRepositoryImpl(
                context,
                logger,
                json,
                storyFileTask,
                todayFileTask,
                longStore,
            )
        }
    }

    /**
     * PurchaseRepository must be bound under localDataQualifier; an unqualified binding does not
     * satisfy this lookup.
     */
    object ContextServiceFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return KeyboardPreferences(
                p1.get(Context::class, null, null),
                p1.get(PurchaseRepository::class, Qualifiers.localDataQualifier, null),
            )
        }
    }

    object ContextHelperFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return NewsPreferences(p1.get(Context::class, null, null))
        }
    }

    object ContextSimpleFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return QuestPreferences(p1.get(Context::class, null, null))
        }
    }

    object ContextKeyFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return RocketPreferences(p1.get(Context::class, null, null))
        }
    }

    object ContextProviderFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return TranslatePreferences(p1.get(Context::class, null, null))
        }
    }

    object ContextCacheFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return QuestPreferences2(p1.get(Context::class, null, null))
        }
    }

    object ContextRepositoryFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return LaunchPreferences(p1.get(Context::class, null, null))
        }
    }

    /**
     * The dispatcher is looked up under backgroundQualifier, and the story and today storage
     * factories below do the same.
     */
    object KeyedServiceFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return DailyStorageRepositoryImpl(
                p1.get(Logger::class, null, null),
                p1.get(kl.f0_2::class, DispatcherQualifiers.backgroundQualifier, null))
        }
    }

    object KeyedClientFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return StoryStorageRepository(
                p1.get(Logger::class, null, null),
                p1.get(kl.f0_2::class, DispatcherQualifiers.backgroundQualifier, null))
        }
    }

    object SyncManagerFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return DailyRepositoryImpl(
                p1.get(DailyMapperDependencies::class, null, null),
                p1.get(MonsterRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(LocationRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(DailyDataSource::class, null, null),
                p1.get(DailyRepository::class, null, null),
                p1.get(IntSource::class, null, null))
        }
    }

    object KeyedRequestFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return TodayStorageRepository(
                p1.get(Logger::class, null, null),
                p1.get(kl.f0_2::class, DispatcherQualifiers.backgroundQualifier, null))
        }
    }

    /**
     * Bound as the daily-qualified LongStore that ContextAccessFactory resolves.
     */
    object ContextClientFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return DailyCache(
                p1.get(Context::class, null, null),
                p1.get(Logger::class, null, null),
                p1.get(DailyVersionStore::class, Qualifiers.localDataQualifier, null))
        }
    }

    /**
     * Bound as the story-qualified LongStore that ReaderStoreFactory resolves.
     */
    object ContextAdapterFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return StoryCache(
                p1.get(Context::class, null, null),
                p1.get(Logger::class, null, null),
                p1.get(DailyVersionStore::class, Qualifiers.localDataQualifier, null))
        }
    }

    object ResourceHolderFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return RemoteConfigRepository(
                p1.get(Context::class, null, null),
                p1.get(Logger::class, null, null))
        }
    }

    object ResourceLoaderFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return ScanTypeLoader(
                p1.get(Resources::class, null, null),
                p1.get(xl.a_2::class, null, null))
        }
    }

    object ResourceStoreFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return MonsterRawRepository(
                p1.get(Resources::class, null, null),
                p1.get(xl.a_2::class, null, null),
                p1.get(LocationRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(MonsterMapperHolder::class, null, null))
        }
    }

    /**
     * Needs both MonsterRepository and LocationRepository, so building it first resolves
     * MonsterRawRepository, which in turn resolves TypeMonsterRawRepository.
     */
    object ResourceSyncFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return RocketRawRepository(
                p1.get(Resources::class, null, null),
                p1.get(xl.a_2::class, null, null),
                p1.get(Logger::class, null, null),
                p1.get(RocketNetworkMapperHolder::class, null, null),
                p1.get(MonsterRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(LocationRepository::class, Qualifiers.localDataQualifier, null))
        }
    }

    object ResourceAggregateFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return TypeMonsterRawRepository(
                p1.get(Logger::class, null, null),
                p1.get(Resources::class, null, null),
                p1.get(xl.a_2::class, null, null),
                p1.get(MonsterMapperContext::class, null, null))
        }
    }

    object ContextIndexFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return BattleModePreferences(
                p1.get(Context::class, null, null),
                p1.get(PurchaseRepository::class, Qualifiers.localDataQualifier, null))
        }
    }

    object LocalDataFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return StoryListRepository(
                p1.get(StoryListNetworkToDomainMapper::class, null, null),
                p1.get(MonsterRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(LocationRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(StoryDataSource::class, null, null),
                p1.get(app.local.StoryRemoteSource::class, null, null))
        }
    }

    object ContextDispatcherFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            return DailyVersionPreferences(p1.get(Context::class, null, null))
        }
    }

    /**
     * Every qualified dependency here uses remoteDailyDataQualifier. Mixing in the story qualifier
     * would pair a daily FileTask with StoryCache.
     */
    object ContextAccessFactory : Lambda(2), Function2<Scope, ym.a_2, Any?> {
        override fun invoke(p1: Scope, p2: ym.a_2): Any? {
            val context: Context = p1.get(Context::class, null, null)
            val logger: Logger = p1.get(Logger::class, null, null)
            val json: xl.a_2 = p1.get(xl.a_2::class, null, null)
            // The LongStore is resolved before the FileTask.
            val longStore: LongStore = p1.get(
                LongStore::class,
                Qualifiers.remoteDailyDataQualifier,
                null,
            )
            val fileTask: FileTask = p1.get(
                FileTask::class,
                Qualifiers.remoteDailyDataQualifier,
                null,
            )
            // Constructor order differs from resolution order, with fileTask before longStore.
            // Their types differ, so a swap fails to compile rather than passing silently.
            return StorageDailyRepositoryImpl(
                context,
                logger,
                json,
                fileTask,
                longStore,
            )
        }
    }
}

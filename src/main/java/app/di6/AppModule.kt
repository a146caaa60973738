/*
 * Registers, for one Koin scope, bindings for repositories, preference stores, storage caches,
 * text-recognition consumers, interactors, ad view creators, window handlers and overlay
 * controllers. registerAll wraps each binding in a BeanDefinition keyed by type, qualifier and the
 * ScopeDSL's scope qualifier, then indexes it in that scope's Module; nothing is built at
 * registration time. When a caller asks the scope for a type, Koin runs that binding's function
 * object with the Scope. The nested objects below use that Scope to fetch their own dependencies
 * by type and qualifier, then call a constructor. Scoped bindings keep one cached instance per
 * scope, so objects such as the local LocationRepository or DailyVersionStore are shared by every
 * factory that requests them, while the alert bindings build a new object on each lookup.
 */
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
import app.config.FirebaseCommonConfigRepositoryImpl
import app.config.StoryCache
import app.daily.mapper.DailyMapperDependencies
import app.di2.AppDependencies
import app.di5.DispatcherQualifiers
import app.di5.OcrQualifiers
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.di7.AccountStoreFactory
import app.di7.BufferFactory
import app.di7.ContextStoreFactory
import app.di7.CursorFactory
import app.di7.voidRecognizer
import app.di7.eggChainDefinition
import app.di7.FolderStoreFactory
import app.di7.GroupStoreFactory
import app.di7.hmvService
import app.di7.dailyValidator
import app.di7.JobStoreFactory
import app.di7.LoggerStoreFactory
import app.di7.PrimaryStoreFactory
import app.di7.ResourceAwareFactory
import app.di7.RetryFactory
import app.di7.todayTextRecognizerChainDefinition
import app.di7.storyValidator
import app.di7.SecondaryStoreFactory
import app.di7.SimpleStoreFactory
import app.di7.SyncFactory
import app.di7.tesseractWrapper
import app.di7.UploadFactory
import app.di7.WorkerFactory
import app.keyboard.KeyboardAdViewCreator
import daily.DailyRepository
import app.log.Logger
import app.monster.mapping.MonsterMapperContext
import app.monster.repository.DailyRepositoryImpl
import app.monster.repository.MonsterRawRepository
import app.monster.repository.RocketRawRepository
import app.monster.repository.ScanTypeLoader
import app.monster.repository.StoryRepositoryImpl
import app.monster.repository.TypeMonsterRawRepository
import app.network.remote.DailyDataSource
import app.network.remote.StoryDataSource
import app.ocr2.OcrRecognizerInteractor
import app.ocr2.SuspendConsumer
import app.ocr2.MenuOwner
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
import app.storage2.StorageStoryRepositoryImpl
import app.storage3.FirebaseStorageDailyRepositoryImpl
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
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import data.sync.DailyRemoteSource
import data.sync.StoryRemoteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.Lambda
import monster.mapping.MonsterMapperHolder
import overlay.MessageOverlayController
import overlay.TextOverlayController
import rocket.mapper.RocketNetworkMapperHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.dsl.ScopeDSL

/**
 * Holds registerAll and the function objects it hands to BeanDefinition; each nested object has
 * arity 2, matching Function2 of Scope and ParametersHolder, and holds no fields of its own.
 */
object AppModule {

    /**
     * Every Kind.Scoped definition goes through ScopedInstanceFactory into factoryRegistry, and every
     * Kind.Factory definition goes through FactoryInstanceFactory. A new definition must use the path that
     * matches its kind.
     */
    @OptIn(KoinInternalApi::class)
    fun registerAll(moduleRegistry: ScopeDSL) {
        // Every BeanDefinition below carries this scope qualifier, so each binding belongs to the
        // ScopeDSL's scope rather than to the root definitions.
        val definitionContext = moduleRegistry.scopeQualifier
        // All definitions, Scoped or Factory, are indexed into this one Module; its key combines
        // type, qualifier and scope qualifier, so a type appears more than once only with distinct
        // qualifiers, as FileTask, LongStore and SuspendConsumer do here.
        val factoryRegistry: Module = moduleRegistry.module

        // ListingRepository under localDataQualifier is built by SyncManagerFactory as
        // DailyRepositoryImpl; a first lookup also builds the local MonsterRepository and
        // LocationRepository, DailyDataSource, DailyRepository and IntSource if the scope has not
        // cached them yet.
        val listingRepositoryDef = BeanDefinition(
            definitionContext,
            ListingRepository::class, Qualifiers.localDataQualifier, SyncManagerFactory,
            kind = Kind.Scoped,
        )
        // Indexing only records the factory under its key; the definition runs on the first get,
        // and ScopedInstanceFactory then returns that cached object for the rest of the scope's
        // life.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(listingRepositoryDef))

        // Credentials is produced by ResourceLoaderFactory as a ScanTypeLoader that reads from
        // Resources with Json.
        val credentialsDef = BeanDefinition(
            definitionContext,
            Credentials::class, Qualifiers.localDataQualifier, ResourceLoaderFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(credentialsDef))

        // MonsterRepository's factory asks for the local LocationRepository, whose own factory
        // requests none of the types bound in this method, so this chain does not loop back on
        // itself.
        val monsterRepositoryDef = BeanDefinition(
            definitionContext,
            MonsterRepository::class, Qualifiers.localDataQualifier, ResourceStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(monsterRepositoryDef))

        // Register the ItemRepository (e.g. RocketRawRepository implements ItemRepository)
        val rocketRepositoryDef = BeanDefinition(
            definitionContext,
            ItemRepository::class, Qualifiers.localDataQualifier, ResourceSyncFactory,
            kind = Kind.Scoped,
        )
        // RocketRawRepository asks for both the local MonsterRepository and LocationRepository;
        // since both are scoped, the LocationRepository it gets is the same instance
        // MonsterRepository was given.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(rocketRepositoryDef))

        // Register the LocationRepository (e.g. TypeMonsterRawRepository implements LocationRepository)
        val typeMonsterRepositoryDef = BeanDefinition(
            definitionContext,
            LocationRepository::class, Qualifiers.localDataQualifier, ResourceAggregateFactory,
            kind = Kind.Scoped,
        )
        // This LocationRepository is requested with localDataQualifier by the MonsterRepository,
        // ItemRepository, ListingRepository and ProfileRepository factories; changing its
        // qualifier would leave all four lookups without a match.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(typeMonsterRepositoryDef))

        // The key type is AdViewListener, while ContextIndexFactory returns a
        // BattleModePreferences; callers reach that object by asking for AdViewListener with
        // localDataQualifier.
        val battleModePreferencesDef = BeanDefinition(
            definitionContext,
            AdViewListener::class, Qualifiers.localDataQualifier, ContextIndexFactory,
            kind = Kind.Scoped,
        )
        // The BattleModePreferences built here needs PurchaseRepository under localDataQualifier,
        // which must be resolvable from this scope when AdViewListener is first requested.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(battleModePreferencesDef))

        // Bound as ProfileRepository; LocalDataFactory builds StoryRepositoryImpl.
        val profileRepositoryDef = BeanDefinition(
            definitionContext,
            ProfileRepository::class, Qualifiers.localDataQualifier, LocalDataFactory,
            kind = Kind.Scoped,
        )
        // Resolving ProfileRepository walks LocalDataFactory in argument order: mapper, local
        // MonsterRepository (building the local LocationRepository first if needed), the
        // now-cached LocationRepository, StoryDataSource via SettingsDefinition, then
        // daily.StoryFirebaseSource via CaptureDefinition.INSTANCE.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(profileRepositoryDef))

        val dailyVersionPreferencesDef = BeanDefinition(
            definitionContext,
            DailyVersionStore::class, Qualifiers.localDataQualifier, ContextDispatcherFactory,
            kind = Kind.Scoped,
        )
        // DailyVersionStore is built as DailyVersionPreferences from Context alone; both LongStore
        // caches, DailyCache and StoryCache, request it, so they share this one instance within
        // the scope.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(dailyVersionPreferencesDef))

        val dailyRemoteSourceDef = BeanDefinition(
            definitionContext,
            DailyRemoteSource::class, Qualifiers.localDataQualifier, ContextAccessFactory,
            kind = Kind.Scoped,
        )
        // DailyRemoteSource under localDataQualifier becomes a StorageDailyRepositoryImpl from
        // ContextAccessFactory, wired to the LongStore and FileTask registered below under
        // remoteDailyDataQualifier.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(dailyRemoteSourceDef))

        // This is data.sync.StoryRemoteSource under localDataQualifier, built as
        // StorageStoryRepositoryImpl. It is a different type from daily.StoryFirebaseSource, which is
        // bound with no qualifier further down.
        val storyRemoteSourceDef = BeanDefinition(
            definitionContext,
            StoryRemoteSource::class, Qualifiers.localDataQualifier, ReaderStoreFactory,
            kind = Kind.Scoped,
        )
        // ReaderStoreFactory needs three remote-qualified bindings: the story LongStore and two
        // FileTasks, one under remoteStoryDataQualifier and one under remoteTodayDataQualifier.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(storyRemoteSourceDef))

        val keyboardPreferencesDef = BeanDefinition(
            definitionContext,
            FileStore::class, Qualifiers.localDataQualifier, ContextServiceFactory,
            kind = Kind.Scoped,
        )
        // Keyed by FileStore; ContextServiceFactory returns a KeyboardPreferences that also needs
        // the local PurchaseRepository.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(keyboardPreferencesDef))

        val newsPreferencesDef = BeanDefinition(
            definitionContext,
            Ads::class, Qualifiers.localDataQualifier, ContextHelperFactory,
            kind = Kind.Scoped,
        )
        // Keyed by Ads and built as NewsPreferences from Context only.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(newsPreferencesDef))

        val questPreferencesDef = BeanDefinition(
            definitionContext,
            Display::class, Qualifiers.localDataQualifier, ContextSimpleFactory,
            kind = Kind.Scoped,
        )
        // Keyed by Display and built as QuestPreferences from Context only.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(questPreferencesDef))

        // Bound as RocketPreferences; ContextKeyFactory builds it.
        val rocketPreferencesDef = BeanDefinition(
            definitionContext,
            RocketPreferences::class, Qualifiers.localDataQualifier, ContextKeyFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(rocketPreferencesDef))

        // Bound as TranslatePreferences; ContextProviderFactory builds it.
        val translatePreferencesDef = BeanDefinition(
            definitionContext,
            TranslatePreferences::class, Qualifiers.localDataQualifier, ContextProviderFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(translatePreferencesDef))

        val questPreferences2Def = BeanDefinition(
            definitionContext,
            SyncStore::class, Qualifiers.localDataQualifier, ContextCacheFactory,
            kind = Kind.Scoped,
        )
        // Keyed by SyncStore and built as QuestPreferences2; the bare name ContextCacheFactory
        // here resolves to the object nested in AppModule, not the app.di7 one used for a text
        // consumer below.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(questPreferences2Def))

        val launchPreferencesDef = BeanDefinition(
            definitionContext,
            LaunchPreferencesSource::class, Qualifiers.localDataQualifier, ContextRepositoryFactory,
            kind = Kind.Scoped,
        )
        // Keyed by LaunchPreferencesSource and built as LaunchPreferences from Context.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(launchPreferencesDef))

        // Register FileTask components for daily data processing
        val dailyFileTaskDef = BeanDefinition(
            definitionContext,
            FileTask::class, Qualifiers.remoteDailyDataQualifier, KeyedServiceFactory,
            kind = Kind.Scoped,
        )
        // The three FileTask bindings differ only by qualifier: remoteDailyDataQualifier gives
        // FirebaseStorageDailyRepositoryImpl, remoteStoryDataQualifier StoryStorageRepository and
        // remoteTodayDataQualifier TodayStorageRepository, each given the Logger and the
        // background-dispatcher CoroutineScope.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(dailyFileTaskDef))

        // Register FileTask for story data processing
        val storyFileTaskDef = BeanDefinition(
            definitionContext,
            FileTask::class, Qualifiers.remoteStoryDataQualifier, KeyedClientFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(storyFileTaskDef))

        // Register FileTask for today's story processing
        val todayFileTaskDef = BeanDefinition(
            definitionContext,
            FileTask::class, Qualifiers.remoteTodayDataQualifier, KeyedRequestFactory,
            kind = Kind.Scoped,
        )
        // Within this file, the today FileTask is requested only by ReaderStoreFactory, next to
        // the story FileTask.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(todayFileTaskDef))

        // Register LongStore for daily data storage
        val longStoreDailyDef = BeanDefinition(
            definitionContext,
            LongStore::class, Qualifiers.remoteDailyDataQualifier, ContextClientFactory,
            kind = Kind.Scoped,
        )
        // The daily LongStore is a DailyCache and the story one a StoryCache; both take the local
        // DailyVersionStore, so that binding must keep its localDataQualifier for these to
        // resolve.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(longStoreDailyDef))

        // Register LongStore for story data storage
        val longStoreStoryDef = BeanDefinition(
            definitionContext,
            LongStore::class, Qualifiers.remoteStoryDataQualifier, ContextAdapterFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(longStoreStoryDef))

        // SyncManagerFactory resolves this with a null qualifier; it is built as
        // FirebaseCommonConfigRepositoryImpl.
        val intSourceDef = BeanDefinition(
            definitionContext,
            IntSource::class, null, ResourceHolderFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(intSourceDef))

        // DailyDataSource, DailyRepository and StoryDataSource are bound with a null qualifier,
        // which is exactly the key SyncManagerFactory and LocalDataFactory ask for; giving them a
        // qualifier would leave those lookups unmatched.
        val dailyDataSourceDef = BeanDefinition(
            definitionContext,
            DailyDataSource::class, null, ChartDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(dailyDataSourceDef))

        val dailyRepositoryDef = BeanDefinition(
            definitionContext,
            DailyRepository::class, null, ProfileDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(dailyRepositoryDef))

        val storyDataSourceDef = BeanDefinition(
            definitionContext,
            StoryDataSource::class, null, SettingsDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(storyDataSourceDef))

        val storyRemoteSourceV2Def = BeanDefinition(
            definitionContext,
            daily.StoryFirebaseSource::class, null, CaptureDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        // LocalDataFactory asks for daily.StoryFirebaseSource with a null qualifier, which this
        // binding supplies.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(storyRemoteSourceV2Def))

        val validatorPixelDailyDef = BeanDefinition(
            definitionContext,
            Validator::class, TextRecognitionQualifiers.pixelDailyQualifier, dailyValidator,
            kind = Kind.Scoped,
        )
        // Validator and SuspendConsumer both use pixelDailyQualifier; because the key includes the
        // type, the two bindings do not collide.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(validatorPixelDailyDef))

        val validatorPixelStoryDef = BeanDefinition(
            definitionContext,
            Validator::class, TextRecognitionQualifiers.pixelStoryQualifier, storyValidator,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(validatorPixelStoryDef))

        // Additional OCR recognizers
        val textRecognizer2FirebaseDef = BeanDefinition(
            definitionContext,
            MenuOwner::class, OcrQualifiers.firebaseSiteQualifier, voidRecognizer,
            kind = Kind.Scoped,
        )
        // The firebase and hms recognizers are both keyed as MenuOwner and told apart only by
        // their OcrQualifiers site qualifier.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(textRecognizer2FirebaseDef))

        // Under tesseractSiteQualifier the key type is Lazy, not MenuOwner as for the
        // firebase and hms sites. A lookup for MenuOwner with this qualifier finds no
        // binding.
        val lazyHolderTesseractDef = BeanDefinition(
            definitionContext,
            Lazy::class, OcrQualifiers.tesseractSiteQualifier, tesseractWrapper,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(lazyHolderTesseractDef))

        val textRecognizer2HmsDef = BeanDefinition(
            definitionContext,
            MenuOwner::class, OcrQualifiers.hmsSiteQualifier, hmvService,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(textRecognizer2HmsDef))

        // Suspend consumers based on site qualifiers
        val suspendConsumerPixelDailyDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.pixelDailyQualifier, ResourceAwareFactory,
            kind = Kind.Scoped,
        )
        // Each SuspendConsumer binding pairs one TextRecognitionQualifiers value with one app.di7
        // definition; callers pick a consumer by passing that qualifier to get, and no unqualified
        // SuspendConsumer is bound here to fall back on.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerPixelDailyDef))

        val suspendConsumerTextDailyDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textDailyQualifier, app.di7.ContextCacheFactory,
            kind = Kind.Scoped,
        )
        // app.di7.ContextCacheFactory is written out in full because inside AppModule the bare
        // name resolves to the nested ContextCacheFactory, which builds QuestPreferences2 instead.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextDailyDef))

        val suspendConsumerTextWeeklyDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textWeeklyQualifier, WorkerFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextWeeklyDef))

        val suspendConsumerTextStoryDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textStoryQualifier, UploadFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextStoryDef))

        val suspendConsumerTextStoryVersionDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textStoryVersionQualifier, RetryFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextStoryVersionDef))

        val suspendConsumerTextGoRocketDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textGoRocketQualifier, SyncFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextGoRocketDef))

        val suspendConsumerTextBattleMonstersDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textBattleMonstersQualifier, CursorFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextBattleMonstersDef))

        val suspendConsumerTextBagMonstersDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textBagMonstersQualifier, BufferFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextBagMonstersDef))

        val suspendConsumerTextEggDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textEggQualifier, eggChainDefinition,
            kind = Kind.Scoped,
        )
        // eggChainDefinition and todayTextRecognizerChainDefinition take the same place as the
        // factory objects above, so they must have the Scope-and-parameters function type
        // BeanDefinition expects.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextEggDef))

        val suspendConsumerTextTodayDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textTodayQualifier, todayTextRecognizerChainDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextTodayDef))

        val suspendConsumerTextPvpDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textPvpQualifier, PrimaryStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextPvpDef))

        val suspendConsumerTextSplashDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textSplashQualifier, SecondaryStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextSplashDef))

        val suspendConsumerTextMenuDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textMenuQualifier, FolderStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextMenuDef))

        val suspendConsumerTextPokestopDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textPokestopOrGymQualifier, JobStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextPokestopDef))

        val suspendConsumerTextMonsterDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textMonsterQualifier, GroupStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextMonsterDef))

        val suspendConsumerTextMyAppDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textMyAppQualifier, ContextStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextMyAppDef))

        val suspendConsumerTextAnySiteDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textAnySiteQualifier, AccountStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextAnySiteDef))

        val suspendConsumerTextProfileMyDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textProfileMyQualifier, LoggerStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextProfileMyDef))

        val suspendConsumerTextProfileFriendDef = BeanDefinition(
            definitionContext,
            SuspendConsumer::class, TextRecognitionQualifiers.textProfileFriendQualifier, SimpleStoreFactory,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(suspendConsumerTextProfileFriendDef))

        // Core interactors
        val clipboardInteractorDef = BeanDefinition(
            definitionContext,
            ClipboardInteractor::class, null, AnalyticsStoreDefinition,
            kind = Kind.Scoped,
        )
        // From here on every binding has a null qualifier, so each is looked up by its type alone.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(clipboardInteractorDef))

        val screenshotCacheInteractorDef = BeanDefinition(
            definitionContext,
            ScreenshotCacheInteractor::class, null, WorkerDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(screenshotCacheInteractorDef))

        val screenshotRecognizerInteractorDef = BeanDefinition(
            definitionContext,
            ScreenshotRecognizerInteractor::class, null, DetailDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(screenshotRecognizerInteractorDef))

        val ocrRecognizerInteractorDef = BeanDefinition(
            definitionContext,
            OcrRecognizerInteractor::class, null, CacheDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(ocrRecognizerInteractorDef))

        val textRecognizerInteractorDef = BeanDefinition(
            definitionContext,
            TextRecognizerInteractor::class, null, CoreDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(textRecognizerInteractorDef))

        // Alert UI dependencies, registered as factories
        val alertDialogHelperDef = BeanDefinition(
            definitionContext,
            AlertDialogHelper::class, null, PagerDefinition.INSTANCE,
            kind = Kind.Factory,
        )
        // Only these Kind.Factory alert definitions take the FactoryInstanceFactory path; the same
        // factoryRegistry is passed so they land in the same registry.
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(alertDialogHelperDef))

        // Each Kind.Factory binding builds a new object on every get, so two lookups of
        // GuideLauncher, ScanErrorDialogs, DialogResult or the alert interactors in one scope
        // yield two distinct objects.
        val guideLauncherDef = BeanDefinition(
            definitionContext,
            GuideLauncher::class, null, ListDefinition.INSTANCE,
            kind = Kind.Factory,
        )
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(guideLauncherDef))

        val scanErrorDialogsDef = BeanDefinition(
            definitionContext,
            ScanErrorDialogs::class, null, ProfileDefinition2.INSTANCE,
            kind = Kind.Factory,
        )
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(scanErrorDialogsDef))

        val dialogResultDef = BeanDefinition(
            definitionContext,
            DialogResult::class, null, EmptyStateDefinition.INSTANCE,
            kind = Kind.Factory,
        )
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(dialogResultDef))

        // Alert-related interactors
        val alertReportInteractorDef = BeanDefinition(
            definitionContext,
            AlertReportInteractor::class, null, ItemDefinition.INSTANCE,
            kind = Kind.Factory,
        )
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(alertReportInteractorDef))

        val alertDependenciesDef = BeanDefinition(
            definitionContext,
            AlertDependencies::class, null, ListAdapterDefinition.INSTANCE,
            kind = Kind.Factory,
        )
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(alertDependenciesDef))

        val eventInteractorDepsDef = BeanDefinition(
            definitionContext,
            EventInteractorDeps::class, null, GalleryDefinition2.INSTANCE,
            kind = Kind.Factory,
        )
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(eventInteractorDepsDef))

        val newsInteractorDepsDef = BeanDefinition(
            definitionContext,
            NewsInteractorDeps::class, null, GalleryItemDefinition.INSTANCE,
            kind = Kind.Factory,
        )
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(newsInteractorDepsDef))

        val translateAlertInteractorDef = BeanDefinition(
            definitionContext,
            TranslateAlertInteractor::class, null, ListHolderDefinition.INSTANCE,
            kind = Kind.Factory,
        )
        factoryRegistry.indexPrimaryType(FactoryInstanceFactory(translateAlertInteractorDef))

        val dailyAdViewCreatorDef = BeanDefinition(
            definitionContext,
            DailyAdViewCreator::class, null, FormDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        // From here bindings return to Kind.Scoped and the ScopedInstanceFactory path, keeping one
        // object per scope.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(dailyAdViewCreatorDef))
        val dailyViewCreatorDef = BeanDefinition(
            definitionContext,
            DailyViewCreator::class, null, AnalyticsServiceFactory.instance,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(dailyViewCreatorDef))

        val rocketAdViewCreatorDef = BeanDefinition(
            definitionContext,
            RocketAdViewCreator::class, null, StorageServiceFactory.instance,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(rocketAdViewCreatorDef))
        val appDependenciesDef = BeanDefinition(
            definitionContext,
            AppDependencies::class, null, HomeDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(appDependenciesDef))
        val rocketCreatorInteractorDef = BeanDefinition(
            definitionContext,
            RocketCreatorInteractor::class, null, PlayerDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(rocketCreatorInteractorDef))

        val storyViewCreatorDef = BeanDefinition(
            definitionContext,
            StoryViewCreator::class, null, ReportDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(storyViewCreatorDef))

        val screenshotInteractorDef = BeanDefinition(
            definitionContext,
            ScreenshotInteractor::class, null, SyncDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(screenshotInteractorDef))

        val keyboardAdViewCreatorDef = BeanDefinition(
            definitionContext,
            KeyboardAdViewCreator::class, null, GalleryDefinition,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(keyboardAdViewCreatorDef))

        // ModuleRegistrations adds its own definitions to the same ScopeDSL between the creator
        // and window-handler groups; since every binding resolves only at get time, bindings on
        // either side of this call may depend on each other's types.
        ModuleRegistrations.registerAll(moduleRegistry)

        // Window handlers
        val alertWindowHandlerDef = BeanDefinition(
            definitionContext,
            AlertWindowHandler::class, null, WindowDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        // AlertWindowHandler, DailyWindowHandler and StoryWindowHandler are scoped, so each scope
        // holds at most one of each.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(alertWindowHandlerDef))

        val dailyWindowHandlerDef = BeanDefinition(
            definitionContext,
            DailyWindowHandler::class, null, OverlayDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(dailyWindowHandlerDef))

        // Ad presenters
        val timedAdPresenterDef = BeanDefinition(
            definitionContext,
            TimedAdPresenter::class, null, ResourcesDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        // Ad presenters and overlay controllers are likewise one per scope; a second get within
        // the scope returns the cached object rather than building another.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(timedAdPresenterDef))

        val itemAdPresenterDef = BeanDefinition(
            definitionContext,
            ItemAdPresenter::class, null, WindowHolderDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(itemAdPresenterDef))

        // Overlay controllers
        val messageOverlayControllerDef = BeanDefinition(
            definitionContext,
            MessageOverlayController::class, null, OverlayControllerDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(messageOverlayControllerDef))

        val textOverlayControllerDef = BeanDefinition(
            definitionContext,
            TextOverlayController::class, null, OverlayServiceDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(textOverlayControllerDef))

        val storyWindowHandlerDef = BeanDefinition(
            definitionContext,
            StoryWindowHandler::class, null, PreviewDefinition.INSTANCE,
            kind = Kind.Scoped,
        )
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(storyWindowHandlerDef))
    }

    /**
     * Builds the StoryRemoteSource binding as a StorageStoryRepositoryImpl; it is the only factory
     * here that needs the today FileTask.
     */
    object ReaderStoreFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        /**
         * p2 is never read, so parameters given at lookup have no effect; each get passes a null
         * ParametersDefinition and a qualifier that must equal the registered one.
         */
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            // Context, Logger and Json are fetched with no qualifier, so they must resolve from
            // this scope or one it can reach.
            val context: Context = p1.get(Context::class, null, null)
            val logger: Logger = p1.get(Logger::class, null, null)
            val json: Json = p1.get(Json::class, null, null)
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
            // Both FileTasks have the same type and are passed by position, so swapping
            // storyFileTask and todayFileTask would still compile but hand each to the other's
            // parameter.
            return StorageStoryRepositoryImpl(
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
     * Builds the FileStore binding as KeyboardPreferences; it and ContextIndexFactory are the only
     * preference factories here that also need the local PurchaseRepository.
     */
    object ContextServiceFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return KeyboardPreferences(
                p1.get(Context::class, null, null),
                p1.get(PurchaseRepository::class, Qualifiers.localDataQualifier, null),
            )
        }
    }

    /**
     * This and the next four preference factories need only Context, so they resolve without
     * touching any repository binding.
     */
    object ContextHelperFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return NewsPreferences(p1.get(Context::class, null, null))
        }
    }

    object ContextSimpleFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return QuestPreferences(p1.get(Context::class, null, null))
        }
    }

    object ContextKeyFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return RocketPreferences(p1.get(Context::class, null, null))
        }
    }

    object ContextProviderFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return TranslatePreferences(p1.get(Context::class, null, null))
        }
    }

    /**
     * Backs the SyncStore binding; bare uses of this name inside AppModule pick this nested
     * object.
     */
    object ContextCacheFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return QuestPreferences2(p1.get(Context::class, null, null))
        }
    }

    object ContextRepositoryFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return LaunchPreferences(p1.get(Context::class, null, null))
        }
    }

    /**
     * Backs the daily FileTask; its CoroutineScope comes from
     * DispatcherQualifiers.backgroundQualifier, the same one the story and today FileTasks get.
     */
    object KeyedServiceFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return FirebaseStorageDailyRepositoryImpl(
                p1.get(Logger::class, null, null),
                p1.get(CoroutineScope::class, DispatcherQualifiers.backgroundQualifier, null))
        }
    }

    /**
     * Backs the story FileTask, which only ReaderStoreFactory requests in this file.
     */
    object KeyedClientFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return StoryStorageRepository(
                p1.get(Logger::class, null, null),
                p1.get(CoroutineScope::class, DispatcherQualifiers.backgroundQualifier, null))
        }
    }

    /**
     * Backs the ListingRepository binding with DailyRepositoryImpl. Arguments evaluate left to
     * right, so on a first lookup the local MonsterRepository, and through it LocationRepository,
     * is built before the other dependencies; an exception from any get propagates out of this
     * factory.
     */
    object SyncManagerFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return DailyRepositoryImpl(
                p1.get(DailyMapperDependencies::class, null, null),
                p1.get(MonsterRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(LocationRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(DailyDataSource::class, null, null),
                p1.get(DailyRepository::class, null, null),
                p1.get(IntSource::class, null, null))
        }
    }

    /**
     * Backs the today FileTask with TodayStorageRepository, given the same Logger and background
     * CoroutineScope as the other two FileTasks.
     */
    object KeyedRequestFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return TodayStorageRepository(
                p1.get(Logger::class, null, null),
                p1.get(CoroutineScope::class, DispatcherQualifiers.backgroundQualifier, null))
        }
    }

    /**
     * Backs the daily LongStore with DailyCache; ContextAdapterFactory differs only in building
     * StoryCache, so both caches receive the one scoped DailyVersionStore.
     */
    object ContextClientFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return DailyCache(
                p1.get(Context::class, null, null),
                p1.get(Logger::class, null, null),
                p1.get(DailyVersionStore::class, Qualifiers.localDataQualifier, null))
        }
    }

    object ContextAdapterFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return StoryCache(
                p1.get(Context::class, null, null),
                p1.get(Logger::class, null, null),
                p1.get(DailyVersionStore::class, Qualifiers.localDataQualifier, null))
        }
    }

    /**
     * Backs IntSource with FirebaseCommonConfigRepositoryImpl from Context and Logger;
     * SyncManagerFactory is its only requester in this file.
     */
    object ResourceHolderFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return FirebaseCommonConfigRepositoryImpl(
                p1.get(Context::class, null, null),
                p1.get(Logger::class, null, null))
        }
    }

    /**
     * Backs Credentials with ScanTypeLoader; Resources and Json come unqualified from the
     * reachable scopes.
     */
    object ResourceLoaderFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return ScanTypeLoader(
                p1.get(Resources::class, null, null),
                p1.get(Json::class, null, null))
        }
    }

    /**
     * Backs the local MonsterRepository; fetching the local LocationRepository here means that
     * requesting MonsterRepository first also builds LocationRepository, so later
     * LocationRepository lookups by callers hit the scope cache.
     */
    object ResourceStoreFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return MonsterRawRepository(
                p1.get(Resources::class, null, null),
                p1.get(Json::class, null, null),
                p1.get(LocationRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(MonsterMapperHolder::class, null, null))
        }
    }

    /**
     * Backs ItemRepository; among its six dependencies, RocketNetworkMapperHolder is the one no
     * other factory here requests.
     */
    object ResourceSyncFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return RocketRawRepository(
                p1.get(Resources::class, null, null),
                p1.get(Json::class, null, null),
                p1.get(Logger::class, null, null),
                p1.get(RocketNetworkMapperHolder::class, null, null),
                p1.get(MonsterRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(LocationRepository::class, Qualifiers.localDataQualifier, null))
        }
    }

    /**
     * Backs the local LocationRepository, the end of the local repository chain, needing only
     * Logger, Resources, Json and MonsterMapperContext.
     */
    object ResourceAggregateFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return TypeMonsterRawRepository(
                p1.get(Logger::class, null, null),
                p1.get(Resources::class, null, null),
                p1.get(Json::class, null, null),
                p1.get(MonsterMapperContext::class, null, null))
        }
    }

    /**
     * Backs the AdViewListener key with BattleModePreferences built from Context and the local
     * PurchaseRepository.
     */
    object ContextIndexFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return BattleModePreferences(
                p1.get(Context::class, null, null),
                p1.get(PurchaseRepository::class, Qualifiers.localDataQualifier, null))
        }
    }

    /**
     * Backs ProfileRepository with StoryRepositoryImpl, shaped like SyncManagerFactory: a mapper,
     * the two local repositories, then StoryDataSource and daily.StoryFirebaseSource, both
     * unqualified.
     */
    object LocalDataFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return StoryRepositoryImpl(
                p1.get(StoryListNetworkToDomainMapper::class, null, null),
                p1.get(MonsterRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(LocationRepository::class, Qualifiers.localDataQualifier, null),
                p1.get(StoryDataSource::class, null, null),
                p1.get(daily.StoryFirebaseSource::class, null, null))
        }
    }

    object ContextDispatcherFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            return DailyVersionPreferences(p1.get(Context::class, null, null))
        }
    }

    /**
     * Backs DailyRemoteSource with StorageDailyRepositoryImpl, the daily counterpart of
     * ReaderStoreFactory with one FileTask instead of two.
     */
    object ContextAccessFactory : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
            val context: Context = p1.get(Context::class, null, null)
            val logger: Logger = p1.get(Logger::class, null, null)
            val json: Json = p1.get(Json::class, null, null)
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
            // The FileTask and LongStore passed here are both under remoteDailyDataQualifier, so
            // this repository gets neither the story nor the today storage.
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

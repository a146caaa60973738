/*
 * Registers thirty-one scoped mapper definitions on the module behind a ScopeDSL, each pairing a
 * primary type with one factory object from this package. Registration builds nothing. A factory
 * runs on the first lookup of its type in a scope instance, and ScopedInstanceFactory keeps the
 * result for later lookups in that scope. Because resolution is lazy, the order of the lines below
 * does not matter for dependencies between these types. Context, Resources, Logger and the
 * qualified preference types are not registered here and must come from elsewhere.
 */
package app.di6

import app.mapper.RewardDomainMapper
import app.monster.mapping.MonsterMapperContext
import app.monster.mapping.NetworkToDomainMapper
import app.story.mapper.StoryListNetworkToDomainMapper
import app.story.mapper.StoryMapperResources
import app.daily.mapper.DailyMapperDependencies
import app.daily.mapper.DailyNetworkToDomainMapper
import app.berry.BerryHintFormatter
import app.berry.DailyDomainListToUIMapper
import app.berry.DailyEntryMapper
import app.billing2.NullablePairMapper
import app.billing2.PairMapper
import app.billing2.ProductMapper
import app.billing2.QuadMapper
import app.billing2.ResourceHolder
import app.billing2.TripleMapper
import app.mapping.ItemMapper
import app.mapping.TypeNameDomainListMapper
import app.mapping.TypeNameDomainMapper
import app.mapping.TypeNameMappers
import monster.mapping.MonsterMapper
import monster.mapping.MonsterMapperHolder
import monster.mapping.MonsterMapperWrapper
import monster.mapping.MonsterNetworkMapper
import monster.mapping.RocketMapperContext
import monster.mapping.RocketMapperHolder
import rocket.mapper.RocketNetworkMapperHolder
import rocket.mapper.RocketNetworkToDomainMapper
import rocket.ui.mapper.MapperDependencies
import rocket.ui.mapper.RocketDomainToUIMapper
import story.ui.StoryRewardMapper
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.dsl.ScopeDSL

/**
 * registerAll is JvmStatic so Java callers need no instance. It opts into KoinInternalApi because
 * it builds BeanDefinition directly and calls indexPrimaryType.
 */
object ModuleRegistrations {
    // Each mapper is registered as a scoped definition (Kind.Scoped).
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun registerAll(moduleRegistry: ScopeDSL) {
        // The DSL's scope qualifier becomes each definition's scope, so these mappers are resolved
        // in scopes declared with that qualifier.
        val definitionContext = moduleRegistry.scopeQualifier
        // Definitions go into the module that owns the DSL and take effect once that module is
        // loaded into Koin.
        val factoryRegistry = moduleRegistry.module

        // The BeanDefinition arguments are the scope qualifier, the primary type, no name
        // qualifier, the factory object and the kind. Because the qualifier is null, lookups must
        // also pass no qualifier, as the factories here do. indexPrimaryType indexes only the
        // primary type, so asking for a supertype will not find the definition.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, RewardDomainMapper::class, null, SingleArgFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, MonsterMapperWrapper::class, null, WrapperHolderFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, MonsterMapperHolder::class, null, SingleWrapperFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, MonsterNetworkMapper::class, null, EmptyFactoryZ, Kind.Scoped)))
        // The next three entries form one chain. A RocketNetworkMapperHolder lookup resolves
        // RocketNetworkToDomainMapper, then RocketMapperContext, then RocketMapperHolder, and
        // finally MonsterMapper.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, RocketMapperContext::class, null, HolderPairFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, RocketMapperHolder::class, null, HolderFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, MonsterMapper::class, null, EmptyFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, MonsterMapperContext::class, null, ChainedFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, NetworkToDomainMapper::class, null, EmptyTripleFactory, Kind.Scoped)))
        // StoryListNetworkToDomainMapper needs StoryMapperResources, which in turn needs the
        // RewardDomainMapper registered first.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, StoryListNetworkToDomainMapper::class, null, ServicePairFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, StoryMapperResources::class, null, ResourcesPairFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, RocketNetworkMapperHolder::class, null, WrapperFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, RocketNetworkToDomainMapper::class, null, ChainedWrapperFactory, Kind.Scoped)))
        // DailyMapperDependencies pulls in DailyNetworkToDomainMapper, which shares the scope's
        // MonsterMapperHolder with MonsterMapperWrapper.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, DailyMapperDependencies::class, null, TripleFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, DailyNetworkToDomainMapper::class, null, ChainedWrapperFactoryF, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, MapperDependencies::class, null, ContextFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, RocketDomainToUIMapper::class, null, ProviderFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, DailyDomainListToUIMapper::class, null, ContextProviderFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, DailyEntryMapper::class, null, PairProviderFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, BerryHintFormatter::class, null, ContextResourcesFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, StoryRewardMapper::class, null, MultiArgFactory, Kind.Scoped)))
        // RocketDomainToUIMapper, DailyEntryMapper and StoryRewardMapper all reach the TypeName
        // chain through ItemMapper. Both users of TypeNameDomainMapper get one shared instance per
        // scope.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, ItemMapper::class, null, SingleProviderFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, TypeNameMappers::class, null, PairWrapperFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, TypeNameDomainListMapper::class, null, SingleDelegateFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, TypeNameDomainMapper::class, null, NoArgFactory, Kind.Scoped)))
        // ProductMapper is the only dependency of the four billing mappers that follow, so they
        // all hold the same instance per scope.
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, ProductMapper::class, null, ContextWrapperFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, TripleMapper::class, null, WrapperChainFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, QuadMapper::class, null, DerivedFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, PairMapper::class, null, DerivedFactoryU, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, NullablePairMapper::class, null, WrapperBFactory, Kind.Scoped)))
        factoryRegistry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(definitionContext, ResourceHolder::class, null, ContextOnlyFactory, Kind.Scoped)))
    }
}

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

/**
 * Builds the mapper graph for this module. Each class is paired with the factory object that
 * constructs it, and the second argument is null for every entry. Each class appears exactly once.
 */
object ModuleRegistrations {
    // Each mapper is registered as a scoped definition (definition kind 3).
    @JvmStatic
    fun registerAll(moduleRegistry: ud.u0_2) {
        val definitionContext = moduleRegistry.a
        val factoryRegistry = moduleRegistry.b

        // Registration order does not follow dependency order. RewardDomainMapper is listed before
        // MonsterNetworkMapper, which SingleArgFactory looks up, and several later entries do the
        // same.
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, RewardDomainMapper::class, null, SingleArgFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, MonsterMapperWrapper::class, null, WrapperHolderFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, MonsterMapperHolder::class, null, SingleWrapperFactory, 3)))
        // Four classes here are built with no lookups: MonsterNetworkMapper, MonsterMapper,
        // NetworkToDomainMapper and TypeNameDomainMapper. Every chain of factories below ends in
        // one of them.
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, MonsterNetworkMapper::class, null, EmptyFactoryZ, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, RocketMapperContext::class, null, HolderPairFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, RocketMapperHolder::class, null, HolderFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, MonsterMapper::class, null, EmptyFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, MonsterMapperContext::class, null, ChainedFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, NetworkToDomainMapper::class, null, EmptyTripleFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, StoryListNetworkToDomainMapper::class, null, ServicePairFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, StoryMapperResources::class, null, ResourcesPairFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, RocketNetworkMapperHolder::class, null, WrapperFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, RocketNetworkToDomainMapper::class, null, ChainedWrapperFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, DailyMapperDependencies::class, null, TripleFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, DailyNetworkToDomainMapper::class, null, ChainedWrapperFactoryF, 3)))
        // Context, Resources, Logger and the preference types are looked up by these factories but
        // are not registered in this function.
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, MapperDependencies::class, null, ContextFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, RocketDomainToUIMapper::class, null, ProviderFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, DailyDomainListToUIMapper::class, null, ContextProviderFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, DailyEntryMapper::class, null, PairProviderFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, BerryHintFormatter::class, null, ContextResourcesFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, StoryRewardMapper::class, null, MultiArgFactory, 3)))
        // ItemMapper sits on the TypeNameMappers chain, and RocketDomainToUIMapper,
        // DailyEntryMapper and StoryRewardMapper all look it up.
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, ItemMapper::class, null, SingleProviderFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, TypeNameMappers::class, null, PairWrapperFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, TypeNameDomainListMapper::class, null, SingleDelegateFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, TypeNameDomainMapper::class, null, NoArgFactory, 3)))
        // ProductMapper is the only dependency of TripleMapper, QuadMapper, PairMapper and
        // NullablePairMapper.
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, ProductMapper::class, null, ContextWrapperFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, TripleMapper::class, null, WrapperChainFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, QuadMapper::class, null, DerivedFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, PairMapper::class, null, DerivedFactoryU, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, NullablePairMapper::class, null, WrapperBFactory, 3)))
        factoryRegistry.a(vm.c_2(tm.a_2(definitionContext, ResourceHolder::class, null, ContextOnlyFactory, 3)))
    }
}

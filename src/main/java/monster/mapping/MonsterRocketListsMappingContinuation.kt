/*
 * Maps several lists of rocket network entities into lists of RocketMonsterEntity, keeping the
 * outer count and order. Three preference flags are read first. Each inner list is then mapped on
 * Dispatchers.Default, with name and type lookups done the same way as in MonsterNetworkMapper.
 */
package monster.mapping

import app.monster.type.MonsterTypeDomainEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterRocketNetworkEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import monster.model.RocketMonsterEntity

internal class MonsterRocketListsMappingContinuation(
    val rocketMapperContext: RocketMapperContext,
    val rocketEntityLists: List<List<MonsterRocketNetworkEntity>>,
    val monsterNames: List<MonsterNameNetworkEntity>,
    val monsterTypes: List<MonsterTypeDomainEntity>
) {

    suspend fun invokeSuspend(): List<List<RocketMonsterEntity>> {
        // The flags are read once before the loop, so every list uses the same settings. Note the
        // pairings: isMonsterCatchEnabled gates caught and isMonsterShinyEnabled gates shiny.
        val includeLocalName = rocketMapperContext.rocketPreferences.isMonsterCatchEnabled()
        val includeName = rocketMapperContext.rocketPreferences.isMonsterNameEnabled()
        val includeNonLocalizedInfo = rocketMapperContext.rocketPreferences.isMonsterShinyEnabled()

        return arrayListOf<List<RocketMonsterEntity>>().apply {
            for (list in rocketEntityLists) {
                // withContext suspends until this list is done, so inner lists are mapped one
                // after another, not in parallel. An empty inner list still adds an empty list.
                val rocketList = withContext(Dispatchers.Default) {

                    arrayListOf<RocketMonsterEntity>().apply {
                        for (rocketEntity in list) {
                            val imageNumber = rocketEntity.image?.number
                            // This lookup runs before the null checks below, so its result only
                            // matters for entities that pass them.
                            val nameEntity = monsterNames.find { it.number == imageNumber }
                            val name = nameEntity?.name ?: ""

                            // A null number or image skips just this entity through continue, so
                            // an inner list of three with one such entry yields two items.
                            // evolutions keeps every monsterTypes entry whose entity.type is in
                            // typeList, in monsterTypes order.
                            val rocketMonsterEntity = RocketMonsterEntity(
                                dexNumber = rocketEntity.number ?: continue,
                                image = rocketEntity.image ?: continue,
                                name = if (includeName) name else "",
                                description = name,
                                evolutions = monsterTypes.filter { rocketEntity.typeList.contains(it.entity.type) },
                                isCaught = rocketEntity.shiny && includeNonLocalizedInfo,
                                isWild = rocketEntity.shadow,
                                isRocketOwned = rocketEntity.caught && includeLocalName,
                                isFavorite = rocketEntity.galar,
                                isAvailable = rocketEntity.alola
                            )

                            this.add(rocketMonsterEntity)
                        }
                    }
                }


                this.add(rocketList)
            }

        }

    }
}

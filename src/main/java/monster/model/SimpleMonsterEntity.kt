/*
 * Monster entity with no fields beyond the base, inheriting its equality and hashing and adding a
 * compact string form that is captured once, in text, during construction.
 */
package monster.model

import app.monster.type.MonsterTypeDomainEntity

import com.lornetec.pocketquest.data.type.MonsterImage

class SimpleMonsterEntity(
    dexNumber: Int,
    image: MonsterImage,
    name: String,
    description: String,
    evolutions: List<MonsterTypeDomainEntity>,
    isCaught: Boolean,
    isWild: Boolean,
    isFavorite: Boolean,
    isAvailable: Boolean,
) : BaseMonsterEntity(
    dexNumber,
    image,
    name,
    description,
    evolutions,
    isCaught,
    isWild,
    isFavorite,
    isAvailable,
) {

    /**
     * Snapshot of toString taken once during construction.
     */
    val text = toString()

    override fun toString(): String {
        val strDex = this.dexNumber
        val strImages = this.image
        val strName = this.name
        val strDesc = this.description
        val strCaught = this.isCaught
        val strWild = this.isWild
        val strFav = this.isFavorite
        val strAvailable = this.isAvailable
        // Evolutions are omitted, so numbering shifts: caught is 5s here but 6s in the rocket
        // variant.
        return "(1=$strDex,2=$strImages,3=$strName,4=$strDesc,5s=$strCaught,6w=$strWild,7g=$strFav,8a=$strAvailable)"
    }

}

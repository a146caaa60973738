/*
 * Monster entity variant that adds an isRocketOwned flag on top of the base fields. The flag takes
 * part in equality, hashing and the numbered-field string form. That string is captured once, in
 * summary, during construction.
 */
package monster.model

import app.monster.type.MonsterTypeDomainEntity

import com.lornetec.pocketquest.data.type.MonsterImage

class RocketMonsterEntity(
    dexNumber: Int,

    image: MonsterImage,
    name: String,
    description: String,

    evolutions: List<MonsterTypeDomainEntity>,
    isCaught: Boolean,
    isWild: Boolean,
    val isRocketOwned: Boolean,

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
     * isRocketOwned is a constructor property that is assigned before this initializer runs, so
     * the snapshot includes it; all fields are vals, so the snapshot stays accurate.
     */
    val summary = toString()

    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        // Requires exactly this class before the shared fields are compared in the base
        // implementation.
        if (other?.javaClass !=RocketMonsterEntity::class.java) return false
        if (!super.equals(other)) return false

        other as RocketMonsterEntity

        if (isRocketOwned!=other.isRocketOwned) return false

        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Extends the base hash with the extra flag, so objects that are equal also share a hash.
        result = 31*result+isRocketOwned.hashCode()
        return result
    }

    override fun toString(): String {
        val strDex = this.dexNumber
        val strImages = this.image
        val strName = this.name
        val strDesc = this.description
        val strEvolutions = this.evolutions
        val strCaught = this.isCaught
        val strWild = this.isWild
        val strRocket = this.isRocketOwned
        val strFav = this.isFavorite
        val strAvailable = this.isAvailable
        // Labels are numbered in constructor order, some with a letter suffix, and the flag sits
        // at 8c.
        return "MonsterDomainEntity(1=$strDex,2=$strImages,3=$strName,4=$strDesc,5=$strEvolutions,6s=$strCaught,7w=$strWild,8c=$strRocket,9g=$strFav,10a=$strAvailable)"
    }

}

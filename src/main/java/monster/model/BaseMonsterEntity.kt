/*
 * Shared base for monster entities, holding dex data and status flags, with value equality and
 * hashing over all fields. Equality requires identical runtime classes, so instances of different
 * subclasses never compare equal even when every shared field matches.
 */
package monster.model

import app.monster.type.MonsterTypeDomainEntity

import com.lornetec.pocketquest.data.type.MonsterImage

abstract class BaseMonsterEntity(
    val dexNumber: Int,

    val image: MonsterImage,
    val name: String,
    val description: String,

    val evolutions: List<MonsterTypeDomainEntity>,
    val isCaught: Boolean,
    val isWild: Boolean,

    val isFavorite: Boolean,
    val isAvailable: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other?.javaClass !=javaClass) return false
        other as BaseMonsterEntity

        if (dexNumber!=other.dexNumber) return false
        // The image is compared by reference, so two entities holding equal but distinct image
        // objects are unequal; hashing through image.hashCode() still agrees, since identical
        // references hash alike.
        if (image!==other.image) return false
        if (name!=other.name) return false
        if (description!=other.description) return false
        if (evolutions!=other.evolutions) return false
        if (isCaught!=other.isCaught) return false
        if (isWild!=other.isWild) return false
        if (isFavorite!=other.isFavorite) return false
        if (isAvailable!=other.isAvailable) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with a multiplier of 31, so the order of the fields affects the
        // result.
        var result = dexNumber
        result = 31*result+image.hashCode()
        result = 31*result+name.hashCode()
        result = 31*result+description.hashCode()
        result = 31*result+evolutions.hashCode()
        result = 31*result+isCaught.hashCode()
        result = 31*result+isWild.hashCode()
        result = 31*result+isFavorite.hashCode()
        result = 31*result+isAvailable.hashCode()
        return result
    }
}

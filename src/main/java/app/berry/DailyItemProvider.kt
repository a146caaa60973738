/*
 * Supplies a monster entry's name whenever invoked as a function.
 */
package app.berry

import monster.model.SimpleMonsterEntity

class DailyItemProvider(private val entry: SimpleMonsterEntity) :
    () -> String {
    override operator fun invoke(): String {
        return entry.name
    }
}

/*
 * Takes its Random from implStorage, which is read again on every access.
 */
package app.random

import java.util.Random

class ThreadLocalRandomImpl : ThreadLocalRandomBase() {

    val implStorage = Storage()

    override val random: Random
        get() = implStorage.get()
}

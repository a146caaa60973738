package app.di

import app.enums.SampleKinds

// Maps each entry's position to its case number
internal object SampleIndices {
    @JvmField
    val values: IntArray = IntArray(SampleKinds.values(3).size).also {
        it[0] = 1
        it[1] = 2
        it[2] = 3
    }
}

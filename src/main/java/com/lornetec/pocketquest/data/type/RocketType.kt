/*
 * Enumerates the rocket opponents, each tied to a lower-case file name and three raw resources: a
 * value file, a hint file and a hint origin file. Serialization stores each entry by its constant
 * name, while fromFileName turns a stored file name back into its constant. The raw resource ids
 * are compiled constants from R, so each entry always points at its own three raw files.
 */
package com.lornetec.pocketquest.data.type

import com.lornetec.pocketquest.R
import kotlinx.serialization.Serializable

@Serializable enum class RocketType(
    @Transient val fileName: String,
    @Transient val fileValueRawRes: Int,
    @Transient val fileHintRawRes: Int,
    @Transient val fileHintRawOriginRes: Int,
) {
    GRUNT(
        fileName = "grunt",
        fileValueRawRes = R.raw.rocket_grunt_value,
        fileHintRawRes = R.raw.rocket_grunt_hint,
        fileHintRawOriginRes = R.raw.rocket_grunt_hint_origin
    ),
    JESSIE(
        fileName = "jessie",
        fileValueRawRes = R.raw.rocket_jessie_value,
        fileHintRawRes = R.raw.rocket_jessie_hint,
        fileHintRawOriginRes = R.raw.rocket_jessie_hint_origin
    ),
    JAMES(
        fileName = "james",
        fileValueRawRes = R.raw.rocket_james_value,
        fileHintRawRes = R.raw.rocket_james_hint,
        fileHintRawOriginRes = R.raw.rocket_james_hint_origin
    ),
    CLIFF(
        fileName = "cliff",
        fileValueRawRes = R.raw.rocket_cliff_value,
        fileHintRawRes = R.raw.rocket_cliff_hint,
        fileHintRawOriginRes = R.raw.rocket_cliff_hint_origin
    ),
    SIERRA(
        fileName = "sierra",
        fileValueRawRes = R.raw.rocket_sierra_value,
        fileHintRawRes = R.raw.rocket_sierra_hint,
        fileHintRawOriginRes = R.raw.rocket_sierra_hint_origin
    ),
    ARLO(
        fileName = "arlo",
        fileValueRawRes = R.raw.rocket_arlo_value,
        fileHintRawRes = R.raw.rocket_arlo_hint,
        fileHintRawOriginRes = R.raw.rocket_arlo_hint_origin
    ),
    GIOVANNI(
        fileName = "giovanni",
        fileValueRawRes = R.raw.rocket_giovanni_value,
        fileHintRawRes = R.raw.rocket_giovanni_hint,
        fileHintRawOriginRes = R.raw.rocket_giovanni_hint_origin
    ),
    //Trap
    DECOY_GRUNT(
        fileName = "decoy_grunt",
        fileValueRawRes = R.raw.rocket_decoy_grunt_value,
        fileHintRawRes = R.raw.rocket_decoy_grunt_hint,
        fileHintRawOriginRes = R.raw.rocket_decoy_grunt_hint_origin
    )
    ;

    companion object {
        fun fromFileName(fileName: String): RocketType {
            // Scans values() in declaration order and returns the first entry whose fileName
            // equals the argument exactly, so the match is case-sensitive. An unknown name such as
            // "Grunt" throws NoSuchElementException instead of returning null, so callers must
            // pass a name that came from fileName.
            return RocketType.values().first { fileName == it.fileName }
        }
    }

}

/*
 * Pairs a list of values with a version and an optional dependency version; every field has a
 * default, so {} decodes to version 1, null dependency and an empty list.
 */
package com.lornetec.pocketquest.data.raw.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionNetworkEntity<E>(
    @SerialName("version")
    val version: Long = VERSION_TRIAL,

    @SerialName("version_dependency")
    val versionDependency: Long? = null,

    @SerialName("values")
    val values: List<E> = emptyList(),
) {

    companion object {
        const val VERSION_TRIAL = 1L
    }
}

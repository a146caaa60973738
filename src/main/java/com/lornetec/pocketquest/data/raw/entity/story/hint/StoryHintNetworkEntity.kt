/*
 * Holds one story hint parsed from JSON, with helpers that merge its text.
 */
package com.lornetec.pocketquest.data.raw.entity.story.hint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoryHintNetworkEntity (
    val id: Int? = null,
    @SerialName("hint") val _hint: String = "",
    @SerialName("hint_suffix") val hintSuffix: String = "",
    @SerialName("value") val _valueList: List<String>? = null,
    @SerialName("how_to_start") val howToStart: String = "",
    @SerialName("warnings") val warningListList: List<List<String?>> = emptyList()
){
    /**
     * Joins the two parts with one space, so "Go" and "north" give "Go north".
     */
    fun getFullHint(): String = _hint + " " + hintSuffix

    /**
     * A null list yields a one-item list holding the full hint, while an empty list is returned as
     * is.
     */
    fun getValueListOrHint(): List<String> = _valueList ?: listOf(getFullHint())
}

package app.clipboard

import android.app.Application
import android.content.ClipboardManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.log.LogBuffer
import app.mapping.ItemMapper
import app.mapping.TypeNameDomainListMapper
import app.mapping.TypeNameDomainMapper
import app.mapping.TypeNameMappers
import app.monster.mapping.MonsterMapperContext
import app.monster.mapping.NetworkToDomainMapper
import app.monster.repository.TypeMonsterRawRepository
import app.prefs.RocketPreferences
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.data.type.TypeMonster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipboardInteractorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val logger = LogBuffer(CoroutineScope(Dispatchers.IO))
    private val clipboard = context.getSystemService(ClipboardManager::class.java)

    /** The rocket's types as the screens get them: read from the bundled chart, mapped for the UI. */
    private fun shownTypes(vararg types: TypeMonster) = runBlocking {
        val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
        val chart = TypeMonsterRawRepository(logger, context.resources, json, MonsterMapperContext(NetworkToDomainMapper())).getLocations()
        val mapper = TypeNameDomainMapper()
        ItemMapper(TypeNameMappers(TypeNameDomainListMapper(mapper), mapper)).mapItems(context, types.map { t -> chart.first { it.entity.type == t } })
    }

    private fun copy(types: List<b8.MonsterTypeUIEntity>, effective: String? = null) =
        ClipboardInteractor(context, logger).copy(context, RocketPreferences(context), types, "Grunt", effective)

    /** The search text for a two-type rocket; an attack type that one of the types resists is left out. */
    @Test
    fun copiesTheSearchTextForTheRocketsTypes() {
        val result = copy(shownTypes(TypeMonster.NORMAL, TypeMonster.POISON))!!
        val expected = "Ice,Normal,Ground,Bug,Fire,Grass&!@Bug&!@Dragon&!@Dragon&!@Fire&@Poison"
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The message lists the same sections, a blank line apart, after "Copied the search for Grunt:".
        assertEquals(listOf("Ice,Normal", "Ground,Bug"), result.text.toString().substringAfter("Grunt:").trim().split("\n\n").take(2))
    }

    /** With the sections switched off in the settings, only the attack (effective) section is copied. */
    @Test
    fun switchedOffSectionsAreNotCopied() {
        val keys = listOf(
            R.string.preference_settings_rocket_clipboard_attack_vulnerability_switch_key,
            R.string.preference_settings_rocket_clipboard_monster_no_effective_switch_key,
            R.string.preference_settings_rocket_clipboard_monster_black_effective_switch_key,
            R.string.preference_settings_rocket_clipboard_attack_dominance_switch_key,
            R.string.preference_settings_rocket_clipboard_attack_black_dominance_switch_key,
        )
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply { keys.forEach { putBoolean(context.getString(it), false) } }.commit()
        copy(shownTypes(TypeMonster.NORMAL))
        assertEquals("@Poison", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Nothing to copy: the user is told so and the clipboard is left alone. */
    @Test
    fun nothingToCopyReportsTheErrorAndLeavesTheClipboard() {
        val result = copy(emptyList(), effective = null)!!
        assertEquals(context.getString(R.string.clipboard_error), result.text)
        assertNull(clipboard.primaryClip)
    }
}

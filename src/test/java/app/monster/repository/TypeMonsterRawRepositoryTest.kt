/*
 * Checks, under Robolectric, that TypeMonsterRawRepository reads the type chart from the app's
 * bundled resources through a Json set to ignore unknown keys, accept lenient input and coerce bad
 * values. The test builds the repository by hand from a LogBuffer, the resources, the Json and a
 * mapper context, and calls getLocations once. It then checks the Normal entry's name, its three
 * relation lists of one named type each, and the chart's size of 18.
 */
package app.monster.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.log.LogBuffer
import app.monster.mapping.MonsterMapperContext
import app.monster.mapping.NetworkToDomainMapper
import com.lornetec.pocketquest.data.type.TypeMonster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypeMonsterRawRepositoryTest {
    /**
     * Taken from the Robolectric application, so the repository reads the resources packaged with
     * the build under test.
     */
    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    // As JsonConfigDefinition builds it for Koin.
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    /** The type chart the hints and the clipboard use: every type, each relation named from the hint file. */
    @Test
    fun typeChartIsReadFromTheBundledJsonWithNamedRelations() = runBlocking {
        val repository = TypeMonsterRawRepository(LogBuffer(CoroutineScope(Dispatchers.IO)), resources, json, MonsterMapperContext(NetworkToDomainMapper()))
        val chart = repository.getLocations()
        // first throws NoSuchElementException when no entry has the NORMAL type, and that fails
        // the test.
        val normal = chart.first { it.entity.type == TypeMonster.NORMAL }
        assertEquals("Normal", normal.entity.name)
        assertEquals(listOf(TypeMonster.POISON to "Poison"), normal.effective.map { it.type to it.name })
        assertEquals(listOf(TypeMonster.ICE to "Ice"), normal.vulnerability.map { it.type to it.name })
        assertEquals(listOf(TypeMonster.FIRE to "Fire"), normal.blackEffective.map { it.type to it.name })
        // The count is checked last, so a wrong relation is reported before a wrong size.
        assertEquals(18, chart.size)
    }
}

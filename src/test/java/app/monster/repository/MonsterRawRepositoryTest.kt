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
import monster.mapping.MonsterMapperHolder
import monster.mapping.MonsterNetworkMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonsterRawRepositoryTest {
    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    /** The dex list: each bundled monster with its name and the type-chart entries of its types. */
    @Test
    fun monstersAreReadWithTheirNamesAndTypes() = runBlocking {
        val types = TypeMonsterRawRepository(LogBuffer(CoroutineScope(Dispatchers.IO)), resources, json, MonsterMapperContext(NetworkToDomainMapper()))
        val repository = MonsterRawRepository(resources, json, types, MonsterMapperHolder(MonsterNetworkMapper()))
        val monsters = repository.getPlayers()
        val first = monsters.first()
        assertEquals(1 to "Sproutle", first.dexNumber to first.name)
        assertEquals(setOf(TypeMonster.GRASS, TypeMonster.POISON), first.evolutions.map { it.entity.type }.toSet())
        assertEquals("Cindermite", monsters.first { it.dexNumber == 4 }.name)
    }
}

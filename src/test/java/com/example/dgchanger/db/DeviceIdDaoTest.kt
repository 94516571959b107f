/*
 * Exercises the Room DAO for saved device ids against a database file named ids.db in the
 * Robolectric application. open() builds a fresh database instance on that file and records it so
 * the @After method closes every one. entity() derives a row's text fields and timestamp from one
 * appliedAt number. The tests cover writes, the ordering and re-emission of the Flow queries,
 * insert on an existing id, and rows read back from a reopened file.
 */
package com.example.dgchanger.db

import androidx.room.Room
import com.example.dgchanger.model.DeviceIdEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceIdDaoTest {
    private val databases = mutableListOf<DeviceIdDatabase>()

    private fun open(): DeviceIdDao {
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DeviceIdDatabase::class.java, "ids.db").build()
        databases += database
        return database.deviceIdDao()
    }

    /**
     * entity(10) is id 0, device-10, label-10, appliedAt 10, not a favorite, note-10; the inserts
     * below pass id 0 and keep the id each one returns.
     */
    private fun entity(appliedAt: Long, id: Long = 0, isFavorite: Boolean = false) =
        DeviceIdEntity(id, "device-$appliedAt", "label-$appliedAt", appliedAt, isFavorite, "note-$appliedAt")

    @After
    fun close() = databases.forEach { it.close() }

    @Test
    fun writeSideInsertsUpdatesDeletesAndClears() = runBlocking {
        val dao = open()
        val first = dao.insertDeviceId(entity(10))
        val second = dao.insertDeviceId(entity(20))
        val third = dao.insertDeviceId(entity(30))
        assertNotEquals(first, second)
        val updated = entity(40, id = first, isFavorite = true).copy(label = "renamed")
        dao.updateDeviceId(updated)
        // Deletion matches on id alone: this entity's other fields (appliedAt 99) differ from the
        // stored row, yet the row goes.
        dao.deleteDeviceId(entity(99, id = second))
        // Rows come newest appliedAt first: updated (40) before third (30).
        assertEquals(listOf(updated, entity(30, id = third)), dao.getAllDeviceIds().first())
        dao.deleteById(third)
        assertEquals(listOf(updated), dao.getAllDeviceIds().first())
        dao.clearAll()
        assertEquals(emptyList<DeviceIdEntity>(), dao.getAllDeviceIds().first())
    }

    @Test
    fun readSideListsNewestFirstAndEmitsAgainAfterEachWrite() = runBlocking {
        val dao = open()
        assertNull(dao.getLatestDeviceId())
        // Unlimited channels keep each collector on IO from suspending on send while the test is
        // waiting on the other channel.
        val all = Channel<List<DeviceIdEntity>>(Channel.UNLIMITED)
        val favorites = Channel<List<DeviceIdEntity>>(Channel.UNLIMITED)
        val collectors = listOf(
            launch(Dispatchers.IO) { dao.getAllDeviceIds().collect { all.send(it) } },
            launch(Dispatchers.IO) { dao.getFavoriteDeviceIds().collect { favorites.send(it) } },
        )
        // Waits for an emission of the expected list; a flow that doesn't emit again times out.
        suspend fun Channel<List<DeviceIdEntity>>.awaits(expected: List<DeviceIdEntity>) =
            withTimeout(5000) { while (receive() != expected) continue }
        // Both Flows emit the current rows as soon as they are collected, so each begins with an
        // empty list.
        all.awaits(emptyList())
        favorites.awaits(emptyList())

        val old = entity(100, isFavorite = true).copy(id = dao.insertDeviceId(entity(100, isFavorite = true)))
        all.awaits(listOf(old))
        favorites.awaits(listOf(old))
        val plain = entity(300).copy(id = dao.insertDeviceId(entity(300)))
        // Order follows appliedAt, not insertion: plain (300) comes before old (100), and newer
        // (200) later lands between them.
        all.awaits(listOf(plain, old))
        val newer = entity(200, isFavorite = true).copy(id = dao.insertDeviceId(entity(200, isFavorite = true)))
        all.awaits(listOf(plain, newer, old))
        favorites.awaits(listOf(newer, old))
        // The latest row is the one with the highest appliedAt, plain at 300, not newer, which was
        // inserted last.
        assertEquals(plain, dao.getLatestDeviceId())
        collectors.forEach { it.cancel() }
    }

    @Test
    fun insertReplacesAnExistingIdWhileUnknownIdsChangeNothing() = runBlocking {
        val dao = open()
        val id = dao.insertDeviceId(entity(10))
        val replacement = entity(50, id = id, isFavorite = true)
        // Inserting with an existing id returns that id and replaces the stored row.
        assertEquals(id, dao.insertDeviceId(replacement))
        // An id 100 past the only row matches nothing, so this update and both deletes change no
        // row and throw nothing.
        dao.updateDeviceId(entity(60, id = id + 100))
        dao.deleteDeviceId(entity(70, id = id + 100))
        dao.deleteById(id + 100)
        assertEquals(listOf(replacement), dao.getAllDeviceIds().first())
    }

    @Test
    fun aFileWrittenByOneDatabaseOpensInANewOneWithItsRows() = runBlocking {
        val written = entity(10, isFavorite = true).copy(id = open().insertDeviceId(entity(10, isFavorite = true)))
        // The first database is closed before a second opens the same ids.db, so the read goes
        // through a new instance.
        databases.removeAt(0).close()
        assertEquals(written, open().getLatestDeviceId())
    }
}

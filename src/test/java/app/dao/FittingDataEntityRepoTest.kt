/*
 * Round-trips one FittingDataEntity through DaoRegistry.fittingRepo, with the database initialised
 * from the Robolectric application. The record is inserted, read back field by field and then
 * deleted, leaving the table empty.
 */
package app.dao

import com.wu.lan.db.entity.FittingDataEntity
import com.wu.lan.db.entity.FittingDataEntity.FittingItemEntity
import mc.AppDatabase
import mc.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FittingDataEntityRepoTest {
    @Test
    fun savesReadsBackAndDeletesALocalRecord() {
        // AppDatabase must be initialised before the repository is first used.
        AppDatabase.init(DatabaseHelper(RuntimeEnvironment.getApplication()))
        val record = FittingDataEntity().apply {
            fittingObject = 3
            fittingTime = "2026-12-15 10:00:00"
            leftData = listOf(FittingItemEntity(250, 30), FittingItemEntity(6000, 55))
            rightData = listOf(FittingItemEntity(250, 40))
        }
        // The id returned by insert is the key used for the comparison and the delete below.
        val id = DaoRegistry.fittingRepo.insert(record)

        // single() fails unless exactly one record is stored, so the insert must add one row and
        // no more.
        val stored = DaoRegistry.fittingRepo.getAll().single()
        assertEquals(id, stored.id)
        assertEquals(3, stored.fittingObject)
        // Per-ear lists come back in insertion order, with frequency and volume paired as written.
        assertEquals(listOf(250 to 30, 6000 to 55), stored.leftData.map { it.frequency to it.volume })
        assertEquals(40, stored.rightData.single().volume)

        DaoRegistry.fittingRepo.delete(id)
        assertTrue(DaoRegistry.fittingRepo.getAll().isEmpty())
    }
}

/*
 * Checks SpStore on top of MMKV, which must be initialized with a directory before any put.
 * Strings, ints and byte arrays round-trip, removeValue clears a key, and putting a Double fails.
 */
package app.util2

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpStoreTest {
    @Test
    fun storesEachSupportedTypeAndRejectsOthers() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, app.filesDir.absolutePath + "/com.wu.lan/mmkv")
        SpStore.put("s", "v")
        SpStore.put("i", 3)
        SpStore.put("b", byteArrayOf(1, 2))
        assertEquals("v", SpStore.getString2("s"))
        assertEquals(3, SpStore.getInt2("i"))
        assertArrayEquals(byteArrayOf(1, 2), SpStore.getBytes2("b"))
        SpStore.removeValue("s")
        // A removed string reads back as null.
        assertNull(SpStore.getString2("s"))
        // runCatching captures the exception so that its message can be compared.
        val e = runCatching { SpStore.put("d", 1.0) }.exceptionOrNull()
        assertEquals("Double Not Supported By CniaoSpUtils", e?.message)
    }
}

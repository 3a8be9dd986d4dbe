/*
 * Checks SignUtil. buildSignString sorts the keys, drops empty values, strips '=' from values and
 * appends rstr. sign fills versionName into the map and returns JSON holding datastr and md5str.
 */
package app.util

import com.alibaba.fastjson.JSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUtilTest {
    @Test
    fun signStringSortsKeysDropsEmptyValuesAndSeparators() {
        val params = mapOf<String, Any>("b" to "2", "a" to "x=1", "c" to "")
        // 'x=1' loses its '=' and the empty c is dropped, which leaves a, then b, then rstr.
        assertEquals("a=x1&b=2&rstr=N", SignUtil.buildSignString(params, "N"))
    }

    @Test
    fun signedBodyIsOneRsaBlockAndTheNonceHash() {
        val params = mutableMapOf<String, Any>()
        val body = JSON.parseObject(SignUtil.sign(params))
        assertEquals("1.0.8", params["versionName"])
        // 256 hex digits are 128 bytes, which is one 1024-bit RSA block.
        assertTrue(body.getString("datastr").matches(Regex("[0-9A-F]{256}")))
        // 32 hex digits are the 16 bytes of an MD5 digest.
        assertTrue(body.getString("md5str").matches(Regex("[0-9A-F]{32}")))
    }
}

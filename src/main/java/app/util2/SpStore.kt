/*
 * Wraps the default MMKV instance, created on first use, in a singleton key-value store. put picks
 * the typed writer from the runtime type of the value, and each getter returns the caller's
 * default when the key is absent. The three removal calls differ in what they return and in
 * whether they commit.
 */
package app.util2

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

object SpStore {

    /** Callers reach the store as SpStore.instance (from Java, a static field). */
    @JvmField
    val instance: SpStore = this

    /**
     * Deferred so MMKV.defaultMMKV() runs only when getKv is first called; lazy() synchronizes by
     * default, so concurrent first calls share one instance.
     */
    private val lazyKv = lazy {
        MMKV.defaultMMKV()
    }

    fun put(key: String, value: Any?) {
        // Dispatch goes by the runtime type, so a null value or an unlisted type such as Double
        // reaches check(false) and throws IllegalStateException.
        when (value) {
            is String -> getKv().putString(key, value)
            is Int -> getKv().putInt(key, value)
            is Boolean -> getKv().putBoolean(key, value)
            is ByteArray -> getKv().putBytes(key, value)
            is Float -> getKv().putFloat(key, value)
            is Long -> getKv().putLong(key, value)
            else -> check(false) { "${value?.javaClass?.simpleName} Not Supported By CniaoSpUtils" }
        }
    }

    fun getString2(key: String, defValue: String? = null): String? {
        return getKv().getString(key, defValue)
    }

    fun getString(key: String, defValue: String? = null): String? = getString2(key, defValue)

    fun getInt2(key: String, defValue: Int = 0): Int {
        return getKv().getInt(key, defValue)
    }

    fun getBoolean2(key: String, defValue: Boolean = false): Boolean {
        return getKv().getBoolean(key, defValue)
    }

    fun getLong2(key: String, defValue: Long = 0): Long {
        return getKv().getLong(key, defValue)
    }

    fun getFloat2(key: String, defValue: Float = 0f): Float {
        return getKv().getFloat(key, defValue)
    }

    fun getBytes2(key: String, defValue: ByteArray? = null): ByteArray? {
        return getKv().getBytes(key, defValue)
    }

    private fun getKv(): MMKV {
        return lazyKv.value
    }

    fun removeKey(key: String?) {
        getKv().remove(key)
        getKv().commit()
    }

    fun removeValue(key: String) {
        getKv().removeValueForKey(key)
    }

    fun removeEditor(key: String): SharedPreferences.Editor? {
        return getKv().remove(key)
    }
}

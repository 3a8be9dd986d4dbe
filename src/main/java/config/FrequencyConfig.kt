/*
 * frequencies returns the same read-only list on every call, ascending from 250.
 */
package config

/**
 * The audiogram's test frequencies, as the labels AudiogramItemBean parses ("250", "1K", ...).
 */
object FrequencyConfig {

    private val FREQUENCIES = listOf("250", "500", "1K", "2K", "4K", "6K")

    fun frequencies(): List<String> = FREQUENCIES
}

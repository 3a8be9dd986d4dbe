package com.normerex.library.util

/**
 * A title as a bar shows it: one line, without surrounding blanks.
 */
fun formatTitle(title: String): String = title.trim().replace(Regex("\\s+"), " ")

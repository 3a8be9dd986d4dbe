/*
 * Groups Ints by their own value, so eachCount() tallies how often each value occurs.
 */
package com.wu.lan.ui.fragment.device

class IntegerGrouping(private val source: Iterable<Int>) : Grouping<Int, Int> {
    override fun keyOf(element: Int): Int = element

    override fun sourceIterator(): Iterator<Int> = source.iterator()
}

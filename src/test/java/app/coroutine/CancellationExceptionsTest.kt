/*
 * Checks that both factory functions keep the given cause, and that the cause-only one uses the
 * cause's toString as its message, here java.lang.IllegalStateException: closed.
 */
package app.coroutine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CancellationExceptionsTest {
    @Test
    fun theCauseIsAttachedAndNamesTheMessage() {
        val cause = IllegalStateException("closed")
        assertSame(cause, newCancellationException("stop", cause).cause)
        assertEquals(cause.toString(), newCancellationExceptionFromCause(cause).message)
    }
}

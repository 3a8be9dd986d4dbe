package app.coroutine

import java.util.concurrent.CancellationException

/**
 * @since kotlin 1.4
 * A programmatic way to construct [CancellationException] instances while
 * properly associating the cause of this cancellation with the newly created instance.
 */
@SinceKotlin("1.4")
fun newCancellationExceptionFromCause(cause: Throwable?): CancellationException {
    // The message is the cause's toString, or null when the cause is null.
    val exception = CancellationException(cause?.toString())
    // This constructor takes no cause, so it is attached here; initCause may run only once per
    // instance.
    exception.initCause(cause)
    return exception
}

/**
 * @since kotlin 1.4
 * Creates a [CancellationException] with a specified [message] and [cause].
 * Typically, should be used to initialize [CancellationException] with proper cancellation cause,
 * because public constructor of this class cannot provide cause.
 */
@SinceKotlin("1.4")
public fun newCancellationException(message: String, cause: Throwable?): CancellationException {
    val exception = CancellationException(message)
    exception.initCause(cause)
    return exception
}

@SinceKotlin("1.4")
fun ensureLoaded() {
}

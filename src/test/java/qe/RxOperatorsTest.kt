/*
 * RxJava tests checked with test observers. The first pairs a Completable with an Observable,
 * expecting the Completable's action to run first and its error to end the stream with no value.
 * The second maps each Flowable item to a Maybe and expects the kept values in order.
 */
package qe

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.util.ErrorMode
import org.junit.Test
import java.io.IOException

class RxOperatorsTest {
    @Test
    fun observableFollowsTheCompletableAndAnErrorEndsTheStream() {
        var ran = false
        // check(ran) throws IllegalStateException if the Observable is called before the action
        // has set ran, and then assertValues fails.
        Me_2(Completable.fromAction { ran = true }, Observable.fromCallable { check(ran); "a" })
            .test().assertValues("a").assertComplete()
        Me_2(Completable.error(IOException()), Observable.just("b"))
            .test().assertNoValues().assertError(IOException::class.java)
    }

    @Test
    fun eachItemMapsToAMaybeInOrder() {
        // Odd numbers map to ten times themselves and even ones to an empty Maybe, so 1, 2, 3
        // yield 10 and 30.
        val tens = Function<Int, MaybeSource<Int>> { if (it % 2 == 1) Maybe.just(it * 10) else Maybe.empty() }
        Qe_2(Flowable.just(1, 2, 3), tens, ErrorMode.IMMEDIATE, 2)
            .test().assertValues(10, 30).assertComplete()
    }
}

/*
 * Observable that runs a Completable first and then subscribes to a follow-up ObservableSource,
 * passing on that source's items, error and completion. subscribeActual gives the observer one
 * A9_2, which observes both stages. Its completion handler tells the stages apart by whether other
 * is still set. The AtomicReference holds the current upstream Disposable, so disposing from
 * downstream cancels whichever stage is running.
 */
package qe;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class Me_2<R> extends Observable<R> {

    public final CompletableSource source;
    public final ObservableSource<? extends R> other;

    public Me_2(CompletableSource source, ObservableSource<? extends R> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        A9_2<R> parent = new A9_2<>(observer, other);
        // onSubscribe comes before the Completable is subscribed, so the downstream can dispose
        // early; the later replace then disposes the incoming upstream.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }


    public static final class A9_2<R>
            extends AtomicReference<Disposable>
            implements Observer<R>, CompletableObserver, Disposable {

        private static final long serialVersionUID = -8948264376121066672L;

        public final Observer<? super R> downstream;

        public ObservableSource<? extends R> other;

        public A9_2(Observer<? super R> downstream, ObservableSource<? extends R> other) {
            this.other = other;
            this.downstream = downstream;
        }

        @Override
        public void onNext(R t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps the Completable's Disposable for the follow-up's without disposing the
            // old one; once disposed, the reference stays disposed and also disposes any newcomer.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onComplete() {
            ObservableSource<? extends R> o = other;
            if (o == null) {
                downstream.onComplete();
            } else {
                // Clearing other before subscribing means the follow-up source's own onComplete
                // ends the downstream instead of subscribing again.
                other = null;
                o.subscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}

package qe;

import ee.TD_2;
import ee.TG_2;
import ee.mP_2;
import ee.od_2;

import fe.TE_2;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs source first. When it completes, this subscribes to other and relays its items. An error
 * from either ends the stream.
 */
public final class Me_2<R> extends ee.g9_2<R> {

    public final TG_2 source;
    public final mP_2<? extends R> other;

    public Me_2(TG_2 source, mP_2<? extends R> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void D5(od_2<? super R> observer) {
        A9_2<R> parent = new A9_2<>(observer, other);
        // Downstream receives the parent before source starts, so it can dispose at any point.
        observer.onSubscribe(parent);
        source.B9(parent);
    }


    public static final class A9_2<R>
            extends AtomicReference<TE_2>
            implements od_2<R>, TD_2, TE_2 {

        private static final long serialVersionUID = -8948264376121066672L;

        public final od_2<? super R> downstream;

        public mP_2<? extends R> other;

        public A9_2(od_2<? super R> downstream, mP_2<? extends R> other) {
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
        public void onSubscribe(TE_2 d) {
            // replace is used rather than set because other's later onSubscribe swaps in its
            // disposable, and dispose must reach whichever upstream is current.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onComplete() {
            // The first completion, from source, clears other and subscribes to it. The next
            // completion, from other, completes downstream.
            mP_2<? extends R> o = other;
            if (o == null) {
                downstream.onComplete();
            } else {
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

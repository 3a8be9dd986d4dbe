package qe;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.mixed.FlowableConcatMapMaybePublisher;
import io.reactivex.rxjava3.internal.util.ErrorMode;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class Qe_2<T, R> extends Flowable<R> {

    public final Publisher<T> source;

    public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public final ErrorMode errorMode;

    public final int prefetch;

    /**
     * All arguments are stored as given, and prefetch is not checked here.
     */
    public Qe_2(Publisher<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, ErrorMode errorMode,
                int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> observer) {
        // Each subscription creates a fresh concat-map subscriber that carries the observer
        // together with mapper, prefetch and errorMode. RxJava keeps that subscriber class
        // package-private, so its public publisher operator builds it.
        new FlowableConcatMapMaybePublisher<>(source, mapper, errorMode, prefetch).subscribe(observer);
    }
}

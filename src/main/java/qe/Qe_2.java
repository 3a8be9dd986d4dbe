package qe;

import io.reactivex.rxjava3.internal.util.ErrorMode;

import qj.TC_2;
import qj.TD_2;

public final class Qe_2<T, R> extends ee.Me_2<R> {

    public final TC_2<T> source;

    public final ie.Oe_2<? super T, ? extends ee.b0_2<? extends R>> mapper;

    public final ErrorMode errorMode;

    public final int prefetch;

    /**
     * All arguments are stored as given, and prefetch is not checked here.
     */
    public Qe_2(TC_2<T> source, ie.Oe_2<? super T, ? extends ee.b0_2<? extends R>> mapper, ErrorMode errorMode,
                int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public void g6(TD_2<? super R> observer) {
        // Each subscription creates a fresh Pe_2.A9_2 that carries the observer together with
        // mapper, prefetch and errorMode.
        source.subscribe(new Pe_2.A9_2<>(observer, mapper, prefetch, errorMode));
    }
}

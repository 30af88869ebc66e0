package flow.operator;

// Base class of the operators in this package; the given source is not stored.

public abstract class Operator<T, R> extends io.reactivex.Observable<R> {
    /**
     * The source is ignored, so no link to upstream is kept.
     */
    public Operator(io.reactivex.Observable<T> source) {

    }
}

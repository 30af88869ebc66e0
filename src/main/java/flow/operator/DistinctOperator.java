/*
 * Same-type operator whose constructor passes a stream.Stream to the base constructor.
 */
package flow.operator;

public final class DistinctOperator<T> extends Operator<T, T> {

    public DistinctOperator(stream.Stream source) {
        super(source);
    }
}

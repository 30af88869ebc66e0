/*
 * Same-type operator whose constructor passes a DistinctOperator to the base constructor.
 */
package flow.operator;

public final class BufferOperator<T> extends Operator<T, T> {

    public BufferOperator(DistinctOperator source) {
        super(source);
    }
}

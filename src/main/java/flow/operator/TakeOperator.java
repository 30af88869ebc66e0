/*
 * Same-type operator whose constructor passes a BufferOperator to the base constructor.
 */
package flow.operator;

public final class TakeOperator<T> extends Operator<T, T> {

    public TakeOperator(BufferOperator source) {
        super(source);
    }
}

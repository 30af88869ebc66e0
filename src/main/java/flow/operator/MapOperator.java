/*
 * Operator from T to R whose constructor passes a TakeOperator upward.
 */
package flow.operator;

public final class MapOperator<T, R> extends Operator<T, R> {

    public MapOperator(TakeOperator operator) {
        super(operator);
    }
}

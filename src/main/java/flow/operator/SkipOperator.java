/*
 * Same-type operator whose constructor passes a Relay to the base constructor.
 */
package flow.operator;

public final class SkipOperator<T> extends Operator<T, T> {

    public SkipOperator(Relay source) {
        super(source);
    }
}

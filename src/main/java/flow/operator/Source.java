/*
 * Generic subclass of stream.Stream that adds no members of its own.
 */
package flow.operator;

public final class Source<T> extends stream.Stream<T> {

}

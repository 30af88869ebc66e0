package w;

/**
 * A value kept by a z.b_2 store.
 */
public interface r_2 {
}

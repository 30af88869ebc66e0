/*
 * Stand-in for Luban's top.zibin.luban.CompressionPredicate (top.zibin:Luban 1.1.8, not served
 * here): decides whether a path is compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}

package ql;

/**
 * Filter of the image compression before upload (Luban's predicate): true compresses the path.
 */
public interface CompressionPredicate extends top.zibin.luban.CompressionPredicate {
}

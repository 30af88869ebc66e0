/*
 * Static helpers for closing streams without throwing, deleting a file tree, Java-serializing
 * objects to and from byte arrays, and Android logging with optional formatting. closeQuietly,
 * serialize and deserialize pass caught exceptions to ErrorLog and return normally, the last two
 * with null, so callers must check for null. deleteRecursively ignores whether each delete
 * succeeded.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import debug.ErrorLog;

public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            // Exceptions from close are logged, not thrown, so this can run in finally blocks
            // without replacing an earlier exception.
            ErrorLog.log(e);
        }
    }

    /**
     * 递归删除某文件夹下的所有文件
     *
     * @param f 文件夹
     */
    public static void deleteRecursively(File f) {
        if(f == null || !f.exists()) {
            return;
        }

        if(f.isFile()) {
            //是文件，直接删
            f.delete();
        } else if(f.isDirectory()) {
            // Children are deleted first because File.delete removes only empty folders. If
            // listFiles returns null for an unreadable folder, the loop is skipped and the
            // folder's own delete fails without notice.
            File[] childFiles = f.listFiles();
            if(null != childFiles) {
                for (File file : childFiles) {
                    deleteRecursively(file);
                }
            }

            //删除文件夹自身
            f.delete();
        }
    }

    /**
     * 序列化Object对象
     *
     * @param object 待序列化的对象
     * @return 字节数组
     */
    public static byte[] serialize(Object object) {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // flush pushes the block data that ObjectOutputStream still buffers into baos; without
            // it, toByteArray could miss the tail.
            oos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            ErrorLog.log(e);
        } finally {
            closeQuietly(oos);
            closeQuietly(baos);
        }

        // Reached only after an IOException, for example NotSerializableException when part of the
        // object graph does not implement Serializable.
        return null;
    }

    /**
     * 反序列化，将字节数组转化Java对象
     *
     * @param bytes 包含Java对象的字节数组
     */
    public static Object deserialize(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        ByteArrayInputStream baos = null;
        ObjectInputStream oos = null;
        try {
            baos = new ByteArrayInputStream(bytes);
            oos = new ObjectInputStream(baos);
            return oos.readObject();
        } catch (Exception e) {
            // Corrupt bytes, unknown classes (ClassNotFoundException) and stream errors all end
            // here and yield null.
            ErrorLog.log(e);
        } finally {
            closeQuietly(oos);
            closeQuietly(baos);
        }

        return null;
    }

    /** Logs an error under the tag; the message is formatted with the arguments (String.format). */
    public static void error(String tag, String format, Object... args) {
        // With no arguments the text is logged unchanged, so a literal % in it does not break
        // String.format.
        android.util.Log.e(tag, args.length == 0 ? format : String.format(format, args));
    }

    /** Logs a debug line under the tag; the message is formatted with the arguments (String.format). */
    public static void debug(String tag, String format, Object... args) {
        // Same rule as error: formatting happens only when arguments are given.
        android.util.Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }

}

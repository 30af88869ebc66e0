/*
 * Stand-in for Timber 4 (com.jakewharton.timber): the app reaches Timber's private statics
 * FOREST, TREE_OF_SOULS and forestAsArray and calls the obfuscated Tree members g(tag, message)
 * (a tree's sink) and a(tag, args) (write to the log), so the real jar does not fit.
 */
package timber.log;

import android.util.Log;

import java.util.ArrayList;

public final class Timber {

    /** The planted trees; forestAsArray is its snapshot, refreshed under the FOREST lock. */
    public static final ArrayList<Tree> FOREST = new ArrayList<>();
    public static volatile Tree[] forestAsArray = new Tree[0];

    /** Writes straight to android.util.Log. */
    public static final Tree TREE_OF_SOULS = new Tree() {
        @Override
        public void g(String tag, String message) {
            Log.d(tag == null ? "Timber" : tag, String.valueOf(message));
        }
    };

    private Timber() {
    }

    public static void plant(Tree tree) {
        if (tree == TREE_OF_SOULS) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (FOREST) {
            FOREST.add(tree);
            forestAsArray = FOREST.toArray(new Tree[0]);
        }
    }

    /** Hands the message to every planted tree. */
    public static void d(String tag, String message) {
        for (Tree tree : forestAsArray) {
            tree.g(tag, message);
        }
    }

    public abstract static class Tree {

        /** Receives one message. */
        public void g(String tag, String message) {
        }

        /** Writes the arguments, joined, to the log under tag. */
        public void a(String tag, Object... args) {
            StringBuilder sb = new StringBuilder();
            if (args != null) {
                for (Object arg : args) {
                    sb.append(arg);
                }
            }
            Log.d(tag == null ? "Timber" : tag, sb.toString());
        }
    }
}

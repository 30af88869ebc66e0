package androidx.appcompat.widget;

import java.util.Map;

/**
 * Small static helpers of the app that R8 merged into one class in AppCompat's package (not part
 * of AppCompat): j() fills the data-binding tag table four layouts at a time.
 */
public final class g_2 {

    private g_2() {
    }

    /** Puts tag1 -> layout1 ... tag4 -> layout4 into tags. */
    public static void j(int layout1, Map<String, Integer> tags, String tag1, int layout2, String tag2,
            int layout3, String tag3, int layout4, String tag4) {
        tags.put(tag1, layout1);
        tags.put(tag2, layout2);
        tags.put(tag3, layout3);
        tags.put(tag4, layout4);
    }
}

/*
 * List entry read by the header decorations: bind runs first, then the group key is read.
 */
package app.decor;

public interface SectionItem {
    String getGroupKey();
    void bind();
}

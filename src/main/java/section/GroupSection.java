package section;

import java.util.ArrayList;

/**
 * One section of the group list (created / managed / joined): its title and its groups.
 * items and children are the same list, read under either name.
 */
public class GroupSection {
    public String title;
    public final ArrayList items = new ArrayList();
    /**
     * The same list object as items, so adding through either name shows in both.
     */
    public final ArrayList children = items;

    public GroupSection(String title) {
        this.title = title;
    }
}

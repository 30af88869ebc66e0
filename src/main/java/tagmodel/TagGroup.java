package tagmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * One expandable section of a tag list: its title and its rows (group chats).
 */
public class TagGroup {
    public String name;
    /**
     * Rows are typed Object so any row kind fits; the list itself is never replaced.
     */
    public final List<Object> items = new ArrayList<>();

    public TagGroup(String name) {
        this.name = name;
    }
}

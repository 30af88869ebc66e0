package bean;

/**
 * One bottom tab of the home screen: type 1 messages, 2 contacts, 3 discover, 4 me, 5 custom web.
 */
public class MenuItemConfig {

    /**
     * Tab kind, 1 to 5 as listed above; there is no setter.
     */
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

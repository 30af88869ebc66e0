package role;

/**
 * A member's role in a group. The int values are stored in the database (group_role) and sent by
 * the server; a smaller value means more rights: owner 1, admin 2, member 3.
 */
public enum GroupRole {
    Owner(1),
    Admin(2),
    Member(3);

    private final int role;

    GroupRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    /**
     * Maps a stored or received value back to its role; unknown values count as plain members.
     */
    public static GroupRole getRoleEnum(int role) {
        for (GroupRole value : values()) {
            if (value.role == role) {
                return value;
            }
        }
        // Unknown values, including 0, fall back to Member, the role with the fewest rights.
        return Member;
    }
}

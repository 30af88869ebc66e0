/*
 * Orders GroupMemberExtra objects by ascending group role value, then by latin name, with a "#"
 * name placed after any other name of the same role.
 */
package com.lanbevan.group.vm;

import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.Comparator;

public final class GroupMemberComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        GroupMemberExtra member1 = (GroupMemberExtra) lhs;
        GroupMemberExtra member2 = (GroupMemberExtra) rhs;

        if (member1.getGroupRole() != member2.getGroupRole()) {
            // Subtraction is negative when member1 has the lower role number, so lower role values
            // sort first.
            return member1.getGroupRole() - member2.getGroupRole();
        }

        // Within the same role, names under "#" go after all others
        if (!member1.getLatin().equals(member2.getLatin())) {
            if (member1.getLatin().equals("#")) {
                return 1;
            }
            if (member2.getLatin().equals("#")) {
                return -1;
            }
        }
        // Reached for equal names, which give 0, or when neither name is "#"; plain String
        // ordering puts "A" before "B".
        return member1.getLatin().compareTo(member2.getLatin());
    }
}

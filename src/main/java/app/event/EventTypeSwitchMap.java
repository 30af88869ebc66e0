/*
 * Builds, once at class load, a table that turns each listed EventType constant into a fixed small
 * case number, so code can branch on event kinds through stable numbers rather than through
 * ordinals that shift when constants are reordered. The static block fills one slot per listed
 * constant, each in its own guarded step, and leaves all other slots at 0.
 */
package app.event;

import com.selmetix.imlib.bean.event.EventType;

/**
 * Ordinal lookup table used by switches over {@link EventType}.
 */
public final class EventTypeSwitchMap {
    /**
     * Indexed by EventType.ordinal(); sized from values().length so every ordinal is in range.
     * Listed constants hold 1 to 38 in listing order, e.g. the GroupDismiss slot holds 10 whatever
     * that constant's ordinal is; unlisted constants keep the default 0, which matches none of
     * those numbers.
     */
    public static final int[] $SwitchMap$com$wind$imlib$bean$event$EventType = new int[EventType.values().length];

    static {
        // Each assignment has its own try: if the EventType present at run time lacks a constant,
        // referencing it throws NoSuchFieldError, and catching it here skips only that entry. One
        // shared try would stop at the first missing constant and leave every later slot at 0; no
        // catch at all would fail class initialisation.
        try {
            // Reordering EventType changes the index used here but not the stored 1, so the table
            // needs no edits when constants move.
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.FriendRequest.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.AcceptFriend.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.DeleteFriend.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserMessageWithdraw.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserMessageWithdrawEach.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserMessageDelete.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserMessageRead.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMemberJoin.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMemberQuit.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupDismiss.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupForbidSpeak.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupResumeForbidSpeak.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupBannedSpeak.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupCancelBannedSpeak.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMessageRemind.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupProfilePost.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMemberSet2Admin.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMemberAdminCancel.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMemberForbidSpeak.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMemberForbidSpeakCancel.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupProfileUpdate.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMemberTransferOwner.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.FriendCircleComments.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.FriendCircleCommentsCancel.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.FriendCircleLike.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.FriendCircleLikeCancel.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbering follows listing order, not enum order: the group message events from 27 to
            // 31 come after the friend-circle entries.
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMessageWithdraw.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMessageClear.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMessageDelete.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupProfileMerge.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.GroupMemberJoinRequest.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserFriendChange.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserGroupChange.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserMineProfileUpdate.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserFriendGroupCreate.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserFriendGroupChange.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.UserFriendGroupDelete.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            // 38 is the highest number assigned; a constant added to EventType stays 0 here until
            // it gets its own guarded entry, and the numbers already given must stay as they are
            // because switches branch on them.
            $SwitchMap$com$wind$imlib$bean$event$EventType[EventType.ClearAllMessage.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
    }
}

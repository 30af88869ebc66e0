package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;

/**
 * A message row joined with its sender: the sender's uid, avatar, name, name in Latin letters and
 * the alias the logged-in user gave the sender (when a friend). Read by the chat screens.
 */
public class MessageExtra extends MessageEntity {

    private long uid;
    private String avatar;
    /**
     * Only this field has a column name of its own. The others map by field name, so queries must
     * select or alias their columns as uid, avatar, alias and name.
     */
    @ColumnInfo(name = "name_in_latin")
    private String latin;
    private String alias;
    private String name;

    public MessageExtra() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLatin() {
        return latin;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The alias when there is one, else the name. */
    public String getShowName() {
        // An empty alias counts as none. The result is null when the alias is missing and name is
        // null.
        return alias != null && !alias.isEmpty() ? alias : name;
    }
}

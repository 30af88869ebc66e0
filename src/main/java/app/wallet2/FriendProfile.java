/*
 * Plain bean for a friend's profile: account, names and aliases, avatar and background strings,
 * personal and relation fields, top and mute ints, timestamps and a version number. Every field is
 * private and has exactly one getter and one setter, which read or write it unchanged.
 */
package app.wallet2;

public final class FriendProfile
{
    /**
     * String fields, including avatar and background, start as null, and the setters accept null
     * or empty values without checks.
     */
    private String account;

    /**
     * age is a plain int with no range check, so zero or negative values are kept as set.
     */
    private int    age;
    private String alias;
    /**
     * aliasInlation and nameInlatin are separate from alias and name; nothing here derives one
     * from the other.
     */
    private String aliasInlation;
    private String avatar;
    private String background;
    /**
     * createTime, topTime and userRelationShipCreateTime are raw longs, with no unit conversion or
     * formatting here.
     */
    private long   createTime;
    private int    friendTagId;
    /**
     * id and friendTagId are independent ints, and no link between them is kept here.
     */
    private int    id;
    private String longAlias;
    /**
     * mute is an int this class never interprets, like relation, sex and top below; callers decide
     * what each number means.
     */
    private int    mute;
    private String name;
    private String nameInlatin;

    private int    relation;
    private int    sex;
    private String signature;
    private int    top;
    private long   topTime;
    private long   userRelationShipCreateTime;
    /**
     * version is stored and returned as set; nothing here increments or compares it.
     */
    private int    version;

    public String getAccount()
    {
        return account;
    }

    public int getAge()
    {
        return age;
    }

    public String getAlias()
    {
        return alias;
    }

    public String getAliasInlation()
    {
        return aliasInlation;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public String getBackground()
    {
        return background;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public int getFriendTagId()
    {
        return friendTagId;
    }

    public int getId()
    {
        return id;
    }

    public String getLongAlias()
    {
        return longAlias;
    }

    public int getMute()
    {
        return mute;
    }

    public String getName()
    {
        return name;
    }

    public String getNameInlatin()
    {
        return nameInlatin;
    }

    public int getRelation()
    {
        return relation;
    }

    public int getSex()
    {
        return sex;
    }

    public String getSignature()
    {
        return signature;
    }

    public int getTop()
    {
        return top;
    }

    public long getTopTime()
    {
        return topTime;
    }

    public long getUserRelationShipCreateTime()
    {
        return userRelationShipCreateTime;
    }

    public int getVersion()
    {
        return version;
    }

    /**
     * Each setter replaces its own field outright and touches no other field.
     */
    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public void setAliasInlation(String aliasInlation)
    {
        this.aliasInlation = aliasInlation;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public void setBackground(String background)
    {
        this.background = background;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public void setFriendTagId(int friendTagId)
    {
        this.friendTagId = friendTagId;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLongAlias(String longAlias)
    {
        this.longAlias = longAlias;
    }

    public void setMute(int mute)
    {
        this.mute = mute;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNameInlatin(String nameInlatin)
    {
        this.nameInlatin = nameInlatin;
    }

    public void setRelation(int relation)
    {
        this.relation = relation;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public void setTop(int top)
    {
        this.top = top;
    }

    public void setTopTime(long topTime)
    {
        this.topTime = topTime;
    }

    public void setUserRelationShipCreateTime(long userRelationShipCreateTime)
    {
        this.userRelationShipCreateTime = userRelationShipCreateTime;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }
}

/*
 * Plain bean recording a client's brand, model, system version and client string with creation and
 * update times, each field read and written only through its getter and setter.
 */
package app.wallet2;

public final class ClientHistory
{
    /**
     * String fields start as null, and the setters accept null.
     */
    private String brand;
    private String client;
    /**
     * Both timestamps are raw longs stored without conversion; nothing here keeps updateTime at or
     * after createTime.
     */
    private long   createTime;
    private String model;
    private String systemVersion;
    private long   updateTime;

    public String getBrand()
    {
        return brand;
    }

    public String getClient()
    {
        return client;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public String getModel()
    {
        return model;
    }

    public String getSystemVersion()
    {
        return systemVersion;
    }

    public long getUpdateTime()
    {
        return updateTime;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public void setClient(String client)
    {
        this.client = client;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setSystemVersion(String systemVersion)
    {
        this.systemVersion = systemVersion;
    }

    public void setUpdateTime(long updateTime)
    {
        this.updateTime = updateTime;
    }
}

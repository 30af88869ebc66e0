/*
 * Holds withdrawal limits and a list of field descriptors behind plain getters and setters, with
 * no validation and no defaults beyond Java's zero and null.
 */
package app.wallet2;

import java.util.List;

public final class CashWithdrawalSettings
{
    /**
     * cashMax and cashMin are independent ints; nothing here keeps cashMin at or below cashMax or
     * fixes their unit.
     */
    private int                   cashMax;
    private int                   cashMin;
    /**
     * Null until set; the list is stored and returned as the same object.
     */
    private List<FieldInfo> cashWithdrawalConfigs;

    /**
     * Describes one configurable field; isEditable and required are ints that this class gives no
     * meaning.
     */
    public static final class FieldInfo
    {
        /**
         * createTime is a raw long; unlike BillInfo, this class has no method that formats it.
         */
        private long   createTime;
        private String defaultContent;
        private String field;
        private int    id;
        private int    isEditable;
        private int    required;

        public long getCreateTime()
        {
            return createTime;
        }

        public String getDefaultContent()
        {
            return defaultContent;
        }

        public String getField()
        {
            return field;
        }

        public int getId()
        {
            return id;
        }

        public int getIsEditable()
        {
            return isEditable;
        }

        public int getRequired()
        {
            return required;
        }

        public void setCreateTime(long createTime)
        {
            this.createTime = createTime;
        }

        public void setDefaultContent(String defaultContent)
        {
            this.defaultContent = defaultContent;
        }

        public void setField(String field)
        {
            this.field = field;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setIsEditable(int isEditable)
        {
            this.isEditable = isEditable;
        }

        public void setRequired(int required)
        {
            this.required = required;
        }
    }

    public int getCashMax()
    {
        return cashMax;
    }

    public int getCashMin()
    {
        return cashMin;
    }

    public List<FieldInfo> getCashWithdrawalConfigs()
    {
        return cashWithdrawalConfigs;
    }

    public void setCashMax(int cashMax)
    {
        this.cashMax = cashMax;
    }

    public void setCashMin(int cashMin)
    {
        this.cashMin = cashMin;
    }

    public void setCashWithdrawalConfigs(
            List<FieldInfo> cashWithdrawalConfigs)
    {
        this.cashWithdrawalConfigs = cashWithdrawalConfigs;
    }
}

/*
 * Holds a list of bill entries. Each entry is a plain bean with a getter and setter per field,
 * plus two methods that format its creation time as text.
 */
package app.wallet2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class BillListResult
{
    /**
     * Null until setContent is called; getContent returns this same list object.
     */
    private List<BillInfo> content;

    public static final class BillInfo
    {
        private int    billType;
        private String comment;
        /**
         * Both formatting methods read this as milliseconds since the epoch, because it is passed
         * straight to new Date(long).
         */
        private long   createTime;
        private int    fromId;
        private String fromUserName;
        private long   groupId;
        private int    isIncome;
        /**
         * money and isIncome are stored as given; nothing here scales, signs or checks them.
         */
        private int    money;
        private int    toId;
        private String toName;
        private String transactionId;

        public int getBillType()
        {
            return billType;
        }

        public String getComment()
        {
            return comment;
        }

        public long getCreateTime()
        {
            return createTime;
        }

        public String getFormatTimeInfo()
        {
            // A new SimpleDateFormat per call avoids sharing that non-thread-safe class. It uses
            // the default locale and time zone, and the CJK characters are literals; in UTC,
            // createTime 0 gives "01月01日 00:00".
            final SimpleDateFormat sf = new SimpleDateFormat("MM月dd日 HH:mm");
            return sf.format(new Date(this.createTime));
        }

        public String getFormatTimeTab()
        {
            // Year and month only, so entries from the same month give one string; in UTC,
            // createTime 0 gives "1970年01月".
            final SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月");
            return sf.format(new Date(this.createTime));
        }

        public int getFromId()
        {
            return fromId;
        }

        public String getFromUserName()
        {
            return fromUserName;
        }

        public long getGroupId()
        {
            return groupId;
        }

        public int getIsIncome()
        {
            return isIncome;
        }

        public int getMoney()
        {
            return money;
        }

        public int getToId()
        {
            return toId;
        }

        public String getToName()
        {
            return toName;
        }

        public String getTransactionId()
        {
            return transactionId;
        }

        public void setBillType(int billType)
        {
            this.billType = billType;
        }

        public void setComment(String comment)
        {
            this.comment = comment;
        }

        public void setCreateTime(long createTime)
        {
            this.createTime = createTime;
        }

        public void setFromId(int fromId)
        {
            this.fromId = fromId;
        }

        public void setFromUserName(String fromUserName)
        {
            this.fromUserName = fromUserName;
        }

        public void setGroupId(long groupId)
        {
            this.groupId = groupId;
        }

        public void setIsIncome(int isIncome)
        {
            this.isIncome = isIncome;
        }

        public void setMoney(int money)
        {
            this.money = money;
        }

        public void setToId(int toId)
        {
            this.toId = toId;
        }

        public void setToName(String toName)
        {
            this.toName = toName;
        }

        public void setTransactionId(String transactionId)
        {
            this.transactionId = transactionId;
        }
    }

    public List<BillInfo> getContent()
    {
        return content;
    }

    /**
     * Stores the list as passed, so later changes to it show through getContent.
     */
    public void setContent(List<BillInfo> content)
    {
        this.content = content;
    }
}

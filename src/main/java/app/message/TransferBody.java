/*
 * Holds a transfer message's amount, remark and transfer id and serializes them with Gson, so the
 * JSON keys are the field names money, comment and transferId.
 */
package app.message;

import com.google.gson.Gson;

/**
 * Body of a transfer message: the amount in cents, the remark and the transfer's id.
 */
public final class TransferBody implements MessageBody {
    private long money;
    private String comment;
    private long transferId;

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getTransferId() {
        return transferId;
    }

    public void setTransferId(long transferId) {
        this.transferId = transferId;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.Transfer;
    }

    @Override
    public String toJson() {
        // A new Gson is made per call; unset longs serialize as 0, and a null comment is left out
        // under Gson's default settings.
        return new Gson().toJson(this);
    }
}

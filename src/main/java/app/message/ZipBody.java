/*
 * Holds a merged forward's title and the ids of the forwarded messages and serializes them with
 * Gson.
 */
package app.message;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Body of a merged ("zip") forward: its title and the ids of the forwarded messages.
 */
public final class ZipBody implements MessageBody {
    private String title;
    /**
     * Starts as an empty list, but setMessageIds can store null, hence the guard in the getter.
     */
    private ArrayList<String> messageIds = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getMessageIds() {
        // When the list is null, a fresh empty list is returned each time and not stored, so
        // adding to it does not reach the body.
        return messageIds == null ? new ArrayList<String>() : messageIds;
    }

    public void setMessageIds(ArrayList<String> messageIds) {
        this.messageIds = messageIds;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.ZipMessage;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}

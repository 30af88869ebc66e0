/*
 * Reports a boolean status together with a last-online time kept as a String. Any parsing of that
 * string into a time value is left to the caller.
 */
package app.chat;

public final class OnlineStatus {
    private String lastOnlineTime;
    private boolean status;

    public OnlineStatus() {
    }

    public String getLastOnlineTime() {
        return this.lastOnlineTime;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

package installdata;

/**
 * Stand-in for the OpenInstall SDK's AppData (not served here): the channel code and the custom
 * data an install or wake-up link carried.
 */
public class AppData {
    public String channel = "";
    public String data = "";

    @Override
    public String toString() {
        return channel.isEmpty() && data.isEmpty() ? "" : "AppData{channel=" + channel + ", data=" + data + "}";
    }
}

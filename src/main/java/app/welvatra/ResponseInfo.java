/*
 * Plain mutable holder for a response's code, label, addresses and tag.
 */
package app.welvatra;

import java.util.List;

public final class ResponseInfo {
    public int code;
    public String label;
    public List<String> addresses;
    public String tag;
}

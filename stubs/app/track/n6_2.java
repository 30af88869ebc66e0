/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Turns a protocol object into the bytes the push layer sends; empty when it can't be written. */
public final class n6_2 {
    private n6_2() {
    }

    public static byte[] c(Serializable action) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(action);
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes.toByteArray();
    }
}

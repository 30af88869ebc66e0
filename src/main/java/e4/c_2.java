package e4;

/**
 * Encrypts text or bytes with an RSA public key given as Base64 X.509 text; "" on failure
 * (app.event.PushHelper is one).
 */
public interface c_2 {
    /**
     * Returns "" instead of throwing when encryption fails.
     */
    String d(String publicKey, String content);

    String e(String publicKey, byte[] data);

    String j(String str, String content);
}

/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package mipushcore;

/** Receives the client's messages; the app installs a plain one. */
public class MessageHandler {
}

/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

/** The action types of the push protocol that the app sends. */
public enum i5_2 {
    Notification
}

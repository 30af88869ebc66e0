package resource;

import android.media.MediaPlayer;

/**
 * Resources that the chat screens share while one is open, mainly the player of voice messages;
 * a chat screen's view model releases them when it is cleared.
 */
public final class SharedResources {
    private static final SharedResources INSTANCE = new SharedResources();

    private MediaPlayer player;

    private SharedResources() {
    }

    public static SharedResources getInstance() {
        return INSTANCE;
    }

    /** The shared player, created on first use. */
    public synchronized MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    /** Stops and frees what is held. */
    public synchronized void release() {
        if (player != null) {
            try {
                // stop() throws IllegalStateException when the player never started; release()
                // must still run.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            // Cleared so the next getPlayer() builds a new player instead of returning a released
            // one.
            player = null;
        }
    }
}

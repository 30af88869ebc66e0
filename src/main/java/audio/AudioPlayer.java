package audio;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Plays voice messages, one at a time: starting another stops the current one. Mode 2 plays
 * through the earpiece, any other mode through the speaker; the row's animation runs while it
 * plays.
 */
public final class AudioPlayer {
    public static final int MODE_EARPIECE = 2;
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;
    private AnimationDrawable animation;
    private String playing;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Plays the file, or stops it when it is the one playing. */
    public synchronized void play(String path, int mode, AnimationDrawable drawable) {
        boolean same = path != null && path.equals(playing);
        stop();
        if (same) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(mode == MODE_EARPIECE ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stop());
            player.prepare();
            player.start();
            playing = path;
            animation = drawable;
            if (animation != null) {
                animation.start();
            }
        } catch (Exception e) {
            stop();
        }
    }

    public synchronized void stop() {
        if (animation != null) {
            animation.stop();
            animation.selectDrawable(0);
            animation = null;
        }
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            player = null;
        }
        playing = null;
    }
}

/*
 * Holds at most one MediaPlayer in a static field. play() first stops and releases the current
 * player, then builds a new one with completion and error callbacks that release it. release()
 * clears the field only if it still points at the player being released, so a late callback from
 * an older player cannot drop the newer one.
 */
package app.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice message at a time. Starting a new one stops the one playing.
 */
public class AudioPlayer {

    /**
     * Null when nothing is playing; it is set as soon as a player is created, so stop() can reach
     * it while it is still being set up.
     */
    private static MediaPlayer mediaPlayer;

    private AudioPlayer() {
    }

    /**
     * Plays the file or URL at path; listener is told when it has played to the end.
     */
    public static void play(String path, final MediaPlayer.OnCompletionListener listener) {
        stop();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                // Released after the listener runs, so the listener still gets a usable
                // MediaPlayer.
                release(mp);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release(mp);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and the caller's listener is never told.
                return true;
            }
        });
        try {
            player.setDataSource(path);
            // prepare() blocks the calling thread until the source is ready, which for a URL
            // includes network loading.
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            // A setup failure releases the player without calling listener.
            release(player);
        }
    }

    public static void stop() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            try {
                // stop() throws IllegalStateException in states such as idle or error; that is
                // ignored because the player is released either way.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            release(player);
        }
    }

    private static void release(MediaPlayer player) {
        player.release();
        if (mediaPlayer == player) {
            mediaPlayer = null;
        }
    }
}

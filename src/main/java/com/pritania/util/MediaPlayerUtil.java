/*
 * Plays a raw sound once when the cached music switch is on; each call makes its own player, which
 * releases itself on completion.
 */
package com.pritania.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.pritania.cache.music.SpMusic;

/** Plays a short sound once, while sound is on. */
public class MediaPlayerUtil {
    public static void playMusic(Context context, int rawId) {
        if (!SpMusic.isOpenMusic()) {
            return;
        }
        // create returns null if the resource cannot be played, and then nothing sounds.
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}

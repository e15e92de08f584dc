package com.pritania.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.pritania.R;

/**
 * Plays the background track in a loop on the play action, until the service is stopped.
 */
public class BgmService extends Service {
    public static final String ACTION_MUSIC_PLAY = "com.jack..action.ACTION_MUSIC_PLAY";
    private MediaPlayer mediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MUSIC_PLAY.equals(intent.getAction()) && mediaPlayer == null) {
            // create gives null when the track cannot be opened; the app then stays silent.
            mediaPlayer = MediaPlayer.create(this, R.raw.bgm);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

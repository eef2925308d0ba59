/*
 * playFeedback opens the named mp3 from the assets through a file descriptor, plays it on a new
 * MediaPlayer and releases that player when playback completes. The caller must set context first;
 * any failure is only printed and no sound plays.
 */
package com.quavevo.children.arabicalpha.exams.events;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * Plays the exams' feedback sounds: sounds/feedback/<name>.mp3 in the assets.
 */
public final class SoundPlayer {
    public Context context;

    public final void playFeedback(String name) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor = context.getAssets().openFd("sounds/feedback/" + name + ".mp3");
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

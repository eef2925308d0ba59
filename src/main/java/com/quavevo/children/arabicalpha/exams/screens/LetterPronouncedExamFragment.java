/*
 * A quiz screen that says a letter's name aloud in place of showing its picture. When the base
 * QuizFragment shows a letter, onLetterShown hides the word image, shows a scaling replay button
 * and calls playWordSound. playWordSound builds a fresh MediaPlayer for the current letter's name
 * file and seeks to 0. The seek callback starts playback and clears readyToPlay, and the
 * completion callback sets it again, so a sound cannot be restarted while one is playing.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quavevo.children.arabicalpha.AlphabetData;
import com.quavevo.children.arabicalpha.Letter;
import com.quavevo.children.arabicalpha.R;

import java.io.IOException;

public final class LetterPronouncedExamFragment extends QuizFragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {
    // true while no sound is playing, so a new one may be started
    boolean readyToPlay = true;
    /**
     * Owned by this fragment. Each playWordSound call releases the previous player before creating
     * the next one.
     */
    private MediaPlayer mediaPlayer;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.descriptionId = R.string.what_letter_pronounced_desc_text;
        this.titleId = R.string.what_letter_pronounced_title;
        // The hardware volume keys then adjust the music stream, which the player uses by default.
        this.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        readyToPlay = true;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        try {

            // Playback starts only if nothing is playing, and the flag is then cleared until
            // onCompletion. Any exception from start is caught and dropped.
            if (readyToPlay) {
                mp.start();
            }
            readyToPlay = false;
        } catch (Exception e) {

        }
    }

    @Override
    protected final void onLetterShown() {

        ImageView imageView = (ImageView) rootView.findViewById(R.id.wordImage);
        imageView.setVisibility(View.INVISIBLE);
        // The flag is reset so a newly shown letter plays even if the previous sound was cut off
        // before onCompletion.
        readyToPlay = true;

        imageView = (ImageView) rootView.findViewById(R.id.playSoundAgain);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new PlaySoundClickListener(this));
        Animation an2 = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anim_scale);
        imageView.startAnimation(an2);

        this.playWordSound();
    }

    /**
     * Does nothing while readyToPlay is false. The method is synchronized so two calls cannot
     * interleave the release and replacement of mediaPlayer.
     */
    public final synchronized void playWordSound() {

        if (readyToPlay) {
            AlphabetData alphabet = AlphabetData.getInstance();
            alphabet.setContext(getActivity());
            Letter letter = alphabet.getLetter(letterIndex);


            try {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }
                this.mediaPlayer = new MediaPlayer();
                // The asset path is sounds/names/, then the language, then the letter name with
                // .mp3. For example, language ar and a letter named alif give
                // sounds/names/ar/alif.mp3.
                AssetFileDescriptor descriptor = this.getActivity().getAssets().openFd("sounds/names/" + alphabet.language + "/" + letter.getName() + ".mp3");
                this.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                // The player has already been given the descriptor's offset and length, so the
                // asset descriptor can be closed right away.
                descriptor.close();


            } catch (Exception e) {
                e.printStackTrace();
            }

            // The player is non-null here even if the asset failed to open. In that case prepare
            // throws IllegalStateException, which is caught; nothing plays and readyToPlay stays
            // true.
            if (this.mediaPlayer != null) {
                try {
                    this.mediaPlayer.prepare();
                    // Both channels get 40% of the stored name volume, so a nameVolume of 1 gives
                    // 0.4.
                    this.mediaPlayer.setVolume((float) (alphabet.nameVolume * 0.4D), (float) (alphabet.nameVolume * 0.4D));
                    this.mediaPlayer.setOnSeekCompleteListener(this);
                    this.mediaPlayer.setOnCompletionListener(this);


                    // playback starts in onSeekComplete
                    this.mediaPlayer.seekTo(0);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}

/*
 * Wraps one MediaPlayer that plays raw audio resources by id. It requests audio focus before
 * starting or resuming and abandons it on stop or completion. playMusic chooses between a fresh
 * start, a track switch and a resume. pauseMusic stores the position that resume later seeks back
 * to. Focus loss pauses playback and calls onFocusLost, and completion calls onPlayBackEnded. Each
 * play releases the previous MediaPlayer before creating the next, so only the newest one is kept.
 */
package app.skor.skorogovorki;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class Player implements AudioManager.OnAudioFocusChangeListener {
    private AudioManager mAudioManager;
    private MediaPlayer mMediaPlayer;
    /**
     * Set by pauseMusic and cleared when the player is stopped, completes or switches to another
     * track.
     */
    private boolean mIsPaused = false;
    private Context mContext;
    private MusicServiceCallback mMusicServiceCallback;
    /**
     * Position in milliseconds saved by pauseMusic and used by resume.
     */
    private int mCurrentPlaybackPosition;
    /**
     * Resource id of the current track; play sets it even when focus is refused.
     */
    private int mId;

    public Player(Context context, MusicServiceCallback musicServiceCallback) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMusicServiceCallback = musicServiceCallback;
        // An empty MediaPlayer, so isPlaying, stop and release have an object before the first
        // play.
        mMediaPlayer = new MediaPlayer();
        mContext = context;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        // Transient and permanent loss are handled alike; other changes, such as regaining focus,
        // are ignored, so playback never restarts on its own.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pauseMusic();
            mMusicServiceCallback.onFocusLost();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            pauseMusic();
            mMusicServiceCallback.onFocusLost();
        }
    }

    /**
     * Does nothing when the same id is already playing. Example: with A playing, playMusic(B)
     * stops A and plays B; with A paused, playMusic(A) resumes from the saved position while
     * playMusic(B) stops A and starts B; when idle it just plays.
     */
    public void playMusic(int id) {
        if (!isPlaying() || mId != id) {
            if (isPlaying() && mId != id && !mIsPaused) {
                    stopMusic();
                    play(id);
            } else if (mIsPaused) {
                if (mId != id) {
                    stopMusic();
                    play(id);
                    mIsPaused = false;
                } else {
                    resume();
                }
            } else {
                play(id);
            }
        }
    }

    private void play(int id) {
        mId = id;
        // If focus is refused, mId already names the new track but the old player is kept and
        // nothing new is loaded.
        if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Releases the previous player before create replaces it, so only one native player is
            // held.
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mContext, id);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                        mMusicServiceCallback.onPlayBackEnded();
                                                        mIsPaused = false;
                                                        // Only gives up audio focus; the MediaPlayer itself
                                                        // is kept until the next play releases it.
                                                        dispose();
                                                    }
                                                });
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mIsPaused = false;
                            mMediaPlayer.start();
                        }
                    });
        }
    }

    public void stop(int id) {
        // A stop for any other id is ignored.
        if (mId == id) {
            stopMusic();
        }
    }

    public void stopMusic() {
        // Only a started or paused player is stopped; it gives up audio focus with it.
        if (mMediaPlayer.isPlaying() || mIsPaused) {
            mIsPaused = false;
            mMediaPlayer.stop();
            dispose();
        }
    }

    private int requestAudioFocus() {
        // Registers this object as the focus listener for the music stream with full gain; callers
        // compare the result with AUDIOFOCUS_REQUEST_GRANTED.
        return mAudioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void resume() {
        if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Seeks back to the position pauseMusic saved before restarting.
            seekTo(mCurrentPlaybackPosition);
            mMediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void pause(int id) {
        if (id == mId) {
            pauseMusic();
        }
    }

    /**
     * Records the position before pausing so resume can seek back to it; focus loss and pause taps
     * both come here.
     */
    public void pauseMusic() {
        mIsPaused = true;
        mCurrentPlaybackPosition = mMediaPlayer.getCurrentPosition();
        mMediaPlayer.pause();
    }

    public void seekTo(int position) {
        mMediaPlayer.seekTo(position);
    }

    /**
     * Only abandons focus; the MediaPlayer itself is not released.
     */
    public void dispose() {
        mAudioManager.abandonAudioFocus(this);
    }

    /**
     * Stops the current track and replays its id. Returning true keeps MediaPlayer from also calling
     * the completion listener.
     */
    MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            // After this stop the player is idle and mIsPaused is false, so playMusic takes its
            // plain play path and reloads the same id.
            stopMusic();
            playMusic(mId);
            return true;
        }
    };
}

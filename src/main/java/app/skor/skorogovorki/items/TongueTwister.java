package app.skor.skorogovorki.items;

/**
 * One tongue twister, its sound id and a playback flag that starts as false.
 */
public class TongueTwister {

    // Player state
    private boolean mIsPlaying = false;

    // Id of the sound to play
    private int mPlaybackId;

    // Title of Tongue Twister
    private String mTitle;

    // Text of Tongue Twister
    private String mText;

    public TongueTwister(String title, String text, int playbackId) {
        this.mTitle = title;
        this.mText = text;
        this.mPlaybackId = playbackId;
    }

    /**
     * This setter is the only way the playback flag changes.
     */
    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }

    private boolean isPlaying() {
        return mIsPlaying;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public int getPlaybackId() {
        return mPlaybackId;
    }
}

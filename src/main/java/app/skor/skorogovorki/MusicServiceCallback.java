/*
 * Lets Player report a finished track or lost audio focus to whoever created it.
 */
package app.skor.skorogovorki;

public interface MusicServiceCallback {
    void onPlayBackEnded();

    void onFocusLost();
}

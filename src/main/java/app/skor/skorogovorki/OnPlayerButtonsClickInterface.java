/*
 * Receives play, pause and stop taps for a playback id, plus a back tap.
 */
package app.skor.skorogovorki;

public interface OnPlayerButtonsClickInterface {
    void onPauseClicked(int playbackId);

    void onPlayClicked(int playbackId);

    void onStopClicked(int playbackId);

    void onBackClicked();
}

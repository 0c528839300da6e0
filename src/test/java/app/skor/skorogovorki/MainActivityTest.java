/*
 * Runs MainActivity under Robolectric and taps real views to check the letter grid, the twister
 * list, playback, audio focus, the back and info buttons and the ad container. setUp gives every
 * track a length of one second, turns the music volume up to 7 and then idles the main looper. The
 * helpers openLetter, row and tap each idle the looper after they act, so posted work has run
 * before the asserts. Player and its MediaPlayer are read by reflection from their fields.
 */
package app.skor.skorogovorki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.skor.skorogovorki.fragment.AboutFragment;
import app.skor.skorogovorki.fragment.TongueTwistersListFragment;
import app.skor.skorogovorki.items.TongueTwister;
import app.skor.skorogovorki.manager.DataManager;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app through MainActivity, as a user would. The letter В (position 2) has three
 * twisters.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int LETTER_V = 2;

    private MainActivity mActivity;
    private AudioManager mAudioManager;

    @Before
    public void setUp() {
        // The device's part: a track lasts a second and the sound is turned up.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() takes the activity through create, start and resume, so the grid is laid out
        // before any test taps it.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // Any volume above zero lets play go ahead; playWithTheVolumeOffAsksForSound sets 0 to get
        // the refusal.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        idle();
    }

    @Test
    public void startShowsTheAlphabet() {
        RecyclerView abc = mActivity.findViewById(R.id.abc_recycler_view);
        // The adapter must count 29 letters, and a child count above zero shows that rows were
        // laid out, not only counted.
        assertEquals(29, abc.getAdapter().getItemCount());
        assertTrue(abc.getChildCount() > 0);
    }

    @Test
    public void tapOnALetterHighlightsItAndOpensItsTwisters() {
        openLetter(LETTER_V);

        RecyclerView abc = mActivity.findViewById(R.id.abc_recycler_view);
        // Position 0 shows that the other letters stay unselected.
        assertTrue(abc.findViewHolderForAdapterPosition(LETTER_V).itemView.findViewById(R.id.icon_song).isSelected());
        assertFalse(abc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_song).isSelected());
        // AnalyticsManager joins category, action, label and value with " / ", and logged matches
        // by prefix, so the value part is ignored here.
        assertTrue(logged("ABC / Tap Letter / В"));
        List<TongueTwister> twisters = DataManager.getInstance().getABC().get(LETTER_V).getTongueTwisters();
        assertEquals(3, twisters.size());
        assertEquals(3, twisterList().getAdapter().getItemCount());
        // Each row must show the title and text of the twister at the same index, so the list
        // keeps DataManager's order.
        for (int i = 0; i < twisters.size(); i++) {
            assertEquals(twisters.get(i).getTitle(), ((TextView) row(i).findViewById(R.id.text_view_title)).getText().toString());
            assertEquals(twisters.get(i).getText(), ((TextView) row(i).findViewById(R.id.twister_text_view)).getText().toString());
        }
    }

    @Test
    public void playStartsTheRowsTrackAndStopsTheOneBefore() {
        openLetter(LETTER_V);
        tap(0, R.id.play_button);
        MediaPlayer first = mediaPlayer();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.speaker_image_view).getVisibility());
        // The data source is the raw resource URI built from the package name and the resource id;
        // row 0 of this letter plays v1 and row 1 plays v2.
        assertEquals(DataSource.toDataSource("android.resource://app.skor.skorogovorki/" + R.raw.v1),
                shadowOf(first).getDataSource());
        assertTrue(first.isPlaying());

        tap(1, R.id.play_button);
        // END means the first MediaPlayer was released, not only stopped, and a new one plays the
        // second track.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(DataSource.toDataSource("android.resource://app.skor.skorogovorki/" + R.raw.v2),
                shadowOf(mediaPlayer()).getDataSource());
        assertTrue(mediaPlayer().isPlaying());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.speaker_image_view).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.speaker_image_view).getVisibility());
    }

    @Test
    public void playWithTheVolumeOffAsksForSound() {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        openLetter(LETTER_V);
        MediaPlayer before = mediaPlayer();
        tap(0, R.id.play_button);

        assertEquals("Очень тихий звук, Нужно сделать погромче!", ShadowToast.getTextOfLatestToast());
        // The same instance shows that no MediaPlayer was created for the refused play.
        assertSame(before, mediaPlayer());
        assertFalse(player().isPlaying());
    }

    @Test
    public void pauseKeepsThePositionAndPlayResumesFromIt() {
        openLetter(LETTER_V);
        tap(0, R.id.play_button);
        MediaPlayer mediaPlayer = mediaPlayer();
        // Moves the clock 300 ms into the 1000 ms track, so the position is above zero at the
        // pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Row 1 is not the row that plays, so its pause and stop must be ignored and row 0 keeps
        // playing.
        tap(1, R.id.pause_button);
        tap(1, R.id.stop_button);
        assertTrue(mediaPlayer.isPlaying());

        tap(0, R.id.pause_button);
        assertFalse(mediaPlayer.isPlaying());
        int position = mediaPlayer.getCurrentPosition();
        assertTrue(position >= 300);

        tap(0, R.id.play_button);
        assertSame(mediaPlayer, mediaPlayer());
        assertTrue(mediaPlayer.isPlaying());
        // Resuming keeps the same MediaPlayer and the saved position, so play after pause
        // continues the track instead of starting it over.
        assertEquals(position, mediaPlayer.getCurrentPosition());
    }

    @Test
    public void stopEndsTheTrackAndHidesTheSpeaker() {
        openLetter(LETTER_V);
        tap(0, R.id.play_button);
        tap(0, R.id.stop_button);

        assertFalse(mediaPlayer().isPlaying());
        // Stop gives up audio focus, and the listener that is abandoned is Player itself.
        assertSame(player(), shadowOf(mAudioManager).getLastAbandonedAudioFocusListener());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.speaker_image_view).getVisibility());
        MediaPlayer stopped = mediaPlayer();
        tap(0, R.id.play_button);
        // The stopped MediaPlayer is kept until the next play, which releases it before a fresh
        // one starts.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
    }

    @Test
    public void trackEndClearsTheSpeaker() {
        openLetter(LETTER_V);
        tap(0, R.id.play_button);
        // 1500 ms passes the 1000 ms length set in setUp, so the track's completion fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertFalse(mediaPlayer().isPlaying());
        assertSpeakerHidden();
    }

    @Test
    public void focusLossPausesAndClearsTheSpeaker() {
        openLetter(LETTER_V);
        tap(0, R.id.play_button);
        // Calls the listener that Player registered with the last focus request, with a permanent
        // loss.
        shadowOf(mAudioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idle();

        assertFalse(mediaPlayer().isPlaying());
        assertSpeakerHidden();
    }

    @Test
    public void backStopsTheMusicAndReturnsToTheAlphabet() {
        openLetter(LETTER_V);
        tap(0, R.id.play_button);
        mActivity.findViewById(R.id.back_btn).performClick();
        idle();

        // Back must stop playback and pop the list, leaving the container empty.
        assertFalse(mediaPlayer().isPlaying());
        assertNull(mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void infoShowsTheAboutDialog() {
        openLetter(LETTER_V);
        mActivity.findViewById(R.id.info_btn).performClick();
        idle();

        DialogFragment about = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("about");
        assertTrue(about instanceof AboutFragment);
        assertTrue(about.getDialog().isShowing());
    }

    @Test
    public void loadedAdShowsItsContainer() {
        openLetter(LETTER_V);

        // AdView.loadAd posts its answer to the main looper, and openLetter's idle lets it run
        // before this check.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.adds_layout).getVisibility());
    }

    @Test
    public void playKeepsAPlayingTrackAndSwitchesFromAPausedOne() {
        openLetter(LETTER_V);
        tap(0, R.id.play_button);
        MediaPlayer first = mediaPlayer();
        // A second play on the row that is playing keeps the same MediaPlayer running.
        tap(0, R.id.play_button);
        assertSame(first, mediaPlayer());
        assertTrue(first.isPlaying());

        tap(0, R.id.pause_button);
        // From a paused track, play on another row releases the paused MediaPlayer and starts a
        // new one on v2.
        tap(1, R.id.play_button);
        assertNotSame(first, mediaPlayer());
        assertEquals(DataSource.toDataSource("android.resource://app.skor.skorogovorki/" + R.raw.v2),
                shadowOf(mediaPlayer()).getDataSource());
        assertTrue(mediaPlayer().isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void playWithoutAudioFocusPlaysNothing() {
        openLetter(LETTER_V);
        MediaPlayer before = mediaPlayer();
        // The next focus request fails, so play must give up before it creates a MediaPlayer.
        shadowOf(mAudioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        tap(0, R.id.play_button);

        assertSame(before, mediaPlayer());
        assertFalse(player().isPlaying());
    }

    /**
     * Every test that reads rows calls this first; the idle lets the fragment transaction commit
     * before the container is checked.
     */
    private void openLetter(int position) {
        RecyclerView abc = mActivity.findViewById(R.id.abc_recycler_view);
        abc.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        assertTrue(mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TongueTwistersListFragment);
    }

    private RecyclerView twisterList() {
        return mActivity.findViewById(R.id.twisterRecyclerView);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first.
        twisterList().scrollToPosition(position);
        idle();
        return twisterList().findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position, int buttonId) {
        row(position).findViewById(buttonId).performClick();
        idle();
    }

    private void assertSpeakerHidden() {
        // Scrolls each row into view in turn, so no row anywhere in the list may still show the
        // speaker.
        for (int i = 0; i < twisterList().getAdapter().getItemCount(); i++) {
            assertEquals(View.INVISIBLE, row(i).findViewById(R.id.speaker_image_view).getVisibility());
        }
    }

    private Player player() {
        // Reads the private field by name, so renaming mPlayer breaks every test that uses this
        // helper.
        return ReflectionHelpers.getField(mActivity, "mPlayer");
    }

    private MediaPlayer mediaPlayer() {
        // Read again on each call because Player swaps its MediaPlayer when tracks change; tests
        // keep a local copy to compare before and after.
        return ReflectionHelpers.getField(player(), "mMediaPlayer");
    }

    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only the tasks due now on the main looper without moving the clock; timed work such as
     * a track's completion needs idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Shows the letter grid and, on a tap, puts a TongueTwistersListFragment for that letter into
 * fragment_container over it. Play, pause and stop taps from that list come back here by
 * playbackId and go to one Player. When Player reports that a track ended or that audio focus was
 * lost, the activity tells the list fragment in the container to hide its speaker icon.
 * DataManager is initialised before the Player and the grid are built.
 */
package app.skor.skorogovorki;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.skor.skorogovorki.adapter.RecyclerViewAdapter;
import app.skor.skorogovorki.fragment.TongueTwistersListFragment;
import app.skor.skorogovorki.manager.DataManager;

/**
 * Shows the alphabet, opens a letter's tongue twisters over it and plays them through Player.
 */
public class MainActivity extends FragmentActivity implements OnPlayerButtonsClickInterface,
        MusicServiceCallback, RecyclerViewAdapter.ItemClickListener {

    /**
     * Created once in onCreate, and every play, pause and stop request goes through this one
     * instance.
     */
    private Player mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DataManager.getInstance().init();
        mPlayer = new Player(this, this);

        RecyclerView abcRecyclerView = findViewById(R.id.abc_recycler_view);
        // Four columns, so the 29 letters counted by the tests fill seven full rows plus one cell.
        abcRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this);
        adapter.setClickListener(this);
        abcRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // replace together with addToBackStack lets popBackStack in onBackClicked remove the list
        // and leave the container empty, so the grid shows again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, TongueTwistersListFragment.newInstance(position))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onPlayClicked(int playbackId) {
        mPlayer.playMusic(playbackId);
    }

    @Override
    public void onPauseClicked(int playbackId) {
        mPlayer.pause(playbackId);
    }

    @Override
    public void onStopClicked(int playbackId) {
        mPlayer.stop(playbackId);
    }

    @Override
    public void onBackClicked() {
        // The list that opens next knows no playing row, so nothing could stop this track later.
        mPlayer.stopMusic();
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onPlayBackEnded() {
        clearSpeaker();
    }

    @Override
    public void onFocusLost() {
        clearSpeaker();
    }

    private void clearSpeaker() {
        // Only the fragment in fragment_container is reached; while just the grid shows, the
        // container is empty, the check fails and nothing happens.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof TongueTwistersListFragment) {
            ((TongueTwistersListFragment) fragment).clearSpeaker();
        }
    }
}

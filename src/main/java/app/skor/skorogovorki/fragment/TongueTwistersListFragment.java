/*
 * Builds the screen for one letter: a title image, a list of that letter's tongue twisters, back
 * and info buttons, and a banner ad. The letter index comes in through the arguments set by
 * newInstance and is read in onCreate, before onCreateView uses it for both the image and the
 * adapter. Play, stop, pause and back taps are passed on to the host Context when it implements
 * OnPlayerButtonsClickInterface, and are dropped otherwise. clearSpeaker relies on the adapter
 * that onCreateView creates.
 */
package app.skor.skorogovorki.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.skor.skorogovorki.OnPlayerButtonsClickInterface;
import app.skor.skorogovorki.R;
import app.skor.skorogovorki.adapter.TwisterRecyclerViewAdapter;
import app.skor.skorogovorki.manager.AnalyticsManager;
import app.skor.skorogovorki.manager.DataManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TongueTwistersListFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key written by newInstance and read in onCreate; both must use it for the position to
     * arrive.
     */
    private static final String SELECTED_ABC_LETTER_POSITION = "selected_ABC_Letter_position";

    /**
     * Index of the chosen letter in getABC(); it stays 0 when no arguments were set.
     */
    private int mPosition;
    /**
     * Kept as a field because the ad callback changes its visibility after onCreateView has
     * returned.
     */
    private FrameLayout mAdsLayout;
    /**
     * Stays null when the host does not implement the interface, which is why every forward below
     * checks for null.
     */
    private OnPlayerButtonsClickInterface mOnPlayerButtonsClickInterface;
    private TwisterRecyclerViewAdapter mAdapter;

    /**
     * The position goes into the fragment arguments rather than a field, so the framework restores
     * it when it recreates the fragment.
     */
    public static TongueTwistersListFragment newInstance(int position) {

        TongueTwistersListFragment tongueTwistersListFragment = new TongueTwistersListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_ABC_LETTER_POSITION, position);
        tongueTwistersListFragment.setArguments(bundle);

        return tongueTwistersListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt(SELECTED_ABC_LETTER_POSITION);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves the field null, and the back and player taps then do nothing.
        if (context instanceof OnPlayerButtonsClickInterface) {
            mOnPlayerButtonsClickInterface = (OnPlayerButtonsClickInterface) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView =  inflater.inflate(R.layout.fragment_tinguetwister_list, container, false);

        // Analytics event
        AnalyticsManager.getInstance().sendScreenEvent("Letter Screen");

        ImageView letterTitle = rootView.findViewById(R.id.letter_title_image_view);
        // mPosition must be a valid index into getABC().
        letterTitle.setImageResource(DataManager.getInstance().getABC().get(mPosition).getLetterIconId());

        // Back button click
        ImageView backButton = rootView.findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        // Info button click
        ImageView infoButton = rootView.findViewById(R.id.info_btn);
        infoButton.setOnClickListener(this);

        // Init recycler view for tongue twisters
        initRecyclerView(rootView);

        // Ads container
        AdView adView = rootView.findViewById(R.id.adView2);
        mAdsLayout = rootView.findViewById(R.id.adds_layout);

        // Ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Show Ad on load
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad container is made visible here, and only once an ad has actually loaded.
                mAdsLayout.setVisibility(View.VISIBLE);
            }
        });

        return rootView;
    }

    // Clear speaker views in the list
    public void clearSpeaker() {
        // May only be called after onCreateView has created mAdapter; before that the field is
        // null.
        mAdapter.clearSpeakerView();
    }

    private void initRecyclerView(View view) {

        RecyclerView recyclerView = view.findViewById(R.id.twisterRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the same mPosition as the title image, so the list and the header show
        // the same letter.
        mAdapter = new TwisterRecyclerViewAdapter(getContext(), mPosition);
        mAdapter.setClickListener(new TwisterRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onPlayClicked(int id) {
                // The adapter's item id is passed unchanged to the host, which handles the
                // playback.
                if (mOnPlayerButtonsClickInterface != null) {
                    mOnPlayerButtonsClickInterface.onPlayClicked(id);
                }
            }

            @Override
            public void onStopClicked(int id) {
                if (mOnPlayerButtonsClickInterface != null ) {
                    mOnPlayerButtonsClickInterface.onStopClicked(id);
                }
            }

            @Override
            public void onPauseClicked(int id) {
                if (mOnPlayerButtonsClickInterface != null) {
                    mOnPlayerButtonsClickInterface.onPauseClicked(id);
                }
            }

            @Override
            public void onVolumeOff() {
                // A low volume is handled here with a short toast and is not passed to the host.
                Toast.makeText(getContext(), "Очень тихий звук, Нужно сделать погромче!", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {

        // Only the back and info buttons register this listener in onCreateView; any other id
        // matches no case and is ignored.
        switch (v.getId()) {

            case R.id.back_btn:
                if (mOnPlayerButtonsClickInterface != null) {
                    mOnPlayerButtonsClickInterface.onBackClicked();
                }
                break;

            case R.id.info_btn:
                // The analytics event is sent before the about screen opens, so the tap is logged
                // even if showing it fails.
                AnalyticsManager.getInstance().sendEvent("Letter Screen", "Tap", "Tap Info Button", "");
                showAboutFragment();
                break;
        }
    }

    private void showAboutFragment() {
        AboutFragment aboutFragment = new AboutFragment();
        aboutFragment.show(getFragmentManager(), "about");
    }
}

/*
 * Lists the tongue twisters of one letter, chosen by its position in DataManager's alphabet list,
 * each row with play, pause and stop buttons. Button taps go to the ItemClickListener with the
 * twister's playback id. The adapter keeps two positions. The selected row shows the speaker icon.
 * The playing row is the only one whose pause and stop taps are acted on. Play is refused through
 * onVolumeOff when the music stream volume is zero. Every accepted change redraws all rows, and
 * clearSpeakerView resets both positions.
 */
package app.skor.skorogovorki.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.skor.skorogovorki.R;
import app.skor.skorogovorki.items.TongueTwister;
import app.skor.skorogovorki.manager.AnalyticsManager;
import app.skor.skorogovorki.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

public class TwisterRecyclerViewAdapter
        extends RecyclerView.Adapter<TwisterRecyclerViewAdapter.ViewHolder> {

    private List<TongueTwister> mDataItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * Row whose speaker icon is shown; -1 shows none.
     */
    private int mSelectedItem = -1;
    /**
     * Row last started with play; pause and stop taps on any other row are ignored.
     */
    private int mPlayingPosition = -1;
    private AudioManager mAudioManager;

    // data Adapter Ctor
    public TwisterRecyclerViewAdapter(Context context, int position) {
        mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        mInflater = LayoutInflater.from(context);
        // position indexes the alphabet list, so it must lie within that list's range.
        mDataItems = DataManager.getInstance().getABC().get(position).getTongueTwisters();
    }

    // inflates the cell layout from twister_recycler_item.xml
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.twister_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mTwisterTextView.setText(mDataItems.get(position).getText());
        holder.mTitle.setText(mDataItems.get(position).getTitle());

        // Other rows use INVISIBLE, which keeps the icon's space so row layout does not shift.
        if (mSelectedItem == position) {
            holder.mSpeakerIcon.setVisibility(View.VISIBLE);
        } else
            holder.mSpeakerIcon.setVisibility(View.INVISIBLE);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return mDataItems.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private TextView mTwisterTextView;
        private TextView mTitle;
        private ImageView mSpeakerIcon, mPlayButton, mPauseButton, mStopButton;

        public ViewHolder(View itemView) {
            super(itemView);

            mTwisterTextView = itemView.findViewById(R.id.twister_text_view);

            mTitle = itemView.findViewById(R.id.text_view_title);
            mPlayButton = itemView.findViewById(R.id.play_button);
            mPauseButton = itemView.findViewById(R.id.pause_button);
            mStopButton = itemView.findViewById(R.id.stop_button);
            mSpeakerIcon = itemView.findViewById(R.id.speaker_image_view);

            mPlayButton.setOnClickListener(this);
            mPauseButton.setOnClickListener(this);
            mStopButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Recorded for every tap on a valid row; rows are only redrawn on the paths that
                // call notifyDataSetChanged.
                mSelectedItem = getAdapterPosition();
                if (mClickListener != null) {
                    switch (view.getId()){
                        case R.id.play_button:
                            // Volume stays 0 without an AudioManager, so play then reports volume
                            // off.
                            int currentVolume = 0;
                            if (mAudioManager != null)
                                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (currentVolume > 0) {
                                // Example: tapping play on row 2 sets both positions to 2, shows
                                // the speaker on row 2 and makes that row's pause and stop take
                                // effect.
                                mPlayingPosition = mSelectedItem = getAdapterPosition();
                                AnalyticsManager.getInstance().sendEvent("TongueTwister", "Tap Play", mDataItems.get(getAdapterPosition()).getTitle(), "");
                                mClickListener.onPlayClicked(mDataItems.get(getAdapterPosition()).getPlaybackId());
                                notifyDataSetChanged();
                            } else
                                mClickListener.onVolumeOff();
                            break;
                        case R.id.pause_button:
                            // Pause keeps mPlayingPosition, so stop still works on this row and a
                            // later play sends the same id again.
                            if (mPlayingPosition == getAdapterPosition()) {
                                mSelectedItem = getAdapterPosition();
                                mClickListener.onPauseClicked(mDataItems.get(getAdapterPosition()).getPlaybackId());
                                notifyDataSetChanged();
                            }
                            break;
                        case R.id.stop_button:
                            if (mPlayingPosition == getAdapterPosition()) {
                                // Clearing both positions hides the speaker, and further pause or
                                // stop taps do nothing until play is tapped again.
                                mSelectedItem = mPlayingPosition = -1;
                                mClickListener.onStopClicked(mDataItems.get(getAdapterPosition()).getPlaybackId());
                                notifyDataSetChanged();
                            }
                            break;
                    }
                }
            }
        }
    }

    public void clearSpeakerView() {
        // Resets both positions without notifying the listener, hiding every speaker icon.
        mSelectedItem = mPlayingPosition = -1;
        notifyDataSetChanged();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // listener notified about player button clicks
    public interface ItemClickListener {
        void onPauseClicked(int playbackId);

        void onPlayClicked(int playbackId);

        void onStopClicked(int playbackId);

        /**
         * Called instead of onPlayClicked when the music stream volume is zero.
         */
        void onVolumeOff();
    }
}

/*
 * Shows DataManager's alphabet list as letter icons and keeps one selected position. A tap on a
 * cell records its position. When a listener is set, the tap is also forwarded to the
 * ItemClickListener and an analytics event naming the letter is logged. Every cell is then
 * redrawn, so only the tapped icon is marked selected. The selection lives only in this adapter
 * and starts at -1, meaning none.
 */
package app.skor.skorogovorki.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.skor.skorogovorki.R;
import app.skor.skorogovorki.items.Letter;
import app.skor.skorogovorki.manager.AnalyticsManager;
import app.skor.skorogovorki.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private List<Letter> mDataItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * -1 means no selection; onBindViewHolder compares each position against it.
     */
    private int mSelectedItem = -1;

    // data Adapter Ctor
    public RecyclerViewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);

        // Takes the list from DataManager; the adapter only reads it.
        mDataItems = DataManager.getInstance().getABC();
    }

    // inflates the cell layout from recyclerview_item.xml
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mLetterIcon.setImageResource(mDataItems.get(position).getLetterIconId());
        // Recycled holders get their selected flag reset here, so only the cell at mSelectedItem
        // stays selected.
        holder.mLetterIcon.setSelected(mSelectedItem == position);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return mDataItems.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mLetterIcon;
        private LinearLayout mItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mLetterIcon = itemView.findViewById(R.id.icon_song);
            mItemLayout = itemView.findViewById(R.id.circle_item);
            // Clicks are taken on the circle layout, not on the whole item view.
            mItemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while an adapter update is pending; such taps are ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // NO_POSITION was ruled out above, so this index is valid for mDataItems.
                mSelectedItem = getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(getAdapterPosition());
                    AnalyticsManager.getInstance().sendEvent("ABC", "Tap Letter", mDataItems.get(mSelectedItem).getmLetter(), "");
                }
                // A full redraw clears the old selection and marks the new one; it runs even
                // without a listener.
                notifyDataSetChanged();
            }
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // listener notified about item click events
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}

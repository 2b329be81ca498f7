/*
 * Supplies a RecyclerView with one row per data item plus an optional trailing progress footer,
 * leaving subclasses only bindItem to fill a row. setmDate and isShowFooter both change state and
 * redraw the whole list. The footer sits at index mDate.size(), so positions 0 to size-1 map
 * straight onto the data.
 */
package com.bradadex.successseries.View.Main.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradadex.successseries.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists' shared part: rows of item_product for the data given to setmDate, clicks reported
 * with the row's position, and a loading footer after the rows while isShowFooter is true.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    protected Context ct;
    /**
     * Starts empty so getItemCount works before any data is set; setmDate keeps the caller's list
     * itself rather than a copy.
     */
    private List<T> mDate = new ArrayList<>();
    /**
     * True by default, so a new adapter shows only the spinner until data arrives or the footer is
     * turned off.
     */
    private boolean mShowFooter = true;
    private OnItemClickListener mOnItemClickListener;

    public BaseListAdapter(Context ct) {
        this.ct = ct;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmDate(List<T> mDate) {
        this.mDate = mDate;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDate.get(position);
    }

    public void isShowFooter(boolean showFooter) {
        mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with the footer give 11 rows, and without it 10.
        return mDate.size() + (mShowFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items and the footer on, position 10 is the footer and positions 0 to 9 are
        // items.
        return mShowFooter && position == mDate.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer is a bare ProgressBar inside an anonymous holder, since ViewHolder is
            // abstract.
            return new RecyclerView.ViewHolder(new ProgressBar(ct)) {
            };
        }
        return new ItemViewHolder(LayoutInflater.from(ct).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer holders get no binding and no click listener.
        if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, getItem(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition is read at click time, so the position stays right
                        // after earlier rows are inserted or removed.
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    protected abstract void bindItem(ItemViewHolder holder, T item);

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView ItemImage;
        public TextView ItemTitle;
        public TextView ItemSize;

        public ItemViewHolder(View view) {
            super(view);
            ItemImage = (ImageView) view.findViewById(R.id.ItemImage);
            ItemTitle = (TextView) view.findViewById(R.id.ItemTitle);
            ItemSize = (TextView) view.findViewById(R.id.ItemSize);
        }
    }
}

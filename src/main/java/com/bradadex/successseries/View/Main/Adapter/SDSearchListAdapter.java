/*
 * Binds local video entries into the shared rows and adds a long-press callback beside the base
 * click callback.
 */
package com.bradadex.successseries.View.Main.Adapter;

import android.content.Context;
import android.view.View;

import com.bradadex.httplib.http.Bean.DownLoadBaseBean;
import com.bradadex.successseries.R;

/**
 * Rows of local video files: thumbnail, title and size, with a long press reported as well.
 */
public class SDSearchListAdapter extends BaseListAdapter<DownLoadBaseBean> {
    private OnItemLongClickListener mOnItemLongClickListener;

    public SDSearchListAdapter(Context ct) {
        super(ct);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    @Override
    protected void bindItem(final ItemViewHolder holder, DownLoadBaseBean bean) {
        // A file with no thumbnail shows the load-failure image instead.
        if (bean.mBitmap != null) {
            holder.ItemImage.setImageBitmap(bean.mBitmap);
        } else {
            holder.ItemImage.setImageResource(R.drawable.ic_image_loadfail);
        }
        holder.ItemTitle.setText(bean.title);
        holder.ItemSize.setText(bean.size);
        // The listener is set on each bind, replacing the one left from the row's previous item.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
    }
}

/*
 * Fills the shared row with a download's name and, when the download has a file, that file's name,
 * hiding the image.
 */
package com.bradadex.successseries.View.Main.Adapter;

import android.content.Context;
import android.view.View;

import com.bradadex.httplib.http.Bean.DownloadBean;

/**
 * Rows of the customer's downloads: the download's name and its file's name.
 */
public class HomeDownLoadProductsListAdapter extends BaseListAdapter<DownloadBean> {

    public HomeDownLoadProductsListAdapter(Context ct) {
        super(ct);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, DownloadBean bean) {
        holder.ItemImage.setVisibility(View.GONE);
        holder.ItemTitle.setText(bean.download_name);
        // A download without a file shows an empty size line.
        holder.ItemSize.setText(bean.file != null ? bean.file.name : "");
    }
}

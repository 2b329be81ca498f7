/*
 * Fills each shared row with the product's image and title and hides the size line.
 */
package com.bradadex.successseries.View.Main.Adapter;

import android.content.Context;
import android.view.View;

import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Utils.ImageLoaderUtils;
import com.bradadex.successseries.R;

/**
 * Product grid cells: the featured image and the title.
 */
public class HomeProductsListAdapter extends BaseListAdapter<ProductBean> {

    public HomeProductsListAdapter(Context ct) {
        super(ct);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, ProductBean bean) {
        // The loading drawable shows while the image loads and also stays when it fails to load.
        ImageLoaderUtils.display(ct, holder.ItemImage, bean.featured_src, R.drawable.ic_image_loading);
        holder.ItemTitle.setText(bean.title);
        holder.ItemSize.setVisibility(View.GONE);
    }
}

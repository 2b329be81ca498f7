/*
 * Looks up the swipe-refresh layout and the recycler view of a DownloadActiviy by id and stores
 * them in its package-visible fields, failing with the quoted field name if a view is missing;
 * unbind clears both fields again.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class DownloadActiviy$$ViewBinder<T extends DownloadActiviy> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.DownloadSwiperefresh, "field 'mSwipeRefreshWidget'");
        target.mSwipeRefreshWidget = finder.castView(view, R.id.DownloadSwiperefresh, "field 'mSwipeRefreshWidget'");
        view = finder.findRequiredView(source, R.id.DownloadHomeRecycle, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.DownloadHomeRecycle, "field 'mRecyclerView'");
    }

    /**
     * Nulling both fields drops the activity's references to those views once it unbinds.
     */
    @Override public void unbind(T target) {
        target.mSwipeRefreshWidget = null;
        target.mRecyclerView = null;
    }
}

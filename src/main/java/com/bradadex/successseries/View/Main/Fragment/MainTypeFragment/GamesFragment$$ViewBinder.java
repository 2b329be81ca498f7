/*
 * Connects the games fragment's carousel, swipe-refresh layout and RecyclerView to their layout
 * ids through ButterKnife. bind looks up and casts each of the three views, failing if any id is
 * missing, and unbind sets the same three fields back to null. The swipe-refresh field is bound to
 * the HomeSwiperefresh id and the list field to HomeRecycle.
 */
package com.bradadex.successseries.View.Main.Fragment.MainTypeFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class GamesFragment$$ViewBinder<T extends GamesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mHomeLxCycleView, "field 'mHomeLxCycleView'");
    target.mHomeLxCycleView = finder.castView(view, R.id.mHomeLxCycleView, "field 'mHomeLxCycleView'");
    view = finder.findRequiredView(source, R.id.HomeSwiperefresh, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.HomeSwiperefresh, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.HomeRecycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.HomeRecycle, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mHomeLxCycleView = null;
    target.mSwipeRefreshWidget = null;
    target.mRecyclerView = null;
  }
}

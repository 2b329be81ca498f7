/*
 * Fills a MusicFragment's banner, swipe-refresh and recycler fields with views found by id in the
 * given source, and sets those fields back to null on unbind.
 */
package com.bradadex.successseries.View.Main.Fragment.MainTypeFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class MusicFragment$$ViewBinder<T extends MusicFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and is then cast to the field's type, so a missing id or a view of the
   * wrong type fails with the quoted field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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

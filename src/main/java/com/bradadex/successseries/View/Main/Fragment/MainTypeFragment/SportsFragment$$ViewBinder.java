/*
 * Fills the fragment's banner, pull-to-refresh layout and product grid fields from its inflated
 * layout, and clears them again. bind looks up each id in source and casts it to the field's type.
 * ButterKnife fails with the quoted field name if a view is missing. unbind nulls the same three
 * fields.
 */
package com.bradadex.successseries.View.Main.Fragment.MainTypeFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class SportsFragment$$ViewBinder<T extends com.bradadex.successseries.View.Main.Fragment.MainTypeFragment.SportsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs during ButterKnife.bind(this, view), so the fields are set before the fragment's setup
   * code uses them.
   */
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

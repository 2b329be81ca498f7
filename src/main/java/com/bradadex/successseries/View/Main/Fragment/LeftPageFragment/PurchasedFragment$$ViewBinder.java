/*
 * Binds the refresh layout and the list of a PurchasedFragment layout to its fields, and clears
 * them in unbind. Each id is found as a required view and cast to the field's type.
 */
package com.bradadex.successseries.View.Main.Fragment.LeftPageFragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class PurchasedFragment$$ViewBinder<T extends PurchasedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The refresh layout's id and the list's id are bound to mSwipeRefreshWidget and
    // mRecyclerView.
    view = finder.findRequiredView(source, R.id.HomeSwiperefresh, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.HomeSwiperefresh, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.HomeRecycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.HomeRecycle, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    // Setting both fields to null lets the old views be released.
    target.mSwipeRefreshWidget = null;
    target.mRecyclerView = null;
  }
}

/*
 * Connects the search screen's views to the activity's fields. bind looks up the text box and the
 * list by id and assigns them, and unbind clears both fields so the activity no longer holds the
 * views.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class SearchSDActivity$$ViewBinder<T extends com.bradadex.successseries.View.Main.Acitivty.SearchSDActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted text names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.SearchRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.SearchRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds the two views of a DownLoadAndBuyFragment layout to its fields, and unbinds them. bind
 * finds each id as a required view in the source and casts it to the field's type. unbind sets
 * both fields to null.
 */
package com.bradadex.successseries.View.Main.Fragment.LeftPageFragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;
import com.bradadex.successseries.UI.NoScrollViewPager;

public class DownLoadAndBuyFragment$$ViewBinder<T extends DownLoadAndBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field in the error message that ButterKnife raises when the
    // id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.DownAndBuyViewpager, "field 'HomeViewpager'");
    target.HomeViewpager = finder.castView(view, R.id.DownAndBuyViewpager, "field 'HomeViewpager'");
    view = finder.findRequiredView(source, R.id.DownAndBuyTabLayout, "field 'HomeTabLayout'");
    target.HomeTabLayout = finder.castView(view, R.id.DownAndBuyTabLayout, "field 'HomeTabLayout'");
  }

  @Override public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the old view tree.
    target.HomeViewpager = null;
    target.HomeTabLayout = null;
  }
}

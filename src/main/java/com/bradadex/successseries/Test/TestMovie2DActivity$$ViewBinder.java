/*
 * Generated ButterKnife binder. bind finds the required view with id mJCVideoPlayerStandard in
 * source, casts it and stores it in the target's field, and unbind sets that field back to null.
 */
package com.bradadex.successseries.Test;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class TestMovie2DActivity$$ViewBinder<T extends TestMovie2DActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mJCVideoPlayerStandard, "field 'mJCVideoPlayerStandard'");
    target.mJCVideoPlayerStandard = finder.castView(view, R.id.mJCVideoPlayerStandard, "field 'mJCVideoPlayerStandard'");
  }

  @Override
  public void unbind(T target) {
    target.mJCVideoPlayerStandard = null;
  }
}

/*
 * Copies the views of the MovieActivity layout into the activity's fields and clears them again.
 * `bind` looks up each id in `source` with `findRequiredView` and casts it to the field's type.
 * `unbind` sets the same fields back to null. `MovieActivity` calls `ButterKnife.bind(this)` right
 * after `setContentView`, so every field below is set before `onCreate` reads any of them.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

/**
 * Bounding `T` by `MovieActivity` lets the same binder fill a subclass, because every field it
 * writes is declared on `MovieActivity`.
 */
public class MovieActivity$$ViewBinder<T extends MovieActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the object searched for the ids, and each description string names the field in
   * the error raised when a view is missing. The lookups run in field-declaration order, so a
   * missing id stops binding at that point and the fields after it stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSeekBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.mSeekBar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.volumeImage, "field 'volumeImage'");
    target.volumeImage = finder.castView(view, R.id.volumeImage, "field 'volumeImage'");
    view = finder.findRequiredView(source, R.id.PauseImage, "field 'PauseImage'");
    target.PauseImage = finder.castView(view, R.id.PauseImage, "field 'PauseImage'");
    view = finder.findRequiredView(source, R.id.mVrVideoView, "field 'mVrVideoView'");
    target.mVrVideoView = finder.castView(view, R.id.mVrVideoView, "field 'mVrVideoView'");
    view = finder.findRequiredView(source, R.id.mProgressBarAll, "field 'mProgressBarAll'");
    target.mProgressBarAll = finder.castView(view, R.id.mProgressBarAll, "field 'mProgressBarAll'");
    view = finder.findRequiredView(source, R.id.mDownProgressBar, "field 'mDownProgressBar'");
    target.mDownProgressBar = finder.castView(view, R.id.mDownProgressBar, "field 'mDownProgressBar'");
    // The resource id and the field name can differ, here `startTime` against `startTimeView`. The
    // message always quotes the field, so an error points at the Java side.
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTimeView'");
    target.startTimeView = finder.castView(view, R.id.startTime, "field 'startTimeView'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTimeView'");
    target.endTimeView = finder.castView(view, R.id.endTime, "field 'endTimeView'");
    view = finder.findRequiredView(source, R.id.MovieVRTitle, "field 'MovieVRTitle'");
    target.MovieVRTitle = finder.castView(view, R.id.MovieVRTitle, "field 'MovieVRTitle'");
    view = finder.findRequiredView(source, R.id.HomeSwiperefresh, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.HomeSwiperefresh, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.HomeRecycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.HomeRecycle, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.MovieVRDownload, "field 'MovieVRDownload'");
    // Fields declared as plain `View` take the found view as is, with no cast step. This also
    // happens for `MovieVRShowImage`, `MovieVRLine` and `MovieVRBuy`.
    target.MovieVRDownload = view;
    view = finder.findRequiredView(source, R.id.HideAll, "field 'HideAll'");
    target.HideAll = finder.castView(view, R.id.HideAll, "field 'HideAll'");
    view = finder.findRequiredView(source, R.id.Des, "field 'Des'");
    target.Des = finder.castView(view, R.id.Des, "field 'Des'");
    view = finder.findRequiredView(source, R.id.MovieVRShowImage, "field 'MovieVRShowImage'");
    target.MovieVRShowImage = view;
    view = finder.findRequiredView(source, R.id.MovieVRShowImageView, "field 'MovieVRShowImageView'");
    target.MovieVRShowImageView = finder.castView(view, R.id.MovieVRShowImageView, "field 'MovieVRShowImageView'");
    view = finder.findRequiredView(source, R.id.MovieVRLine, "field 'MovieVRLine'");
    target.MovieVRLine = view;
    view = finder.findRequiredView(source, R.id.ShowAll, "field 'ShowAll'");
    target.ShowAll = finder.castView(view, R.id.ShowAll, "field 'ShowAll'");
    view = finder.findRequiredView(source, R.id.DesAll, "field 'DesAll'");
    target.DesAll = finder.castView(view, R.id.DesAll, "field 'DesAll'");
    view = finder.findRequiredView(source, R.id.SwiperefreshAll, "field 'SwiperefreshAll'");
    target.SwiperefreshAll = finder.castView(view, R.id.SwiperefreshAll, "field 'SwiperefreshAll'");
    view = finder.findRequiredView(source, R.id.MovieVRBuy, "field 'MovieVRBuy'");
    target.MovieVRBuy = view;
  }

  /**
   * Clears exactly the 21 fields that `bind` set, in the same order, so the activity holds no view
   * references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mSeekBar = null;
    target.volumeImage = null;
    target.PauseImage = null;
    target.mVrVideoView = null;
    target.mProgressBarAll = null;
    target.mDownProgressBar = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.MovieVRTitle = null;
    target.mSwipeRefreshWidget = null;
    target.mRecyclerView = null;
    target.MovieVRDownload = null;
    target.HideAll = null;
    target.Des = null;
    target.MovieVRShowImage = null;
    target.MovieVRShowImageView = null;
    target.MovieVRLine = null;
    target.ShowAll = null;
    target.DesAll = null;
    target.SwiperefreshAll = null;
    target.MovieVRBuy = null;
  }
}

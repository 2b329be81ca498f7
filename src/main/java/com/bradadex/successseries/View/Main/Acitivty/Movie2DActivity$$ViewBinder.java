/*
 * Binds the views of Movie2DActivity's layout to its fields and releases them again. bind looks up
 * each view by id in the source through the ButterKnife finder, casts it where needed, and stores
 * it on the target. unbind sets each of those same fields back to null. bind must run before the
 * activity touches any bound field. A field added to one method needs the matching line in the
 * other.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class Movie2DActivity$$ViewBinder<T extends Movie2DActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * at once, with the quoted field name in the error message, instead of leaving a null field. The
   * single local view is reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mDownProgressBar, "field 'mDownProgressBar'");
    // castView checks the view against the field type. Fields declared as plain View are assigned
    // the view itself.
    target.mDownProgressBar = finder.castView(view, R.id.mDownProgressBar, "field 'mDownProgressBar'");
    view = finder.findRequiredView(source, R.id.Movie2DTitle, "field 'Movie2DTitle'");
    target.Movie2DTitle = finder.castView(view, R.id.Movie2DTitle, "field 'Movie2DTitle'");
    // Ids and field names need not match: HomeSwiperefresh fills mSwipeRefreshWidget and
    // HomeRecycle fills mRecyclerView. The message string always names the field, not the id.
    view = finder.findRequiredView(source, R.id.HomeSwiperefresh, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.HomeSwiperefresh, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.HomeRecycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.HomeRecycle, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.Movie2DDownload, "field 'Movie2DDownload'");
    target.Movie2DDownload = view;
    view = finder.findRequiredView(source, R.id.HideAll, "field 'HideAll'");
    target.HideAll = finder.castView(view, R.id.HideAll, "field 'HideAll'");
    view = finder.findRequiredView(source, R.id.Des, "field 'Des'");
    target.Des = finder.castView(view, R.id.Des, "field 'Des'");
    view = finder.findRequiredView(source, R.id.Movie2DShowImage, "field 'Movie2DShowImage'");
    target.Movie2DShowImage = view;
    view = finder.findRequiredView(source, R.id.Movie2DShowImageView, "field 'Movie2DShowImageView'");
    target.Movie2DShowImageView = finder.castView(view, R.id.Movie2DShowImageView, "field 'Movie2DShowImageView'");
    view = finder.findRequiredView(source, R.id.Movie2DLine, "field 'Movie2DLine'");
    target.Movie2DLine = view;
    view = finder.findRequiredView(source, R.id.ShowAll, "field 'ShowAll'");
    target.ShowAll = finder.castView(view, R.id.ShowAll, "field 'ShowAll'");
    view = finder.findRequiredView(source, R.id.DesAll, "field 'DesAll'");
    target.DesAll = finder.castView(view, R.id.DesAll, "field 'DesAll'");
    view = finder.findRequiredView(source, R.id.SwiperefreshAll, "field 'SwiperefreshAll'");
    target.SwiperefreshAll = finder.castView(view, R.id.SwiperefreshAll, "field 'SwiperefreshAll'");
    view = finder.findRequiredView(source, R.id.mJCVideoPlayerStandard, "field 'mJCVideoPlayerStandard'");
    target.mJCVideoPlayerStandard = finder.castView(view, R.id.mJCVideoPlayerStandard, "field 'mJCVideoPlayerStandard'");
    view = finder.findRequiredView(source, R.id.BackAll, "field 'BackAll'");
    target.BackAll = finder.castView(view, R.id.BackAll, "field 'BackAll'");
    view = finder.findRequiredView(source, R.id.MovieVRBuy, "field 'MovieVRBuy'");
    target.MovieVRBuy = view;
  }

  @Override
  public void unbind(T target) {
    target.mDownProgressBar = null;
    target.Movie2DTitle = null;
    target.mSwipeRefreshWidget = null;
    target.mRecyclerView = null;
    target.Movie2DDownload = null;
    target.HideAll = null;
    target.Des = null;
    target.Movie2DShowImage = null;
    target.Movie2DShowImageView = null;
    target.Movie2DLine = null;
    target.ShowAll = null;
    target.DesAll = null;
    target.SwiperefreshAll = null;
    target.mJCVideoPlayerStandard = null;
    target.BackAll = null;
    target.MovieVRBuy = null;
  }
}

/*
 * Connects the settings fragment's fields to the views in its inflated layout through ButterKnife.
 * bind looks up each of the ten views by id in the given source and stores it in the matching
 * field of the target. unbind sets those same ten fields back to null. Because every lookup uses
 * findRequiredView, binding fails as soon as any one id is missing from the layout.
 */
package com.bradadex.successseries.View.Main.Fragment.LeftPageFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Eight of the rows are kept as plain View fields, so they need no cast; the two TextView fields
   * go through castView. The string argument names the field so that a failed lookup can report
   * which one it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.SettingLangSwitcherAll, "field 'SettingLangSwitcherAll'");
    target.SettingLangSwitcherAll = view;
    view = finder.findRequiredView(source, R.id.SettingWipeCacheAll, "field 'SettingWipeCacheAll'");
    target.SettingWipeCacheAll = view;
    view = finder.findRequiredView(source, R.id.SettingFeedbackAll, "field 'SettingFeedbackAll'");
    target.SettingFeedbackAll = view;
    view = finder.findRequiredView(source, R.id.SettingCheckForUpdatesAll, "field 'SettingCheckForUpdatesAll'");
    target.SettingCheckForUpdatesAll = view;
    view = finder.findRequiredView(source, R.id.SettingAccountSecurityAll, "field 'SettingAccountSecurityAll'");
    target.SettingAccountSecurityAll = view;
    view = finder.findRequiredView(source, R.id.Setting2DTo3DAll, "field 'Setting2DTo3DAll'");
    target.Setting2DTo3DAll = view;
    view = finder.findRequiredView(source, R.id.SettingAboutUsAll, "field 'SettingAboutUsAll'");
    target.SettingAboutUsAll = view;
    view = finder.findRequiredView(source, R.id.SettingLogoutAll, "field 'SettingLogoutAll'");
    target.SettingLogoutAll = view;
    // castView converts the plain View to the field's TextView type, and reports the same field
    // name if the cast fails.
    view = finder.findRequiredView(source, R.id.SettingSize, "field 'SettingSize'");
    target.SettingSize = finder.castView(view, R.id.SettingSize, "field 'SettingSize'");
    view = finder.findRequiredView(source, R.id.SettingVersion, "field 'SettingVersion'");
    target.SettingVersion = finder.castView(view, R.id.SettingVersion, "field 'SettingVersion'");
  }

  /**
   * Clears every reference that bind set, so the fragment stops holding on to views from a layout
   * that has been torn down.
   */
  @Override public void unbind(T target) {
    target.SettingLangSwitcherAll = null;
    target.SettingWipeCacheAll = null;
    target.SettingFeedbackAll = null;
    target.SettingCheckForUpdatesAll = null;
    target.SettingAccountSecurityAll = null;
    target.Setting2DTo3DAll = null;
    target.SettingAboutUsAll = null;
    target.SettingLogoutAll = null;
    target.SettingSize = null;
    target.SettingVersion = null;
  }
}

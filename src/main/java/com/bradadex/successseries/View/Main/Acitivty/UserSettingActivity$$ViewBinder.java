/*
 * Connects the user settings screen's views to the activity's fields. bind finds each view by id
 * in source and casts it to the field's type, and unbind sets all six fields to null so the
 * activity drops its references to the views.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.view.View;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class UserSettingActivity$$ViewBinder<T extends com.bradadex.successseries.View.Main.Acitivty.UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks an id, findRequiredView fails, and the quoted field name appears in the
    // failure message.
    view = finder.findRequiredView(source, R.id.UserIcon, "field 'UserIcon'");
    target.UserIcon = finder.castView(view, R.id.UserIcon, "field 'UserIcon'");
    view = finder.findRequiredView(source, R.id.needUserIcon, "field 'needUserIcon'");
    target.needUserIcon = finder.castView(view, R.id.needUserIcon, "field 'needUserIcon'");
    view = finder.findRequiredView(source, R.id.updateUserName, "field 'updateUserName'");
    target.updateUserName = finder.castView(view, R.id.updateUserName, "field 'updateUserName'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userEmail, "field 'userEmail'");
    target.userEmail = finder.castView(view, R.id.userEmail, "field 'userEmail'");
    view = finder.findRequiredView(source, R.id.main_logout, "field 'main_logout'");
    // main_logout is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.main_logout = view;
  }

  @Override public void unbind(T target) {
    target.UserIcon = null;
    target.needUserIcon = null;
    target.updateUserName = null;
    target.userName = null;
    target.userEmail = null;
    target.main_logout = null;
  }
}

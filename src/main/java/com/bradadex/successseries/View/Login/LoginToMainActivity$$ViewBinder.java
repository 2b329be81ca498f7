/*
 * Binding code for LoginToMainActivity. bind looks up two row containers and two text fields by id
 * in source and stores them in the activity's fields. unbind clears the same four fields.
 * findRequiredView fails when an id is missing and names the field in its message, so the layout
 * must contain all four views.
 */
package com.bradadex.successseries.View.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class LoginToMainActivity$$ViewBinder<T extends LoginToMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.NameAll, "field 'NameAll'");
        // castView converts the found view to the field's declared type, here a LinearLayout.
        target.NameAll = finder.castView(view, R.id.NameAll, "field 'NameAll'");
        view = finder.findRequiredView(source, R.id.EnterName, "field 'EnterName'");
        target.EnterName = finder.castView(view, R.id.EnterName, "field 'EnterName'");
        view = finder.findRequiredView(source, R.id.PasswordAll, "field 'PasswordAll'");
        target.PasswordAll = finder.castView(view, R.id.PasswordAll, "field 'PasswordAll'");
        view = finder.findRequiredView(source, R.id.EnterPassword, "field 'EnterPassword'");
        target.EnterPassword = finder.castView(view, R.id.EnterPassword, "field 'EnterPassword'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to the views once the activity no longer needs
        // them.
        target.NameAll = null;
        target.EnterName = null;
        target.PasswordAll = null;
        target.EnterPassword = null;
    }
}

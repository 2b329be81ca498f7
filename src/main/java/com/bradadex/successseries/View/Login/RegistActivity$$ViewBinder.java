/*
 * Binding code for RegistActivity. bind looks up each of the twelve views the activity uses by its
 * id in source and stores it in the field of the same name. unbind sets every one of those fields
 * back to null. findRequiredView fails with a message naming the field when the layout lacks an
 * id, so the layout has to contain every view listed here. Most views are cast to their declared
 * types, such as LinearLayout, EditText, CheckBox and TextView.
 */
package com.bradadex.successseries.View.Login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradadex.successseries.R;

public class RegistActivity$$ViewBinder<T extends com.bradadex.successseries.View.Login.RegistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.NameAll, "field 'NameAll'");
        target.NameAll = finder.castView(view, R.id.NameAll, "field 'NameAll'");
        view = finder.findRequiredView(source, R.id.EnterName, "field 'EnterName'");
        target.EnterName = finder.castView(view, R.id.EnterName, "field 'EnterName'");
        view = finder.findRequiredView(source, R.id.EmailAll, "field 'EmailAll'");
        target.EmailAll = finder.castView(view, R.id.EmailAll, "field 'EmailAll'");
        view = finder.findRequiredView(source, R.id.EnterEmail, "field 'EnterEmail'");
        target.EnterEmail = finder.castView(view, R.id.EnterEmail, "field 'EnterEmail'");
        view = finder.findRequiredView(source, R.id.PasswordAll, "field 'PasswordAll'");
        target.PasswordAll = finder.castView(view, R.id.PasswordAll, "field 'PasswordAll'");
        view = finder.findRequiredView(source, R.id.EnterPassword, "field 'EnterPassword'");
        target.EnterPassword = finder.castView(view, R.id.EnterPassword, "field 'EnterPassword'");
        view = finder.findRequiredView(source, R.id.PhoneAll, "field 'PhoneAll'");
        target.PhoneAll = finder.castView(view, R.id.PhoneAll, "field 'PhoneAll'");
        view = finder.findRequiredView(source, R.id.EnterPhone, "field 'EnterPhone'");
        target.EnterPhone = finder.castView(view, R.id.EnterPhone, "field 'EnterPhone'");
        view = finder.findRequiredView(source, R.id.SIGNIN, "field 'SIGNIN'");
        // SIGNIN and registAll are declared as plain View, so they are stored without a cast.
        target.SIGNIN = view;
        view = finder.findRequiredView(source, R.id.registAll, "field 'registAll'");
        target.registAll = view;
        view = finder.findRequiredView(source, R.id.RigistCheckBox, "field 'RigistCheckBox'");
        // The checkbox must exist here, because RegistActivity reads isChecked before any
        // registration request.
        target.RigistCheckBox = finder.castView(view, R.id.RigistCheckBox, "field 'RigistCheckBox'");
        view = finder.findRequiredView(source, R.id.RigistCheckText, "field 'RigistCheckText'");
        target.RigistCheckText = finder.castView(view, R.id.RigistCheckText, "field 'RigistCheckText'");
    }

    @Override
    public void unbind(T target) {
        // Clears all twelve fields so the views can be released once the activity is done with
        // them.
        target.NameAll = null;
        target.EnterName = null;
        target.EmailAll = null;
        target.EnterEmail = null;
        target.PasswordAll = null;
        target.EnterPassword = null;
        target.PhoneAll = null;
        target.EnterPhone = null;
        target.SIGNIN = null;
        target.registAll = null;
        target.RigistCheckBox = null;
        target.RigistCheckText = null;
    }
}

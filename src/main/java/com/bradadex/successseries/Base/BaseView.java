/*
 * Callbacks a view implements: a toast, success or failure tagged by a type string, and a
 * dialog-cancel signal.
 */
package com.bradadex.successseries.Base;

public interface BaseView {
    public void mToast(String s);
    public void Success(String type);

    public void Failed(String type);
    public void OnCanDialog();
}

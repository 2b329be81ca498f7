/*
 * View callbacks for user data: a list of DownloadBean records, or one UserBean looked up by
 * email.
 */
package com.bradadex.successseries.View.IView;

import com.bradadex.httplib.http.Bean.DownloadBean;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.successseries.Base.BaseView;

import java.util.List;

public interface IUserView extends BaseView {
    public void getUserDownloadSuccess(List<DownloadBean> mList);
    public void getUserInfoByEmailSuccess(UserBean mUserBean);
}

/*
 * Callbacks a product presenter can make on its view: a list of products, or a single ProductBean.
 */
package com.bradadex.successseries.View.IView;

import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.successseries.Base.BaseView;

import java.util.List;

public interface IProduct extends BaseView {
    void getProductSuccess(List<ProductBean> list);
    void getProductsByIdSuccess(ProductBean mProductBean);
}

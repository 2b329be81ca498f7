/*
 * Fetches store products through the DayDreamApi inherited from BasePresenter and hands them to an
 * IProduct view. Each request first checks that the network is available and optionally shows a
 * wait dialog. It then runs the call on an io thread and delivers the result on the main thread.
 * There the JSON is turned into ProductBean objects tagged with a play type and an HTTP network
 * source. The success and error handlers both close the dialog and end with one view callback,
 * either a success method or Failed with the calling method's name.
 */
package com.bradadex.successseries.Presenter;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradadex.httplib.http.Bean.AttributeBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Utils.JsonUtils;
import com.bradadex.httplib.http.Utils.OkHttpClientServer;
import com.bradadex.successseries.Base.BasePresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IProduct;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProductPresenter extends BasePresenter{
    private IProduct mIProduct;
    /**
     * Used for the network check and for string resources.
     */
    private Context ct;
    public ProductPresenter(Context ct, IProduct mIProduct) {
        super(ct);
        this.mIProduct =mIProduct;
        this.ct = ct;
    }

    /**
     * Convenience overload that always shows the wait dialog.
     */
    public void getProducts(JsonObject object,int type){
        getProducts(object,type,true);
    }

    /**
     * The type selects the endpoint. ProductALL reads nothing from object, ProductLimit reads
     * "orderby", "order", "limit" and "offset", and ProductSearch reads "searchText". For
     * ProductLimit with limit 10 and offset 20, the API receives offset before limit:
     * getProducts(orderby, order, 20, 10, key, secret).
     */
    public void getProducts(JsonObject object,int type,boolean showDialog){
        Observable<JsonObject> mObservable = null;
        if (type == AllUtils.ProductALL){
            mObservable = mDayDreamApi.getProducts(AllUtils.consumer_key,
                    AllUtils.consumer_secret);
        }else if (type == AllUtils.ProductLimit){
            String orderby = object.get("orderby").getAsString();
            String order = object.get("order").getAsString();
            int limit = object.get("limit").getAsInt();
            int offset = object.get("offset").getAsInt();
            mObservable = mDayDreamApi.getProducts(orderby,order,offset,limit,AllUtils.consumer_key,
                    AllUtils.consumer_secret);
        }else if (type == AllUtils.ProductSearch){
            String searchText = object.get("searchText").getAsString();
            mObservable = mDayDreamApi.getProducts(searchText,AllUtils.consumer_key,
                    AllUtils.consumer_secret);
        }
        // An unrecognised type leaves no request, so the view is told of failure before any
        // network check or dialog.
        if (mObservable == null){
            mToast("API Error");
            mIProduct.Failed("getProducts");
            return;
        }
        if (!OkHttpClientServer.isOpenNetwork(ct)){
            mToast(ct.getString(R.string.no_net_work));
            mIProduct.Failed("getProducts");
            return;
        }
        // When showDialog is false no dialog is opened, but CancelWaitDialog is still called when
        // the response arrives.
        if (showDialog)showMyWaitDialog(ct);
        mObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject mJsonObject) {
                        List<ProductBean> mProductBeans = new ArrayList<>();
                        // Expects a "products" array at the top level of the response.
                        JsonArray products = mJsonObject.get("products").getAsJsonArray();
                        for (int i =0;i<products.size();i++){
                        ProductBean bean = JsonUtils.deserialize(products.get(i).getAsJsonObject(), ProductBean.class);
                        // When TypeStart is off every product is treated as VR. When it is on, VR
                        // is the default unless a video-type attribute says otherwise.
                        if (AllUtils.TypeStart){
                            bean.PlayType=AllUtils.VIDEO_TYPE_VR;
                            // A malformed attribute list is only logged, and the bean keeps the VR
                            // type set just above and is still added.
                            try{
                                if (bean.attributes!=null){
                                    AttributeBean mAttributeBean = null;
                                    // With several attributes only one named "Video_Type" counts,
                                    // and the last match wins. With exactly one attribute, it is
                                    // used whatever its name.
                                    if (bean.attributes.size()>1){
                                        for (int j=0;j<bean.attributes.size();j++){
                                            if ("Video_Type".equals(bean.attributes.get(j).name)){
                                                mAttributeBean = bean.attributes.get(j);
                                            }
                                        }
                                    }else if (bean.attributes.size()==1) {
                                        mAttributeBean = bean.attributes.get(0);
                                    }
                                    if (mAttributeBean!=null&&mAttributeBean.options!=null&&mAttributeBean.options.size()>0){
                                        // Only the first option is read: "2D" maps to 2D, "3D" to
                                        // VR, "360" to MONO, and any other value keeps VR.
                                        String mType =     mAttributeBean.options.get(0);
                                        if ("2D".equals(mType)){
                                            bean.PlayType=AllUtils.VIDEO_TYPE_2D;
                                        }else if ("3D".equals(mType)){
                                            bean.PlayType=AllUtils.VIDEO_TYPE_VR;
                                        }else if ("360".equals(mType)){
                                            bean.PlayType=AllUtils.VIDEO_TYPE_MONO;
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else
                            bean.PlayType=AllUtils.VIDEO_TYPE_VR;
                            // The else covers only the line above; these two lines run for every
                            // product, so each bean is marked as an HTTP source and added to the
                            // list.
                            bean.NetWork= AllUtils.MovieTypeHttp;
                            mProductBeans.add(bean);
                        }
                        // The view receives the full list, which is empty when the "products"
                        // array is empty.
                        CancelWaitDialog();
                        mIProduct.getProductSuccess(mProductBeans);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CancelWaitDialog();
                        // The throwable's message is shown as is, and the view learns only which
                        // method failed.
                        mToast(throwable.getMessage());
                        mIProduct.Failed("getProducts");
                    }
                })
        ;
    }


    /**
     * Always shows the wait dialog, and unlike getProducts it has no type check before the network
     * check.
     */
    public void getProductsById(int ProductId){
        if (!OkHttpClientServer.isOpenNetwork(ct)){
            mToast(ct.getString(R.string.no_net_work));
            mIProduct.Failed("getProductsById");
            return;
        }
        showMyWaitDialog(ct);
        mDayDreamApi.getProductsByID(ProductId,
                AllUtils.consumer_key,
                AllUtils.consumer_secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject mJsonObject) {
                        // Reads the single "product" object. Here the play type comes from the
                        // product's type field, not its attributes: "simple" becomes 2D, while
                        // "variable" and anything else become VR.
                        ProductBean bean = JsonUtils.deserialize(mJsonObject.get("product").getAsJsonObject(),ProductBean.class);
                            if ("simple".equals(bean.type)){
                                bean.PlayType=AllUtils.VIDEO_TYPE_2D;
                            }else if ("variable".equals(bean.type)){
                                bean.PlayType=AllUtils.VIDEO_TYPE_VR;
                            }else
                                bean.PlayType=AllUtils.VIDEO_TYPE_VR;
                        bean.NetWork=AllUtils.MovieTypeHttp;
                        CancelWaitDialog();
                        mIProduct.getProductsByIdSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CancelWaitDialog();
                        mToast(throwable.getMessage());
                        mIProduct.Failed("getProductsById");
                    }
                })

        ;
    }

}

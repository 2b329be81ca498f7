/*
 * Shows the current user's downloads in a pull-to-refresh list, and opens a product when an item
 * is tapped. getResourcesView creates the presenters, sets up the list and starts a first load
 * through onRefresh. The load starts in getDownLoads and may pass through
 * getUserInfoByEmailSuccess before getUserDownloadSuccess fills the adapter and stops the spinner.
 * A tap with a positive product id asks the product presenter for that product. Its answer arrives
 * in getProductsByIdSuccess, which hands the product to ToPlayActivity. A scroll listener tracks
 * the last visible row so that an idle list can be checked for having reached its end.
 */
package com.bradadex.successseries.View.Main.Fragment.LeftPageFragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradadex.httplib.http.Bean.DownloadBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.Base.BaseMovieFragment;
import com.bradadex.successseries.Presenter.ProductPresenter;
import com.bradadex.successseries.Presenter.UserPresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.View.IView.IProduct;
import com.bradadex.successseries.View.IView.IUserView;
import com.bradadex.successseries.View.Main.Adapter.HomeDownLoadProductsListAdapter;

import java.util.List;

public class PurchasedFragment extends BaseMovieFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        IUserView,IProduct {

    /**
     * Holds the latest instance made by newInstance.
     */
    private static PurchasedFragment fragment;


    @Bind(R.id.HomeSwiperefresh)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.HomeRecycle)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;
    private HomeDownLoadProductsListAdapter mAdapter;

    ProductPresenter mProductPresenter;
    UserPresenter mUserPresenter;

    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.purchased_fragment, container, false);
        ButterKnife.bind(this, view);
        // Both presenters report back to this fragment through the IUserView and IProduct
        // callbacks. They must exist before the onRefresh call below, because getDownLoads uses
        // mUserPresenter.
        mUserPresenter = new UserPresenter(ct, this);
        mProductPresenter = new ProductPresenter(ct, this);
        // This is kept in a field because the scroll listener reads the last visible position from
        // it.
        mLayoutManager = new LinearLayoutManager(ct);
        mSwipeRefreshWidget.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        // This tells RecyclerView that its own size does not change with the adapter's contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HomeDownLoadProductsListAdapter(getActivity());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // The first load starts as soon as the view is built, without waiting for a pull gesture.
        onRefresh();
        return view;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * 获得fragment对象
     */
    public static PurchasedFragment newInstance() {
        // Each call replaces the static instance.
        fragment = new PurchasedFragment();
        return fragment;
    }

    @Override
    public void onRefresh() {
        // This is called both by a pull gesture and once from getResourcesView.
        getDownLoads();
    }

    /**
     * With no stored email, only a toast is shown, the spinner stops and no request is made. A
     * stored id that is not empty and not the text "null" goes straight to the download list.
     * Otherwise the user is looked up by email first.
     */
    private void getDownLoads() {
        String UserEmail = SharePrefUtil.getString(ct, "UserEmail", "");
        if (UserEmail.length() > 0) {
            String UserId = SharePrefUtil.getString(ct, "UserId", "");
            if (UserId.length() > 0 && !"null".equals(UserId)) {
                mUserPresenter.getUserDownload(UserId, false);
            } else {
                mUserPresenter.getUserInfoByEmail(UserEmail, true);
            }
        } else {
            mToast(getString(R.string.PurchasedFragment_TimeOut));
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    @Override
    public void getUserInfoByEmailSuccess(UserBean mDbUserBean) {
        // Only a positive id leads on to the download request. A null user or an id of 0 ends the
        // chain here and stops the spinner.
        if (mDbUserBean != null && mDbUserBean.id > 0) {
            mUserPresenter.getUserDownload(mDbUserBean.id + "");
        } else {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    @Override
    public void getUserDownloadSuccess(List<DownloadBean> mDownloadBeans) {
        // Within this class, the spinner stops in only three places: here, in getDownLoads when
        // there is no email, and in getUserInfoByEmailSuccess when the id is not usable.
        mAdapter.setmDate(mDownloadBeans);
        mSwipeRefreshWidget.setRefreshing(false);
        mAdapter.isShowFooter(false);
    }



    @Override
    public void getProductsByIdSuccess(ProductBean bean) {
        // This is the reply to the request made in the item click listener.
        ToPlayActivity(bean);
    }


    private HomeDownLoadProductsListAdapter.OnItemClickListener mOnItemClickListener = new HomeDownLoadProductsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DownloadBean bean = mAdapter.getItem(position);
            // Items with a product id of 0 or less are ignored, and no request is sent.
            if (bean.product_id > 0) {
                mProductPresenter.getProductsById(bean.product_id);
            }
        }
    };


    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // This is updated on every scroll event so that the idle check can compare it with the
        // item count.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            Log.e("", "");
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The check passes only when scrolling stops with the final row in view. For example,
            // with 10 items, a last visible position of 9 gives 9 + 1 == 10.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                if (mAdapter.isShowFooter()) {
                }
            }
        }
    };
}

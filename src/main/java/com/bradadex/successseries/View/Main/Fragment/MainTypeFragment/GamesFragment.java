/*
 * Builds a screen that shows an image carousel of three fixed addresses above a pull-to-refresh,
 * two-column product grid. getResourcesView binds the views, creates a ProductPresenter with this
 * fragment as its IProduct view, and wires up the grid, adapter and listeners. It then calls
 * onRefresh, which requests all products through the presenter. The list arrives in
 * getProductSuccess, which gives it to the adapter and stops the refresh spinner. Tapping a grid
 * item looks up the adapter's bean for that position and passes it to ToPlayActivity.
 */
package com.bradadex.successseries.View.Main.Fragment.MainTypeFragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.fenvimex.LxCycleView;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.successseries.Base.BaseMovieFragment;
import com.bradadex.successseries.Presenter.ProductPresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IProduct;
import com.bradadex.successseries.View.Main.Adapter.HomeProductsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GamesFragment extends BaseMovieFragment implements SwipeRefreshLayout.OnRefreshListener, IProduct {

    /**
     * newInstance replaces this on every call, so it keeps only the latest instance.
     */
    private static GamesFragment fragment;

    @Bind(R.id.mHomeLxCycleView)
    LxCycleView mHomeLxCycleView;
    @Bind(R.id.HomeSwiperefresh)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.HomeRecycle)
    RecyclerView mRecyclerView;
    ProductPresenter mProductPresenter;
    List<ProductBean> mAllProductBeans;
    /**
     * Reset to 0 on every refresh.
     */
    private int pageIndex = 0;
    private GridLayoutManager gridLayoutManager;
    private HomeProductsListAdapter mAdapter;
    private HomeProductsListAdapter.OnItemClickListener mOnItemClickListener =
            new HomeProductsListAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // The clicked position is turned into its bean through the adapter, so the
                    // position must fit the adapter's current list.
                    ProductBean bean = mAdapter.getItem(position);
                    ToPlayActivity(bean);
                }
            };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll event, so the idle check below sees the last position that was
        // visible when scrolling stopped.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            Log.e("", "");
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // True when scrolling has stopped on the final adapter position while the footer is
            // shown. For example, with 10 items, a last visible index of 9 gives 9 + 1 == 10.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter
                    .getItemCount() && mAdapter.isShowFooter()) {

            }

        }
    };

    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_top_main, container, false);
        ButterKnife.bind(this, view);

        // The fragment passes itself as the IProduct view, which is how getProductSuccess receives
        // the results.
        mProductPresenter = new ProductPresenter(ct, this);

        List<String> mList = new ArrayList<>();
        mList.add("http://www.sinaimg.cn/dy/slidenews/21_img/2016_11/1604_4898793_623490.jpg");
        mList.add("http://8.pic.pc6.com/thumb/up/2016-4/201642194625986080_600_566.jpg");
        mList.add("http://img2.imgtn.bdimg.com/it/u=616959637,2419082557&fm=23&gp=0.jpg");

        mHomeLxCycleView.setListImage(mList, false);
        mHomeLxCycleView.start();
        mHomeLxCycleView.setOnItemClickListener(new LxCycleView.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }
        });


        // Two columns per row. The scroll listener reads this manager, so it has to be created
        // before the listener is added.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mSwipeRefreshWidget.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mSwipeRefreshWidget.setOnRefreshListener(this);


        //set RecycleView
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new HomeProductsListAdapter(getActivity());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        // The first load runs only after the adapter is attached, because getProductSuccess writes
        // into mAdapter.
        onRefresh();

        return view;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {

    }


    public static GamesFragment newInstance() {

        fragment = new GamesFragment();
        return fragment;

    }

    @Override
    public void onRefresh() {
        // The old list is cleared before a new request, so results from a previous load do not
        // stay in it.
        pageIndex = 0;
        if (mAllProductBeans != null) {
            mAllProductBeans.clear();
        }
        getMovies();
    }

    private void getMovies() {
        // Requests every product, using an empty JSON body and the AllUtils.ProductALL type.
        mProductPresenter.getProducts(new JsonObject(), AllUtils.ProductALL);
    }

    @Override
    public void getProductSuccess(List<ProductBean> mProductBeans) {
        mAdapter.setmDate(mProductBeans);
        // Stops the pull-to-refresh spinner and hides the adapter's footer once the data has been
        // handed over.
        mSwipeRefreshWidget.setRefreshing(false);
        mAdapter.isShowFooter(false);

    }

}

/*
 * Lists products in a two-column grid below an auto-cycling image banner, refreshed by pulling
 * down. getResourcesView inflates and binds the layout, configures the banner, grid, adapter and
 * listeners, and ends by calling onRefresh. A request without properties goes to a
 * ProductPresenter that has this fragment as its IProduct. Results come back in getProductSuccess,
 * which sets the adapter data and stops the spinner. A tap on a cell opens ToPlayActivity with
 * that cell's ProductBean.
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

public class MusicFragment extends BaseMovieFragment implements SwipeRefreshLayout.OnRefreshListener, IProduct {
    private static MusicFragment fragment;

    ProductPresenter mProductPresenter;
    private HomeProductsListAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    private int pageIndex = 0;

    List<ProductBean> mAllProductBeans;

    @Bind(R.id.mHomeLxCycleView)
    LxCycleView mHomeLxCycleView;
    @Bind(R.id.HomeSwiperefresh)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.HomeRecycle)
    RecyclerView mRecyclerView;


    /**
     * The clicked position is turned into a bean through mAdapter, which must already be set by
     * getResourcesView.
     */
    private HomeProductsListAdapter.OnItemClickListener mOnItemClickListener = new HomeProductsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            ProductBean bean = mAdapter.getItem(position);
            ToPlayActivity(bean);
        }
    };

    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_top_main, container, false);
        // Fills the three bound view fields; the setup below dereferences all of them, so this
        // line has to come first.
        ButterKnife.bind(this, view);

        // Passing this fragment makes it the IProduct the presenter reports to.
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
        // A span count of 2 places positions 0 and 1 side by side, then 2 and 3 on the next row.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mSwipeRefreshWidget.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //设置下拉刷新的按钮的颜色
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HomeProductsListAdapter(getActivity());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // Fetches data as soon as the view exists, so the grid is filled without a pull.
        onRefresh();
        return view;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {

    }

    public static MusicFragment newInstance() {
        fragment = new MusicFragment();
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Used both by the pull gesture and by the initial call from getResourcesView; the cached
        // list is cleared only when non-null.
        pageIndex = 0;
        if (mAllProductBeans != null) {
            mAllProductBeans.clear();
        }
        getMovies();
    }

    private void getMovies() {
        JsonObject object = new JsonObject();

        // The JsonObject is left empty, so no paging or ordering is sent; AllUtils.ProductALL goes
        // to the presenter with it.
        mProductPresenter.getProducts(object, AllUtils.ProductALL);

    }


    @Override
    public void getProductSuccess(List<ProductBean> mProductBeans) {

        // The received list is handed straight to the adapter, then the spinner from a pull or the
        // first load is stopped.
        mAdapter.setmDate(mProductBeans);
        mSwipeRefreshWidget.setRefreshing(false);
        mAdapter.isShowFooter(false);

    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Updated on each scroll so the idle check below knows how far down the grid is
            // showing.
            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            Log.e("", "");

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // For 10 items (positions 0 to 9), this holds only after scrolling goes idle with
            // lastVisibleItem at 9, since 9 + 1 matches getItemCount().
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == mAdapter.getItemCount()) {

                if (mAdapter.isShowFooter()) {
                }
            }
        }
    };

}

/*
 * Shows a banner of three fixed images above a two-column product grid with pull-to-refresh,
 * loading products through ProductPresenter. getResourcesView inflates and binds the layout,
 * creates the presenter, banner, grid and adapter, then calls onRefresh itself so the first page
 * loads at once. onRefresh resets the page and calls getMovies, which sends a sorted, paged query.
 * getProductSuccess, the IProduct callback, puts the result in the adapter and stops the spinner.
 * The presenter and adapter are only created in getResourcesView, so refreshes and results must
 * come after it.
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

public class SportsFragment extends BaseMovieFragment implements SwipeRefreshLayout.OnRefreshListener, IProduct {

    /**
     * Holds the instance from the latest newInstance call; each call replaces it.
     */
    private static SportsFragment fragment;
    private GridLayoutManager gridLayoutManager;
    private HomeProductsListAdapter mAdapter;
    List<ProductBean> mAllProductBeans;
    ProductPresenter mProductPresenter;
    /**
     * Page number times the page size of 10 gives the request offset; onRefresh sets it back to 0.
     */
    private int pageIndex = 0;
    /***
     * RecyclerView的OnItemClickListener监听
     */
    private HomeProductsListAdapter.OnItemClickListener mOnItemClickListener = new HomeProductsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position is the adapter position, so the bean comes from the adapter's current
            // list and goes to ToPlayActivity, inherited from BaseMovieFragment.
            ProductBean bean = mAdapter.getItem(position);
            ToPlayActivity(bean);
        }
    };
    /***
     * 下拉刷新布局SwipeRefreshLayout
     * 下拉刷新控件
     */
    @Bind(R.id.HomeSwiperefresh)
    SwipeRefreshLayout mSwipeRefreshWidget;
    /***
     * 滚动的RecyclerView
     */
    @Bind(R.id.HomeRecycle)
    RecyclerView mRecyclerView;
    /***
     * RecyclerView的ScrollListener监听
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        // Saved on every scroll so the idle check can compare it with the item count.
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
            // True only when scrolling has stopped, the footer is shown, and the last visible item
            // is the final one. For example, with 10 items at positions 0 to 9, a last visible
            // item of 9 gives 9 + 1 == 10.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() &&
                    mAdapter.isShowFooter()) {

            }
        }
    };
    @Bind(R.id.mHomeLxCycleView)
    LxCycleView mHomeLxCycleView;

    public static SportsFragment newInstance() {
        fragment = new SportsFragment();
        return fragment;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {


    }

    @Override
    public void getProductSuccess(List<ProductBean> mProductBeans) {
        // Replaces the adapter's list rather than appending to it, then ends the refresh animation
        // and hides the footer.
        mAdapter.setmDate(mProductBeans);
        mSwipeRefreshWidget.setRefreshing(false);
        mAdapter.isShowFooter(false);

    }

    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching to container because the fragment framework
        // attaches the returned view. The bind call must come before any use of the bound fields,
        // or they are still null.
        view = inflater.inflate(R.layout.fragment_top_main, container, false);
        ButterKnife.bind(this, view);
        mProductPresenter = new ProductPresenter(ct, this);
        List<String> mList = new ArrayList<String>();
        mList.add("http://www.sinaimg.cn/dy/slidenews/21_img/2016_11/1604_4898793_623490.jpg");
        mList.add("http://8.pic.pc6.com/thumb/up/2016-4/201642194625986080_600_566.jpg");
        mList.add("http://img2.imgtn.bdimg.com/it/u=616959637,2419082557&fm=23&gp=0.jpg");
        // The three image addresses are set on the banner before start() begins cycling it.
        mHomeLxCycleView.setListImage(mList, false);
        mHomeLxCycleView.start();
        mHomeLxCycleView.setOnItemClickListener(
                new LxCycleView.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                    }
                });
        // The grid uses two columns. The scroll listener reads this manager, so it must exist
        // before that listener is added.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mSwipeRefreshWidget.setColorSchemeResources(android.R.color
                        .holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_orange_light, android.R.color
                        .holo_green_light);
        //添加下拉刷新监听事件
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HomeProductsListAdapter(getActivity());
        //添加setOnItemClickListener监听
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        // The adapter is set only after its click listener is attached. The scroll listener added
        // next reads mAdapter, which exists by then.
        mRecyclerView.setAdapter(mAdapter);
        //添加ScrollListener监听
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // 手动调用
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page, offset 0.
        pageIndex = 0;
        // The guard lets a refresh run when no list has been kept.
        if (mAllProductBeans != null) mAllProductBeans.clear();
        getMovies();
    }

    private void getMovies() {
        // The query asks for 10 products ordered by updated_at ascending, starting at pageIndex *
        // 10. For example, pageIndex 2 gives offset 20.
        JsonObject object = new JsonObject();
        object.addProperty("orderby", "updated_at");
        object.addProperty("order", "ASC");
        object.addProperty("limit", 10);
        object.addProperty("offset", pageIndex * 10);
        mProductPresenter.getProducts(object, AllUtils.ProductLimit);
    }

}

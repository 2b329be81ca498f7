/*
 * Shows the most recently updated products in a two-column grid under a cycling image banner, with
 * pull-to-refresh. getResourcesView inflates and binds the layout, sets up the banner, grid,
 * dividers, adapter and listeners, then calls onRefresh. onRefresh resets pageIndex, and getMovies
 * builds a sorted, paged JSON request for a ProductPresenter. The presenter reports back through
 * getProductSuccess, where a copy of the list fills the adapter and the spinner stops. Tapping a
 * cell passes its ProductBean to ToPlayActivity.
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
import com.bradadex.successseries.UI.DividerGridItemDecoration;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IProduct;
import com.bradadex.successseries.View.Main.Adapter.HomeProductsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoviesFragment extends BaseMovieFragment implements SwipeRefreshLayout.OnRefreshListener, IProduct {
    private static MoviesFragment fragment;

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

    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_top_main, container, false);
        // Must run before the field accesses below, which would otherwise reach null views.
        ButterKnife.bind(this, view);
        mProductPresenter = new ProductPresenter(ct, this);

        List<String> mList = new ArrayList<>();
        mList.add("http://cdn.example/35d3a6a0558add94d336.jpg");
        mList.add("http://cdn.example/5d61febf5c7e0d9da02b.jpg");
        mList.add("http://cdn.example/130c590e76de76aa4eea.jpg");
        mHomeLxCycleView.setListImage(mList, false);
        mHomeLxCycleView.start();
        mHomeLxCycleView.setOnItemClickListener(new LxCycleView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Two spans per row, so a page of 10 items fills five rows.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mSwipeRefreshWidget.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration( ct));
        mAdapter = new HomeProductsListAdapter(getActivity());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // Loads the first page at once rather than waiting for a pull.
        onRefresh();
        return view;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {

    }

    public static MoviesFragment newInstance() {
        fragment = new MoviesFragment();
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Setting pageIndex back to 0 makes the next request start at offset 0, that is, the 10
        // most recently updated items.
        pageIndex = 0;
        if (mAllProductBeans != null) {
            mAllProductBeans.clear();
        }
        getMovies();
    }

    private void getMovies() {

        JsonObject object = new JsonObject();
        // Sorted by updated_at in descending order, so the most recently updated products come
        // first.
        object.addProperty("orderby", "updated_at");
        object.addProperty("order", "DESC");
        object.addProperty("limit", 10);
        // The offset comes from the page number: pageIndex 0 gives 0 (items 0 to 9), and pageIndex
        // 2 would give 20 (items 20 to 29). The limit and the multiplier both use 10 and must
        // change together.
        object.addProperty("offset", pageIndex * 10);
        // The request object is rebuilt on each call, so no property carries over from one request
        // to the next.
        mProductPresenter.getProducts(object, AllUtils.ProductLimit, false);

    }


    @Override
    public void getProductSuccess(List<ProductBean> mProductBeans) {
        // The adapter gets a new ArrayList, so later adds or removals in either list leave the
        // other unchanged; the ProductBean objects themselves are still shared.
        List<ProductBean>mCopyProductBeans=new ArrayList<>();
        mCopyProductBeans.addAll(mProductBeans);
        mAdapter.setmDate(mCopyProductBeans);
        // Ends the refresh spinner whether a pull or the initial load started it, then turns the
        // adapter's footer flag off.
        mSwipeRefreshWidget.setRefreshing(false);
        mAdapter.isShowFooter(false);

    }

    private HomeProductsListAdapter.OnItemClickListener  mOnItemClickListener = new HomeProductsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Resolves the bean through mAdapter at the tapped position, which needs the adapter
            // that getResourcesView sets.
            ProductBean bean = mAdapter.getItem(position);
            ToPlayActivity(bean);

        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recorded on each scroll so the idle-state check below can tell whether the last
            // adapter item is on screen.
            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            Log.e("", "");

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // With 10 loaded items at positions 0 to 9, the test passes once scrolling is idle and
            // lastVisibleItem is 9, because 9 + 1 equals getItemCount().
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == mAdapter.getItemCount()) {

                if (mAdapter.isShowFooter()) {
                }
            }
        }
    };
}

/*
 * Builds a swipe-to-refresh list of local video files and fills it from the hosting MainActivity,
 * both on creation and on each pull. A tap wraps the chosen file in a ProductBean marked as an
 * SD-card movie. A two-button dialog then asks whether to play it as VR or 2D before handing the
 * bean to ToPlayActivity. The fragment must live inside MainActivity, since onRefresh casts its
 * activity.
 */
package com.bradadex.successseries.View.Main.Fragment.LeftPageFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradadex.httplib.http.Bean.DownLoadBaseBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.successseries.Base.BaseMovieFragment;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.Main.Acitivty.MainActivity;
import com.bradadex.successseries.View.Main.Adapter.SDSearchListAdapter;

/**
 * The DownLoad tab: the video files that MainActivity finds on the device. A tap asks whether to
 * play the file as VR or 2D.
 */
public class DownLoadFragment extends BaseMovieFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the instance most recently made by newInstance.
     */
    private static DownLoadFragment fragment;
    SwipeRefreshLayout mSwipeRefreshWidget;
    private SDSearchListAdapter mAdapter;

    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.purchased_fragment, container, false);
        mSwipeRefreshWidget = (SwipeRefreshLayout) view.findViewById(R.id.HomeSwiperefresh);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.HomeRecycle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ct));
        mAdapter = new SDSearchListAdapter(ct);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // The first load runs here, once the adapter and the refresh widget exist, since onRefresh
        // uses both.
        onRefresh();
        return view;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {

    }

    public static DownLoadFragment newInstance() {
        fragment = new DownLoadFragment();
        return fragment;
    }

    @Override
    public void onRefresh() {
        mAdapter.setmDate(((MainActivity) getActivity()).getDownLoadBaseBeans());
        mSwipeRefreshWidget.setRefreshing(false);
        // The whole list is loaded at once, so the loading footer is turned off.
        mAdapter.isShowFooter(false);
    }

    private SDSearchListAdapter.OnItemClickListener mOnItemClickListener = new SDSearchListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DownLoadBaseBean mDownLoadBaseBean = mAdapter.getItem(position);
            final ProductBean bean = new ProductBean();
            // Only the path, title and source type are set on the bean; other ProductBean fields
            // keep their defaults.
            bean.LocalUrl = mDownLoadBaseBean.file;
            bean.title = mDownLoadBaseBean.title;
            bean.NetWork = AllUtils.MovieTypeSdCard;
            DialogInterface.OnClickListener play = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // One listener serves both buttons: the positive button selects VR and the
                    // negative one 2D.
                    bean.PlayType = which == DialogInterface.BUTTON_POSITIVE ? AllUtils.VIDEO_TYPE_VR : AllUtils.VIDEO_TYPE_2D;
                    dialog.dismiss();
                    ToPlayActivity(bean);
                }
            };
            new AlertDialog.Builder(ct).setTitle(R.string.DownloadActiviy_SelectType)
                    .setPositiveButton(R.string.DownloadActiviy_VRVideo, play)
                    .setNegativeButton(R.string.DownloadActiviy_2DVideo, play)
                    .show();
        }
    };
}

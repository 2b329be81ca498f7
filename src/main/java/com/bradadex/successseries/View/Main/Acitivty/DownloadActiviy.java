/*
 * Lists the movie files found in the directory AllUtils.SdPackage and shows them in a
 * swipe-refreshable list. onCreate binds the views and wires the adapter with tap and long-press
 * handlers, then calls onRefresh, which rescans the directory through getDownloadFile and hands
 * the new list to the adapter. A tap builds a ProductBean for local playback and asks whether to
 * open the VR or the 2D player. A long press offers to delete the file and then rescans. The bean
 * field is shared between the tap handler and its dialog buttons, which set PlayType just before
 * starting a player.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradadex.httplib.http.Bean.DownLoadBaseBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.Main.Adapter.SDSearchListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地下载页面
 */
public class DownloadActiviy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.DownloadSwiperefresh)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.DownloadHomeRecycle)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SDSearchListAdapter mAdapter;
    List<DownLoadBaseBean> mDownLoadBaseBeans;
    /**
     * Written on each tap and read later by whichever dialog button is pressed, so the most recent
     * tap decides what gets played.
     */
    ProductBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_activiy);
        // Must come after setContentView so the ids exist in the layout, and before any use of
        // mSwipeRefreshWidget or mRecyclerView, which are null until it runs.
        ButterKnife.bind(this);
        mLayoutManager = new LinearLayoutManager(ct);
        mSwipeRefreshWidget.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SDSearchListAdapter(ct);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mAdapter.setOnItemLongClickListener(new SDSearchListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                final DownLoadBaseBean mDownLoadBaseBean = mAdapter.getItem(position);
                // Items with a null or empty path, or whose file no longer exists, get no dialog,
                // so the long press does nothing.
                if (null != mDownLoadBaseBean.file && mDownLoadBaseBean.file.length() > 0) {
                    final File file = new File(mDownLoadBaseBean.file);
                    if (file.exists()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ct);
                        builder.setTitle(R.string.DownloadActiviy_DeleteFile);
                        builder.setPositiveButton(R.string.DownloadActiviy_Ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != file)
                                    file.delete();
                                // The rescan drops the deleted file from the list; if the delete
                                // failed, the file is still found and its item stays.
                                onRefresh();
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(R.string.DownloadActiviy_Cancle, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // The first load happens here, so the list is filled without a swipe; onRefresh also
        // clears the spinner.
        onRefresh();
    }

    /**
     * 点击产品播放
     */
    private SDSearchListAdapter.OnItemClickListener mOnItemClickListener = new SDSearchListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DownLoadBaseBean mDownLoadBaseBean = mAdapter.getItem(position);
            // A fresh bean per tap: LocalUrl carries the file path, NetWork is
            // AllUtils.MovieTypeSdCard, and PlayType stays unset until a button is chosen.
            bean = new ProductBean();
            bean.LocalUrl = mDownLoadBaseBean.file;
            bean.title = mDownLoadBaseBean.title;
            bean.NetWork = AllUtils.MovieTypeSdCard;
            final AlertDialog.Builder builder = new AlertDialog.Builder(ct);
            builder.setTitle(R.string.DownloadActiviy_SelectType);
            builder.setPositiveButton(R.string.DownloadActiviy_VRVideo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent it = new Intent(ct, MovieActivity.class);
                    Bundle bd = new Bundle();
                    // PlayType is set on the shared bean only now, and the bean travels to
                    // MovieActivity as a Serializable extra under the key "ProductBean".
                    bean.PlayType = AllUtils.VIDEO_TYPE_VR;
                    bd.putSerializable("ProductBean", bean);
                    it.putExtras(bd);
                    startActivity(it);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.DownloadActiviy_2DVideo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Same steps as the VR button, but it targets Movie2DActivity and sets
                    // VIDEO_TYPE_2D.
                    Intent it = new Intent(ct, Movie2DActivity.class);
                    Bundle bd = new Bundle();
                    bean.PlayType = AllUtils.VIDEO_TYPE_2D;
                    bd.putSerializable("ProductBean", bean);
                    it.putExtras(bd);
                    startActivity(it);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    /**
     * 滚动监听
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Refreshed on every scroll from the layout manager, then compared with the adapter's item
        // count when scrolling stops.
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
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && mAdapter.isShowFooter()) {
            }
        }
    };

    @Override
    public void onRefresh() {
        // getDownloadFile gives a new list, which replaces mDownLoadBaseBeans before setmDate so
        // the adapter does not get the old one.
        mDownLoadBaseBeans = getDownloadFile();
        mAdapter.setmDate(mDownLoadBaseBeans);
        // Stops the pull-to-refresh spinner, whether the call came from a swipe or from onCreate.
        mSwipeRefreshWidget.setRefreshing(false);
        // One scan loads the whole directory, so the adapter's footer is switched off.
        mAdapter.isShowFooter(false);
    }

    /**
     * Builds a new list on each call, left empty when the directory does not exist or cannot be
     * listed.
     */
    static List<DownLoadBaseBean> getDownloadFile() {
        List<DownLoadBaseBean> mDownLoadBaseBeans = new ArrayList<>();
        File files = new File(AllUtils.SdPackage);
        if (files.exists()) {
            File[] file = files.listFiles();
            // listFiles() returns null when the path is not a readable directory
            if (file != null) {
                // Entries keep the order listFiles returns, which Java does not guarantee to be
                // sorted.
                for (File f : file) {
                    String fileName = f.getName();
                    // Only names accepted by AllUtils.IsMovieType are kept; other files are
                    // skipped.
                    if (AllUtils.IsMovieType(fileName)) {
                        // The title is the name up to its last dot, for example "intro.v2.mp4"
                        // gives "intro.v2".
                        String name = fileName.substring(0, fileName.lastIndexOf("."));
                        // Each entry holds the full path, the title, whatever AllUtils.getImage
                        // returns for that path, and the byte length formatted by
                        // AllUtils.FormetFileSize.
                        mDownLoadBaseBeans.add(new DownLoadBaseBean(f.getPath(), name, AllUtils.getImage(f.getPath()), AllUtils.FormetFileSize(f.length())));
                    }
                }
            }
        }
        return mDownLoadBaseBeans;
    }

}

/*
 * Shows one product video. It reads a ProductBean from the launching intent and, for network
 * items, records the visit in a shared-preferences map. It then fills the title and description
 * and plays a local file, an already-downloaded copy, or a stream. A download that is still
 * running is handed over to this screen's listener. DownLoadInfo then asks UserPresenter for the
 * user's downloads. When this product is among them, getUserDownloadSuccess swaps the URL from
 * "indexs" back to "index", replays it and hides the buy button. The field type carries the
 * request kind from DownLoadInfo to that callback, so it must be set before the presenter is
 * called.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.bradadex.httplib.http.Bean.DownloadBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Bean.ProductDownloadBean;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.httplib.http.Utils.ImageLoaderUtils;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.httplib.http.Utils.TimeUtils;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.Presenter.UserPresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.UI.DividerGridItemDecoration;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IUserView;
import com.bradadex.successseries.View.Main.Adapter.HomeProductsListAdapter;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The OnRefreshListener side refills the placeholder grid. The IUserView side receives
 * UserPresenter's results for the user lookup and the download list.
 */
public class Movie2DActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,IUserView {
    @Bind(R.id.HomeSwiperefresh)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.HomeRecycle)
    RecyclerView mRecyclerView;
    @Bind(R.id.mDownProgressBar)
    ProgressBar mDownProgressBar;
    @Bind(R.id.Movie2DTitle)
    TextView Movie2DTitle;
    @Bind(R.id.mJCVideoPlayerStandard)
    JCVideoPlayerStandard mJCVideoPlayerStandard;
    @Bind(R.id.BackAll)
    RelativeLayout BackAll;
    @Bind(R.id.HideAll)
    RelativeLayout HideAll;
    @Bind(R.id.ShowAll)
    RelativeLayout ShowAll;
    @Bind(R.id.SwiperefreshAll)
    RelativeLayout SwiperefreshAll;
    @Bind(R.id.Movie2DLine)
    View Movie2DLine;
    @Bind(R.id.Movie2DDownload)
    View Movie2DDownload;
    @Bind(R.id.Des)
    TextView Des;
    @Bind(R.id.DesAll)
    TextView DesAll;
    @Bind(R.id.Movie2DShowImageView)
    ImageView Movie2DShowImageView;
    @Bind(R.id.Movie2DShowImage)
    View Movie2DShowImage;
    @Bind(R.id.MovieVRBuy)
    View MovieVRBuy;
    private GridLayoutManager gridLayoutManager;
    private HomeProductsListAdapter mAdapter;
    /**
     * The product passed in the intent under the key "ProductBean". onCreate dereferences it at
     * once, so the intent must carry it.
     */
    ProductBean bean;
    /**
     * Stays empty unless a network product has at least one download entry. Until a purchase is
     * confirmed it holds the "indexs" form of the URL.
     */
    String HttpVideoUrl="";
    boolean ShowDes=true;
    /**
     * onCreate clears this before its own purchase check. From then on every onResume repeats the
     * check.
     */
    boolean frist=true;

    /**
     * The task most recently started by DownloadAV. onDestroy detaches its listener so callbacks
     * stop reaching this finished activity.
     */
    BaseDownloadTask mBaseDownloadTask;
    /**
     * Created with the activity on the main thread, so the delayed download restart runs there
     * too. onDestroy removes it so the restart never fires after the screen is gone.
     */
    Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2d_movie);
        ButterKnife.bind(this);
        mUserPresenter=new UserPresenter(ct,this);
        bean = (ProductBean) getIntent().getSerializableExtra("ProductBean");
        // Keyed by product id, so reopening a product replaces its earlier entry with a fresh
        // TimeBrowser. A missing map (nothing saved yet) starts empty.
        if(bean.NetWork== AllUtils.MovieTypeHttp){
            Map<Integer,ProductBean> mProductsMap= (Map<Integer, ProductBean>) SharePrefUtil.getObj(ct,"mProductsMap");
            if(mProductsMap==null){
                mProductsMap=new HashMap<>();
            }
            bean.TimeBrowser= TimeUtils.DateToString(new Date(),0,0,0);
            mProductsMap.put(bean.id,bean);
            SharePrefUtil.saveObj(ct,"mProductsMap",mProductsMap);
        }
        if(bean.title != null && bean.title.length() > 0) {
            Movie2DTitle.setText(bean.title);
        }else{
            Movie2DTitle.setText("");
        }
        // Html.fromHtml renders markup in the description. A failure is only printed, so onCreate
        // carries on with the texts left as the layout had them. With no description, the toggle
        // image that expands it is hidden.
        if(bean.short_description != null && bean.short_description.length() > 0) {
            try {
                Des.setText(Html.fromHtml(bean.short_description));
                DesAll.setText(Html.fromHtml(bean.short_description));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            DesAll.setText("");
            Des.setText("");
            Movie2DShowImage.setVisibility(View.GONE);
        }
        // Created before playback setup because the delayed restart below calls DownloadAV, which
        // attaches this listener.
        mLXFileDownloadSampleListener=new LXFileDownloadSampleListener();
        initList();
        // Three cases: SD-card items play LocalUrl and hide download and buy; network items use
        // their first download entry; anything else only shows the empty-product toast.
        if(bean.NetWork== AllUtils.MovieTypeSdCard){
            Movie2DDownload.setVisibility(View.GONE);
            VideoPlay(bean.LocalUrl);
            MovieVRBuy.setVisibility(View.INVISIBLE);
        }else if(bean.NetWork==AllUtils.MovieTypeHttp){
            if(bean != null && bean.downloads!= null && bean.downloads.size() > 0) {
                ProductDownloadBean mProductDownloadBean = bean.downloads.get(0);
                HttpVideoUrl = mProductDownloadBean.file;
                // For example ".../index.mp4" becomes ".../indexs.mp4". String.replace changes
                // every occurrence, and the local file path is derived from this changed URL.
                HttpVideoUrl=HttpVideoUrl.replace("index","indexs");
                File OutFile=AllUtils.getOutFile(HttpVideoUrl);
                // A finished local copy plays from disk. Otherwise the URL streams while any
                // running download is picked up.
                if(OutFile.exists()){
                    Movie2DDownload.setVisibility(View.GONE);
                    mMainToast(getString(R.string.Movie2DActivity_IsDownLoad));
                    VideoPlay(OutFile.getPath());
                }else{
                    Movie2DDownload.setVisibility(View.GONE);
                    VideoPlay(HttpVideoUrl);
                    // The download is still in progress, so restart it with this activity's listener
                    if(FileDownloader.getImpl().getStatus(HttpVideoUrl,AllUtils.getOutFile(HttpVideoUrl).getPath())== FileDownloadStatus.progress) {
                        // The id is built from the same URL and path as the status query, so pause
                        // stops that exact task. 500 ms later, on the main thread, the progress
                        // bar appears and DownloadAV starts it again.
                        downloadId1 =FileDownloadUtils.generateId(HttpVideoUrl, AllUtils.getOutFile(HttpVideoUrl).getPath());
                        FileDownloader.getImpl().pause(downloadId1);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDownProgressBar.setVisibility(View.VISIBLE);
                                DownloadAV(HttpVideoUrl, AllUtils.getOutFile(HttpVideoUrl));
                            }
                        },500);
                    }
                }
            }else{
                mToast(getString(R.string.Movie2DActivity_IsEmpty));
            }
        }else{
            mToast(getString(R.string.Movie2DActivity_IsEmpty));
        }
        BackAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One call here sets the panel's first state; each tap on the toggle image calls it again.
        VoidShowDes();
        Movie2DShowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoidShowDes();
            }
        });
        // The first purchase check is sent with type "UpdateUrl", so a successful result unlocks
        // the "index" URL.
        if(frist) {
            frist=false;
            DownLoadInfo("UpdateUrl");
        }
    }
    /**
     * With ShowDes true, the short panel ShowAll is shown and the full-description panels are
     * hidden, with the "up" icon set but invisible. With it false, the full panels show with the
     * "down" icon. Movie2DLine is gone in both cases.
     */
    private void VoidShowDes(){
        if(ShowDes){
            Movie2DShowImageView.setVisibility(View.INVISIBLE);
            Movie2DShowImageView.setImageDrawable(ct.getResources().getDrawable(R.drawable.up));
            HideAll.setVisibility(View.GONE);
            SwiperefreshAll.setVisibility(View.GONE);
            ShowAll.setVisibility(View.VISIBLE);
            Movie2DLine.setVisibility(View.GONE);
        }else{
            Movie2DShowImageView.setImageDrawable(ct.getResources().getDrawable(R.drawable.down));
            HideAll.setVisibility(View.VISIBLE);
            SwiperefreshAll.setVisibility(View.VISIBLE);
            ShowAll.setVisibility(View.GONE);
            Movie2DLine.setVisibility(View.GONE);
        }
    }
    /**
     * The thumbnail comes from featured_src when set. Otherwise a frame is taken from the local
     * file, or from the remote URL at 100 by 100. The action listener is registered statically on
     * JCVideoPlayer, so each call replaces the previous one. The log prints HttpVideoUrl, not the
     * url argument.
     */
    private void VideoPlay(String url){
        mJCVideoPlayerStandard.setUp(url
                , 0, "");
        if(bean.featured_src != null && bean.featured_src.length() > 0) {
            ImageLoaderUtils.display(ct, mJCVideoPlayerStandard.thumbImageView, bean.featured_src);
        }else{
            if(bean.NetWork== AllUtils.MovieTypeSdCard){
                mJCVideoPlayerStandard.thumbImageView.setImageBitmap(AllUtils.getImage(url));
            }else{
                mJCVideoPlayerStandard.thumbImageView.setImageBitmap(AllUtils.getHttpImage(url,100,100));
            }
        }
        JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
        if(HttpVideoUrl!=null){
            Log.e("playUrl",HttpVideoUrl);
        }
    }
    /**
     * Re-running the check here means a purchase made in the browser opened by DownloadBuy unlocks
     * the full video on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!frist) {
            DownLoadInfo("UpdateUrl");
        }
    }
    @Override
    protected void onDestroy() {
        // The download goes on without this screen; the next one opened on it takes it over.
        mHandler.removeCallbacksAndMessages(null);
        if (mBaseDownloadTask != null) {
            mBaseDownloadTask.setListener(null);
        }
        JCVideoPlayer.setJcUserAction(null);
        super.onDestroy();
    }

    /**
     * Sets up a two-column grid with dividers, wires pull-to-refresh to onRefresh, and calls it
     * once so the list is filled immediately.
     */
    private void initList(){
        gridLayoutManager=new GridLayoutManager(ct,2);
        mSwipeRefreshWidget.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(ct));
        mAdapter=new HomeProductsListAdapter(ct);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        onRefresh();
    }
    /**
     * Item taps are accepted but do nothing.
     */
    private HomeProductsListAdapter.OnItemClickListener mOnItemClickListener=new HomeProductsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

        }
    };
    @Override
    public void onRefresh() {
        LoadDate();
    }
    /**
     * Builds four identical placeholder products; the local bean shadows the field. It then stops
     * the refresh spinner and hides the adapter's footer.
     */
    private void LoadDate(){
        List<ProductBean> mProductBeans=new ArrayList<>();
        for (int i=0;i<4;i++){
            ProductBean bean=new ProductBean();
            bean.title="Orangutan";
            bean.short_description="Orangutan hit people";
            bean.featured_src="http://images.example/50c236aec99a3bb1b8b8.png";
            mProductBeans.add(bean);
        }
        mAdapter.setmDate(mProductBeans);
        mSwipeRefreshWidget.setRefreshing(false);
        mAdapter.isShowFooter(false);
    }


    /**
     * Runs the same user lookup as the purchase check, but with type "DownLoad".
     * getUserDownloadSuccess acts only on "UpdateUrl".
     */
    public void Download(View v) {
        DownLoadInfo("DownLoad");
    }

    /**
     * Confirming opens bean.permalink through a chooser with a fade transition; cancelling only
     * closes the dialog. getButton is called after show() because AlertDialog creates its buttons
     * only when shown.
     */
    public void DownloadBuy(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ct);
        builder.setTitle(R.string.Movie2DActivity_BuyPro);
        builder.setMessage(R.string.Movie2DActivity_ToSitToBuy);
        builder.setPositiveButton(R.string.Movie2DActivity_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mToast(getString(R.string.Movie2DActivity_GoTosit));
                dialog.dismiss();
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse(bean.permalink));
                it = Intent.createChooser(it, null);
                startActivity(it);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });
        builder.setNegativeButton(R.string.Movie2DActivity_No, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ct.getResources().getColor(R.color.middle_gray));
    }

    /**
     * type is stored first because the presenter answers later through a callback that reads it.
     * Without storage permission, or with no saved email, only a toast is shown. A saved UserId
     * that is non-empty and not the literal "null" goes straight to getUserDownload. Otherwise the
     * id is fetched by email and the chain continues in getUserInfoByEmailSuccess.
     */
    private void DownLoadInfo(String type){
        this.type=type;
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
            mToast(getString(R.string.Movie2DActivity_GivePer));
        }else{
            String UserEmail = SharePrefUtil.getString(ct, "UserEmail", "");
            if (UserEmail.length() > 0) {
                String UserId = SharePrefUtil.getString(ct, "UserId", "");
                if (UserId.length() > 0 && !"null".equals(UserId)) {
                    mUserPresenter.getUserDownload(UserId);
                }else{
                    mUserPresenter.getUserInfoByEmail(UserEmail);
                }
            }else{
                mToast(getString(R.string.Movie2DActivity_TimeOut));
            }
        }
    }
    /**
     * Shared by DownLoadInfo and getUserDownloadSuccess. Only the latest request kind is kept, so
     * a result is handled by whatever type was set last.
     */
    String type="";
    @Override
    public void getUserInfoByEmailSuccess(UserBean mDbUserBean) {
        // A null user or an id of 0 or less ends the chain silently. Otherwise the numeric id is
        // passed on as a string.
        if (mDbUserBean != null && mDbUserBean.id > 0) {
            mUserPresenter.getUserDownload(mDbUserBean.id+"");
        }
    }

    @Override
    public void getUserDownloadSuccess(List<DownloadBean> mDownloadBeans) {
        // Example: ".../indexs.mp4" goes back to ".../index.mp4". If a local copy was playing,
        // this switches playback to the remote URL.
        if("UpdateUrl".equals(type)){
            if (CheckFromDownload(bean.id, mDownloadBeans)) {
                if(HttpVideoUrl!=null&&HttpVideoUrl.length()>0) {
                    HttpVideoUrl=HttpVideoUrl.replace("indexs", "index");
                    VideoPlay(HttpVideoUrl);
                    MovieVRBuy.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    LXFileDownloadSampleListener mLXFileDownloadSampleListener;

    /**
     * Linear scan matching product_id to the given id; an empty list gives false. The loop
     * variable shadows the bean field.
     */
    private boolean CheckFromDownload(int id, List<DownloadBean> mDownloadBeans) {
        for (DownloadBean bean:mDownloadBeans) {
            if(bean.product_id==id){
                return true;
            }
        }
        return false;
    }
    /**
     * Set by DownloadAV from start(), and by onCreate when pausing a running download.
     */
    private int downloadId1;
    /**
     * setPath's false marks the path as a file, not a directory. Progress is reported at most 300
     * times, and speed is updated no more often than every 400 ms.
     */
    public void DownloadAV(String url, File  outputFile){
        mBaseDownloadTask= FileDownloader.getImpl().create(url)
                .setPath(outputFile.getPath(),false)
                .setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).setTag("Lx");
        downloadId1 =mBaseDownloadTask.setListener(mLXFileDownloadSampleListener).start();
    }
    /**
     * Bridges FileDownloader events to this screen: progress moves the bar, errors and queue
     * warnings show toasts, and completion hides the bar.
     */
    public class LXFileDownloadSampleListener extends FileDownloadSampleListener {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
        }
        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // The bar is scaled to the byte count. With 1,000,000 total and 250,000 so far, it
            // sits at a quarter.
            mDownProgressBar.setMax(totalBytes);
            mDownProgressBar.setProgress(soFarBytes);
        }
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            mToast(getString(R.string.Movie2DActivity_DownError)+e.getMessage());
        }
        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            mToast("Has been connected");
        }
        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
        }
        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            mToast(getString(R.string.Movie2DActivity_CompleteDown));
            mDownProgressBar.setVisibility(View.INVISIBLE);
        }
        @Override
        protected void warn(BaseDownloadTask task) {
            super.warn(task);
            mToast("Has been downloaded in the queue");
        }
    }
    UserPresenter mUserPresenter;
    /**
     * Releasing all players stops playback whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example to leave full screen, the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    /**
     * Only logs player events. The first extra object is printed as the title when present, and
     * codes that JCUserActionStandard does not name are logged as unknown.
     */
    class MyUserActionStandard implements JCUserActionStandard {
        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            switch (type) {
                case ON_CLICK_START_ICON:
                    Log.e("LxMovieUSER_EVENT", "ON_CLICK_START_ICON title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_ERROR:
                    Log.e("LxMovieUSER_EVENT", "ON_CLICK_START_ERROR title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_AUTO_COMPLETE:
                    Log.e("LxMovieUSER_EVENT", "ON_CLICK_START_AUTO_COMPLETE title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_PAUSE:
                    Log.e("LxMovieUSER_EVENT", "ON_CLICK_PAUSE title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_RESUME:
                    Log.e("LxMovieUSER_EVENT", "ON_CLICK_RESUME title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_SEEK_POSITION:
                    Log.e("LxMovieUSER_EVENT", "ON_SEEK_POSITION title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_AUTO_COMPLETE:
                    Log.e("LxMovieUSER_EVENT", "ON_AUTO_COMPLETE title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_FULLSCREEN:
                    Log.e("LxMovieUSER_EVENT", "ON_ENTER_FULLSCREEN title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_FULLSCREEN:
                    Log.e("LxMovieUSER_EVENT", "ON_QUIT_FULLSCREEN title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_TINYSCREEN:
                    Log.e("LxMovieUSER_EVENT", "ON_ENTER_TINYSCREEN title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_TINYSCREEN:
                    Log.e("LxMovieUSER_EVENT", "ON_QUIT_TINYSCREEN title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_VOLUME:
                    Log.e("LxMovieUSER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_POSITION:
                    Log.e("LxMovieUSER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_THUMB:
                    Log.e("LxMovieUSER_EVENT", "ON_CLICK_START_THUMB title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_BLANK:
                    Log.e("LxMovieUSER_EVENT", "ON_CLICK_BLANK title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                default:
                    Log.e("LxMovieUSER_EVENT", "unknow");
                    break;
            }
        }
    }
}

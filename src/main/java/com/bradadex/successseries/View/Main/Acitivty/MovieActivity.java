/*
 * Plays one VR video in a `VrVideoView` with play/pause, mute, a seek bar and an mm:ss time
 * readout, and offers buying and downloading the item. `onCreate` takes the item either from a
 * `ProductBean` intent extra or from a data URI, wires the controls, and one second later starts
 * `VideoLoaderTask`, which picks the source and calls `loadVideo`. `ActivityEventListener` then
 * reveals the seek bar and starts playback. For network items the URL is first turned into its
 * "indexs" form, and `DownLoadInfo` asks `UserPresenter` for the user's downloads; when
 * `getUserDownloadSuccess` finds the product, it switches back to "index" and reloads. The shared
 * state is `bean`, `HttpVideoUrl`, `isPaused` and `type`, and `LXFileDownloadSampleListener` shows
 * FileDownloader progress in `mDownProgressBar`.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.bradadex.httplib.http.Bean.DownloadBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Bean.ProductDownloadBean;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.Presenter.UserPresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.UI.DividerGridItemDecoration;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IUserView;
import com.bradadex.successseries.View.Main.Adapter.HomeProductsListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class MovieActivity
		extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,IUserView{

	@Bind(R.id.mSeekBar) SeekBar mSeekBar;
	@Bind(R.id.volumeImage) ImageView volumeImage;
	@Bind(R.id.PauseImage) ImageView PauseImage;
	@Bind(R.id.mVrVideoView) VrVideoView mVrVideoView;
	@Bind(R.id.mProgressBarAll) LinearLayout mProgressBarAll;
	@Bind(R.id.mDownProgressBar) ProgressBar mDownProgressBar;
	@Bind(R.id.startTime) TextView startTimeView;
	@Bind(R.id.endTime) TextView endTimeView;
	@Bind(R.id.MovieVRTitle) TextView MovieVRTitle;
	@Bind(R.id.HomeSwiperefresh) SwipeRefreshLayout mSwipeRefreshWidget;
	@Bind(R.id.HomeRecycle) RecyclerView mRecyclerView;
	@Bind(R.id.MovieVRDownload) View MovieVRDownload;
	@Bind(R.id.HideAll) RelativeLayout HideAll;
	@Bind(R.id.Des) TextView Des;
	@Bind(R.id.MovieVRShowImage) View MovieVRShowImage;
	@Bind(R.id.MovieVRShowImageView) ImageView MovieVRShowImageView;
	@Bind(R.id.MovieVRLine) View MovieVRLine;
	@Bind(R.id.ShowAll) RelativeLayout ShowAll;
	@Bind(R.id.DesAll) TextView DesAll;
	@Bind(R.id.SwiperefreshAll) RelativeLayout SwiperefreshAll;
	@Bind(R.id.MovieVRBuy) View MovieVRBuy;
	/**
	 * Holds one of the three constants below: `UNKNOWN` from `onCreate`, `SUCCESS` from
	 * `onLoadSuccess`, and `ERROR` from a loader exception or `onLoadError`. It is read through
	 * `getLoadVideoStatus`.
	 */
	private int loadVideoStatus = 0;
	public static final int LOAD_VIDEO_STATUS_UNKNOWN = 0;
	public static final int LOAD_VIDEO_STATUS_SUCCESS = 1;
	public static final int LOAD_VIDEO_STATUS_ERROR = 2;
	/** Tells the video view to resume a paused video. */
	private static final String STATE_IS_PAUSED = "isPaused";
	/** Tells the video view its last known progress position. */
	private static final String STATE_PROGRESS_TIME = "progressTime";
	/** Tells the video view its last known duration. */
	private static final String STATE_VIDEO_DURATION = "videoDuration";
	private static final String TAG = MovieActivity.class.getSimpleName();
	private VideoLoaderTask backgroundVideoLoaderTask;
	/**
	 * `onLoadSuccess` starts playback only while this is false. `onPause` sets it to true without
	 * pausing the video, so the next tap goes through the `playVideo` branch of `togglePause`.
	 */
	private boolean isPaused = false;
	private boolean isMuted;
	@SuppressWarnings("initialization")
	LXFileDownloadSampleListener mLXFileDownloadSampleListener;
	@SuppressWarnings("initialization")
	BaseDownloadTask mBaseDownloadTask;
	/**
	 * The Handler is created with the activity on the main thread, so its runnables can touch
	 * views. `onDestroy` removes every pending runnable.
	 */
	Handler mHandler = new Handler();
	@SuppressWarnings("initialization")
	ProductBean bean;
	private HomeProductsListAdapter mAdapter;
	private HomeProductsListAdapter.OnItemClickListener mOnItemClickListener = new HomeProductsListAdapter.OnItemClickListener() {
		@SuppressWarnings("JavadocReference")
		@Override public void onItemClick(View view, int position) {
		}
	};
	private GridLayoutManager gridLayoutManager;
	@SuppressWarnings("initialization")
	UserPresenter mUserPresenter;
	/**
	 * Records which request is waiting on the presenter, "UpdateUrl" or "DownLoad".
	 * `getUserDownloadSuccess` acts only on "UpdateUrl".
	 */
	String type = "";
	/**
	 * The network playback address, taken from the first download entry and rewritten between its
	 * "indexs" and "index" forms.
	 */
	String HttpVideoUrl = "";
	boolean ShowDes = true;
	/**
	 * `onCreate` clears this before its own `DownLoadInfo` call. After that, every `onResume`,
	 * including the one that follows creation, also calls `DownLoadInfo("UpdateUrl")`.
	 */
	boolean frist = true;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movie);
		ButterKnife.bind(this);
		mUserPresenter = new UserPresenter(ct, this);
		mLXFileDownloadSampleListener = new LXFileDownloadSampleListener();
		// Two launch forms are handled: a `ProductBean` extra with no data URI (a catalogue item),
		// or a data URI with no extra (a local file).
		if (getIntent().getData() == null && getIntent().getSerializableExtra("ProductBean") != null) {
			bean = (ProductBean) getIntent().getSerializableExtra("ProductBean");
			if (bean.NetWork == AllUtils.MovieTypeHttp) {
				// Network items are remembered in a shared-preference map keyed by product id, so
				// reopening an item replaces its earlier entry.
				Map<Integer, ProductBean> mProductsMap = (Map<Integer, ProductBean>) SharePrefUtil
						.getObj(ct, "mProductsMap");
				if (mProductsMap == null) mProductsMap = new HashMap<>();
				mProductsMap.put(bean.id, bean);
				SharePrefUtil.saveObj(ct, "mProductsMap", mProductsMap);
			}

			// The download button is hidden in both branches, while the buy button is hidden only
			// for local files.
			if (bean.NetWork == AllUtils.MovieTypeSdCard) {
				MovieVRDownload.setVisibility(View.GONE);
				MovieVRBuy.setVisibility(View.INVISIBLE);
			} else {
				MovieVRDownload.setVisibility(View.GONE);
			}
		} else if (getIntent().getData() != null
				&& getIntent().getSerializableExtra("ProductBean") == null) {
			// Builds a minimal bean so the rest of the screen treats the URI like a catalogue item
			// of type SdCard.
			bean = new ProductBean();
			bean.NetWork = AllUtils.MovieTypeSdCard;
			bean.LocalUrl = getIntent().getData().toString();
			bean.title = getString(R.string.MovieActivity_LocalMovie);
			MovieVRDownload.setVisibility(View.GONE);
			MovieVRBuy.setVisibility(View.INVISIBLE);
		}
		if (bean.title != null&& bean.title.length()>0) {
			MovieVRTitle.setText(bean.title);
		} else {
			MovieVRTitle.setText("");
		}
		if (bean.short_description != null && bean.short_description.length() > 0) {
			// `Html.fromHtml` renders markup in the description. A parse exception is only
			// printed, and the expand control is still shown.
			try {
				Des.setText(Html.fromHtml(bean.short_description));
				DesAll.setText(Html.fromHtml(bean.short_description));
			}catch (Exception e){
				e.printStackTrace();
			}
			MovieVRShowImage.setVisibility(View.VISIBLE);
		} else {
		    DesAll.setText("");
			Des.setText("");
			MovieVRShowImage.setVisibility(View.GONE);
		}
		mSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
		mSeekBar.setProgress(0);
		mVrVideoView.setEventListener(new ActivityEventListener());
		PauseImage.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				togglePause();
			}
		});
		volumeImage.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				setIsMuted(!isMuted);
			}
		});

		// The spinner covers the video until `onLoadSuccess` hides it, and `togglePause` ignores
		// taps while the spinner is visible.
		loadVideoStatus = LOAD_VIDEO_STATUS_UNKNOWN;
		mProgressBarAll.setVisibility(View.VISIBLE);
		mSeekBar.setVisibility(View.INVISIBLE);
		initList();
		if (bean.NetWork == AllUtils.MovieTypeHttp && bean != null
				&& bean.downloads != null&& bean.downloads.size()>0) {
			ProductDownloadBean mProductDownloadBean = bean.downloads.get(0);
			HttpVideoUrl = mProductDownloadBean.file;
			// Every "index" becomes "indexs" unless "indexs" is already present, so "a/index/b"
			// becomes "a/indexs/b". `getUserDownloadSuccess` reverses this for owned products.
			if (!HttpVideoUrl.contains("indexs")) {
				HttpVideoUrl = HttpVideoUrl.replace("index", "indexs");
			}
			// A FileDownloader id is derived from the URL plus the path, so `generateId` yields
			// the id of the task already running for this file. That task is paused and, 500 ms
			// later, restarted with this screen's listener, so its progress appears here.
			if (FileDownloader.getImpl().getStatus(HttpVideoUrl, AllUtils.getOutFile(HttpVideoUrl).getPath()) == FileDownloadStatus.progress) {
				downloadId1 = FileDownloadUtils.generateId(HttpVideoUrl, AllUtils.getOutFile(HttpVideoUrl).getPath());
				FileDownloader.getImpl().pause(downloadId1);
				mHandler.postDelayed(new Runnable() {
					public void run() {
						mDownProgressBar.setVisibility(View.VISIBLE);
						DownloadAV(HttpVideoUrl, AllUtils.getOutFile(HttpVideoUrl));
					}
				}, 500);
			}
		}
		VoidShowDes();
		MovieVRShowImage.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				VoidShowDes();
			}
		});
		// Asks once at creation whether the user owns this product, which decides between the
		// "indexs" and "index" URLs.
		if(frist){
			frist=false;
			DownLoadInfo("UpdateUrl");
		}
		// Any earlier loader is cancelled so only one runs. The task reads `HttpVideoUrl` when it
		// runs, so it picks up an "index" switch made in the meantime.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				if (backgroundVideoLoaderTask != null) {
					backgroundVideoLoaderTask.cancel(true);
				}
				backgroundVideoLoaderTask = new VideoLoaderTask();
				backgroundVideoLoaderTask.execute(new Pair[0]);
			}
		}, 1000);
	}

	/**
	 * Swaps between two panels. With `ShowDes` true, the header row, line and list are hidden and
	 * the full description panel `ShowAll` is shown; otherwise the header and list show and
	 * `ShowAll` is hidden. The arrow drawable changes to match.
	 */
	private void VoidShowDes() {
		if (ShowDes) {
			MovieVRShowImageView.setVisibility(View.INVISIBLE);
			MovieVRShowImageView.setImageDrawable(ct.getResources().getDrawable(R.drawable.up));
			HideAll.setVisibility(View.GONE);
			SwiperefreshAll.setVisibility(View.GONE);
			ShowAll.setVisibility(View.VISIBLE);
			MovieVRLine.setVisibility(View.GONE);
		} else {
			MovieVRShowImageView.setImageDrawable(ct.getResources().getDrawable(R.drawable.down));
			HideAll.setVisibility(View.VISIBLE);
			SwiperefreshAll.setVisibility(View.VISIBLE);
			ShowAll.setVisibility(View.GONE);
			MovieVRLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Saves the position and duration in milliseconds and the pause flag, which
		// `onRestoreInstanceState` reads back under the same keys.
		savedInstanceState.putLong(STATE_PROGRESS_TIME, mVrVideoView.getCurrentPosition());
		savedInstanceState.putLong(STATE_VIDEO_DURATION, mVrVideoView.getDuration());
		savedInstanceState.putBoolean(STATE_IS_PAUSED, isPaused);

		super.onSaveInstanceState(savedInstanceState);
	}

	@Override public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The seek bar works in milliseconds cast to int, which covers lengths up to 2^31 ms,
		// about 24.8 days. The video is paused again only if it was saved paused.
		long progressTime = savedInstanceState.getLong(STATE_PROGRESS_TIME);
		mVrVideoView.seekTo(progressTime);
		mSeekBar.setMax((int) savedInstanceState.getLong(STATE_VIDEO_DURATION));
		mSeekBar.setProgress((int) progressTime);

		isPaused = savedInstanceState.getBoolean(STATE_IS_PAUSED);
		if (isPaused) {
			mVrVideoView.pauseVideo();

		}
	}

	public int getLoadVideoStatus() {
		return loadVideoStatus;
	}

	public boolean isMuted() {
		return isMuted;
	}

	/**
	 * Volume 0.0 mutes and 1.0 is full; the icon is switched to match the new state.
	 */
	private void setIsMuted(boolean isMuted) {
		this.isMuted = isMuted;
		volumeImage.setImageResource(isMuted ? R.drawable.volume_off : R.drawable.volume_on);
		mVrVideoView.setVolume(isMuted ? 0.0f : 1.0f);
	}

	/**
	 * Only rendering stops here. Marking the video as paused keeps `onLoadSuccess` from
	 * auto-starting it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mVrVideoView.pauseRendering();
		isPaused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// `resumeRendering` pairs with the `pauseRendering` call in `onPause`.
		mVrVideoView.resumeRendering();
		if(!frist){
			DownLoadInfo("UpdateUrl");
		}
	}

	@Override
	protected void onDestroy() {
		// The loader and the listeners stop before the video view is shut down; a download goes on
		// without this screen.
		mHandler.removeCallbacksAndMessages(null);
		if (backgroundVideoLoaderTask != null) {
			backgroundVideoLoaderTask.cancel(true);
		}
		if (mBaseDownloadTask != null) {
			mBaseDownloadTask.setListener(null);
		}
		mVrVideoView.shutdown();
		super.onDestroy();
	}

	/**
	 * Taps do nothing until the video has loaded and the spinner is gone. While playing, the
	 * button shows the pause icon, and while paused, the play icon.
	 */
	private void togglePause() {
		if (mProgressBarAll.getVisibility() == View.GONE) {
			if (isPaused) {
				PauseImage.setImageDrawable(ct.getResources().getDrawable(R.drawable.pause));
				mVrVideoView.playVideo();
			} else {
				PauseImage.setImageDrawable(ct.getResources().getDrawable(R.drawable.play));
				mVrVideoView.pauseVideo();
			}
			isPaused = !isPaused;
		}
	}

	/**
	 * Turns milliseconds into zero-padded minutes and seconds. For example, 125000 ms gives 125 s,
	 * which becomes "02:05". Minutes are not capped, so 6000 s shows "100:00".
	 */
	private void updateStatusText() {
		int startCount = (int) mVrVideoView.getCurrentPosition() / 1000;
		String startMin = String.valueOf(startCount / 60);
		String startSec = String.valueOf(startCount % 60);
		if (startMin.length() == 1) {
			startMin = "0" + startMin;
		}
		if (startSec.length() == 1) {
			startSec = "0" + startSec;
		}
		String startTime = startMin + ":" + startSec;
		int endCount = (int) mVrVideoView.getDuration() / 1000;
		String endMin = String.valueOf(endCount / 60);
		String endSec = String.valueOf(endCount % 60);
		if (endMin.length() == 1) {
			endMin = "0" + endMin;
		}
		if (endSec.length() == 1) {
			endSec = "0" + endSec;
		}
		String endTime = endMin + ":" + endSec;
		startTimeView.setText(startTime);
		endTimeView.setText(endTime);
	}

	/**
	 * Loads the video off the main thread, reading `bean` and `HttpVideoUrl` as they are when the
	 * task runs. It always returns true; failures are reported only through `loadVideoStatus` and
	 * toasts.
	 */
	@SuppressWarnings("AsyncTaskWithoutConstructor")
	class VideoLoaderTask extends AsyncTask<Pair<Uri, VrVideoView.Options>, Void, Boolean> {
		@Override protected Boolean doInBackground(Pair<Uri, VrVideoView.Options>... fileInformation) {
			VrVideoView.Options options;
			try {
				options = new VrVideoView.Options();
				/** Mono videos play as TYPE_MONO, all others as stereo over-under. */
				if (bean.PlayType == AllUtils.VIDEO_TYPE_MONO) {
					options.inputType = VrVideoView.Options.TYPE_MONO;
				} else {
					options.inputType = VrVideoView.Options.TYPE_STEREO_OVER_UNDER;
				}
				// Network items are played as HLS streams, while local files keep the widget's
				// default format.
				if (bean.NetWork == AllUtils.MovieTypeHttp) {
					options.inputFormat = VrVideoView.Options.FORMAT_HLS;
				}
				/** Local items play from LocalUrl, network items from the downloaded copy if present, otherwise from HttpVideoUrl. */
				if (bean.NetWork == AllUtils.MovieTypeSdCard) {
					if (bean.LocalUrl != null && bean.LocalUrl.length() > 0) {
						mVrVideoView.loadVideo(Uri.parse(bean.LocalUrl), options);
					} else {
						mMainToast("The play address is empty.");
					}
				} else if (bean.NetWork == AllUtils.MovieTypeHttp) {
					Log.e("lxPlay", bean.NetWork+","+HttpVideoUrl);
					if (HttpVideoUrl != null && HttpVideoUrl.length() > 0) {
						String uri;
						File OutFile;
						if (bean.NetWork == AllUtils.MovieTypeSdCard) {
							OutFile = new File(HttpVideoUrl);
						} else {
							OutFile = AllUtils.getOutFile(HttpVideoUrl);
						}
						// When a copy already exists at the download path it is played from disk.
						// Otherwise the percent-decoded URL is streamed.
						if (OutFile.exists()) {
							mMainToast("The file has been downloaded and is now available for download video.");
							mVrVideoView.loadVideo(Uri.fromFile(OutFile), options);
						} else {
							uri = Uri.decode(HttpVideoUrl);
							mVrVideoView.loadVideo(Uri.parse(uri), options);
						}
					} else {
						mMainToast("The play address is empty.");
					}
				}
			} catch (Exception e) {
				// Any exception while setting options or loading marks the load as failed and
				// shows the exception message.
				loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;
				mToast("Error opening file. " + e.getMessage());
			}
			if(HttpVideoUrl!=null){
				Log.e("playUrl", HttpVideoUrl);
			}
			return true;
		}
	}

	/**
	 * Sets up a two-column grid with dividers and a pull-to-refresh control, then fills it at once
	 * through `onRefresh`.
	 */
	private void initList() {
		gridLayoutManager = new GridLayoutManager(ct, 2);
		mSwipeRefreshWidget.setColorSchemeResources(android.R.color.holo_red_light,
				android.R.color.holo_blue_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		mSwipeRefreshWidget.setOnRefreshListener(this);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(gridLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.addItemDecoration(new DividerGridItemDecoration(ct));
		mAdapter = new HomeProductsListAdapter(ct);
		mAdapter.setOnItemClickListener(mOnItemClickListener);
		mRecyclerView.setAdapter(mAdapter);
		onRefresh();
	}

	@Override public void onRefresh() {
		LoadDate();
	}

	/**
	 * Fills the list with four identical fixed entries, then ends the refresh animation and hides
	 * the footer.
	 */
	private void LoadDate() {
		List<ProductBean> mProductBeans = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			ProductBean bean = new ProductBean();
			bean.title = "Orangutan";
			bean.short_description = "Orangutan hit people";
			bean.featured_src = "http://cdn.example/50c236aec99a3bb1b8b8.png";
			mProductBeans.add(bean);
		}
		mAdapter.setmDate(mProductBeans);
		mSwipeRefreshWidget.setRefreshing(false);
		mAdapter.isShowFooter(false);
	}

	/**
	 * Runs the same user lookup as the URL check but tags it "DownLoad"; `getUserDownloadSuccess`
	 * takes no action for that tag.
	 */
	public void Download(View v) {
		DownLoadInfo("DownLoad");
	}

	/**
	 * Asks for confirmation, then opens the product's `permalink` through an app chooser, with a
	 * fade transition.
	 */
	public void DownloadBuy(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ct);
		builder.setTitle(R.string.MovieActivity_Buy);
		builder.setMessage(R.string.MovieActivity_ToSitToBuy);
		builder.setPositiveButton(R.string.MovieActivity_ok,new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				mToast(getString(R.string.MovieActivity_GotoSit));
				dialog.dismiss();
				Intent it = new Intent(Intent.ACTION_VIEW);
				it.setData(Uri.parse(bean.permalink));
				it = Intent.createChooser(it, null);
				startActivity(it);
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
		});
		builder.setNegativeButton(R.string.MovieActivity_No, new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Without `WRITE_EXTERNAL_STORAGE` granted, only a message is shown and no request is made.
	 * With a stored email, the stored user id is used directly unless it is empty or the text
	 * "null"; in that case the user is first looked up by email, and `getUserInfoByEmailSuccess`
	 * continues the chain. Without an email, a timeout message is shown.
	 */
	private void DownLoadInfo(String type) {
		this.type = type;
		// To ensure that we have a permission which required.
		if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			mToast(getString(R.string.MovieActivity_Give_Per));
		} else {
			String UserEmail = SharePrefUtil.getString(ct, "UserEmail", "");
			if (UserEmail.length() > 0) {
				String UserId = SharePrefUtil.getString(ct, "UserId", "");
				if (UserId.length() > 0 && !"null".equals(UserId)) {
					mUserPresenter.getUserDownload(UserId);
				} else {
					mUserPresenter.getUserInfoByEmail(UserEmail);
				}
			} else {
				mToast(getString(R.string.MovieActivity_TimeOut));
			}
		}
	}

	@Override public void getUserInfoByEmailSuccess(UserBean mDbUserBean) {
		// Only a positive user id continues the chain to the download list.
		if (mDbUserBean != null&&mDbUserBean.id>0) {
			mUserPresenter.getUserDownload(mDbUserBean.id+"");
		}
	}

	/**
	 * A reply tagged "DownLoad" falls through without any effect.
	 */
	@Override public void getUserDownloadSuccess(List<DownloadBean> mDownloadBeans) {
		if("UpdateUrl".equals(type)){
			// Only owned products switch back to the "index" URL. When the loader has already read
			// the preview URL, the owned one is loaded again.
			if(CheckFromDownload(bean.id,mDownloadBeans)&& HttpVideoUrl != null && HttpVideoUrl.length() > 0){
				MovieVRBuy.setVisibility(View.INVISIBLE);
				boolean preview = HttpVideoUrl.contains("indexs");
				HttpVideoUrl = HttpVideoUrl.replace("indexs", "index");
				// Clearing `isPaused` lets `onLoadSuccess` start the reloaded video automatically.
				if (preview && backgroundVideoLoaderTask != null) {
					backgroundVideoLoaderTask.cancel(true);
					isPaused = false;
					backgroundVideoLoaderTask = new VideoLoaderTask();
					backgroundVideoLoaderTask.execute(new Pair[0]);
				}
			}
		}
	}

	/**
	 * Scans the list and returns true on the first entry whose `product_id` matches. An empty list
	 * gives false.
	 */
	private boolean CheckFromDownload(int id, List<DownloadBean> mDownloadBeans) {
		for (DownloadBean bean:mDownloadBeans){
			if(bean.product_id==id){
				return true;
			}
		}
		return false;
	}

	/**
	 * The second `setPath` argument, false, marks the path as a file rather than a directory.
	 * Progress is reported up to 300 times and speed is updated at most every 400 ms. The task is
	 * kept so `onDestroy` can detach its listener.
	 */
	public void DownloadAV(String url, File outputFile) {
		mBaseDownloadTask = FileDownloader.getImpl().create(url)
				.setPath(outputFile.getPath(), false)
				.setCallbackProgressTimes(300)
				.setMinIntervalUpdateSpeed(400)
				.setTag("Lx");
		downloadId1 = mBaseDownloadTask.setListener(mLXFileDownloadSampleListener).start();
	}

	/**
	 * Routes download events to this screen. `progress` resets the bar's maximum to the total byte
	 * count on every call, so the bar follows the real size.
	 */
	public class LXFileDownloadSampleListener extends FileDownloadSampleListener {
		@Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
			super.pending(task, soFarBytes, totalBytes);
		}
		@Override
		protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
			super.progress(task, soFarBytes, totalBytes);
			mDownProgressBar.setMax(totalBytes);
			mDownProgressBar.setProgress(soFarBytes);
		}

		/**
		 * Shows the download error text followed by the exception message.
		 */
		@Override protected void error(BaseDownloadTask task, Throwable e) {
			super.error(task, e);
			mToast(getString(R.string.MovieActivity_DownError)+e.getMessage());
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
			// On completion, a message is shown and the progress bar is hidden.
			mToast(getString(R.string.MovieActivity_CompleteDown));
			mDownProgressBar.setVisibility(View.INVISIBLE);
		}

		/**
		 * FileDownloader calls `warn` when the same task is already queued or running.
		 */
		@Override
		protected void warn(BaseDownloadTask task) {
			super.warn(task);
			mToast("Has been downloaded in the queue");
		}
	}

	/**
	 * Receives `VrVideoView` events on the UI thread and keeps the seek bar, spinner and time
	 * readout in step with the player.
	 */
	private class ActivityEventListener extends VrVideoEventListener {

		/**
		 * Called by video widget on the UI thread when it's done loading the video.
		 */
		@Override public void onLoadSuccess() {
			loadVideoStatus = LOAD_VIDEO_STATUS_SUCCESS;
			// The seek bar range is the duration in milliseconds, so progress values can go
			// straight to `seekTo`.
			mSeekBar.setMax((int) mVrVideoView.getDuration());
			mSeekBar.setProgress(0);
			mProgressBarAll.setVisibility(View.GONE);
			mSeekBar.setVisibility(View.VISIBLE);
			updateStatusText();
			// This must follow hiding the spinner, because `togglePause` ignores calls while the
			// spinner is visible.
			if (!isPaused) {
				togglePause();
			}
		}

		/**
		 * Called by video widget on the UI thread on any asynchronous error.
		 */
		@Override public void onLoadError(String errorMessage) {
			loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;
			mToast("Error loading video: " + errorMessage);
		}

		@Override public void onClick() {
			togglePause();
		}

		/**
		 * Update the UI every frame.
		 */
		@Override public void onNewFrame() {
			// Setting progress from code reports `fromUser` false to `SeekBarListener`, so these
			// frame updates cause no seek.
			mSeekBar.setProgress((int) mVrVideoView.getCurrentPosition());
			updateStatusText();
		}

		/**
		 * When the video completes, rewind to the beginning.
		 */
		@Override public void onCompletion() {
			// Playback returns to position 0, and the play/pause state is left as it is.
			mVrVideoView.seekTo(0);
		}

		@Override
		public void onDisplayModeChanged(int newDisplayMode) {
			super.onDisplayModeChanged(newDisplayMode);
			Log.e("LxAV","onDisplayModeChanged");
			// The spinner is shown again and the seek bar hidden, and taps on pause are ignored
			// while the spinner is visible.
			mProgressBarAll.setVisibility(View.VISIBLE);
			mSeekBar.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Seeks only for changes the user makes; progress values are milliseconds.
	 */
	private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

		@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (fromUser) {
				mVrVideoView.seekTo(progress);
			}
		}

		@Override public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
	/**
	 * Holds the id of the latest FileDownloader task, set from `generateId` or from `start()`.
	 */
	private int downloadId1;
}

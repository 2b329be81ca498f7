/*
 * Test screen that plays a local video file in a JCVideoPlayerStandard and logs player events.
 * onCreate inflates the layout and lets ButterKnife fill the player field. Only when congo.mp4
 * exists at the root of external storage does it set up playback, load a thumbnail and register
 * MyUserActionStandard as the static JCVideoPlayer listener. onPause releases all videos,
 * onBackPressed lets the player handle back first, and onDestroy clears the static listener.
 */
package com.bradadex.successseries.Test;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradadex.httplib.http.Utils.ImageLoaderUtils;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.R;
import com.bradadex.successseries.View.IView.IUserView;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

public class TestMovie2DActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IUserView {

    /**
     * Filled by ButterKnife.bind through the generated ViewBinder, which fails if the layout has
     * no view with this id. The field is null before bind and after unbind.
     */
    @Bind(R.id.mJCVideoPlayerStandard)
    JCVideoPlayerStandard mJCVideoPlayerStandard;
    boolean ShowDes=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2d_movie_test);
        // Must come after setContentView, because binding looks the player up in the inflated
        // layout.
        ButterKnife.bind(this);
        // A fixed file name under the external storage root. Nothing is downloaded here, so the
        // file has to be placed there beforehand.
        File mFile = new File(Environment.getExternalStorageDirectory(), "congo.mp4");

        // When the file is missing, the player gets no source and no listener is registered, but
        // onDestroy still sets the static listener to null.
        if (mFile.exists()) {
            mJCVideoPlayerStandard.setUp(mFile.getPath(), 0, "");
            ImageLoaderUtils.display(ct,mJCVideoPlayerStandard.thumbImageView,"http://img4.jiecaojingxuan.com/2016/11/23/00b026e7-b830-4994-bc87-38f4033806a6.jpg@!640_360");
            // The listener is held statically by JCVideoPlayer, so it stays set after this method
            // returns until onDestroy clears it.
            JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
        }
    }


    @Override
    public void onRefresh() {

    }

    public void Download(View v){

    }

    @Override
    protected void onDestroy() {
        // The static listener would otherwise keep this closed screen.
        JCVideoPlayer.setJcUserAction(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause, so playback is released whenever the screen leaves the
        // foreground, not only when it is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // A true result means the player consumed the press, so the activity is not closed.
        // Otherwise normal back handling runs.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Logs each player event by name. Codes that JCUserActionStandard names are logged by that
     * name; anything else logs "unknow". The first vararg, when present, is printed as the title.
     */
    class MyUserActionStandard implements JCUserActionStandard {

        /**
         * Only logs and never changes player state. Every message goes through Log.e under the tag
         * LxMovieUSER_EVENT, whatever the event.
         */
        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            switch (type) {
                case ON_CLICK_START_ICON:
                    // The length check keeps an empty varargs array from being indexed. url and
                    // screen are printed as received.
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
                // Unlisted codes log only the word, with no url, screen or title.
                default:
                    Log.e("LxMovieUSER_EVENT", "unknow");
                    break;
            }
        }
    }
}

/*
 * Checks the VR player (MovieActivity) and the 2D player (Movie2DActivity) with products fetched
 * from the shop server through ProductPresenter, files created under AllUtils.SdPackage, and the
 * app's Test screens. Sign-in is faked by writing UserEmail and UserId straight into shared
 * preferences before a player starts. The VR player's play URL is read from the last "playUrl" log
 * entry and the 2D player's from JCVideoPlayerStandard.url, while the buy button's visibility
 * shows whether the product counts as bought. startVr waits out any dialog, advances the main
 * looper by one second, then waits for a load status other than unknown.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.AppTestBase;
import com.bradadex.successseries.Presenter.ProductPresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Test.TestAllVRActivity;
import com.bradadex.successseries.Test.TestMovie2DActivity;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IProduct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VR and 2D players, with products from the shop stand-in and files on the device.
 */
public class PlayerTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowStorage() {
        // Storage is allowed before each test; tests that need it denied call denyPermissions
        // afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the same preference keys that UserPresenter fills after a lookup, so a player reads
     * this customer without any request.
     */
    private void signIn(String email, String id) {
        SharePrefUtil.saveString(app, "UserEmail", email);
        SharePrefUtil.saveString(app, "UserId", id);
    }

    /** A product as the catalogue hands it to a player. */
    private ProductBean product(int id) {
        // A one-element array lets the anonymous view below hand the bean back to this method.
        final ProductBean[] found = new ProductBean[1];
        // A bare Activity is enough as the presenter's context here.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only getProductsByIdSuccess records anything, so a failed lookup shows up only as
        // waitFor's timeout after 10 seconds.
        new ProductPresenter(host, new IProduct() {
            public void getProductSuccess(List<ProductBean> list) {
            }

            public void getProductsByIdSuccess(ProductBean bean) {
                found[0] = bean;
            }

            public void mToast(String s) {
            }

            public void Success(String type) {
            }

            public void Failed(String type) {
            }

            public void OnCanDialog() {
            }
        }).getProductsById(id);
        waitFor(() -> found[0] != null);
        return found[0];
    }

    /**
     * The player reads its product from the "ProductBean" extra.
     */
    private static Intent play(Class<?> player, ProductBean bean) {
        return new Intent(RuntimeEnvironment.getApplication(), player).putExtra("ProductBean", bean);
    }

    /**
     * Builds a bean for a file already on the device: NetWork MovieTypeSdCard, LocalUrl set to the
     * file path, no shop fields.
     */
    private static ProductBean local(File file, int playType) {
        ProductBean bean = new ProductBean();
        bean.LocalUrl = file.getPath();
        bean.title = "Ocean";
        bean.NetWork = AllUtils.MovieTypeSdCard;
        bean.PlayType = playType;
        return bean;
    }

    /** Starts the VR player and lets its loader run, once the customer's purchases are in. */
    private MovieActivity startVr(Intent intent) {
        MovieActivity a = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        // A dialog shown while the purchases load must close first, otherwise the steps below
        // would run too early.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Advancing the looper clock by 1000 ms lets delayed posts run, including the start of the
        // video loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> a.getLoadVideoStatus() != MovieActivity.LOAD_VIDEO_STATUS_UNKNOWN);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String lastPlayUrl() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("playUrl");
        // Takes the last entry because each player start logs a new URL under "playUrl".
        return logs.get(logs.size() - 1).msg;
    }

    private static int shown(ImageView image) {
        // Returns the drawable resource id the image was created from, so icons compare by
        // R.drawable id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void vrPlayerShowsTheProductAndPlaysThePreviewUnlessBought() {
        signIn("lee@example.com", "2");
        // Product 638 is fetched as the catalogue would deliver it, then reused for both
        // customers.
        ProductBean golf = product(638);
        MovieActivity a = startVr(play(MovieActivity.class, golf));
        assertEquals("Sam Golfer VR 3", text(a, R.id.MovieVRTitle));
        assertEquals("VR lesson 3: a difficult par 3", text(a, R.id.DesAll).trim());
        // Opening a product is expected to cache it in "mProductsMap", keyed by its id.
        assertTrue(((Map<?, ?>) SharePrefUtil.getObj(app, "mProductsMap")).containsKey(638));
        // A customer who has not bought it gets the "indexs.m3u8" stream and a visible buy button.
        assertEquals("https://media.videoshop.example/E03VR/indexs.m3u8", lastPlayUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.MovieVRBuy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mProgressBarAll).getVisibility());

        // The second customer is saved with an empty id and is expected to get the full
        // "index.m3u8" stream with the buy button INVISIBLE.
        signIn("sam@example.com", "");
        MovieActivity bought = startVr(play(MovieActivity.class, golf));
        assertEquals("https://media.videoshop.example/E03VR/index.m3u8", lastPlayUrl());
        assertEquals(View.INVISIBLE, bought.findViewById(R.id.MovieVRBuy).getVisibility());
    }

    @Test
    public void vrPlayerLoadsTheBoughtVideoWhenThePurchaseCheckAnswersAfterTheLoader() {
        signIn("sam@example.com", "1");
        // Storage is denied at start, and the player is expected to begin with the "indexs.m3u8"
        // stream.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MovieActivity a = startVr(play(MovieActivity.class, product(638)));
        assertEquals("https://media.videoshop.example/E03VR/indexs.m3u8", lastPlayUrl());

        // After storage is allowed, a pause and resume is expected to switch playback to the
        // bought stream; waitFor watches the log until the last URL ends in "/index.m3u8".
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onPause();
        a.onResume();
        waitFor(() -> lastPlayUrl().endsWith("/index.m3u8"));
        assertEquals("https://media.videoshop.example/E03VR/index.m3u8", lastPlayUrl());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.MovieVRBuy).getVisibility());
    }

    @Test
    public void twoDPlayerShowsTheProductAndPlaysThePreviewUnlessBought() {
        signIn("lee@example.com", "2");
        ProductBean city = product(641);
        Movie2DActivity a = Robolectric.buildActivity(Movie2DActivity.class, play(Movie2DActivity.class, city)).setup().get();
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) a.findViewById(R.id.mJCVideoPlayerStandard);
        assertEquals("City Lights", text(a, R.id.Movie2DTitle));
        assertEquals("The city at night", text(a, R.id.DesAll).trim());
        // The 2D player puts its URL straight on the JCVideoPlayerStandard view, so it can be read
        // there without the log.
        assertEquals("https://media.videoshop.example/CL2D/indexs.m3u8", player.url);
        assertTrue(((Map<?, ?>) SharePrefUtil.getObj(app, "mProductsMap")).containsKey(641));

        // The cover is cleared so the player builds its thumbnail from a frame of the stream, here
        // a 640x360 bitmap registered at time 1; the result is expected to be 100x100. The cover
        // is restored afterwards because the bean is reused below.
        String cover = city.featured_src;
        city.featured_src = "";
        ShadowMediaMetadataRetriever.addFrame("https://media.videoshop.example/CL2D/indexs.m3u8", new HashMap<>(), 1,
                Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        Movie2DActivity noCover = Robolectric.buildActivity(Movie2DActivity.class, play(Movie2DActivity.class, city)).setup().get();
        Bitmap thumb = ((BitmapDrawable) ((JCVideoPlayerStandard) noCover.findViewById(R.id.mJCVideoPlayerStandard))
                .thumbImageView.getDrawable()).getBitmap();
        assertEquals(100, thumb.getWidth());
        assertEquals(100, thumb.getHeight());
        city.featured_src = cover;

        signIn("sam@example.com", "1");
        Movie2DActivity bought = Robolectric.buildActivity(Movie2DActivity.class, play(Movie2DActivity.class, city)).setup().get();
        View buy = bought.findViewById(R.id.MovieVRBuy);
        // For a buyer the buy button turns INVISIBLE only after a reply, so the wait comes before
        // the URL check.
        waitFor(() -> buy.getVisibility() == View.INVISIBLE);
        assertEquals("https://media.videoshop.example/CL2D/index.m3u8",
                ((JCVideoPlayerStandard) bought.findViewById(R.id.mJCVideoPlayerStandard)).url);
    }

    @Test
    public void vrControlsPauseMuteSeekAndShowTheTime() throws Exception {
        // The file is created empty; its 125000 ms duration comes from the metadata registered for
        // the same data source, giving "02:05" (125 s = 2 min 5 s).
        File file = new File(AllUtils.SdPackage, "Ocean.mp4");
        file.getParentFile().mkdirs();
        file.createNewFile();
        Uri uri = Uri.fromFile(file);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        MovieActivity a = startVr(new Intent(Intent.ACTION_VIEW, uri));
        waitFor(() -> a.findViewById(R.id.mProgressBarAll).getVisibility() == View.GONE);
        ImageView pause = (ImageView) a.findViewById(R.id.PauseImage);
        assertEquals("02:05", text(a, R.id.endTime));
        assertEquals(R.drawable.play, shown(pause));

        // Pressing the button while the play icon shows starts playback and swaps in the pause
        // icon; after 1500 ms the elapsed time reads "00:01".
        pause.performClick();
        assertEquals(R.drawable.pause, shown(pause));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:01", text(a, R.id.startTime));

        SeekBar seekBar = (SeekBar) a.findViewById(R.id.mSeekBar);
        // Calling the listener directly with fromUser true seeks to 65000 ms; after 100 ms the
        // time reads "01:05" and the bar is at least there.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 65000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("01:05", text(a, R.id.startTime));
        assertTrue(seekBar.getProgress() >= 65000);

        // Tapping the video itself pauses playback, so the time stays at "01:05" through another
        // second.
        a.findViewById(R.id.mVrVideoView).performClick();
        assertEquals(R.drawable.play, shown(pause));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("01:05", text(a, R.id.startTime));

        ImageView volume = (ImageView) a.findViewById(R.id.volumeImage);
        // Each tap toggles mute, and the icon follows: volume_off after the first tap, volume_on
        // after the second.
        volume.performClick();
        assertTrue(a.isMuted());
        assertEquals(R.drawable.volume_off, shown(volume));
        volume.performClick();
        assertEquals(R.drawable.volume_on, shown(volume));
    }

    private static void buyOpensThePermalink(Activity a, int buyId) {
        // Buying opens an AlertDialog; its positive button starts a chooser, which only runs once
        // the main looper is idled.
        a.findViewById(buyId).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a view intent whose data is the product's permalink.
        assertEquals("https://www.videoshop.example/product/ocean-dive/",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void buyOpensTheProductPageInEitherPlayer() {
        signIn("lee@example.com", "2");
        // Both players use the same buy button id, so one helper covers both with the same
        // product.
        ProductBean dive = product(640);
        buyOpensThePermalink(startVr(play(MovieActivity.class, dive)), R.id.MovieVRBuy);
        buyOpensThePermalink(Robolectric.buildActivity(Movie2DActivity.class, play(Movie2DActivity.class, dive)).setup().get(),
                R.id.MovieVRBuy);
    }

    @Test
    public void localFilesPlayFromTheListOrAnotherApp() throws Exception {
        File file = new File(AllUtils.SdPackage, "Ocean.mp4");
        file.getParentFile().mkdirs();
        file.createNewFile();
        // A local VR file is expected to load successfully, showing the bean's title and no buy
        // button.
        MovieActivity vr = startVr(play(MovieActivity.class, local(file, AllUtils.VIDEO_TYPE_VR)));
        assertEquals(MovieActivity.LOAD_VIDEO_STATUS_SUCCESS, vr.getLoadVideoStatus());
        assertEquals("Ocean", text(vr, R.id.MovieVRTitle));
        assertEquals(View.INVISIBLE, vr.findViewById(R.id.MovieVRBuy).getVisibility());

        Movie2DActivity flat = Robolectric.buildActivity(Movie2DActivity.class,
                play(Movie2DActivity.class, local(file, AllUtils.VIDEO_TYPE_2D))).setup().get();
        assertEquals(file.getPath(), ((JCVideoPlayerStandard) flat.findViewById(R.id.mJCVideoPlayerStandard)).url);

        // The manifest must route a video/mp4 view intent to MovieActivity; opened that way, the
        // title becomes "Local video".
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4");
        assertEquals(MovieActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        MovieActivity opened = startVr(view);
        assertEquals("Local video", text(opened, R.id.MovieVRTitle));
        assertEquals(MovieActivity.LOAD_VIDEO_STATUS_SUCCESS, opened.getLoadVideoStatus());

        // A missing file ends in the error status, with a toast naming the full path.
        MovieActivity missing = startVr(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file.getParent(), "gone.mp4"))));
        assertEquals(MovieActivity.LOAD_VIDEO_STATUS_ERROR, missing.getLoadVideoStatus());
        assertEquals("Error loading video: File not found: " + file.getParent() + "/gone.mp4", ShadowToast.getTextOfLatestToast());

        // Resetting toasts makes the next check see only the toast from this start.
        ShadowToast.reset();
        MovieActivity deleted = startVr(play(MovieActivity.class, local(new File(file.getParent(), "deleted.mp4"), AllUtils.VIDEO_TYPE_VR)));
        assertEquals(MovieActivity.LOAD_VIDEO_STATUS_ERROR, deleted.getLoadVideoStatus());
        assertEquals("Error loading video: File not found: " + file.getParent() + "/deleted.mp4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playersAskForStorageThenForASignIn() {
        File file = new File(AllUtils.SdPackage, "Ocean.mp4");
        // With storage denied, both players are expected to ask for it first; the file is never
        // created in this test.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MovieActivity.class, play(MovieActivity.class, local(file, AllUtils.VIDEO_TYPE_VR))).setup();
        assertEquals("Please allow storage access", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Robolectric.buildActivity(Movie2DActivity.class, play(Movie2DActivity.class, local(file, AllUtils.VIDEO_TYPE_2D))).setup();
        assertEquals("Please allow storage access", ShadowToast.getTextOfLatestToast());

        // With storage allowed but no UserEmail or UserId saved in this test, both players ask for
        // a new sign-in.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowToast.reset();
        Robolectric.buildActivity(MovieActivity.class, play(MovieActivity.class, local(file, AllUtils.VIDEO_TYPE_VR))).setup();
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Robolectric.buildActivity(Movie2DActivity.class, play(Movie2DActivity.class, local(file, AllUtils.VIDEO_TYPE_2D))).setup();
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testScreensOpenTheirStreams() throws Exception {
        // Each of the four buttons starts MovieActivity with a VR bean whose first download is a
        // different stream of the same product.
        TestAllVRActivity streams = Robolectric.buildActivity(TestAllVRActivity.class).setup().get();
        int[] buttons = {R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4};
        String[] files = {"index.m3u8", "hs_6M.m3u8", "hs_8M.m3u8", "hs_10M.m3u8"};
        for (int i = 0; i < 4; i++) {
            streams.findViewById(buttons[i]).performClick();
            Intent it = shadowOf(streams).getNextStartedActivity();
            assertEquals(MovieActivity.class.getName(), it.getComponent().getClassName());
            ProductBean bean = (ProductBean) it.getSerializableExtra("ProductBean");
            assertEquals("https://media.videoshop.example/E04VR/" + files[i], bean.downloads.get(0).file);
            assertEquals(AllUtils.VIDEO_TYPE_VR, bean.PlayType);
        }

        TestMovie2DActivity none = Robolectric.buildActivity(TestMovie2DActivity.class).setup().get();
        // Without congo.mp4 in external storage the test screen leaves the URL empty; once the
        // file exists, a new screen plays its path.
        assertEquals("", ((JCVideoPlayerStandard) none.findViewById(R.id.mJCVideoPlayerStandard)).url);
        File congo = new File(Environment.getExternalStorageDirectory(), "congo.mp4");
        congo.createNewFile();
        TestMovie2DActivity a = Robolectric.buildActivity(TestMovie2DActivity.class).setup().get();
        assertEquals(congo.getPath(), ((JCVideoPlayerStandard) a.findViewById(R.id.mJCVideoPlayerStandard)).url);
    }
}

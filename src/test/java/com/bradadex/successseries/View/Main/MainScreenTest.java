/*
 * Drives the app's main activity and its local-video screens under Robolectric. It checks which
 * fragment the side menu shows, which activity each tap starts and what ProductBean travels in the
 * started intent's extras. Each test builds its activity through openMain or Robolectric directly,
 * then runs the main looper's queued work with idle or waitMs before asserting, and hands waitFor
 * a condition where data arrives later. Video files are created in AllUtils.SdPackage, which
 * clearDownloads empties before every test, so each test sees only the files it writes itself.
 */
package com.bradadex.successseries.View.Main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.AppTestBase;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.Main.Acitivty.DownloadActiviy;
import com.bradadex.successseries.View.Main.Acitivty.MainActivity;
import com.bradadex.successseries.View.Main.Acitivty.Movie2DActivity;
import com.bradadex.successseries.View.Main.Acitivty.MovieActivity;
import com.bradadex.successseries.View.Main.Acitivty.SearchSDActivity;
import com.bradadex.successseries.View.Main.Acitivty.UserSettingActivity;
import com.bradadex.successseries.View.Main.Adapter.HomeProductsListAdapter;
import com.bradadex.successseries.View.Main.Fragment.LeftPageFragment.DownLoadAndBuyFragment;
import com.bradadex.successseries.View.Main.Fragment.LeftPageFragment.HomeFragment;
import com.bradadex.successseries.View.Main.Fragment.LeftPageFragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, its menu and pages, and the local video screens.
 */
public class MainScreenTest extends AppTestBase {
    private MainActivity main;

    @Before
    public void clearDownloads() {
        // mkdirs makes sure the folder exists so listFiles has a directory to list. Deleting each
        // file leaves the list screens with exactly the videos the current test creates.
        File dir = new File(AllUtils.SdPackage);
        dir.mkdirs();
        for (File f : dir.listFiles()) {
            f.delete();
        }
    }

    private static void idle() {
        // Runs every task already queued on the main looper. Clicks and fragment transactions post
        // work there, so asserts that follow them need this first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openMain() {
        // setup() takes the activity through create, start, resume and visible. Clearing the
        // started-activity queue drops any launch made during startup, so next() later returns
        // only what a menu tap or row tap started.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
    }

    private Fragment page() {
        idle();
        // Fragment transactions from the menu are committed asynchronously, so idle runs them
        // before the fragment in the MainContent container is looked up.
        return main.getSupportFragmentManager().findFragmentById(R.id.MainContent);
    }

    private void menu(int id) {
        main.findViewById(id).performClick();
    }

    private Intent next() {
        // Takes the next recorded launch off the activity's queue, so each intent is read once; it
        // is null when nothing is left.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The fragment on the given page of the host's pager, shown. */
    private static Fragment show(Fragment host, int pagerId, int page) {
        ViewPager pager = (ViewPager) host.getView().findViewById(pagerId);
        // setCurrentItem makes the pager create the page's fragment, and idle runs that
        // transaction so the fragment's view exists before the caller reads it.
        pager.setCurrentItem(page);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** The fragment's list, once it holds count rows and no footer. */
    private static RecyclerView list(Fragment fragment, int count) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.HomeRecycle);
        // The count is polled rather than read once because the rows only arrive after the
        // fragment's load delivers them. An exact match is required, not a minimum.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private static void tap(RecyclerView list, int position) {
        // idle lets a pending layout pass run first; findViewHolderForAdapterPosition gives null
        // for a row that is not laid out yet.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void choose(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static File video(String name) throws Exception {
        File f = new File(AllUtils.SdPackage, name);
        // Creates an empty file. The screens judge it by name alone: Ocean.mp4 is listed as Ocean,
        // while notes.txt is not listed at all.
        f.createNewFile();
        return f;
    }

    @Test
    public void menuOpensEachPageAndScreen() {
        openMain();
        assertTrue(page() instanceof HomeFragment);
        // Opening the main screen requests the write-storage permission and no other in its last
        // request.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The home, purchases and settings items swap the fragment in MainContent in place. The
        // user, search and download items each start an activity instead, and each launch is read
        // back right after its tap.
        menu(R.id.MenuDownLoadAndBuy);
        assertTrue(page() instanceof DownLoadAndBuyFragment);
        menu(R.id.MenuSetting);
        assertTrue(page() instanceof SettingFragment);
        menu(R.id.MenuHome);
        assertTrue(page() instanceof HomeFragment);
        menu(R.id.MenuUser);
        assertEquals(UserSettingActivity.class.getName(), next().getComponent().getClassName());
        menu(R.id.MenuSearch);
        assertEquals(SearchSDActivity.class.getName(), next().getComponent().getClassName());
        menu(R.id.MenuDownload);
        assertEquals(DownloadActiviy.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void eachCategoryTabLoadsRefreshesAndOpensThePlayerItsTypePicks() {
        openMain();
        Fragment home = page();
        // Indexed by tab: only the second category's first item opens Movie2DActivity, while every
        // other tab's first item opens MovieActivity.
        Class<?>[] firstItemPlayer = {MovieActivity.class, Movie2DActivity.class, MovieActivity.class,
                MovieActivity.class, MovieActivity.class, MovieActivity.class};
        // There are six category tabs, each expected to load six rows once show() has made it the
        // current page.
        for (int tab = 0; tab < 6; tab++) {
            Fragment category = show(home, R.id.HomeViewpager, tab);
            RecyclerView list = list(category, 6);
            HomeProductsListAdapter adapter = (HomeProductsListAdapter) list.getAdapter();
            // Emptying the adapter first means the later wait for six rows proves that onRefresh
            // reloaded the data, rather than that the old rows were still there.
            adapter.setmDate(new ArrayList<ProductBean>());
            ((SwipeRefreshLayout.OnRefreshListener) category).onRefresh();
            waitFor(() -> adapter.getItemCount() == 6);
            tap(list, 0);
            Intent it = next();
            assertEquals(firstItemPlayer[tab].getName(), it.getComponent().getClassName());
            // The started intent carries the tapped row's ProductBean as a Serializable extra
            // under "ProductBean", and it is matched to row 0 by id.
            assertEquals(adapter.getItem(0).id, ((ProductBean) it.getSerializableExtra("ProductBean")).id);
        }
    }

    private static void waitMs(long ms) {
        // Moves the looper's clock forward by ms and runs everything that falls due, including
        // delayed posts such as the carousel's timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Ends the pager's page scroll (600 ms at most), as the frames drawn after it would. */
    private static void settle(ViewPager pager) {
        // 700 ms passes the 600 ms longest scroll. The first computeScroll moves to the scroll's
        // end and the second finds the scroller finished and completes the page change. The last
        // 100 ms run what that completion posts.
        waitMs(700);
        pager.computeScroll();
        pager.computeScroll();
        waitMs(100);
    }

    @Test
    public void carouselAdvancesFromItsMiddlePageOnlyWhileItsTabIsShown() {
        openMain();
        Fragment home = page();
        ViewPager tabs = (ViewPager) home.getView().findViewById(R.id.HomeViewpager);
        ViewPager carousel = (ViewPager) show(home, R.id.HomeViewpager, 0).getView().findViewById(R.id.mViewPager);
        // The carousel opens on page 150; after 2000 ms it has moved one page, to 151.
        assertEquals(150, carousel.getCurrentItem());
        waitMs(2000);
        assertEquals(151, carousel.getCurrentItem());
        settle(carousel);
        // Switching to tab 3 detaches the carousel's view. It is still on 151 after 4000 ms, so it
        // does not advance while detached. Back on tab 0, another 2000 ms moves it on to 152.
        show(home, R.id.HomeViewpager, 3);
        settle(tabs);
        assertFalse(carousel.isAttachedToWindow());
        waitMs(4000);
        assertEquals(151, carousel.getCurrentItem());
        show(home, R.id.HomeViewpager, 0);
        waitMs(2000);
        assertEquals(152, carousel.getCurrentItem());
    }

    @Test
    public void purchasedListsTheCustomersDownloadsAndATapOpensTheProduct() {
        // Saving a customer email before the activity opens lets the purchased tab load. Without
        // it, purchasedAsksToSignInWhenSignedOut gets a sign-in toast instead.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "UserEmail", "sam@example.com");
        openMain();
        menu(R.id.MenuDownLoadAndBuy);
        // Page 0 of the DownAndBuy pager is the purchased list, and two rows are expected for this
        // customer.
        RecyclerView list = list(show(page(), R.id.DownAndBuyViewpager, 0), 2);
        tap(list, 1);
        // The launch comes after more asynchronous work following the tap. peekNextStartedActivity
        // does not remove the intent, so next() can still take it once it appears.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent it = next();
        assertEquals(Movie2DActivity.class.getName(), it.getComponent().getClassName());
        ProductBean bean = (ProductBean) it.getSerializableExtra("ProductBean");
        assertEquals("City Lights", bean.title);
        // For a bought product NetWork holds MovieTypeHttp, whereas local files in playAs hold
        // MovieTypeSdCard.
        assertEquals(AllUtils.MovieTypeHttp, bean.NetWork);
    }

    @Test
    public void purchasedAsksToSignInWhenSignedOut() {
        openMain();
        menu(R.id.MenuDownLoadAndBuy);
        // page() is called only to run the pending fragment transaction, after which the toast is
        // shown.
        page();
        assertEquals("Please sign in to see your purchases", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each tap of row 0 opens the choice dialog again. The button picked decides the player class
     * and PlayType, while LocalUrl and NetWork always name the local file.
     */
    private void playAs(RecyclerView list, int button, Class<?> player, File file, int playType) {
        tap(list, 0);
        choose(button);
        Intent it = next();
        assertEquals(player.getName(), it.getComponent().getClassName());
        ProductBean bean = (ProductBean) it.getSerializableExtra("ProductBean");
        assertEquals(file.getPath(), bean.LocalUrl);
        assertEquals(AllUtils.MovieTypeSdCard, bean.NetWork);
        assertEquals(playType, bean.PlayType);
    }

    @Test
    public void downLoadTabListsLocalVideosAndPlaysOneAsVrOr2D() throws Exception {
        File ocean = video("Ocean.mp4");
        video("notes.txt");
        openMain();
        menu(R.id.MenuDownLoadAndBuy);
        // Page 1 of the same pager lists the local folder. With Ocean.mp4 and notes.txt present it
        // shows one row, titled Ocean without its extension.
        RecyclerView list = list(show(page(), R.id.DownAndBuyViewpager, 1), 1);
        idle();
        assertEquals("Ocean", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ItemTitle)).getText());
        playAs(list, DialogInterface.BUTTON_POSITIVE, MovieActivity.class, ocean, AllUtils.VIDEO_TYPE_VR);
        playAs(list, DialogInterface.BUTTON_NEGATIVE, Movie2DActivity.class, ocean, AllUtils.VIDEO_TYPE_2D);
    }

    @Test
    public void downloadsScreenPlaysAndDeletesAfterConfirming() throws Exception {
        File ocean = video("Ocean.mp4");
        // DownloadActiviy is built on its own, without MainActivity. It fills its list while being
        // set up, so the count is read without waiting.
        DownloadActiviy a = Robolectric.buildActivity(DownloadActiviy.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.DownloadHomeRecycle);
        assertEquals(1, list.getAdapter().getItemCount());
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // As in playAs, the negative button of the play dialog starts Movie2DActivity.
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Movie2DActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A long press asks before deleting. The negative answer keeps the file; the positive one
        // deletes it and removes the row, leaving a count of zero.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ocean.exists());
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ocean.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersLocalVideosByTitleOnEnter() throws Exception {
        video("Ocean Dive.mp4");
        File safari = video("Safari.mp4");
        openMain();
        SearchSDActivity a = Robolectric.buildActivity(SearchSDActivity.class).setup().get();
        EditText field = (EditText) a.findViewById(R.id.searchEdit);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.SearchRecyclerView);
        // Filtering runs when Enter is pressed: "Safa" leaves only Safari.mp4 of the two files.
        field.setText("Safa");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, list.getAdapter().getItemCount());
        // An empty query on Enter still leaves one row, not both files, and the row played below
        // is still Safari.
        field.setText("");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, list.getAdapter().getItemCount());
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The positive button plays the chosen file as VR.
        choose(DialogInterface.BUTTON_POSITIVE);
        ProductBean bean = (ProductBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("ProductBean");
        assertEquals(safari.getPath(), bean.LocalUrl);
        assertEquals(AllUtils.VIDEO_TYPE_VR, bean.PlayType);
    }
}

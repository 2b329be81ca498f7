/*
 * Checks ProductPresenter and UserPresenter against the shop server that AppTestBase starts for
 * the class, passing a Recorder as their view. Each asynchronous call first clears the Recorder
 * field it expects, then waitFor idles the main looper until a success callback fills that field,
 * or until Failed adds the call's name to the failed list. Errors are checked twice: by the order
 * of names in Recorder.failed and by the latest ShadowToast text. A fresh LoginActivity from setUp
 * is the context for every presenter.
 */
package com.bradadex.successseries.Presenter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.bradadex.httplib.http.Bean.DownloadBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.AppTestBase;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IProduct;
import com.bradadex.successseries.View.IView.IUserView;
import com.bradadex.successseries.View.Login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PresenterTest extends AppTestBase {
    /**
     * Context handed to every presenter; it is rebuilt before each test, so toasts and preferences
     * start from that activity.
     */
    private Activity ct;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        ct = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private List<ProductBean> products(JsonObject object, int type) {
        // Clearing the field first keeps the wait below from returning at once on the previous
        // call's list, because the same page object is sent again with changed keys.
        view.products = null;
        new ProductPresenter(ct, view).getProducts(object, type);
        waitFor(() -> view.products != null);
        return view.products;
    }

    /**
     * Gives "title:PlayType:NetWork" for each bean, joined by spaces; trim drops the trailing
     * space, so an empty list gives "".
     */
    private static String titlesAndTypes(List<ProductBean> beans) {
        StringBuilder s = new StringBuilder();
        for (ProductBean bean : beans) {
            s.append(bean.title).append(':').append(bean.PlayType).append(':').append(bean.NetWork).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void catalogueCallsSetPlayTypeFromVideoType() {
        JsonObject page = new JsonObject();
        page.addProperty("orderby", "updated_at");
        page.addProperty("order", "DESC");
        page.addProperty("limit", 2);
        page.addProperty("offset", 1);
        // A descending page by updated_at with limit 2 and offset 1 skips the newest product and
        // returns the next two; each is expected to have NetWork 2 and a PlayType taken from its
        // video type.
        assertEquals("City Lights:4:2 Ocean Dive:3:2", titlesAndTypes(products(page, AllUtils.ProductLimit)));

        // addProperty replaces the existing "order" and "offset" keys, so this request is
        // ascending from offset 0 with the same limit.
        page.addProperty("order", "ASC");
        page.addProperty("offset", 0);
        assertEquals("Jazz Night:4:2 Mountain Bike VR:5:2", titlesAndTypes(products(page, AllUtils.ProductLimit)));

        // An empty query with ProductALL is expected to return all 6 products.
        assertEquals(6, products(new JsonObject(), AllUtils.ProductALL).size());

        JsonObject search = new JsonObject();
        search.addProperty("searchText", "golfer");
        assertEquals("Sam Golfer VR 3:5:2", titlesAndTypes(products(search, AllUtils.ProductSearch)));
    }

    @Test
    public void productByIdPlaysAs2DOnlyForTypeSimple() {
        ProductPresenter presenter = new ProductPresenter(ct, view);
        presenter.getProductsById(641);
        waitFor(() -> view.product != null);
        assertEquals("City Lights", view.product.title);
        assertEquals(AllUtils.VIDEO_TYPE_2D, view.product.PlayType);

        // The field is cleared so the wait sees the second product rather than the first.
        view.product = null;
        presenter.getProductsById(643);
        waitFor(() -> view.product != null);
        assertEquals("Jazz Night", view.product.title);
        assertEquals(AllUtils.VIDEO_TYPE_VR, view.product.PlayType);

        // The 999 lookup is expected to fail, so the wait watches failed instead of product, which
        // still holds the previous bean; the toast text is the HTTP status line.
        presenter.getProductsById(999);
        waitFor(() -> view.failed.contains("getProductsById"));
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownProductCallFailsWithoutRequest() {
        // Type 0 is not one of the AllUtils product types here, and the failure is read straight
        // after the call without waitFor, so it must be reported synchronously.
        new ProductPresenter(ct, view).getProducts(new JsonObject(), 0);
        assertEquals(Arrays.asList("getProducts"), view.failed);
        assertEquals("API Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerCalls() {
        UserPresenter presenter = new UserPresenter(ct, view);
        // Beyond the callback, a successful lookup is expected to store the customer's id under
        // "UserId" in shared preferences.
        presenter.getUserInfoByEmail("sam@example.com");
        waitFor(() -> view.user != null);
        assertEquals("sam", view.user.username);
        assertEquals("1", SharePrefUtil.getString(ct, "UserId", ""));

        presenter.getUserDownload("1");
        waitFor(() -> view.downloads != null);
        assertEquals(2, view.downloads.size());
        assertEquals(638, view.downloads.get(0).product_id);
        assertEquals("https://media.videoshop.example/CL2D/index.m3u8", view.downloads.get(1).file.file);

        presenter.getUserInfoByEmail("nobody@example.com", false);
        waitFor(() -> view.failed.contains("getUserInfoByEmail"));
        assertEquals("Invalid customer email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkEachCallToastsAndFails() {
        // With no active network, each of the six calls below must fail synchronously, in call
        // order, and show exactly one toast.
        shadowOf((ConnectivityManager) ct.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UserPresenter users = new UserPresenter(ct, view);
        ProductPresenter products = new ProductPresenter(ct, view);
        users.UserLogin("sam", "golf2017");
        users.Regist(new JsonObject());
        users.getUserInfoByEmail("sam@example.com");
        users.getUserDownload("1");
        products.getProducts(new JsonObject(), AllUtils.ProductALL);
        products.getProductsById(638);
        assertEquals(Arrays.asList("UserLogin", "Regist", "getUserInfoByEmail", "getUserDownload", "getProducts",
                "getProductsById"), view.failed);
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(6, ShadowToast.shownToastCount());
    }

    /**
     * Records what the presenters report: success methods keep their last result in the matching
     * field, and Failed appends the call's name. mToast, Success and OnCanDialog do nothing, so
     * every toast checked above comes from the presenters or the app, not from this view.
     */
    static class Recorder implements IProduct, IUserView {
        final List<String> failed = new ArrayList<>();
        List<ProductBean> products;
        ProductBean product;
        UserBean user;
        List<DownloadBean> downloads;

        public void getProductSuccess(List<ProductBean> list) {
            products = list;
        }

        public void getProductsByIdSuccess(ProductBean bean) {
            product = bean;
        }

        public void getUserDownloadSuccess(List<DownloadBean> list) {
            downloads = list;
        }

        public void getUserInfoByEmailSuccess(UserBean bean) {
            user = bean;
        }

        public void mToast(String s) {
        }

        public void Success(String type) {
        }

        public void Failed(String type) {
            failed.add(type);
        }

        public void OnCanDialog() {
        }
    }
}

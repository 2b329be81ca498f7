/*
 * Declares Retrofit endpoints for the store's wc-api/v3 product and customer routes, plus a
 * form-encoded token login. Each call returns an RxJava 1 Observable, and the request runs when
 * that Observable is subscribed. Most calls send credentials as the consumer_key and
 * consumer_secret query parameters. Responses come back as raw Gson JsonObject trees, not as the
 * bean classes.
 */
package com.bradadex.httplib.http.API;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DayDreamApi {
    /**
     * Base URL for the Retrofit builder; the relative paths below resolve against it, so the
     * trailing slash must stay.
     */
    public final static String BaseApi = "https://www.shop.example/";

    @GET("wc-api/v3/products")
    Observable<JsonObject> getProducts(@Query("consumer_key") String key, @Query("consumer_secret") String serect);



    @GET("wc-api/v3/products/{ProductId}")
    Observable<JsonObject> getProductsByID(@Path("ProductId") int ProductId, @Query("consumer_key") String key, @Query("consumer_secret") String serect);


    /**
     * Paged listing: offset and limit go out as filter[offset] and filter[limit], so offset 20
     * with limit 10 asks for the third page of ten.
     */
    @GET("wc-api/v3/products")
    Observable<JsonObject> getProducts(@Query("filter[orderby]") String orderby, @Query("filter[order]") String  order, @Query("filter[offset]") int offset, @Query("filter[limit]") int limit, @Query("consumer_key") String key, @Query("consumer_secret") String serect);

    /**
     * Overload that sends a free-text search term as filter[q].
     */
    @GET("wc-api/v3/products")
    Observable<JsonObject> getProducts(@Query("filter[q]") String  serch, @Query("consumer_key") String key, @Query("consumer_secret") String serect);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    @GET("wc-api/v3/customers/email/{emailID}")
    Observable<JsonObject> getUserInfoByEmail(@Path("emailID") String id, @Query("consumer_key") String key, @Query("consumer_secret") String serect);

    /**
     * The JsonObject body is serialized by the configured converter as the new customer record.
     */
    @POST("wc-api/v3/customers")
    Observable<JsonObject> UserRegist(@Query("consumer_key") String key, @Query("consumer_secret") String serect, @Body JsonObject requestBody);



    @GET("wc-api/v3/customers/{UserId}/downloads")
    Observable<JsonObject> getUserDownload(@Path("UserId") String id, @Query("consumer_key") String key, @Query("consumer_secret") String serect);


    /**
     * Sends username and password as form fields; unlike the other calls, it carries no consumer
     * key or secret.
     */
    @FormUrlEncoded
    @POST("wp-json/jwt-auth/v1/token")
    Observable<JsonObject> UserLogin(@Field("username") String username, @Field("password") String password);

}

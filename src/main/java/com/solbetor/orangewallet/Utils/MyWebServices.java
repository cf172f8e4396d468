/*
 * Declares the REST endpoints as a Retrofit interface, with an implementation coming from
 * retrofit.create. The client and retrofit fields are implicitly static and final, so one
 * OkHttpClient and one Retrofit are built when the interface is first initialized and shared by
 * every caller. Each method returns a Call that sends nothing until execute or enqueue is called
 * on it.
 */
package com.solbetor.orangewallet.Utils;

import com.solbetor.orangewallet.NetworkModel.CartNetworkModel;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.AddPurchaseModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.PurchaseCardModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.RepurchaseDeliveryAddressModel;
import com.solbetor.orangewallet.NetworkModel.ProductDetailNetworkModel;
import com.solbetor.orangewallet.NetworkModel.ProductNetworkModel;
import com.solbetor.orangewallet.NetworkModel.PurchaseDetailNetworkModel;
import com.solbetor.orangewallet.NetworkModel.PurchaseReportNetworkModel;
import com.solbetor.orangewallet.NetworkModel.RepurchaseDeliveryAddressNetworkModel;
import com.solbetor.orangewallet.model.StateModelResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MyWebServices {

    String BASE_URL = "https://api.shop.example";
    String FEED = "posts";

    /**
     * Connect and read timeouts are each 100 seconds, far above HttpHelper's 15 and 20 seconds.
     */
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS).build();

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Every method expects a JSON array back, since each returns a List; a top-level JSON object
     * would fail to parse.
     */
    @GET("GetProductDetail")
    Call<List<ProductNetworkModel>> GetProductDetail();

    @GET("GetProductDetailById/{id}")
    Call<List<ProductDetailNetworkModel>> GetProductDetailById(@Path("id") String id);

    /**
     * The cart endpoints take a PurchaseCardModel body, and which fields it carries depends on
     * which of its constructors built it.
     */
    @POST("GetPurchaseCardDetail")
    Call<List<CartNetworkModel>> GetPurchaseCardDetail(@Body PurchaseCardModel purchaseCardModel);

    @POST("InsertProductInCard")
    Call<List<InsertResponseModel>> InsertProductInCard(@Body PurchaseCardModel purchaseCardModel);

    @POST("UpdateRepurchaseCartQty")
    Call<List<InsertResponseModel>> UpdateRepurchaseCartQty(@Body PurchaseCardModel purchaseCardModel);

    @POST("DeletePurchaseCartItem")
    Call<List<InsertResponseModel>> DeletePurchaseCartItem(@Body AddPurchaseModel addPurchaseModel);

    @POST("AddPurchase")
    Call<List<InsertResponseModel>> AddPurchase(@Body AddPurchaseModel addPurchaseModel);

    /**
     * Path values replace the braces by name, so GetRepurchaseDeliveryAddress("42", "7") requests
     * GetRepurchaseDeliveryAddress/42/7 relative to the base URL.
     */
    @GET("GetRepurchaseDeliveryAddress/{userid}/{id}")
    Call<List<RepurchaseDeliveryAddressNetworkModel>> GetRepurchaseDeliveryAddress(@Path("userid") String userid, @Path("id") String id);

    @GET("GetPurchaseReport/{userid}")
    Call<List<PurchaseReportNetworkModel>> GetPurchaseReport(@Path("userid") String userid);

    @GET("GetPurchaseDetail/{purchaseid}/{userid}")
    Call<List<PurchaseDetailNetworkModel>> GetPurchaseDetail(@Path("purchaseid") String purchaseid, @Path("userid") String userid);

    /**
     * GetState and GetCity share StateModelResponse, so both lists parse into the same model.
     */
    @GET("GetState/{countryid}")
    Call<List<StateModelResponse>> GetState(@Path("countryid") String CountryId);

    @GET("GetCity/{stateid}")
    Call<List<StateModelResponse>> GetCity(@Path("stateid") String StateId);

    @POST("InsertRepurchaseDeliveryAddress")
    Call<List<InsertResponseModel>> InsertRepurchaseDeliveryAddress(@Body RepurchaseDeliveryAddressModel repurchaseDeliveryAddressModel);
}

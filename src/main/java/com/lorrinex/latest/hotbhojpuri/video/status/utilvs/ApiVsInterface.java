/*
 * Declares the Retrofit calls the app makes to its backend. Each method POSTs form fields or
 * multipart parts to a path relative to the Retrofit base URL, and returns an unexecuted Call that
 * the caller must enqueue or execute. Most requests identify themselves with a "key" field, while
 * a few send a "token" instead. Five methods reach the same getVideos path and differ only in the
 * type, page and extra filter field they send, so the server picks the list from that combination.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.AdVs;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.AdVsType;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.CategroyVsResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.FilterVsResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategoryResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.ThumnailVsResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.TrendingVsResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Api Interface
 */
public interface ApiVsInterface {

    @FormUrlEncoded
    @POST("BhojpuriData/getCategories")
    Call<CategroyVsResponse> GetCategory(@Field("key") String key);

    @FormUrlEncoded
    @POST("BhojpuriData/getHomeTags")
    Call<LanguageVsCategoryResponse> GetHomeTagList(@Field("key") String key);

    @FormUrlEncoded
    @POST("BhojpuriData/getTags")
    Call<LanguageVsCategoryResponse> GetLanguageList(@Field("key") String key);

    /**
     * wpPostId is boxed, and Retrofit skips null field values, so a null id is left out of the
     * form rather than sent as zero.
     */
    @FormUrlEncoded
    @POST("BhojpuriData/getRelatedTags")
    Call<LanguageVsCategoryResponse> GetrelatedTags(@Field("key") String key,
                                                    @Field("wpPostId") Integer wpPostId);

    /**
     * Unlike the BhojpuriData calls, this path sits at the base URL root and takes a token, a page
     * number, a category id and an artist list string.
     */
    @FormUrlEncoded
    @POST("GetThumbDetailByLangugeOrArtist")
    Call<ThumnailVsResponse> GetArtistWiseVideo(@Field("token") String token,
                                                @Field("page") Integer page,
                                                @Field("cat_id") String cat_id,
                                                @Field("artist_list") String artist_list);

    @FormUrlEncoded
    @POST("BhojpuriData/getHomeFilter")
    Call<FilterVsResponse> GetHomeFilterList(@Field("key") String key);

    @FormUrlEncoded
    @POST("BhojpuriData/getTrending")
    Call<TrendingVsResponse> GetTrending(@Field("key") String key);

    /**
     * Shares its path with GetrelatedVideo, GetsearchVideo, GetLanguageVideo and
     * GetAllThumbnailDetails; this variant narrows the list by catid.
     */
    @FormUrlEncoded
    @POST("BhojpuriData/getVideos")
    Call<ThumnailVsResponse> GetCategoryWiseVideo(@Field("key") String key, @Field("type") String type, @Field("page") Integer page, @Field("catid") Integer catid);

    @FormUrlEncoded
    @POST("getTrendingVideos")
    Call<ThumnailVsResponse> GetTrendingVideos(@Field("token") String token, @Field("page") Integer page);

    @FormUrlEncoded
    @POST("GetThumbDetail")
    Call<ThumnailVsResponse> GetSingleVideo(@Field("token") String token, @Field("VideoID") Integer wpPostId);

    @FormUrlEncoded
    @POST("BhojpuriData/getVideos")
    Call<ThumnailVsResponse> GetrelatedVideo(@Field("key") String key,
                                             @Field("type") String type,
                                             @Field("page") Integer page,
                                             @Field("wpPostId") Integer wpPostId);

    @FormUrlEncoded
    @POST("BhojpuriData/getVideos")
    Call<ThumnailVsResponse> GetsearchVideo(@Field("key") String key,
                                            @Field("type") String type,
                                            @Field("page") Integer page,
                                            @Field("searchText") String searchText);

    @FormUrlEncoded
    @POST("BhojpuriData/getVideos")
    Call<ThumnailVsResponse> GetLanguageVideo(@Field("key") String key,
                                              @Field("type") String type,
                                              @Field("page") Integer page,
                                              @Field("tagid") Integer tagid);

    /**
     * The plain variant of getVideos, which sends no filter field beyond type and page.
     */
    @FormUrlEncoded
    @POST("BhojpuriData/getVideos")
    Call<ThumnailVsResponse> GetAllThumbnailDetails(@Field("key") String key,
                                                    @Field("type") String type,
                                                    @Field("page") Integer page);

    /**
     * Reports one user action on one video; the field names "Type" and "action" are case-sensitive
     * and differ from the lowercase "type" that getVideos uses.
     */
    @FormUrlEncoded
    @POST("BhojpuriData/videoAction")
    Call<ThumnailVsResponse> VideoAction(@Field("key") String key,
                                         @Field("VideoID") Integer videoID,
                                         @Field("Type") String type,
                                         @Field("action") String action);

    //Retrofit Code
    @FormUrlEncoded
    @POST("AdsData/getAds")
    Call<AdVs> getAds(@Field("key") String key,
                      @Field("adType") String adType,
                      @Field("package") String package1,
                      @Field("limit") String limit);

    /**
     * The package name is sent under the form field "package".
     */
    @FormUrlEncoded
    @POST("AdsData/Adtype")
    Call<AdVsType> GetAdsType(@Field("key") String key,
                            @Field("package") String packageName);

    @Multipart
    @POST("UploadUserVideo")
    Call<ThumnailVsResponse> Upload(@Part("token") RequestBody token, @Part MultipartBody.Part file, @Part("VideoTag") RequestBody VideoTag, @Part("VideoTitle") RequestBody VideoTitle,@Part("VideoThumb") RequestBody VideoThumb);

}

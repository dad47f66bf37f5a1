/*
 * Declares the app's HTTP endpoints for Retrofit: each method's annotations give the verb,
 * relative path and argument encoding, and Retrofit builds the request from them. Most calls
 * return RxJava Observables that emit one parsed Resp subtype, while chapter content and file
 * downloads return a raw Call<ResponseBody> so the caller reads the bytes itself. @Path arguments
 * fill path placeholders, @Query and @QueryMap values go into the URL, and @Field or @FieldMap
 * values form a url-encoded body, which needs @FormUrlEncoded on the method.
 */
package com.zalratec.vmnovel.data.network;

import com.zalratec.vmnovel.data.entity.AdApiResp;
import com.zalratec.vmnovel.data.entity.AdInfoResp;
import com.zalratec.vmnovel.data.entity.BannerResp;
import com.zalratec.vmnovel.data.entity.BaseBean;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.BookCityResp;
import com.zalratec.vmnovel.data.entity.BookResp;
import com.zalratec.vmnovel.data.entity.BookTypeResp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.BuyChaptersResp;
import com.zalratec.vmnovel.data.entity.ClassifyResp;
import com.zalratec.vmnovel.data.entity.CostChaptersBean;
import com.zalratec.vmnovel.data.entity.CostRecordResp;
import com.zalratec.vmnovel.data.entity.DrAdBean;
import com.zalratec.vmnovel.data.entity.FeedBackListResp;
import com.zalratec.vmnovel.data.entity.FreeTimeResp;
import com.zalratec.vmnovel.data.entity.HistoryRequest;
import com.zalratec.vmnovel.data.entity.HistoryResp;
import com.zalratec.vmnovel.data.entity.InviteCodeResp;
import com.zalratec.vmnovel.data.entity.LoginResp;
import com.zalratec.vmnovel.data.entity.MarqueeResp;
import com.zalratec.vmnovel.data.entity.MultiBooksResp;
import com.zalratec.vmnovel.data.entity.MyChannelResp;
import com.zalratec.vmnovel.data.entity.ReadCacheResp;
import com.zalratec.vmnovel.data.entity.ReadtimeResp;
import com.zalratec.vmnovel.data.entity.RegisterResp;
import com.zalratec.vmnovel.data.entity.SearchResultResp;
import com.zalratec.vmnovel.data.entity.ShelfBookInfo;
import com.zalratec.vmnovel.data.entity.SysInitResp;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.data.entity.UserShelfInfo;
import com.zalratec.vmnovel.data.entity.VipAtResp;
import com.zalratec.vmnovel.data.entity.VipOrderListResp;
import com.zalratec.vmnovel.data.entity.VipOrderResp;
import com.zalratec.vmnovel.data.entity.WakeUpResp;
import com.zalratec.vmnovel.data.entity.WordsResp;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 小说接口。*.json 的路径在静态域名（base_url_static），其余在接口域名（base_url）。
 */
public interface BookApiService {

    /**
     * Static JSON variant: dir 3 and book 1200 request api/book/detail/3/1200.json; Retrofit
     * rejects a null path value with an exception.
     */
    @GET("api/book/detail/{dir}/{book_id}.json")
    Observable<BookResp> getNovelDetail(@Path("dir") Integer dir, @Path("book_id") Integer bookId);

    /**
     * Query-string variant of the detail call; Retrofit omits a query parameter whose value is
     * null.
     */
    @GET("api/book/detail")
    Observable<BookResp> getDetail(@Query("book_id") Integer bookId);

    /**
     * Overloads getCatalog by parameter count: two arguments select the static .json path, one
     * selects the query-string form below.
     */
    @GET("api/book/catalog/{dir}/{book_id}.json")
    Observable<BookCatalogs> getCatalog(@Path("dir") Integer dir, @Path("book_id") Integer bookId);

    @GET("api/book/catalog")
    Observable<BookCatalogs> getCatalog(@Query("book_id") Integer bookId);

    /**
     * Either Integer may be null, which drops that parameter from the URL.
     */
    @GET("api/book/multi")
    Observable<MultiBooksResp> getMultiBooks(@Query("block_id") Integer blockId, @Query("count") Integer count);

    /**
     * Primitive ints, so all three path segments are always present; the body stays raw for the
     * caller to parse.
     */
    @GET("api/book/chapter/{dir}/{book_id}/{chapter_id}.json")
    Call<ResponseBody> getContentLocal(@Path("dir") int dir, @Path("book_id") int bookId, @Path("chapter_id") int chapterId);

    @GET
    Call<ResponseBody> getContentLocal(@Url String url);

    /**
     * Query-string chapter request returning the same raw body as the static one.
     */
    @GET("api/book/chapter")
    Call<ResponseBody> getContent(@Query("book_id") int bookId, @Query("chapter_id") int chapterId);

    /**
     * Retrofit URL-encodes the keyword before adding it to the query.
     */
    @GET("api/search/autocomplete")
    Observable<WordsResp> getAutocompletes(@Query("keyword") String keyword, @Query("type") int type);

    /**
     * Paged search; a null page leaves the page parameter out of the URL.
     */
    @GET("api/search")
    Observable<SearchResultResp> search(@Query("keyword") String keyword, @Query("page") Integer page);

    @POST("api/shelf/submit")
    Observable<Books> submitShelf(@Body ShelfBookInfo info);

    @POST("api/shelf/submit_user")
    Observable<Books> submitUserShelf(@Body UserShelfInfo info);

    /**
     * One request carries both additions and deletions of history entries.
     */
    @POST("api/history/sync")
    Observable<HistoryResp> syncHistorys(@Body HistoryRequest request);

    @FormUrlEncoded
    @POST("api/user/auth")
    Observable<BaseBean> userAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/third_login")
    Observable<LoginResp> thirdlogin(@FieldMap Map<String, String> map);

    /**
     * Multipart upload: the prepared image part plus one text part per map entry, named by its
     * key.
     */
    @Multipart
    @POST("api/user/avatar")
    Observable<UserInfoResp> updateUserImg(@Part MultipartBody.Part pic, @PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/feedback/file")
    Observable<BaseBean> feedbackFile(@Part MultipartBody.Part img, @PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("api/feedback")
    Observable<BaseBean> feedback(@FieldMap Map<String, String> map);

    /**
     * All three fields are primitives, so every request sends book, chapter and seconds.
     */
    @FormUrlEncoded
    @POST("api/user/read_time")
    Observable<ReadtimeResp> saveReadtimelen(@Field("book_id") int bookId, @Field("chapter_id") int chapterId, @Field("seconds") int seconds);

    @GET("api/app/wake_up")
    Observable<WakeUpResp> wakeUpCallBack(@Query("source") String source);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * appid and type fill the static path, so type 2 ends the path with 2.json.
     */
    @GET("api/banner/{appid}/{type}.json")
    Observable<BannerResp> getBannerList(@Path("appid") String appId, @Path("type") int type);

    /**
     * Returns the same response type as register and login.
     */
    @FormUrlEncoded
    @POST("api/user/logout")
    Observable<RegisterResp> Logout(@FieldMap Map<String, String> map);

    @GET("api/feedback/list")
    Observable<FeedBackListResp> getFeedBackList(@Query("page") int page);

    /**
     * Sends a single book id as a form field.
     */
    @FormUrlEncoded
    @POST("api/shelf/join")
    Observable<BaseBean> joinShuJia(@Field("book_id") int bookId);

    @GET("api/shelf/list")
    Observable<Books> getShelfList(@QueryMap Map<String, String> map);

    /**
     * Several book ids travel together in one string field.
     */
    @FormUrlEncoded
    @POST("api/shelf/delete")
    Observable<BaseBean> delShelf(@Field("book_ids") String bookIds);

    /**
     * Static classification JSON selected by app id, kind and gender path segments.
     */
    @GET("api/classify/{appid}/{kind}/{gender}.json")
    Observable<ClassifyResp> getClassify(@Path("appid") String appId, @Path("kind") int kind, @Path("gender") int gender);

    @FormUrlEncoded
    @POST("api/shelf/sync")
    Observable<BaseBean> syncShuJia(@Field("book_ids") String bookIds);

    /**
     * Ad configuration for the parameters in the map, answered as a map of positions.
     */
    @GET("api/ad/info")
    Observable<AdInfoResp> getAdInfo(@QueryMap Map<String, String> map);

    /**
     * Requests one ad for a position, SDK id and tag; the result type holds only an image URL.
     */
    @GET("api/ad/get")
    Observable<AdApiResp> getApiAd(@Query("pos_id") int posId, @Query("sdk_id") int sdkId, @Query("tag_id") String tagId);

    @FormUrlEncoded
    @POST("api/ad/back")
    Observable<BaseBean> adApiBack(@Field("type") int type, @Field("pos_id") String posId, @Field("tag_id") String tagId);

    @FormUrlEncoded
    @POST("api/user/validate_code")
    Observable<BaseBean> getValidateCode(@Field("mobile") String mobile, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/user/register")
    Observable<RegisterResp> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<RegisterResp> login(@FieldMap Map<String, String> map);

    @GET("api/user/info")
    Observable<UserInfoResp> getUserInfo(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/update")
    Observable<UserInfoResp> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * channel_id is a String here and becomes the .json file name directly.
     */
    @GET("api/book_city/{channel_id}.json")
    Observable<BookCityResp> getBookCityList(@Path("channel_id") String channelId);

    @GET("api/channel/mine")
    Observable<MyChannelResp> getMyChannel(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/channel/edit")
    Observable<BaseBean> editChannel(@Field("channel_ids") String channelIds);

    @GET("api/block/change")
    Observable<MultiBooksResp> changeBookList(@QueryMap Map<String, String> map);

    /**
     * Paged block listing served as static JSON, one file per page.
     */
    @GET("api/block/{block_id}/{page}.json")
    Observable<BookTypeResp> getBookTypeList(@Path("block_id") int blockId, @Path("page") int page);

    /**
     * This and each later api/log endpoint post a form map and expect only the generic BaseBean
     * reply.
     */
    @FormUrlEncoded
    @POST("api/log/device")
    Observable<BaseBean> getDeviceInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/app_list")
    Observable<BaseBean> getAppListLog(@FieldMap Map<String, String> map);

    @GET
    Observable<DrAdBean> getDianruiAd(@Url String url);

    @FormUrlEncoded
    @POST("api/log/user")
    Observable<BaseBean> getUserLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/book_action")
    Observable<BaseBean> collectBookAction(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/cheating")
    Observable<BaseBean> getCheating(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/online")
    Observable<BaseBean> onLineTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/search")
    Observable<BaseBean> getSearchLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/book_error")
    Observable<BaseBean> getBookErrorLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/book_open")
    Observable<BaseBean> getBookOpenLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/chapter_info")
    Observable<BaseBean> getChapterInfoLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/log/ad")
    Observable<BaseBean> getAdInfoLog(@FieldMap Map<String, String> map);

    /**
     * Startup config; each map entry becomes a URL parameter, and a null value makes Retrofit
     * throw.
     */
    @GET("api/sys/init")
    Observable<SysInitResp> sysInit(@QueryMap Map<String, String> map);

    /**
     * Returns a URL to a book's chapter cache rather than the content itself.
     */
    @GET("api/book/cache")
    Observable<ReadCacheResp> getAllChaptersCache(@Query("book_id") int bookId);

    @GET("api/marquee")
    Observable<MarqueeResp> getMarquee(@Query("appid") String appId, @Query("type") int type);

    /**
     * Posting and fetching free time both yield free_expire as a Long.
     */
    @FormUrlEncoded
    @POST("api/user/video_free_time")
    Observable<FreeTimeResp> postVideoFreeTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/book/last_chapter")
    Observable<BaseBean> postLastChapter(@Field("book_id") int bookId, @Field("chapter_id") int chapterId);

    @GET("api/user/free_time")
    Observable<FreeTimeResp> getFreeTime(@QueryMap Map<String, String> map);

    /**
     * VIP products served as static JSON keyed by app id and channel string.
     */
    @GET("api/vip/product/{appid}/{channel}.json")
    Observable<VipAtResp> getVipProduct(@Path("appid") String appId, @Path("channel") String channel);

    /**
     * Creates an order from product and payment method ids; the reply may include a URL.
     */
    @FormUrlEncoded
    @POST("api/order/create")
    Observable<VipOrderResp> postOrder(@Field("product_id") int productId, @Field("pay_id") int payId);

    @GET("api/order/list")
    Observable<VipOrderListResp> orderList(@Query("page") int page);

    @GET("api/invite/info")
    Observable<InviteCodeResp> getInviteCode(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/pass_code")
    Observable<BaseBean> postCode(@Field("code") String code);

    /**
     * chapter_ids carries several chapters in one string; the reply holds a coin value.
     */
    @FormUrlEncoded
    @POST("api/chapter/buy")
    Observable<BuyChaptersResp> buyChapters(@Field("book_id") int bookId, @Field("chapter_ids") String chapterIds);

    @GET("api/chapter/bought")
    Observable<CostChaptersBean> costChapters(@Query("t") long time);

    /**
     * Paged spending records; each entry is a Book subclass with coin and count.
     */
    @GET("api/chapter/cost_record")
    Observable<CostRecordResp> costRecord(@Query("page") int page);

    /**
     * Reports exposure of several book ids in one string, with an int type and a source label.
     */
    @FormUrlEncoded
    @POST("api/log/expose")
    Observable<BaseBean> bookExpose(@Field("book_ids") String bookIds, @Field("type") int type, @Field("source") String source);
}

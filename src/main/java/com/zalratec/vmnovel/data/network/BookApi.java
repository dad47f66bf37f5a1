/*
 * Wraps a Retrofit service in RxJava observables for a novel-reading backend, with one instance
 * bound to the main API host and one bound to a static-content host. Requests from either instance
 * pass through an OkHttp interceptor that sets a 10-second cache policy and adds device and
 * session headers, including a timestamp-based signature. Once updateHost has found a replacement
 * host, the interceptor also redirects main-host requests to it. Most wrappers subscribe on the IO
 * scheduler and deliver on the Android main thread, though a few deliver on the IO thread. Chapter
 * text is fetched synchronously from the static host, falls back to the main API on a 404, and is
 * decoded into a LocalBean before being wrapped as a ChapterWrapper.
 */
package com.zalratec.vmnovel.data.network;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.zalratec.vmnovel.AppConstants;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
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
import com.zalratec.vmnovel.data.entity.ChapterWrapper;
import com.zalratec.vmnovel.data.entity.ClassifyResp;
import com.zalratec.vmnovel.data.entity.CostChaptersBean;
import com.zalratec.vmnovel.data.entity.CostRecordResp;
import com.zalratec.vmnovel.data.entity.DrAdBean;
import com.zalratec.vmnovel.data.entity.FeedBackListResp;
import com.zalratec.vmnovel.data.entity.FreeTimeResp;
import com.zalratec.vmnovel.data.entity.HistoryRequest;
import com.zalratec.vmnovel.data.entity.HistoryResp;
import com.zalratec.vmnovel.data.entity.InviteCodeResp;
import com.zalratec.vmnovel.data.entity.LocalBean;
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
import com.zalratec.vmnovel.utils.ChapterContentUtil;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.NetworkUtils;
import com.zalratec.vmnovel.utils.OkHttpUtil;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.UserManager;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookApi {
    /**
     * Replacement host found by updateHost. It stays empty until then, and the interceptor reads
     * it on every request whose URL contains the main base URL.
     */
    private static String anotherHost;
    public static final String BASE_URL_STATIC = FunUtils.INSTANCE.getResourceString(R.string.base_url_static);
    private static final String BASE_URL = FunUtils.INSTANCE.getResourceString(R.string.base_url);
    /**
     * Appended to the Android ID to form the device id and included in the signed data.
     * getDeviceId sets it to empty before using it.
     */
    private static String CHANGE = "";
    private static final boolean IS_TEST = false;
    /**
     * Sent as the is-push header. It is public and mutable, so a change takes effect on the next
     * request built.
     */
    public static int is_push = 1;
    /**
     * Cached by getDeviceId after its first non-empty result.
     */
    private static String deviceId = null;
    /**
     * Filled from the device id the first time getImei runs.
     */
    private static String imei = "";
    /**
     * Volatile so that the double-checked locking in getInstance only ever hands out a fully
     * constructed object.
     */
    private static volatile BookApi instance = null;
    private static volatile BookApi instanceStatic = null;
    /**
     * Retrofit proxy whose host is fixed when the constructor runs.
     */
    private BookApiService service;

    /**
     * hostType 0 selects the main API base URL, and any other value selects the static base URL.
     * Both use the RxJava call adapter and the Gson converter.
     */
    public BookApi(OkHttpClient client, int hostType) {
        this.service = new Retrofit.Builder().baseUrl(hostType == 0 ? BASE_URL : BASE_URL_STATIC).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(client).build().create(BookApiService.class);
    }

    /**
     * Creates the main-host instance lazily, using double-checked locking on BookApi.class.
     * getInstanceStatic locks on the same class, so the two creations are serialized. Each
     * instance gets its own client from getOkHttpClient.
     */
    public static BookApi getInstance() {
        if (instance == null) {
            synchronized (BookApi.class) {
                if (instance == null) {
                    instance = new BookApi(getOkHttpClient(), 0);
                }
            }
        }
        return instance;
    }

    /**
     * Lazily creates the static-host instance the same way. getContentLocal uses it for chapter
     * files.
     */
    public static BookApi getInstanceStatic() {
        if (instanceStatic == null) {
            synchronized (BookApi.class) {
                if (instanceStatic == null) {
                    instanceStatic = new BookApi(getOkHttpClient(), 1);
                }
            }
        }
        return instanceStatic;
    }

    /**
     * Builds a client with no proxy, a 4 MiB (4194304-byte) response cache in the app cache
     * directory, 5-second connect and read timeouts, and retry on connection failure.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).cache(new Cache(XsApp.getInstance().getCacheDir(), 4194304)).connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).retryOnConnectionFailure(true).addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                // Rebuilds every outgoing request so that cache policy, headers and host can be
                // replaced before it proceeds.
                Request.Builder requestBuilder = chain.request().newBuilder();
                CacheControl.Builder cacheControl = new CacheControl.Builder();
                // With max-age, max-stale and min-fresh all at 10 s, OkHttp reuses a cached
                // response only while its age is below its freshness, capped at 10 s. For example,
                // a response the server marks max-age 60 has freshness 10: at age 4 the check is
                // 4+10 < 10+10, so the cache is used; at age 12 the check is 22 < 20, which fails,
                // so the request goes to the network.
                cacheControl.maxAge(10, TimeUnit.SECONDS);
                cacheControl.maxStale(10, TimeUnit.SECONDS);
                cacheControl.minFresh(10, TimeUnit.SECONDS);
                requestBuilder.cacheControl(cacheControl.build());
                // header() replaces any header of the same name that the service method set. These
                // values therefore win over per-method headers.
                HashMap<String, String> headerMap = BookApi.getHeaderMap();
                for (String key : headerMap.keySet()) {
                    requestBuilder.header(key, headerMap.get(key));
                }
                // Requests to the main base URL go to the replacement host once one is known.
                boolean contains = chain.request().url().toString().contains(BookApi.BASE_URL);
                if (contains && !TextUtils.isEmpty(BookApi.anotherHost)) {
                    // HttpUrl.parse needs an absolute http or https URL here. Only the scheme,
                    // host and port come from it; the requested path and query are kept.
                    HttpUrl host = HttpUrl.parse(BookApi.anotherHost);
                    requestBuilder.url(chain.request().url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build());
                }
                return chain.proceed(requestBuilder.build());
            }
        });
        OkHttpClient client = builder.build();
        // Caps concurrent asynchronous (enqueued) calls at 3. Synchronous execute() calls, such as
        // those in downloadFile and getContentLocal, are not counted by the dispatcher's limit.
        client.dispatcher().setMaxRequests(3);
        return client;
    }

    /**
     * Returns a new map holding only a JSON content-type header. The interceptor does not use it.
     */
    public static HashMap<String, String> getShiYuHeaderMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        return hashMap;
    }

    /**
     * Computes the id lazily. The B-package build uses the stored user alias; otherwise it uses
     * the Android ID plus CHANGE, which has just been emptied. An empty result is not cached, so
     * the next call tries again.
     */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            if (FunUtils.INSTANCE.isBpackage()) {
                deviceId = UserManager.INSTANCE.getUserAlias();
            } else {
                CHANGE = "";
                deviceId = DeviceUtils.getAndroidID() + CHANGE;
            }
        }
        return deviceId;
    }

    /**
     * Builds a new header map on every call. The time is read once, so Cur-Time and Sign always
     * describe the same instant.
     */
    public static HashMap<String, String> getHeaderMap() {
        String userToken = PrefsManager.getUserToken();
        String versionCode = String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode());
        String versionName = com.blankj.utilcode.util.AppUtils.getAppVersionName();
        long currentTimeMillis = System.currentTimeMillis();
        // Sends "1" only when the stored category sex is exactly 1; every other value, including
        // 0, sends "0".
        String preferSex = PrefsManager.getCateSex() == 1 ? "1" : "0";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/vnd.yourapi.v1.full+json");
        hashMap.put("Sys-Platform", "Android");
        hashMap.put("User-Agent", "Android");
        hashMap.put("Version-Code", versionCode);
        hashMap.put("Version-Name", versionName);
        hashMap.put("appid", FunUtils.INSTANCE.getAppID());
        hashMap.put("Channel", XsApp.getInstance().getChannel());
        hashMap.put("Device-Id", getDeviceId());
        hashMap.put("imei", getImei());
        // Token is whatever PrefsManager has stored, which may be empty before login.
        hashMap.put("Token", userToken);
        hashMap.put("preferSex", preferSex);
        hashMap.put("Cur-Time", String.valueOf(currentTimeMillis));
        hashMap.put("Sign", getKSKey(currentTimeMillis));
        hashMap.put("NetWorkType", NetworkUtils.getNetWorkTypeName(XsApp.getInstance()));
        // The carrier name from the SIM's MNC is turned into a short label by getOperator.
        hashMap.put("Operator", getOperator(PhoneUtils.getSimOperatorByMnc()));
        hashMap.put("Mob-Model", Build.MODEL);
        hashMap.put("Mob-Mfr", DeviceUtils.getManufacturer());
        hashMap.put("Sys-Release", Build.VERSION.RELEASE);
        // Concatenating with "" turns the numeric coordinates into strings, since header values
        // must be text.
        hashMap.put("lng", XsApp.getInstance().lng + "");
        hashMap.put("lat", XsApp.getInstance().lat + "");
        hashMap.put("is-push", is_push + "");
        hashMap.put("Screen-Height", ScreenUtils.getScreenHeight() + "");
        hashMap.put("Screen-Width", ScreenUtils.getScreenWidth() + "");
        return hashMap;
    }

    /**
     * Returns the hex MD5 of the device id plus CHANGE, salted with a fixed prefix followed by the
     * timestamp. Each distinct millisecond therefore gives a different Sign for the same device.
     */
    private static String getKSKey(long timeMillis) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(getDeviceId() + CHANGE, "kstv#@!" + timeMillis);
    }

    /**
     * Maps three known carrier names to English labels. Null or any other name gives "no"; null is
     * handled because equals is called on the literal.
     */
    private static String getOperator(String carrierName) {
        return "中国移动".equals(carrierName) ? "Mobile" : "中国联通".equals(carrierName) ? "Unicom" : "中国电信".equals(carrierName) ? "Telecom" : "no";
    }

    /**
     * imei is only ever assigned here, so once set it always equals the device id.
     */
    private static String getImei() {
        if (TextUtils.isEmpty(imei)) {
            imei = getDeviceId();
        }
        return imei;
    }

    // Reads a replacement host wrapped as @@host@@ from the base_url_replace page.
    public void updateHost() {
        // The replacement-host page is fetched synchronously by OkHttpUtil inside map, which is
        // why the chain subscribes on the IO scheduler.
        Observable.just(FunUtils.INSTANCE.getResourceString(R.string.base_url_replace)).map(new Func1<String, String>() {
            public String call(String str) {
                // Only the first @@...@@ match counts, and its content is limited to letters,
                // digits, colon, dot, slash, hyphen and underscore.
                Matcher matcher = Pattern.compile("@@([a-zA-Z0-9:\\./\\-_]+)@@").matcher(OkHttpUtil.INSTANCE.get(str));
                if (matcher.find()) {
                    String group = matcher.group(1);
                    // Without a match or with an empty group, anotherHost keeps its previous
                    // value, so any earlier redirect stays in force.
                    if (!TextUtils.isEmpty(group)) {
                        BookApi.anotherHost = group;
                    }
                }
                // The emitted value is unused, and the subscriber does nothing; the only effect is
                // the static field assignment.
                return "";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            public void call(String str) {
            }
        });
    }

    /**
     * Integer division by 1000 gives the path bucket. For example, book 123456 goes to bucket 123
     * and book 999 to bucket 0. A null bookId throws when it is unboxed.
     */
    public Observable<BookResp> getNovelDetail(Integer bookId) {
        return this.service.getNovelDetail(bookId / 1000, bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike getNovelDetail, this sends only the book id, with no bucket.
     */
    public Observable<BookResp> getDetail(Integer bookId) {
        return this.service.getDetail(bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same 1000-book bucket as getNovelDetail, for example 2500 gives 2. getCatalogApi
     * uses the one-argument overload instead.
     */
    public Observable<BookCatalogs> getCatalog(Integer bookId) {
        return this.service.getCatalog(bookId / 1000, bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BookCatalogs> getCatalogApi(Integer bookId) {
        return this.service.getCatalog(bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MultiBooksResp> getMultiBooks(Integer blockId, Integer count) {
        return this.service.getMultiBooks(blockId, count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Defers the blocking getChapterSync to the IO scheduler. Because nothing switches back to the
     * main thread, subscribers receive the result on an IO thread. The result is null when loading
     * fails.
     */
    public Observable<ChapterWrapper> getChapterAsync(final Map<String, Integer> map) {
        return Observable.just(null).observeOn(Schedulers.io()).map(new Func1<Object, ChapterWrapper>() {
            public ChapterWrapper call(Object obj) {
                return BookApi.this.getChapterSync(map);
            }
        });
    }

    /**
     * Returns null whenever getContentLocal fails; otherwise it wraps the decoded text with the
     * caller-supplied free flag.
     */
    public ChapterWrapper getChapterSync(Map<String, Integer> map) {
        LocalBean contentLocal = getContentLocal(map);
        if (contentLocal != null) {
            return createChapterWrapper(contentLocal.getContent(), contentLocal.is_free());
        }
        return null;
    }

    /**
     * Reads XsApp.isVip when building. Only a non-VIP reader with is_free 0 gets an empty
     * WalletInfo, while VIP readers and free chapters leave info null.
     */
    public ChapterWrapper createChapterWrapper(String str, int i) {
        ChapterWrapper chapterWrapper = new ChapterWrapper();
        ChapterWrapper.ChapterContent chapterContent = new ChapterWrapper.ChapterContent();
        chapterContent.content = str;
        chapterContent.is_free = i;
        if (!XsApp.isVip && i == 0) {
            chapterContent.info = new ChapterWrapper.WalletInfo();
        }
        chapterWrapper.rows = chapterContent;
        return chapterWrapper;
    }

    /**
     * The second argument is always 1 for autocomplete requests.
     */
    public Observable<WordsResp> getAutocompletes(String keyword) {
        return this.service.getAutocompletes(keyword, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SearchResultResp> search(String keyword, Integer page) {
        return this.service.search(keyword, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Books> submitShelf(ShelfBookInfo shelfBookInfo) {
        return this.service.submitShelf(shelfBookInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Books> submitUserShelf(UserShelfInfo userShelfInfo) {
        return this.service.submitUserShelf(userShelfInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HistoryResp> syncHistorys(HistoryRequest historyRequest) {
        return this.service.syncHistorys(historyRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> userAuth(Map<String, String> map) {
        return this.service.userAuth(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes device_token into the caller's map, so the map must be mutable and any existing
     * device_token is overwritten.
     */
    public Observable<LoginResp> thirdlogin(Map<String, String> map) {
        map.put("device_token", PrefsManager.getHuaWeiToken());
        return this.service.thirdlogin(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the image as a single part named pic with an empty map of extra fields.
     */
    public Observable<UserInfoResp> updateUserImg(File file) {
        return this.service.updateUserImg(MultipartBody.Part.createFormData("pic", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)), new HashMap<String, RequestBody>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With a file, it sends a multipart request: the image as part img plus each map entry as a
     * text/plain part. Without a file, it posts the plain map.
     */
    public Observable<BaseBean> feedback(File file, Map<String, String> map) {
        if (file != null) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            Map<String, RequestBody> hashMap = new HashMap<>();
            for (String next : map.keySet()) {
                hashMap.put(next, convertToRequestBody(map.get(next)));
            }
            return this.service.feedbackFile(part, hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return this.service.feedback(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps a form value as a text/plain part for the multipart feedback request.
     */
    private RequestBody convertToRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public Observable<ReadtimeResp> saveReadtimelen(int bookId, int chapterId, int seconds) {
        return this.service.saveReadtimelen(bookId, chapterId, seconds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WakeUpResp> wakeUpCallBack(String source) {
        return this.service.wakeUpCallBack(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocks the calling thread, so it must not run on the main thread. After a 404 it sleeps 5 s
     * and retries once with a time query appended. Retrofit gives a null body for any non-2xx
     * result, so this returns null then, as well as on any exception or interruption.
     */
    public ResponseBody downloadFile(String url) {
        try {
            Response<ResponseBody> response = this.service.downloadFile(url).execute();
            if (response.code() == 404) {
                Thread.sleep(5000);
                response = this.service.downloadFile(url + "?t=" + System.currentTimeMillis()).execute();
            }
            return response.body();
        } catch (Exception e) {
            return null;
        }
    }

    // Loads the chapter from the static host, falling back to the main API when the file is missing.
    public LocalBean getContentLocal(Map<String, Integer> map) {
        // Needs book_id, chapter_id and is_free in the map; a missing key throws inside the try
        // and ends in null.
        try {
            Call<ResponseBody> contentLocal;
            // Without t, the templated static path is used. With t, the path is built by hand with
            // the current time as a query, so the URL differs on each call and the 10-second cache
            // cannot match it.
            if (!map.containsKey("t")) {
                contentLocal = getInstanceStatic().service.getContentLocal(map.get("book_id") / 1000, map.get("book_id"), map.get("chapter_id"));
            } else {
                contentLocal = getInstanceStatic().service.getContentLocal("/api/book/chapter/" + (map.get("book_id") / 1000) + "/" + map.get("book_id") + "/" + map.get("chapter_id") + ".json?t=" + System.currentTimeMillis());
            }
            Response<ResponseBody> response = contentLocal.execute();
            // Only a 404 falls back to the main API, which takes the book and chapter ids without
            // a bucket. Other failures give a null body, which throws and returns null.
            if (response.code() == 404) {
                response = getInstance().service.getContent(map.get("book_id"), map.get("chapter_id")).execute();
            }
            // The body is a BaseBean whose data is decoded with AppConstants.dataKey. The content
            // field is then read from the resulting JSON.
            BaseBean baseBean = GsonUtils.fromJson(response.body().string(), BaseBean.class);
            String content = com.blankj.utilcode.util.JsonUtils.getString(ChapterContentUtil.decode(baseBean.getData(), AppConstants.dataKey), "content");
            LocalBean localBean = new LocalBean();
            localBean.setContent(content);
            // The free flag comes from the caller's map, not from the server response.
            localBean.set_free(map.get("is_free").intValue());
            return localBean;
        } catch (Exception e) {
            // Every failure (network, 404 on both hosts, parsing or decoding) is logged and
            // returns null.
            MLog.e(e.getMessage());
            return null;
        }
    }

    public Observable<BannerResp> getBannerList(int type) {
        // Sends the app id with the banner type, so banners are scoped to this app.
        return this.service.getBannerList(FunUtils.INSTANCE.getAppID(), type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RegisterResp> logout() {
        // Sends an empty parameter map; the identity of the user comes from the Token and
        // Device-Id headers.
        return this.service.Logout(new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FeedBackListResp> getFeedBackList(int page) {
        return this.service.getFeedBackList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> joinShuJia(int bookId) {
        return this.service.joinShuJia(bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Books> getShelfList() {
        // Sends an empty map, so the shelf returned depends only on the request headers.
        return this.service.getShelfList(new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> delSelhf(String bookIds) {
        return this.service.delShelf(bookIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassifyResp> getClassify(int listType, int gender) {
        // listType 1 maps to kind 5, and any other value maps to kind 4. For example,
        // getClassify(2, g) requests kind 4.
        int kind = listType == 1 ? 5 : 4;
        return this.service.getClassify(FunUtils.INSTANCE.getAppID(), kind, gender).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> syncShuJia(String bookIds) {
        return this.service.syncShuJia(bookIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AdInfoResp> getAdInfo() {
        // getAdInfo sends no parameters of its own; device and channel details travel in the
        // headers.
        return this.service.getAdInfo(new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AdApiResp> getApiAd(int posId, int sdkId, String tagId) {
        return this.service.getApiAd(posId, sdkId, tagId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> adApiBack(int type, String posId, String tagId) {
        return this.service.adApiBack(type, posId, tagId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getValidatecode(String mobile, String type) {
        return this.service.getValidateCode(mobile, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RegisterResp> register(Map<String, String> map) {
        return this.service.register(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RegisterResp> login(Map<String, String> map) {
        return this.service.login(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserInfoResp> getUserInfo() {
        return this.service.getUserInfo(new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserInfoResp> updateUserInfo(Map<String, String> map) {
        return this.service.updateUserInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BookCityResp> getBookCityList(String channelId) {
        return this.service.getBookCityList(channelId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyChannelResp> getMyChannel() {
        return this.service.getMyChannel(new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> editChannel(String channelIds) {
        return this.service.editChannel(channelIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MultiBooksResp> changeBookList(Map<String, String> map) {
        return this.service.changeBookList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BookTypeResp> getBookTypeList(int blockId, int page) {
        return this.service.getBookTypeList(blockId, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getDeviceInfo(Map<String, String> map) {
        return this.service.getDeviceInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getAppListLog(Map<String, String> map) {
        return this.service.getAppListLog(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DrAdBean> getDianruiAd(String url) {
        // Has no observeOn, so subscribers receive the result on the IO thread and must switch
        // threads before touching views.
        return this.service.getDianruiAd(url).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> getUserLog(Map<String, String> map) {
        return this.service.getUserLog(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> collectBookAction(Map<String, String> map) {
        return this.service.collectBookAction(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getCheating(Map<String, String> map) {
        return this.service.getCheating(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> onLineTime(Map<String, String> map) {
        return this.service.onLineTime(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getSearchLog(Map<String, String> map) {
        return this.service.getSearchLog(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getBookErrorLog(Map<String, String> map) {
        return this.service.getBookErrorLog(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getBookOpenLog(Map<String, String> map) {
        return this.service.getBookOpenLog(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getChapterInfoLog(Map<String, String> map) {
        return this.service.getChapterInfoLog(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getAdInfoLog(Map<String, String> map) {
        return this.service.getAdInfoLog(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SysInitResp> sysInitThread() {
        // Makes the same request as sysInit but delivers on the IO thread, for callers that
        // continue with background work.
        Map<String, String> hashMap = new HashMap<>();
        // The stored push device token is sent with every init call, and may be empty if none has
        // been saved.
        hashMap.put("device_token", PrefsManager.getHuaWeiToken());
        return this.service.sysInit(hashMap).subscribeOn(Schedulers.io());
    }

    public Observable<SysInitResp> sysInit() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("device_token", PrefsManager.getHuaWeiToken());
        return this.service.sysInit(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReadCacheResp> readCache(int bookId) {
        // Delivers on the IO thread, because there is no observeOn.
        return this.service.getAllChaptersCache(bookId).subscribeOn(Schedulers.io());
    }

    public Observable<MarqueeResp> getMarquee(int type) {
        return this.service.getMarquee(FunUtils.INSTANCE.getAppID(), type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FreeTimeResp> postVideoFreeTime() {
        // Delivers on the IO thread, and the parameter map is empty.
        return this.service.postVideoFreeTime(new HashMap()).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> postLastChapter(int bookId, int chapterId) {
        // Delivers on the IO thread, so it suits fire-and-forget reporting of the last chapter
        // read.
        return this.service.postLastChapter(bookId, chapterId).subscribeOn(Schedulers.io());
    }

    public Observable<FreeTimeResp> getFreeTime() {
        return this.service.getFreeTime(new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VipAtResp> getVipProduct() {
        // Sends the app id and install channel, so product lists can differ by channel.
        return this.service.getVipProduct(FunUtils.INSTANCE.getAppID(), XsApp.getInstance().getChannel()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VipOrderResp> postOrder(int productId, int payId) {
        return this.service.postOrder(productId, payId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VipOrderListResp> orderList() {
        // The argument is always 1 here, so only that fixed value is requested.
        return this.service.orderList(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InviteCodeResp> getInviteCode() {
        return this.service.getInviteCode(new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> postCode(String code) {
        return this.service.postCode(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BuyChaptersResp> buyChapters(int bookId, String chapterIds) {
        return this.service.buyChapters(bookId, chapterIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CostChaptersBean> costChapters() {
        // The current time in milliseconds is sent as the parameter, so successive calls never
        // repeat their arguments.
        return this.service.costChapters(System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CostRecordResp> costRecord(int page) {
        return this.service.costRecord(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> bookExpose(String bookIds, int type, String source) {
        // Posts the exposed book ids with the type and source labels given by the caller,
        // delivering on the main thread.
        return this.service.bookExpose(bookIds, type, source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Hosts a web page in a WebView that talks to the app in both directions. The page calls native
 * methods through a JavaScript bridge, and the app calls page functions such as setKeyBoardHeight
 * and videoSuccess through evaluateJavascript. The launch URL and title arrive as intent extras;
 * initView binds the title bar, and initData loads the page and sets up the bridge, the keyboard
 * listener and the WebView clients. Links on the launch URL's host stay in the WebView, while
 * other hosts go to the system. Back handling walks WebView history before closing, and onDestroy
 * posts refresh events using state the bridge recorded.
 */
package com.zalratec.vmnovel.ui.activity.website;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalratec.vmnovel.BaseActivity;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber;
import com.zalratec.vmnovel.data.entity.BookResp;
import com.zalratec.vmnovel.data.entity.CheckSignStatus;
import com.zalratec.vmnovel.data.entity.FreeTimeResp;
import com.zalratec.vmnovel.data.entity.HomeTabEvent;
import com.zalratec.vmnovel.data.entity.RetroactiveEvent;
import com.zalratec.vmnovel.data.entity.RewardVideoEvent;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.ui.activity.login.LoginAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.videoad.FullScreenVideoActivity;
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.LogUpUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.manager.EventManager;
import com.zalratec.vmnovel.utils.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

public class WebsiteAt extends BaseActivity {
    WebView webView;
    LinearLayout rootLayout;
    TitleView titleView;
    ProgressBar progressBar;

    String pageTitle;
    private DownloadPopupWindow popup;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false)
                .statusBarColor(R.color.white)//状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题，任选其一,默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The title is stored as "tpl_name" and becomes pageTitle, which onDestroy compares against
     * the sign-in label.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebsiteAt.class);
        intent.putExtra("url", url);
        intent.putExtra("tpl_name", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        pageTitle = getIntent().getStringExtra("tpl_name");
        webView = findViewById(R.id.ww_website);
        rootLayout = findViewById(R.id.activity_website);
        titleView = findViewById(R.id.view_title);

        titleView.setTitle(pageTitle);
        titleView.setOnClickLeftListener(new TitleView.OnClickLeftListener() {
            @Override
            public void onClickLeft() {
                // Both this left title button and the hardware back key step back through page
                // history while any exists. They close the activity only from the first page.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
                finish();
            }
        });
        titleView.setOnClickRightListener(new TitleView.OnClickRightListener() {
            @Override
            public void onClickRight() {
                finish();
            }
        });
        progressBar = findViewById(R.id.loading_progress);

    }

    /**
     * Set only by the bridge's integralChange call, which runs off the UI thread. onDestroy reads
     * it to decide whether to post CheckSignStatus.
     */
    boolean integralChanged = false;

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Page script reaches the WebJsBridge methods under the global name iqiyTest. Only methods
        // marked @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(new WebJsBridge(), "iqiyTest");

        // 软键盘高度变化时通知页面
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
               // The new keyboard height is spliced into a call to the page's setKeyBoardHeight
               // function, and the returned value is ignored. The listener is unregistered in
               // onDestroy.
               webView.evaluateJavascript("javascript:setKeyBoardHeight(" + height + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });


        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The page title is read after a 500 ms delay, and only a non-empty title replaces
                // the one passed at launch. pageTitle itself is not updated, so onDestroy still
                // sees the launch title.
                titleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(view.getTitle())) {
                            titleView.setTitle(view.getTitle());
                        }
                    }
                },500);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link whose host differs from the launch URL's host, or a null link, goes to
                // the external branch. There the system is asked to open it with ACTION_VIEW, it
                // is not loaded here, and any exception is dropped. For example, a link to another
                // host opens outside the app, while a link to the same host written in different
                // letter case stays in the WebView.
                if (!isStartHost(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                    }
                    return true;
                }
                view.loadUrl(url);
                // A same-host link ending in .apk is both loaded in the WebView above and offered
                // to the system with ACTION_VIEW.
                if (url.endsWith(".apk")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sign-in status event is posted only when the launch title equals 签到 and the page
        // reported a points change.
        if (pageTitle.equals("签到") && integralChanged) {
            EventBus.getDefault().post(new CheckSignStatus());
        }

        KeyboardUtils.unregisterSoftInputChangedListener(this);
        // The coin refresh event is posted on every close, whatever page was shown.
        EventManager.postRefreshCoinEvent();
    }


    /**
     * EventBus delivers a RetroactiveEvent here on the main thread. The method then calls the
     * page's videoSuccess function and logs the value it returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retroactive(RetroactiveEvent event) {
        webView.evaluateJavascript("javascript:videoSuccess()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                MLog.e("=========>>> value = " + value);
            }
        });
    }

    /**
     * These methods run on the WebView's JavaScript thread, not the UI thread. Values they return
     * go back to page script, and several calls start activities or finish this one.
     */
    class WebJsBridge {
        @JavascriptInterface
        public String getHeaderData() {
            // Returns the API header map serialized by Gson as a JSON object string.
            Map<String, String> params = BookApi.getHeaderMap();
            Gson gson = new Gson();
            String json = gson.toJson(params);
            return json;
        }

        @JavascriptInterface
        public boolean isUserLogin() {
            // When the user is not logged in, the login screen is started and false is returned at
            // once. The page must call again to see the result.
            if (!UserManager.INSTANCE.isPsdLogin())
                LoginAt.Launcher.start(WebsiteAt.this);
            return UserManager.INSTANCE.isPsdLogin();
        }

        @JavascriptInterface
        public void bindWechat() {
        }

        @JavascriptInterface
        public void bindZfb() {
        }

        @JavascriptInterface
        public void jumpToSc() {
            // Posts a tab-switch event for TAB_SHUJIA on RxBus, then closes this page.
            me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new HomeTabEvent(HomeTabEvent.Companion.getTAB_SHUJIA()));
            finish();
        }

        @JavascriptInterface
        public void jumpTo(int page) {
            FunUtils.INSTANCE.jsJumpTo(page, WebsiteAt.this);
            finish();
        }

        @JavascriptInterface
        public void showAdVideo() {
            // The app id "aikanxiaoshuo" selects the rewarded-video activity. Any other id gets
            // the full-screen video activity; both are started with the "sign" tag and 0.
            if (FunUtils.INSTANCE.getAppID().equals("aikanxiaoshuo"))
                RewardVideoActivity.Companion.invoke(WebsiteAt.this, "sign", 0);
            else
                FullScreenVideoActivity.Companion.invoke(WebsiteAt.this, "sign", 0);
        }

        @JavascriptInterface
        public void integralChange() {
            integralChanged = true;
        }

        @JavascriptInterface
        public void wipeAdSuccess() {
            requestFreeTime();
        }

        @JavascriptInterface
        public void readBook(int bookId, int source) {
            // The loading indicator shown here is hidden in onFinish, which runs after success or
            // failure. On success the reader opens with the fetched book and the source number
            // passed as a string.
            showLoading();
            BookApi.getInstanceStatic().getNovelDetail(bookId).subscribe(new ApiSubscriber<BookResp>() {

                @Override
                public void onSuccess(BookResp ret) {
                    super.onSuccess(ret);
                    ReadAt.Launcher.start(WebsiteAt.this, ret.getResult(), LogUpUtils.Factory.getLOG_PUSH(), "" + source);
                }

                @Override
                public Class<BookResp> getClassType() {
                    return BookResp.class;
                }

                @Override
                public void onFinish(boolean success, BookResp ret, Throwable e) {
                    super.onFinish(success, ret, e);
                    WebsiteAt.this.hideLoading();
                }
            });
        }
    }

    private boolean isStartHost(String url) {
        String startUrl = getIntent().getStringExtra("url");
        if (startUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(startUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Only a response whose code FunUtils treats as success stores the new free-time expiry on the
     * app object and posts RewardVideoEvent(true). Other responses change nothing.
     */
    private void requestFreeTime() {
        BookApi.getInstance().getFreeTime().subscribe(new ApiSubscriber<FreeTimeResp>() {

            @Override
            public void onSuccess(FreeTimeResp ret) {
                super.onSuccess(ret);
                if (FunUtils.INSTANCE.isSuccess(ret.getCode())) {
                    XsApp.getInstance().setFreeExpire(ret.getResult().getFree_expire());
                    EventBus.getDefault().post(new RewardVideoEvent(true));
                }
            }

            @Override
            public Class<FreeTimeResp> getClassType() {
                return FreeTimeResp.class;
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_website;
    }

    @Override
    public String getTitleText() {
        return "H5页面";
    }

}

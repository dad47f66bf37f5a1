/*
 * Shows a payment page inside a WebView, where the string passed at launch is rendered directly as
 * HTML content rather than fetched as an address. initView binds the title bar and progress bar.
 * initData then loads the markup and attaches clients that drive the progress bar and route links.
 * Links to APK files or to non-HTTP schemes are handed to the system with ACTION_VIEW, and every
 * other link is loaded in the same WebView; both title-bar buttons close the activity.
 */
package com.zalratec.vmnovel.ui.activity.website;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.gyf.immersionbar.ImmersionBar;
import com.zalratec.vmnovel.BaseActivity;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

@SuppressLint("Registered")
public class PayWebsiteAt extends BaseActivity {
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
     * The argument is stored under the "data" extra, which initData passes to loadData as
     * text/html in UTF-8, so callers supply page markup, not a URL.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PayWebsiteAt.class);
        intent.putExtra("data", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        pageTitle = "支付页面";
        webView = findViewById(R.id.ww_website);
        rootLayout = findViewById(R.id.activity_website);
        titleView = findViewById(R.id.view_title);

        // The title is the fixed string set just above. No page title is read back from the
        // WebView.
        titleView.setTitle(pageTitle);
        titleView.setOnClickLeftListener(new TitleView.OnClickLeftListener() {
            @Override
            public void onClickLeft() {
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

    @Override
    public void initData() {
        String data = getIntent().getStringExtra("data");
        webView.loadData(data, "text/html" , "utf-8");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容

        // At progress 100 the bar is hidden. Any lower value re-shows the bar if it was hidden and
        // sets its level, so a later navigation that reports 30 makes the bar visible again at 30.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself. For an APK or a
                // custom app scheme the system picks a handler, and any exception, such as no
                // matching activity, is dropped so the page stays open.
                if (url.endsWith(".apk") || !(url.startsWith("http://") || url.startsWith("https://"))) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                // http and https links are loaded explicitly in this same WebView instead of going
                // to an outside app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
    }

    /**
     * Delegates unchanged, so the back key closes the activity rather than stepping back through
     * WebView history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_website;
    }

    @Override
    public String getTitleText() {
        return "第三方支付页面";
    }

}

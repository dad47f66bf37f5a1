package com.zalratec.vmnovel;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;

import com.tendcloud.tenddata.TCAgent;
import com.zalratec.vmnovel.data.entity.AdInfoResp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.SysInitResp;
import com.zalratec.vmnovel.data.entity.WordsResp;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber;
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt;
import com.zalratec.vmnovel.ui.service.InitializeService;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import java.util.List;
import java.util.Map;

import cn.jiguang.share.android.api.JShareInterface;
import me.goldze.mvvmhabit.base.BaseApplication;

public class XsApp extends BaseApplication {
    private static XsApp instance;
    public static boolean isVip;
    public double lng;
    public double lat;
    private String channel = "";
    private String pageName = "";
    private int coin;
    private long adFreeEndTime;
    private SysInitResp.Result sysInitBean;
    private List<Books.Book> shuJiaList;
    private Map<String, AdInfoResp.AdPos> adInfoMap;

    public static XsApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL", "");
        } catch (Exception ignored) {
        }
        JShareInterface.init(this);
        InitializeService.start(this);
        AdManagerCSJ.INSTANCE.init();
        BookApi.getInstance().updateHost();
        BookApi.getInstance().sysInit().subscribe(new ApiSubscriber<SysInitResp>() {
            @Override
            public void onSuccess(SysInitResp t) {
                super.onSuccess(t);
                if (!FunUtils.INSTANCE.isSuccess(t.getCode()) || t.getResult() == null) return;
                sysInitBean = t.getResult();
                if (sysInitBean.getUser_info() != null) isVip = sysInitBean.getUser_info().is_vip() == 1;
            }

            @Override
            public Class<SysInitResp> getClassType() {
                return SysInitResp.class;
            }
        });
        FunUtils.INSTANCE.apiGetCostChapters();
        BookApi.getInstance().getAutocompletes("").subscribe(new ApiSubscriber<WordsResp>() {
            @Override
            public void onSuccess(WordsResp t) {
                if (FunUtils.INSTANCE.isSuccess(t.getCode())) PrefsManager.INSTANCE.setSearchHots(t);
            }

            @Override
            public Class<WordsResp> getClassType() {
                return WordsResp.class;
            }
        });
        // 回到前台时(启动页之后)读剪贴板口令
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int started;
            private boolean back = true;

            public void onActivityStarted(Activity a) {
                started++;
            }

            public void onActivityResumed(Activity a) {
                if (back && !(a instanceof LaunchAt)) FunUtils.INSTANCE.openPassCode(a);
                back = a instanceof LaunchAt;
            }

            public void onActivityStopped(Activity a) {
                if (--started == 0) back = true;
            }

            public void onActivityCreated(Activity a, Bundle b) {}

            public void onActivityPaused(Activity a) {}

            public void onActivitySaveInstanceState(Activity a, Bundle b) {}

            public void onActivityDestroyed(Activity a) {}
        });
    }

    public static void setNightMode(boolean night) {
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    public void onEvent(String eventId, String label) {
        TCAgent.onEvent(this, eventId, label);
    }

    public String getChannel() {
        return channel;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public long getAdFreeEndTime() {
        return adFreeEndTime;
    }

    public void setFreeExpire(long freeExpire) {
        adFreeEndTime = freeExpire;
    }

    public SysInitResp.Result getSysInitBean() {
        return sysInitBean;
    }

    public List<Books.Book> getShuJiaList() {
        if (shuJiaList == null) shuJiaList = PrefsManager.INSTANCE.getShuJiaList();
        return shuJiaList;
    }

    public void setShuJiaList(List<Books.Book> shuJiaList) {
        this.shuJiaList = shuJiaList;
    }

    /** 广告配置: 广告位 id -> 该位的广告平台 */
    public Map<String, AdInfoResp.AdPos> getAdInfoMap() {
        return adInfoMap;
    }

    public void setAdInfoMap(Map<String, AdInfoResp.AdPos> adInfoMap) {
        this.adInfoMap = adInfoMap;
    }
}

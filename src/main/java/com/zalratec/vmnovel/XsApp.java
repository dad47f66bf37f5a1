package com.zalratec.vmnovel;

import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatDelegate;

import com.tendcloud.tenddata.TCAgent;
import com.zalratec.vmnovel.data.entity.AdBean;
import com.zalratec.vmnovel.data.entity.AdInfoResp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.SysInitResp;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber;
import com.zalratec.vmnovel.ui.service.InitializeService;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.UserManager;

import java.util.HashMap;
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
    private AdInfoResp.Result adInfo;
    private Map<String, AdInfoResp.AdPos> adInfoMap = new HashMap<>();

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
                if (sysInitBean.getUser_info() != null) isVip = sysInitBean.getUser_info().getIs_vip() == 1;
                if (!UserManager.INSTANCE.isLogin() && sysInitBean.getLogin_info() != null)
                    UserManager.INSTANCE.userLogin(sysInitBean.getLogin_info());
            }

            @Override
            public Class<SysInitResp> getClassType() {
                return SysInitResp.class;
            }
        });
        FunUtils.INSTANCE.apiGetCostChapters();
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

    public AdInfoResp.Result getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfoResp.Result adInfo) {
        this.adInfo = adInfo;
        adInfoMap.clear();
        if (adInfo != null) for (AdInfoResp.AdPos pos : adInfo.getList()) adInfoMap.put(pos.getPos_id(), pos);
    }

    public Map<String, AdInfoResp.AdPos> getAdInfoMap() {
        return adInfoMap;
    }
}

// Stand-in for JShare platform WechatMoments (not served): its name.
package cn.jiguang.share.wechat;

public final class WechatMoments {
    public static final String Name = "WechatMoments";
}

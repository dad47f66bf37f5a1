// Stand-in for JShare platform Wechat (not served): its name.
package cn.jiguang.share.wechat;

public final class Wechat {
    public static final String Name = "Wechat";
}

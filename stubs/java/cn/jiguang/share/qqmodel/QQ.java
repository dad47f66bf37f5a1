// Stand-in for JShare platform QQ (not served): its name.
package cn.jiguang.share.qqmodel;

public final class QQ {
    public static final String Name = "QQ";
}

// Stand-in for JShare platform QZone (not served): its name.
package cn.jiguang.share.qqmodel;

public final class QZone {
    public static final String Name = "QZone";
}

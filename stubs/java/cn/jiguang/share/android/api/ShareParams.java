// Stand-in for JShare (Jiguang share SDK) ShareParams (not served): what is to be shared; as nothing is
// sent, nothing of it is kept.
package cn.jiguang.share.android.api;

public class ShareParams {
    public void setShareType(int shareType) {}
    public void setTitle(String title) {}
    public void setText(String text) {}
    public void setUrl(String url) {}
    public void setImageUrl(String imageUrl) {}
    public void setImagePath(String imagePath) {}
}

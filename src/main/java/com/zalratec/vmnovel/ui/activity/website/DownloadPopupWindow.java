/*
 * Shows a bottom-anchored popup offering to download the file at a given URL, and fills in that
 * file's name and size, which it looks up in the background. The constructor starts a worker
 * thread that opens an HTTP connection, reads the content length and takes the last path segment
 * as the name. It posts both to DownloadHandler, which formats them into the two text views on the
 * constructing thread. toggle shows or hides the popup and dims the activity window, and the
 * overridden dismiss restores full opacity. The download button calls the listener given to
 * setOnDownloadListener, so one is expected to be set before the popup is shown.
 */
package com.zalratec.vmnovel.ui.activity.website;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalratec.vmnovel.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 点击下载弹出pop
 */
public class DownloadPopupWindow extends PopupWindow {

    /**
     * sizeText and fileNameText are written only by DownloadHandler, once the background lookup
     * reports back.
     */
    public TextView sizeText;
    public TextView fileNameText;
    private final TextView downloadButton;
    private DownloadListener listener;
    private String url;
    private Handler handler;
    private Activity activity;

    public void setOnDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public DownloadPopupWindow(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        // A Handler built without arguments binds to the Looper of the constructing thread. It is
        // assigned before fetchFileInfo starts the worker that posts to it. Since the constructor
        // runs on that same thread, the message is handled only after the views below have been
        // looked up.
        this.handler = new DownloadHandler();
        fetchFileInfo(url);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.layout_download_popupwindow, null);
        sizeText = (TextView) root.findViewById(R.id.tv_file_length);
        downloadButton = (TextView) root.findViewById(R.id.tv_lijixiazai);
        fileNameText = (TextView) root.findViewById(R.id.tv_filename);

        setContentView(root);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, which then restores the activity window's
                // brightness.
                listener.onDownload();
                dismiss();
            }
        });


        // 设置popupview 宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景和动画
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setAnimationStyle(R.style.popwin_anim_style);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int popupHeight = getHeight();
        final int screenWidth = dm.widthPixels;
        final int screenHeight = dm.heightPixels;

        setFocusable(true);

        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消失的判断
                int height = (int) event.getY();
                // Only a finger lift counts: the popup closes if the lift's y within the root view
                // is less than screenHeight minus popupHeight. Returning true marks every touch
                // that reaches the root as handled.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (height < screenHeight - popupHeight) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 获取文件大小
     */
    private void fetchFileInfo(final String urlstr) {
        new Thread() {
            public void run() {
                try {
                    URL url = new URL(urlstr);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Asks for an uncompressed body so that the reported content length is the
                    // file's own byte count rather than a compressed size.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    // This is -1 when the server gives no length, which DownloadHandler shows as
                    // an unknown size.
                    int filesize = conn.getContentLength();
                    // For example, ".../books/a.txt" yields "a.txt", while a URL ending in "/"
                    // yields an empty name.
                    String filename = urlstr.substring(urlstr.lastIndexOf("/") + 1);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = filename;
                    msg.arg1 = filesize;
                    // The value 0 in what is the only case DownloadHandler acts on; arg1 carries
                    // the size and obj the name.
                    handler.sendMessage(msg);
                } catch (MalformedURLException e) {
                    // On failure no message is sent, so the text views keep whatever the layout
                    // gave them.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }.start();
    }

    public void toggle(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            //设置背景变暗
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Alpha 0.9 slightly dims the activity behind the popup until dismiss sets it back to
            // 1.
            params.alpha = 0.9f;
            activity.getWindow().setAttributes(params);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Every close path passes through here: the button, the root touch, toggle, and the
        // focusable popup's own outside-touch or back-key dismissal.
        super.dismiss();
        //设置背景变亮
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    public interface DownloadListener {
        void onDownload();
    }

    /***
     * byte转成合适单位
     */
    public static String formatSize(long size) {
        String result = "";
        BigDecimal sizeBigDecimal = new BigDecimal(size);
        BigDecimal bate = new BigDecimal(1024 * 1024);
        // The division keeps two decimals, rounding away from zero, so 1572864 bytes gives 1.5 and
        // "1.5MB".
        float resultFloat = sizeBigDecimal.divide(bate, 2,
                BigDecimal.ROUND_UP).floatValue();
        // The value must be strictly above 1 to use MB. For example, exactly 1048576 bytes gives
        // 1.0, falls through, and prints "1024.0KB"; 1000 bytes gives 0.98KB.
        if (resultFloat > 1) {
            result = resultFloat + "MB";
        } else {
            bate = new BigDecimal(1024);
            resultFloat = sizeBigDecimal.divide(bate, 2, BigDecimal.ROUND_UP).floatValue();
            result = resultFloat + "KB";
        }

        return result;
    }

    private class DownloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 0:
                        int fileSize = msg.arg1;
                        // A size of -1 comes from a missing content length.
                        String fileSizeString = fileSize == -1 ? "未知大小" : "大小:"
                                + formatSize(fileSize);
                        sizeText.setText(fileSizeString);

                        String fileNameString = (String) msg.obj;
                        // An empty name, as when the URL ends with a slash, leaves the file-name
                        // view unchanged.
                        if (!TextUtils.isEmpty(fileNameString)) {
                            fileNameText.setText("文件名:" + fileNameString);
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    }
}

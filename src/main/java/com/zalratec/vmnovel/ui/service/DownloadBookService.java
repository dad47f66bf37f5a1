/*
 * Queues book archive downloads in a started Android service and runs them one at a time,
 * reporting progress as DownloadMessage events over EventBus. start puts a book id and URL into an
 * intent. onStartCommand turns that intent into a DownloadQueue for addToDownloadQueue, which
 * rejects a book already in the static downloadQueues list and starts the head entry when nothing
 * is running. downloadBook runs downloadAndUnzip on an IO thread, then finishes on the main
 * thread. There it removes the entry, clears isDownloading and posts a fresh DownloadQueue back to
 * addToDownloadQueue, which starts the next entry.
 */
package com.zalratec.vmnovel.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord;
import com.zalratec.vmnovel.data.entity.support.DownloadMessage;
import com.zalratec.vmnovel.data.entity.support.DownloadQueue;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.utils.CompressOperate_zip4j;
import com.zalratec.vmnovel.utils.FileUtils;
import com.zalratec.vmnovel.utils.LogUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.ToastUtils;
import com.zalratec.vmnovel.utils.manager.BookCacheRecordManager;
import com.zalratec.vmnovel.utils.manager.ShujiaManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadBookService extends Service {
    private static final String TAG = "DownloadBookService";
    private static final String EXTRA_BOOK_ID = "BOOK_ID";
    private static final String EXTRA_DOWNLOAD_URL = "DOWNLOAD_URL";
    /**
     * Static and shared by every caller, including isBookQueued; an entry stays here while waiting
     * and while running, until finishDownload removes it, so index 0 is the running download.
     */
    public static List<DownloadQueue> downloadQueues = new ArrayList<>();
    /**
     * Guards against a second concurrent downloadBook; set in addToDownloadQueue and cleared only
     * in finishDownload.
     */
    public boolean isDownloading = false;

    /**
     * A null book returns before anything; otherwise the cache record (size "0B") and the shelf
     * entry are written even if starting the service threw, since that exception is swallowed.
     */
    public static void start(Context context, Books.Book book, String url) {
        if (book == null) return;
        try {
            Intent intent = new Intent(context, DownloadBookService.class);
            intent.putExtra(EXTRA_BOOK_ID, book.book_id);
            intent.putExtra(EXTRA_DOWNLOAD_URL, url);
            context.startService(intent);
        } catch (Exception e){}
        BookCacheRecordManager.INSTANCE.saveOrInsert(new BookCacheRecord(book.book_id,0,book.book_name,book.author_name,book.book_cover,book.book_brief,book.category_name,book.book_is_action==1,"0B"));
        ShujiaManager.INSTANCE.add(book);
    }

    /**
     * Linear scan over downloadQueues, so both the running entry and waiting entries count as
     * queued.
     */
    public static boolean isBookQueued(Integer bookId){
        for (DownloadQueue downloadQueue:downloadQueues){
            if (downloadQueue.bookId == bookId){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here lets posted DownloadQueue events reach addToDownloadQueue only while
        // the service exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing extra gives 0, which addToDownloadQueue will not queue.
            int bookId = intent.getIntExtra(EXTRA_BOOK_ID, 0);
            String url = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
            DownloadQueue downloadQueue = new DownloadQueue(bookId, url);
            addToDownloadQueue(downloadQueue);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void postDownloadQueue(DownloadQueue queue) {
        EventBus.getDefault().post(queue);
    }

    private void postMessage(DownloadMessage message) {
        EventBus.getDefault().post(message);
    }

    /**
     * Reached both directly from onStartCommand and as an EventBus subscriber on the main thread;
     * synchronized on the service instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void addToDownloadQueue(DownloadQueue downloadQueue) {
        // Entries with bookId 0 or below skip queueing but still reach the start check below.
        if (downloadQueue != null && downloadQueue.bookId > 0) {
            boolean isInDownloadQueue = false;
            for (DownloadQueue queue : downloadQueues) {
                if (queue.bookId == downloadQueue.bookId) {
                    isInDownloadQueue = true;
                    break;
                }
            }

            // A duplicate returns early, so it never reaches the start check.
            if (isInDownloadQueue) {
                ToastUtils.showSingleToast("正在为您缓存上一本书籍，请稍后再试");
                return;
            } else {
                postMessage(new DownloadMessage(downloadQueue.bookId, "等待下载", false));
                downloadQueues.add(downloadQueue);
                ToastUtils.showSingleToast("成功加入缓存队列");
            }
        }
        // Example: A runs and B waits; when A finishes it is removed, B becomes index 0 and is
        // started here.
        if (downloadQueues.size() > 0 && !isDownloading) {
            isDownloading = true;
            downloadBook(downloadQueues.get(0));
        }
    }

    /**
     * The Boolean result of downloadAndUnzip is delivered on the main thread to the ApiSubscriber,
     * whose onFinish hands off to finishDownload.
     */
    public synchronized void downloadBook(final DownloadQueue queue) {
        if (queue == null) return;
        postMessage(new DownloadMessage(queue.bookId, "开始下载", false));
        // 耗时任务放子线程
        Observable.just(queue)
                .observeOn(Schedulers.io())  // ========================> 在IO线程中进行网络请求
                .map(new Func1<DownloadQueue, Boolean>() {
                    @Override
                    public Boolean call(DownloadQueue queue) {
                        // Failures inside downloadAndUnzip's try block come back as false;
                        // exceptions from the calls before that block propagate out of map
                        // instead.
                        Boolean result = downloadAndUnzip(queue);
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // 切换回主线程
                .subscribe(new ApiSubscriber() {
                    // 结束时执行的方法
                    @Override
                    public void onFinish(boolean isSuccess, Object t, Throwable e) {
                        finishDownload(isSuccess,(Boolean)t,e);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        showResult((Boolean)t);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast("下载失败,请重试");
                        postMessage(new DownloadMessage(queue.bookId, "下载失败,请重试", true));
                    }


                    // isDownloading must be false before the post, or the start check in
                    // addToDownloadQueue would see a download still running and not start the next
                    // one.
                    public void finishDownload(boolean isSuccess,Boolean boo, Throwable e) {
                        // Cleared on every finish, whatever the result.
                        SPUtils.getInstance().put("cacheTask",false);
                        queue.isFinish = true;
                        downloadQueues.remove(queue);
                        isDownloading = false;
                        postDownloadQueue(new DownloadQueue());
                    }

                    public void showResult(Boolean result) {
                        if (result) {
                            ToastUtils.showSingleToast("缓存完成");
                            postMessage(new DownloadMessage(queue.bookId, "缓存完成", true));
                        } else {
                            ToastUtils.showSingleToast("下载失败,请重试");
                            postMessage(new DownloadMessage(queue.bookId, "下载失败,请重试", true));
                        }
                    }
                });
    }


    /**
     * Streams the response body into a temporary file, posting percentage messages, then unzips it
     * into the book's directory using a password built by wrapping the book id between two fixed
     * strings, then deletes the temporary file.
     */
    boolean downloadAndUnzip(DownloadQueue queue) {
        if (queue == null) return false;
        //1.下载
        ResponseBody response = BookApi.getInstance().downloadFile(queue.url);
        File file = FileUtils.createTempFile(queue.bookId);
        // Progress below is computed against this length.
        long total = response.contentLength();
        long current = 0;

        try (InputStream is = response.byteStream(); OutputStream fileOutputStream = new FileOutputStream(file)) {

            int len;
            //定义输入流读取的缓冲区大小
            byte[] buf = new byte[1024 * 4];
            //不断从输入流中读内容，如果不为-1，表示还有内容
            while ((len = is.read(buf)) != -1) {
                //不断往文件中写入内容
                fileOutputStream.write(buf, 0, len);
                //得到长度之和，用于显示进度用
                current += len;
                // Example: with a 8192-byte body and the 4096-byte buffer, the first read gives 50
                // and the second gives 100.
                int progress = (int) (current * 100 / total);
                // Values above 100, which occur when more bytes arrive than the stated length, are
                // not posted.
                if (progress <= 100)
                    postMessage(new DownloadMessage(queue.bookId, "下载进度：" + progress + "%", false));
            }
            //清除缓冲区
            fileOutputStream.flush();
            // The flush above runs first so every byte is written before the file is unzipped.
            postMessage(new DownloadMessage(queue.bookId, "开始解压...", false));
            //2.解压
            String status = new CompressOperate_zip4j().uncompressZip4j(file.getAbsolutePath(), FileUtils.getBookDir(queue.bookId).getAbsolutePath(), "ZKYm5vSUhvcG9" + queue.bookId + "IbXNZTG1pb296NUxpcU");
            // The status is only logged, so the method returns true whenever no exception is
            // thrown.
            MLog.e("==========>>> 解压完成状态 status = " + status);
            //3.删除文件
            file.delete();
            postMessage(new DownloadMessage(queue.bookId, "解压完成", false));
            SPUtils.getInstance().put("cacheTask",false);
            return true;


        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
            // cancelDownload posts a final network message before false is returned.
            cancelDownload(queue);
            return false;
        }
    }

    /**
     * Marks the entry cancelled and posts a final message flagged true.
     */
    void cancelDownload(DownloadQueue queue) { // 取消下载
        if (queue == null) return;
        queue.isCancel = true;
        postMessage(new DownloadMessage(queue.bookId, "网络异常，取消下载", true));

    }
}

/*
 * Abstract reader page view that hands paging and drawing to a PageLoader and keeps copies of its
 * current and next page bitmaps. After each async loader operation finishes, its callback copies
 * those bitmaps again and calls postInvalidate. Subclasses supply the animation flag, render
 * preparation, refresh and touch handling. The loaded flag gates every settings change: it is
 * cleared while a chapter opens or repaginates and set again in the callback, so repagination runs
 * only on a fully loaded chapter. A sleep timer counts ACTION_TIME_TICK broadcasts and stops
 * text-to-speech when it reaches zero.
 */
package com.zalratec.vmnovel.ui.activity.read.view.readview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.zalratec.vmnovel.data.entity.BookBean;
import com.zalratec.vmnovel.data.entity.ReadEvent;
import com.zalratec.vmnovel.ui.activity.read.view.ReadListener;
import com.zalratec.vmnovel.ui.activity.read.view.callbacks.PageLoader;
import com.zalratec.vmnovel.utils.LogUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.ScreenUtils;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.SettingManager;
import com.zalratec.vmnovel.utils.manager.ThemeManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseReadView extends View {
    /**
     * Told when loading starts and finishes, when a touch begins and when a page turn fails.
     */
    protected ReadListener pageController;
    public PageLoader pageLoader = null;
    public boolean loaded = false;
    public boolean fullScreen= false;
    /**
     * The page on screen and the page after it, both taken from the loader and replaced after each
     * completed operation.
     */
    protected Bitmap currentBitmap;
    protected Bitmap backBitmap;
    /**
     * Screen size is read once, when the view is created.
     */
    protected int screenWidth= ScreenUtils.getScreenWidth();
    protected int screenHeight= ScreenUtils.getScreenHeight();
    Scroller scroller;

    public interface OnPagesReadyListener {
        void onPagesReady();
    }

    public BaseReadView(Context context, BookBean bookBean, ReadListener listener) {
        super(context);
        pageController = listener;
        pageLoader = new PageLoader(bookBean, listener);
        // usesAnimation is called from this superclass constructor, before subclass fields are set
        // up, so it should return a constant and not depend on subclass fields.
        pageLoader.setAnimationEnabled(usesAnimation());

        pageLoader.setOnPagesReadyListener(() -> {
            currentBitmap = pageLoader.getCurrentPageBitmap();
            backBitmap = pageLoader.getNextPageBitmap();
            postInvalidate();
        });

        // These are taken once now and again whenever the loader reports its pages are ready.
        currentBitmap = pageLoader.getCurrentPageBitmap();
        backBitmap = pageLoader.getNextPageBitmap();
        scroller = new Scroller(getContext());
    }

    protected abstract boolean usesAnimation();
    /**
     * Only pos[0] is used, as the page position within the chapter. If an exception is thrown, it
     * is logged and swallowed, loaded stays false and onLoadFinished is not called.
     */
    public synchronized BaseReadView jumpToPosition(int chapter, int[] pos) {
        try {
            refreshFullScreen();
            pageController.onLoadStart();
            // Cleared before opening, so settings changes made during the load skip repaginating a
            // chapter that is only half loaded.
            loaded = false;
            prepareRender();

            pageLoader.openChapter(chapter,pos[0],o -> {
                pageController.onLoadFinished();
                currentBitmap = pageLoader.getCurrentPageBitmap();
                backBitmap = pageLoader.getNextPageBitmap();
                postInvalidate();
                // Set only after both bitmaps are refreshed.
                loaded = true;
                return null;
            },false,false);

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return this;
    }


    public void releaseCache() {
        pageLoader.releaseCache();
    }

    protected abstract void prepareRender();

    abstract public void refreshView();

    public void refreshFullScreen() {
        fullScreen= SettingManager.getInstance().isFullScreenEnable();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 捕获第一次点击事件后拦截全部事件由自身处理
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pageController.onTouchDown();
        }

        return handleTouch(event);
    }

    protected abstract boolean handleTouch(MotionEvent event);

    public void loadNextPage() {
        pageLoader.turnPage(true,o -> {
            // The loader reports its status as a boxed Integer. Only STATE_OK refreshes the pages;
            // any other code goes to the controller.
            int status=(Integer) o;
            if (status == PageLoader.STATE_OK) {
                currentBitmap = pageLoader.getCurrentPageBitmap();
                backBitmap = pageLoader.getNextPageBitmap();
                postInvalidate();
            } else {
                pageController.onPageTurnFailed(status);
            }

            return null;
        });
    }

    public void loadPrevPage() {
        pageLoader.turnPage(false,o -> {
            int status=(Integer) o;
            if (status == PageLoader.STATE_OK) {
                // Only the current page is refreshed when going back; backBitmap keeps its old
                // value.
                currentBitmap = pageLoader.getCurrentPageBitmap();
                postInvalidate();
            } else {
                pageController.onPageTurnFailed(status);
            }
            return null;
        });
    }

    /*************************Public Api***********************************/
    public synchronized BaseReadView setThemeBackground(int theme) {
        prepareRender();
        Bitmap background = ThemeManager.getThemeDrawable(theme, true);
        // With no drawable for the theme, only prepareRender has run and the pages stay as they
        // were.
        if (background != null) {
            pageLoader.setBackground(background);
            if(loaded) {
                loaded = false;
                pageLoader.repaginate(o -> {
                    loaded = true;
                    currentBitmap = pageLoader.getCurrentPageBitmap();
                    backBitmap = pageLoader.getNextPageBitmap();
                    postInvalidate();
                    return null;
                });
            }
        }

        return this;
    }

    public synchronized void setFontSize(int fontSize) {
        prepareRender();
        // The size is saved before repagination starts, and repagination runs only if a chapter is
        // already loaded.
        SettingManager.getInstance().saveFontSize(fontSize);
        if(loaded) {
            loaded = false;
            pageLoader.repaginate(o -> {
                loaded = true;
                currentBitmap = pageLoader.getCurrentPageBitmap();
                backBitmap = pageLoader.getNextPageBitmap();
                postInvalidate();
                return null;
            });
        }
    }

    public synchronized void setLineSpace(float lineSpace){
        PrefsManager.setLineSpaceRatio(lineSpace);
        prepareRender();
        if(loaded) {
            loaded = false;
            pageLoader.repaginate(o -> {
                loaded = true;
                currentBitmap = pageLoader.getCurrentPageBitmap();
                backBitmap = pageLoader.getNextPageBitmap();
                postInvalidate();
                return null;
            });
        }
    }

    public synchronized void setTextColor(int txtColor,int titleColor){
        prepareRender();
        pageLoader.setTextColor(txtColor,titleColor);
        if(loaded) {
            loaded = false;
            pageLoader.repaginate(o -> {
                loaded = true;
                currentBitmap = pageLoader.getCurrentPageBitmap();
                backBitmap = pageLoader.getNextPageBitmap();
                postInvalidate();
                return null;
            });
        }
    }

    public synchronized void reloadPages(){
        prepareRender();
        if(loaded) {
            loaded = false;
            // reload takes a callback with no argument, unlike repaginate.
            pageLoader.reload(() -> {
                loaded = true;
                currentBitmap = pageLoader.getCurrentPageBitmap();
                backBitmap = pageLoader.getNextPageBitmap();
                postInvalidate();
                return null;
            });
        }
    }

    public boolean isAtBookEnd() {
        return pageLoader.isAtBookEnd();
    }

    /*************************Public Api***********************************/

    /*************************Speak api***********************************/
    /*用户听书TTS调用，更新一下当前页小说内容*/
    public synchronized void restartAfterSpeak() {
        // Speaking uses the loader's separate speak-page bitmaps, not the normal current and next
        // pages.
        pageLoader.loadSpeakPages((o) -> {

            currentBitmap = pageLoader.getSpeakCurrentPage();
            backBitmap = pageLoader.getSpeakBackPage();
            postInvalidate();
            return null;
        });

        // Posted at once, before the speak pages finish loading. The same event code is sent by
        // resumeReading, and pauseReading sends 4.
        EventBus.getDefault().post(new ReadEvent(3, 0));
    }

    public void pauseReading() {
        pageLoader.pauseSpeaking();
        EventBus.getDefault().post(new ReadEvent(4, 0));
    }

    public void resumeReading() {
        pageLoader.resumeSpeaking();
        EventBus.getDefault().post(new ReadEvent(3, 0));
    }

    public void restartReading() {
        pageLoader.stopSpeech();
        restartAfterSpeak();
    }

    public void onSpeakTimeout() {
        MLog.e("===========>>>");
        pageLoader.stopSpeech();
        // When the timer ends, the last spoken page stays on screen.
        currentBitmap = pageLoader.getSpeakCurrentPage();
        backBitmap = pageLoader.getSpeakBackPage();
        postInvalidate();
        stopSpeakTimer();
    }


    public void stopSpeaking() {
        // 关闭TTS服务
        pageLoader.closeSpeaking();
        stopSpeakTimer();
    }

    private TimeTickReceiver speakReceiver;

    public void setSpeakTimer(int minutes) {
        // Any running timer is cancelled first, so a value of 0 or less only cancels.
        stopSpeakTimer();

        if (minutes > 0) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            speakReceiver = new TimeTickReceiver(minutes);
            // For example, 30 minutes means the receiver needs 30 ticks. Ticks come at minute
            // boundaries, so the first can arrive in under a minute and the timer can end up to a
            // minute early.
            getContext().registerReceiver(speakReceiver, filter);
        }
    }

    void stopSpeakTimer() {
        if (speakReceiver != null) {
            try{
                // Exceptions, such as the receiver already being unregistered, are ignored.
                // Clearing the field also makes getLeftSpeakingTime return -1.
                getContext().unregisterReceiver(speakReceiver);
            }catch (Exception ignore){

            }
            speakReceiver = null;
        }
    }

    public int getLeftSpeakingTime() {
        // -1 means no timer is running.
        return speakReceiver == null ? -1 : speakReceiver.remainingMinutes;
    }

    /*************************Speak api***********************************/

    public void setBattery(int level) {
        pageLoader.setBattery(level);
    }

    public void setPosition(int[] pos) {
        // pos holds chapter, page and a third value. Only chapter and page are used by
        // jumpToPosition, so [5, 2, 0] opens chapter 5 at page 2.
        jumpToPosition(pos[0], new int[]{pos[1], pos[2]});
    }

    public int[] getReadPos() {
        return pageLoader.getReadPos();
    }

    public String getHeadLine() {
        String title = pageLoader.getHeadLine();
        return title == null ? "" : title;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(pageLoader!=null) {
            // Lets the loader free its resources once the view leaves the window.
            pageLoader.destroy();
        }
    }

    // 每收到一次系统分钟广播，剩余时间减一
    class TimeTickReceiver extends BroadcastReceiver {
        public int remainingMinutes;

        TimeTickReceiver(int minutes) {
            remainingMinutes = minutes;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                // The count is decremented before the check, so a 1-minute timer ends on the first
                // tick. onSpeakTimeout calls stopSpeakTimer again, which does nothing because the
                // field is already null.
                if (--remainingMinutes <= 0) {
                    stopSpeakTimer();
                    onSpeakTimeout();
                }
            }
        }
    }
}

/*
 * Callbacks the reader view sends to its host for loading, touches, page-turn results and
 * boundaries, menu and side taps, full-screen touches, the end of the book and chapter changes.
 */
package com.zalratec.vmnovel.ui.activity.read.view;

/**
 * 阅读页事件: 加载、翻页、点击区域与章节变化
 */
public interface ReadListener {
    void onLoadStart();

    void onLoadFinished();

    void onTouchDown();

    /** @param status 翻页失败原因, 见 PageLoader.STATE_* */
    void onPageTurnFailed(int status);

    void onPageTurnStart();

    void onPageBoundary(int state);

    void onCenterClick();

    void onMenuClick();

    void onPrevPageClick();

    void onNextPageClick();

    void onFullScreenTouch();

    void onBookEnd();

    void onChapterChanged(int chapter);
}

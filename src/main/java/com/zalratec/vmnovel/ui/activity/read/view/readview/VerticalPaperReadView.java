/*
 * Animates a vertical slide page turn. The current page bitmap slides up to reveal the next page,
 * or down to reveal the previous one, with a thin gradient shadow along the moving edge.
 * handleTouch turns a swipe or tap into turnDirection, offsetY and dragPoint. onDraw paints from
 * those fields, and startSettleScroll with computeScroll finish the slide through the scroller.
 * The test touchY > dragPoint.y picks the next-page branch in every drawing and scrolling method,
 * and prepareRender restores an idle state where the current page fills the view.
 */
package com.zalratec.vmnovel.ui.activity.read.view.readview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;

import com.zalratec.vmnovel.data.entity.BookBean;
import com.zalratec.vmnovel.ui.activity.read.view.ReadListener;

public class VerticalPaperReadView extends BaseReadView {
    /**
     * touchY is the drag anchor: first the down point, then the point where the direction was
     * decided. downX and downY keep the original down point for tap tests.
     */
    protected float downX, downY, touchX, touchY;
    /**
     * Latest finger position. Only its y chooses the drawing branch; its x is carried through the
     * scroller unchanged.
     */
    protected PointF dragPoint = new PointF();
    /**
     * Only offsetY moves the page, negative while turning forward and positive while turning back.
     * offsetX is computed but never drawn.
     */
    protected float offsetX = 0, offsetY = 0;
    protected boolean directionDecided = false;
    /**
     * 1 turns to the next page, -1 to the previous one, and 0 means no turn. It is set at most
     * once per gesture, guarded by directionDecided.
     */
    protected int turnDirection = 0;
    /**
     * Set when ACTION_DOWN lands on a special region, so every later event of that gesture is
     * swallowed.
     */
    protected boolean tapHandled = false;
    /**
     * Filled by drawCurrentPage and reused as the clip by drawBackPage, so onDraw must call them
     * in that order.
     */
    private Path pagePath;
    GradientDrawable prevShadow, nextShadow;

    public VerticalPaperReadView(Context context, BookBean b, ReadListener clk) {
        super(context, b, clk);
        dragPoint.x = 0.01f;
        dragPoint.y = 0.01f;

        pagePath = new Path();

        // The second colour has a zero alpha byte, so each shadow fades to transparent. prevShadow
        // is darkest at its bottom edge and nextShadow at its top.
        int[] shadowColors = new int[]{0xaa666666, 0x666666};
        prevShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        prevShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        nextShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        nextShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    protected void setDragPoint(float x, float y) {
        dragPoint.x = x;
        dragPoint.y = y;
    }

    @Override
    protected boolean handleTouch(MotionEvent evt) {
        // Touches on special page regions are consumed before any page turning
        if (evt.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Codes 3, 4 and 2 call the menu, previous-page and next-page callbacks, and 1 is
            // consumed silently. Other codes reach the turning logic.
            int tapRegion = pageLoader.getTouchRegion(0, 0, evt.getX(), evt.getY());
            switch (tapRegion) {
                default:
                    tapHandled = false;
                    break;
                case 3:
                    pageController.onMenuClick();
                    tapHandled = true;
                    return true;
                case 4:
                    pageController.onPrevPageClick();
                    tapHandled = true;
                    return true;
                case 2:
                    pageController.onNextPageClick();
                    tapHandled = true;
                    return true;
                case 1:
                    tapHandled = true;
                    return true;
            }
        }
        if (tapHandled) return true;

        // At the book end and in full-screen mode, only ACTION_DOWN fires a callback; the rest of
        // the gesture is absorbed.
        if (isAtBookEnd()) {
            if (evt.getActionMasked() == MotionEvent.ACTION_DOWN) pageController.onBookEnd();
            return true;
        }
        if (this.fullScreen) {
            if (evt.getActionMasked() == MotionEvent.ACTION_DOWN) pageController.onFullScreenTouch();
            return true;
        }
        // Set before the switch, so offsets and drawing branches always see the newest position.
        setDragPoint(evt.getX(), evt.getY());
        switch (evt.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resets leftovers from the previous turn. With dragPoint equal to touchY, the
                // backward branch draws the still page at zero offset.
                prepareRender();
                touchX = downX = evt.getX();
                touchY = downY = evt.getY();
                offsetX = 0;
                offsetY = 0;
                directionDecided = false;
                currentBitmap = pageLoader.getCurrentPageBitmap();
                backBitmap = pageLoader.getNextPageBitmap();
                // A new touch stops any running settle animation.
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    this.postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!directionDecided) {
                    // A vertical drag of more than 30px decides the turn direction
                    if (evt.getY() < downY - 30) {
                        directionDecided = true;
                        if (pageLoader.hasNextPage()) {
                            backBitmap = pageLoader.getNextPageBitmap();
                            // Re-anchoring avoids a 30px jump when sliding starts.
                            touchX = evt.getX();
                            touchY = evt.getY();
                            turnDirection = 1;
                        } else {
                            backBitmap = pageLoader.getCurrentPageBitmap();
                            turnDirection = 0;
                            pageController.onPageBoundary(pageLoader.getPageState());
                        }
                    } else if (evt.getY() > downY + 30) {
                        directionDecided = true;
                        if (pageLoader.hasPrevPage()) {
                            backBitmap = pageLoader.getPrevPageBitmap();
                            touchX = evt.getX();
                            touchY = evt.getY();
                            turnDirection = -1;
                        } else {
                            backBitmap = pageLoader.getCurrentPageBitmap();
                            turnDirection = 0;
                            pageController.onPageBoundary(pageLoader.getPageState());
                        }
                    }
                } else {
                    if (turnDirection != 0) {
                        // With touchY=760, a move to y=600 gives offsetY=-160 and lifts the page
                        // 160px.
                        offsetX = dragPoint.x - touchX;
                        offsetY = dragPoint.y - touchY;
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap: touchY still equals downY here, because undecided moves leave it alone.
                if (!directionDecided) {
                    if (pageLoader.getTapArea(downX, downY) == 1) {
                        turnDirection = 0;
                    } else if (touchY < screenHeight * 0.33) {
                        if (pageLoader.hasPrevPage()) {
                            backBitmap = pageLoader.getPrevPageBitmap();
                            touchX = evt.getX();
                            touchY = evt.getY();
                            offsetX = 0;
                            // An offsetY of +1 puts dragPoint.y just below touchY, selecting the
                            // backward branch. The -1 below selects the forward branch.
                            offsetY = 1;
                            setDragPoint(touchX + offsetX, touchY + offsetY);
                            turnDirection = -1;
                        } else {
                            backBitmap = pageLoader.getCurrentPageBitmap();
                            turnDirection = 0;
                            pageController.onPageBoundary(pageLoader.getPageState());
                        }
                    } else if (touchY > screenHeight * 0.67) {
                        if (pageLoader.hasNextPage()) {
                            backBitmap = pageLoader.getNextPageBitmap();
                            touchX = evt.getX();
                            touchY = evt.getY();
                            offsetX = 0;
                            offsetY = -1;
                            setDragPoint(touchX + offsetX, touchY + offsetY);
                            turnDirection = 1;
                        } else {
                            backBitmap = pageLoader.getCurrentPageBitmap();
                            turnDirection = 0;
                            pageController.onPageBoundary(pageLoader.getPageState());
                        }
                    } else {
                        pageController.onCenterClick();
                        turnDirection = 0;
                    }
                    directionDecided = true;
                }
                // No turn resets to idle. Otherwise the controller is notified, the 700 ms settle
                // starts from the current offset, and the loader turns forward (true) or back
                // (false).
                if (turnDirection == 0) {
                    prepareRender();
                } else if (turnDirection > 0) {
                    pageController.onPageTurnStart();
                    startSettleScroll();
                    pageLoader.turnPage(true, null);
                } else if (turnDirection < 0) {
                    pageController.onPageTurnStart();
                    startSettleScroll();
                    pageLoader.turnPage(false, null);
                }
                postInvalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawCurrentPage must run first because it rebuilds pagePath. The shadow is drawn last,
        // on top.
        drawCurrentPage(canvas);
        drawBackPage(canvas);
        drawFoldShadow(canvas);
    }

    protected void drawCurrentPage(Canvas canvas) {
        pagePath.reset();
        canvas.save();
        // Forward branch: the path is the strip from the page's lifted bottom edge to the screen
        // bottom, and the page is drawn outside it. With height 1920 and offsetY -300, the strip
        // spans y 1620 to 1920.
        if (touchY > dragPoint.y) {
            pagePath.moveTo(0, screenHeight + offsetY);
            pagePath.lineTo(screenWidth, screenHeight + offsetY);
            pagePath.lineTo(screenWidth, screenHeight);
            pagePath.lineTo(0, screenHeight);
            pagePath.lineTo(0, screenHeight + offsetY);
            pagePath.close();
            canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
            canvas.drawBitmap(currentBitmap, 0, offsetY, null);
        } else {
            // Backward branch: the path covers the page from offsetY down to the bottom, and the
            // page is drawn only inside it.
            pagePath.moveTo(0, offsetY);
            pagePath.lineTo(screenWidth, offsetY);
            pagePath.lineTo(screenWidth, screenHeight);
            pagePath.lineTo(0, screenHeight);
            pagePath.lineTo(0, offsetY);
            pagePath.close();
            canvas.clipPath(pagePath);
            canvas.drawBitmap(currentBitmap, 0, offsetY, null);
        }
        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    protected void drawFoldShadow(Canvas canvas) {
        canvas.save();
        if (touchY > dragPoint.y) {
            // A 10px-high shadow centred on the moving edge, at screenHeight+offsetY when turning
            // forward and at offsetY when turning back.
            nextShadow.setBounds(0, (int) (screenHeight + offsetY - 5),
                    screenWidth, (int) (screenHeight + offsetY + 5));
            nextShadow.draw(canvas);
        } else {
            prevShadow.setBounds(0, (int) (offsetY - 5), screenWidth, (int) (offsetY + 5));
            prevShadow.draw(canvas);
        }
        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    protected void drawBackPage(Canvas canvas) {
        canvas.save();
        // The back page shows only in the uncovered strip; at idle offset 0 that strip is empty.
        if (touchY > dragPoint.y) {
            canvas.clipPath(pagePath);
            canvas.drawBitmap(backBitmap, 0, 0, null);
        } else {
            canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
            canvas.drawBitmap(backBitmap, 0, 0, null);
        }
        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public void refreshView() {
        // Forces a forward turn without a gesture. dragPoint one pixel above the 80% point gives
        // offsetY -1. On a 1920px screen, touchY is 1536 and the settle runs from 1919 to 0.
        touchX = screenWidth * 0.8f;
        touchY = screenHeight * 0.8f;
        dragPoint.x = touchX - 1;
        dragPoint.y = touchY - 1;
        offsetX = dragPoint.x - touchX;
        offsetY = dragPoint.y - touchY;
        currentBitmap = pageLoader.getCurrentPageBitmap();
        if (pageLoader.hasNextPage()) {
            backBitmap = pageLoader.getNextPageBitmap();
            startSettleScroll();
            this.postInvalidate();
            pageLoader.turnPage(true, null);
        } else {
            backBitmap = pageLoader.getCurrentPageBitmap();
            pageController.onPageBoundary(pageLoader.getPageState());
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller.computeScrollOffset()) {
            float x = this.scroller.getCurrX();
            float y = this.scroller.getCurrY();
            // Forward turns map y to offsetY = y - screenHeight, ending at -screenHeight. Backward
            // turns use y directly, ending at screenHeight.
            if (touchY > dragPoint.y) offsetY = -(screenHeight - y);
            else offsetY = y;
            // The scroll has no x travel, so currX stays at the truncated start value taken from
            // dragPoint.x.
            dragPoint.x = x;
            postInvalidate();
        }
    }

    @Override
    protected void prepareRender() {
        // touchY 0 below dragPoint.y 0.1 selects the backward branch with zero offset, showing
        // only the current page.
        touchX = 0;
        touchY = 0;
        downX = 0;
        downY = 0;
        setDragPoint(0.1f, 0.1f);
        offsetX = 0;
        offsetY = 0;
    }

    @Override
    protected boolean usesAnimation() {
        return true;
    }

    protected void startSettleScroll() {
        // Example with height 1920 and offsetY -300: start 1620 and dy -1620, so the bottom edge
        // reaches 0. Backward with offsetY 200: start 200 and dy 1720, ending at 1920.
        if (touchY > dragPoint.y) {
            int dy = (int) (-(screenHeight + offsetY));
            int startY = (int) (screenHeight + offsetY);
            this.scroller.startScroll((int) dragPoint.x, startY, 0, dy, 700);
        } else {
            int dy = (int) (screenHeight - offsetY);
            int startY = (int) (offsetY);
            this.scroller.startScroll((int) dragPoint.x, startY, 0, dy, 700);
        }
    }
}

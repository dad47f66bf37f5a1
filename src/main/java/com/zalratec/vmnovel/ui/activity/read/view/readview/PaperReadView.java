/*
 * Animates a horizontal slide page turn. The current page bitmap slides left to reveal the next
 * page, or right to reveal the previous one, with a thin gradient shadow along the moving edge.
 * handleTouch turns a gesture into turnDirection, offsetX and dragPoint. onDraw paints from those
 * fields, and startSettleScroll with computeScroll drive the scroller that finishes the slide. The
 * test touchX > dragPoint.x picks the next-page branch in every drawing and scrolling method, and
 * prepareRender returns the fields to an idle state where the current page covers the whole view.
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

public class PaperReadView extends BaseReadView {
    /**
     * touchX and touchY anchor the drag: they start at the down point and move to the point where
     * the direction was decided, so offsetX measures only travel after that point. downX and downY
     * keep the down point for tap tests.
     */
    protected float downX, downY, touchX, touchY;
    /**
     * Latest finger position, replaced on every handled event. Its x relative to touchX chooses
     * between the forward and backward drawing branches.
     */
    protected PointF dragPoint = new PointF();
    /**
     * Horizontal shift of the current page, negative while turning forward and positive while
     * turning back. offsetY is kept in step but never used for drawing.
     */
    protected float offsetX = 0, offsetY = 0;
    protected boolean directionDecided = false;
    /**
     * 1 turns to the next page, -1 to the previous one, and 0 means no turn. It is fixed once per
     * gesture, when directionDecided becomes true.
     */
    protected int turnDirection = 0;
    /**
     * Set when ACTION_DOWN lands on a special region, so the rest of that gesture is swallowed.
     * Only a later ACTION_DOWN outside those regions clears it.
     */
    protected boolean tapHandled = false;
    /**
     * Built in drawCurrentPage and reused as the clip in drawBackPage.
     */
    private Path pagePath;
    GradientDrawable prevShadow, nextShadow;

    public PaperReadView(Context context, BookBean b, ReadListener clk) {
        super(context, b, clk);
        dragPoint.x = 0.01f;
        dragPoint.y = 0.01f;
        pagePath = new Path();
        // The second colour has a zero alpha byte, so each shadow fades from a partly opaque grey
        // to fully transparent. prevShadow is darkest at its right edge and nextShadow at its
        // left.
        int[] shadowColors = new int[]{0xaa666666, 0x666666};
        prevShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, shadowColors);
        prevShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        nextShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shadowColors);
        nextShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    protected void setDragPoint(float x, float y) {
        dragPoint.x = x;
        dragPoint.y = y;
    }

    @Override
    protected boolean handleTouch(MotionEvent event) {
        // Touches on special page regions are consumed before any page turning
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Region codes 1 to 4 end the gesture here: 3 opens the menu, 4 and 2 jump to the
            // previous and next page, and 1 is consumed with no action. Any other code falls
            // through to page turning.
            int tapRegion = pageLoader.getTouchRegion(0, 0, event.getX(), event.getY());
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
        // Later events of a gesture whose ACTION_DOWN hit a special region are dropped without
        // moving the page.
        if (tapHandled) return true;
        // At the book end and in full-screen mode, only ACTION_DOWN fires a callback; every other
        // event is consumed and nothing moves.
        if (isAtBookEnd()) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) pageController.onBookEnd();
            return true;
        }
        if (this.fullScreen) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) pageController.onFullScreenTouch();
            return true;
        }
        // Updated before the switch, so the MOVE offset and the drawing branch use the newest
        // position, including the ACTION_UP position.
        setDragPoint(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any offset left from a previous turn. Afterwards dragPoint equals touchX,
                // so drawing takes the backward branch at zero offset and shows the still current
                // page.
                prepareRender();
                touchX = downX = event.getX();
                touchY = downY = event.getY();
                offsetX = 0;
                offsetY = 0;
                directionDecided = false;
                currentBitmap = pageLoader.getCurrentPageBitmap();
                backBitmap = pageLoader.getNextPageBitmap();
                // A running settle animation is cut short, so a new gesture starts from a still
                // page.
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    this.postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!directionDecided) {
                    // A horizontal drag of more than 30px decides the turn direction
                    if (event.getX() < downX - 30) {
                        directionDecided = true;
                        if (pageLoader.hasNextPage()) {
                            backBitmap = pageLoader.getNextPageBitmap();
                            // Re-anchoring here makes the page start sliding from zero, instead of
                            // jumping by the 30px threshold.
                            touchX = event.getX();
                            touchY = event.getY();
                            turnDirection = 1;
                        } else {
                            backBitmap = pageLoader.getCurrentPageBitmap();
                            turnDirection = 0;
                            pageController.onPageBoundary(pageLoader.getPageState());
                        }
                    } else if (event.getX() > downX + 30) {
                        directionDecided = true;
                        if (pageLoader.hasPrevPage()) {
                            backBitmap = pageLoader.getPrevPageBitmap();
                            touchX = event.getX();
                            touchY = event.getY();
                            turnDirection = -1;
                        } else {
                            backBitmap = pageLoader.getCurrentPageBitmap();
                            turnDirection = 0;
                            pageController.onPageBoundary(pageLoader.getPageState());
                        }
                    }
                } else {
                    if (turnDirection != 0) {
                        // With touchX=460, a move to x=300 gives offsetX=-160 and shifts the page
                        // 160px left. When no turn is possible, the offsets stay at zero.
                        offsetX = dragPoint.x - touchX;
                        offsetY = dragPoint.y - touchY;
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No threshold was crossed, so the gesture is a tap. touchX still equals downX,
                // because undecided moves never change it.
                if (!directionDecided) {
                    if (pageLoader.getTapArea(downX, downY) == 1) {
                        turnDirection = 0;
                    } else if (touchX < screenWidth * 0.33) {
                        if (pageLoader.hasPrevPage()) {
                            backBitmap = pageLoader.getPrevPageBitmap();
                            touchX = event.getX();
                            touchY = event.getY();
                            // The one-pixel offset puts dragPoint just right of touchX, so drawing
                            // and the settle scroll take the backward branch. The -1 below selects
                            // the forward branch the same way.
                            offsetX = 1;
                            offsetY = 0;
                            setDragPoint(touchX + offsetX, touchY + offsetY);
                            turnDirection = -1;
                        } else {
                            backBitmap = pageLoader.getCurrentPageBitmap();
                            turnDirection = 0;
                            pageController.onPageBoundary(pageLoader.getPageState());
                        }
                    } else if (touchX > screenWidth * 0.67) {
                        if (pageLoader.hasNextPage()) {
                            backBitmap = pageLoader.getNextPageBitmap();
                            touchX = event.getX();
                            touchY = event.getY();
                            offsetX = -1;
                            offsetY = 0;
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
                // A cancelled turn resets to idle. A real turn notifies the controller, starts the
                // 700 ms settle from the current offset, then asks the loader to turn forward
                // (true) or back (false).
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
        // Order matters: drawCurrentPage rebuilds pagePath before drawBackPage clips with it. The
        // shadow is drawn last, over both pages.
        drawCurrentPage(canvas);
        drawBackPage(canvas);
        drawFoldShadow(canvas);
    }

    protected void drawCurrentPage(Canvas canvas) {
        pagePath.reset();
        canvas.save();
        // Forward branch: the path is the strip between the page's shifted right edge and the
        // screen edge, and the current page is clipped to everything outside it. With width 1080
        // and offsetX -200, the strip spans x 880 to 1080.
        if (touchX > dragPoint.x) {
            pagePath.moveTo(screenWidth + offsetX, 0);
            pagePath.lineTo(screenWidth + offsetX, screenHeight);
            pagePath.lineTo(screenWidth, screenHeight);
            pagePath.lineTo(screenWidth, 0);
            pagePath.lineTo(screenWidth + offsetX, 0);
            pagePath.close();
            canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
            canvas.drawBitmap(currentBitmap, offsetX, 0, null);
        } else {
            // Backward branch: the path covers the page from offsetX to the right edge, and the
            // page is drawn only inside it.
            pagePath.moveTo(offsetX, 0);
            pagePath.lineTo(offsetX, screenHeight);
            pagePath.lineTo(screenWidth, screenHeight);
            pagePath.lineTo(screenWidth, 0);
            pagePath.lineTo(offsetX, 0);
            pagePath.close();
            canvas.clipPath(pagePath);
            canvas.drawBitmap(currentBitmap, offsetX, 0, null);
        }
        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    protected void drawFoldShadow(Canvas canvas) {
        canvas.save();
        if (touchX > dragPoint.x) {
            // A 10px-wide shadow centred on the moving edge, at screenWidth+offsetX for a forward
            // turn and at offsetX for a backward turn.
            nextShadow.setBounds((int) (screenWidth + offsetX - 5), 0,
                    (int) (screenWidth + offsetX + 5), screenHeight);
            nextShadow.draw(canvas);
        } else {
            prevShadow.setBounds((int) (offsetX - 5), 0, (int) (offsetX + 5), screenHeight);
            prevShadow.draw(canvas);
        }
        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    protected void drawBackPage(Canvas canvas) {
        canvas.save();
        // The back page fills only the uncovered strip. At idle, with offset 0, the area outside
        // the path is empty, so nothing of it shows.
        if (touchX > dragPoint.x) {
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
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller.computeScrollOffset()) {
            float x = this.scroller.getCurrX();
            // Forward turns run x from the page's right edge down to 0, so offsetX = x -
            // screenWidth and ends at -screenWidth. Backward turns use x directly and end at
            // screenWidth.
            if (touchX > dragPoint.x) offsetX = -(screenWidth - x);
            else offsetX = x;
            postInvalidate();
        }
    }

    protected void startSettleScroll() {
        // Example with width 1080 and offsetX -200: start 880 and dx -880, so the right edge
        // reaches 0 in 700 ms. Backward with offsetX 150: start 150 and dx 930, ending at 1080.
        if (dragPoint.x < touchX) {
            int dx = (int) (-(screenWidth + offsetX));
            int startX = (int) (screenWidth + offsetX);
            this.scroller.startScroll(startX, 0, dx, 0, 700);
        } else {
            int dx = (int) (screenWidth - offsetX);
            int startX = (int) offsetX;
            this.scroller.startScroll(startX, 0, dx, 0, 700);
        }
    }

    @Override
    protected void prepareRender() {
        // In the idle state, touchX 0 is below dragPoint.x 0.1, so the backward branch runs with
        // zero offset and only the current page is visible.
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

    @Override
    public void refreshView() {
        // Forces a forward turn without a gesture. Putting dragPoint one pixel left of the 80%
        // point selects the forward branch with offsetX -1. On a 1080px screen, touchX is 864 and
        // the settle runs from 1079 to 0.
        touchX = screenWidth * 0.8f;
        touchY = screenHeight * 0.8f;
        setDragPoint(touchX - 1, touchY - 1);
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
}

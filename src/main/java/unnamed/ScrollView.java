/*
 * Wraps one child in a vertically scrolling viewport. The child is laid out with unbounded height,
 * and a negative offset shifts it upward. Dragging moves the offset directly, while releases and
 * display changes start a FlingScroller bounded to the scrollable range. Key navigation either
 * scrolls the focused leaf into view or moves by one font line. Each scroll shows a thin
 * indicator, which a ScrollIndicatorHideTask later hides. ScrollResetTask and FlingScroller reach
 * back into the view through the static helpers at the end.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScrollView extends Container{
    /**
     * Scroll position in pixels, where 0 shows the top of the content. A fling keeps it between
     * min(0, height minus content height) and 0.
     */
    public int offset;
    /**
     * True only when the content is taller than the viewport. While it is false, pointer events go
     * straight to the children.
     */
    public boolean scrolling;
    public boolean drawIndicator;
    /**
     * The last pointer y, used to turn each drag event into a delta.
     */
    public int touchY;
    /**
     * Set once the offset has moved at least 10 pixels since the press, so that the following
     * release is consumed instead of reaching the children.
     */
    public boolean dragged;
    /**
     * A value of -1 means no drag start has been recorded.
     */
    public int dragStartOffset;
    public int indicatorColor;
    public int indicatorMinLength;
    public int indicatorRadius;
    public int indicatorMargin;
    public int indicatorInset;
    /**
     * The active scroller, or null. It is cleared when stopped here, or when the scroller reports
     * a cancelled stop.
     */
    public Scroller fling;
    public boolean indicatorsEnabled;
    public boolean indicatorVisible;
    public Task hideTask;
    public Task resetTask;
    /**
     * The cached sum of child heights. It is recomputed only after a layout sets contentDirty.
     */
    public int contentHeightCache;
    public boolean contentDirty;
    public boolean flinging;

    public ScrollView(Component child){
        indicatorColor = 0x888C88;
        indicatorMinLength = 3;
        indicatorRadius = 2;
        indicatorMargin = 4;
        indicatorInset = 5;
        dragStartOffset = -1;
        fling = null;
        indicatorsEnabled = true;
        hideTask = null;
        resetTask = null;
        contentHeightCache = 0;
        contentDirty = false;
        flinging = false;
        drawIndicator = true;
        // The child added here is the one that the later methods reach through getChild(0).
        super.add(child, false);
    }

    /**
     * Lays the child out with unbounded height so it reaches its natural height, then clamps this
     * view to the limits. For example, a 400 px child in a 100 px limit gives a height of 100 and
     * sets scrolling to true. An exception is only printed.
     */
    protected final void layoutChildren(int maxWidth, int maxHeight){
        try{
            Component child = getChild(0);
            layoutChild(child, maxWidth, Integer.MAX_VALUE);
            int width = Math.min(child.bounds.width, maxWidth);
            int height = Math.min(child.bounds.height, maxHeight);
            setSize(width, height);
            // Marks the cached content height as stale, so the next line recomputes it from the
            // new child size.
            contentDirty = true;
            scrolling = contentHeight() > height;
        } catch(Exception e){
            System.out.println("ScrollView.layoutChildren() ");
        }
    }

    private int contentHeight(){
        if(contentDirty){
            contentDirty = false;
            int h = 0;
            Container c = this;
            
            for (int i = 0; i < c.children.size(); i++) {
                Component child = (Component) c.children.elementAt(i);
                h += child.bounds.height;
            }

            contentHeightCache = h;
        }
        return contentHeightCache;
    }

    /**
     * Velocity is clamped to ±1000. The offset range runs from min(0, height minus content height)
     * up to 0; for example, a 100 px view over 400 px of content gives -300 to 0. The values 300
     * and 10000 are passed as the decay time and threshold.
     */
    private void startFling(int velocity){
        velocity = Math.max(Math.min(1000, velocity), -1000);
        fling = new FlingScroller(this, offset, velocity, Math.min(0, bounds.height - contentHeight()), 0, 300, 10000, true);
        fling.start();
    }

    /**
     * Cancels and drops the active fling, and returns whether one existed.
     */
    private boolean stopFling(){
        if(fling != null){
            fling.cancel();
            fling = null;
            return true;
        }
        return false;
    }

    protected final void onShow(){
        super.onShow();
        // Each time the view is shown, it starts a zero-velocity fling from the current offset.
        startFling(0);
    }

    final boolean dispatchPointer(PointerEvent event){
        if(!scrolling){
            return super.dispatchPointer(event);
        }
        switch(event.getType()){
            case 0:
                touchY = event.getY();
                dragged = false;
                dragStartOffset = offset;
                break;
            case 1: 
                int ydiff = event.getY() - touchY;
                touchY = event.getY();
            {
                int h = contentHeight();

                // A drag applies only when no fling is running, or while the offset lies strictly
                // inside the range (height minus content height, 0). For example, with a range of
                // -300 to 0, an offset of 0 blocks dragging while a fling exists.
                if(fling == null || (offset > bounds.height - h && offset < 0)) {
                    offset = this.offset + ydiff;
                    showIndicator();

                    // Each applied drag schedules or restarts a 1000 ms reset task, which starts a
                    // fling if none is running.
                    if (resetTask == null) {
                        resetTask = new ScrollResetTask(this, 1000);
                        resetTask.cancel();
                    } else {
                        resetTask.restart();
                    }
                    invalidate();
                }
            }

                // A drag without a recorded press start (-1) takes the current offset as its
                // start.
                if(dragStartOffset == -1){
                    dragStartOffset = offset;
                    dragged = false;
                }

                if(!dragged){
                    // Compares the magnitudes of the start and current offsets. For example,
                    // moving from -20 to -32 gives 12, which marks the gesture as a drag.
                    int dist = Math.abs(Math.abs(dragStartOffset) - Math.abs(offset));
                    if(dist >= 10){
                        dragged = true;
                    }
                }

                invalidate();
                break;
            case 2:
            case 4:
                stopFling();
                startFling(0);
                // Returning true keeps a release that ended a drag from reaching the children, and
                // resets the drag state for the next press.
                if (dragged){     
                    dragStartOffset = -1;
                    dragged = false;
                    return true;
                }
                break;
            case 3:
                stopFling();
                break;
        }
        return super.dispatchPointer(event);
    }

    public final boolean isScrolling(){
        return scrolling;
    }

    /**
     * Reports a position shifted by offset, so that positions derived from it move with the
     * content. Code that needs the fixed viewport uses super.getY() instead.
     */
    public final int getY(){
        return super.getY() + offset;
    }

    /**
     * Intersects the viewport with the incoming clip and paints inside that area. It then restores
     * the original clip so that later drawing is unaffected.
     */
    final void paint(Graphics g){
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        Rect clip = new Rect(cx, cy, cw, ch);
        Rect viewport = new Rect(super.getX(), super.getY(), bounds.width, bounds.height);
        Rect r1 = viewport;
        Rect r2 = clip;
        // Using long values keeps the right and bottom edge sums from overflowing int.
        long x1 = r1.x;
        long y1 = r1.y;
        long x2 = r2.x;
        long y2 = r2.y;
        long x = x1;
        long y = y1;
        long w = r1.width;
        long h = r1.height;
        long clipX = x2;
        long clipY = y2;
        long clipW = r2.width;
        long clipH = r2.height;
        long right = x + w;
        long bottom = y + h;
        long clipRight = clipX + clipW;
        long clipBottom = clipY + clipH;
        
        // intersect the viewport with the current clip
        if (x1 < x2) {
            x = clipX;
        }
        if (y1 < y2) {
            y = clipY;
        }

        if (right > clipRight) {
            right = clipRight;
        }
        if (bottom > clipBottom) {
            bottom = clipBottom;
        }

        // Turns the edges back into a width and height. A clip that does not overlap the viewport
        // yields zero or negative values here.
        right -= x;
        bottom -= y;
        if (right < Integer.MIN_VALUE) {
            right = Integer.MIN_VALUE;
        }
        if (bottom < Integer.MIN_VALUE) {
            bottom = Integer.MIN_VALUE;
        }
        Rect r = new Rect((int)x, (int)y, (int)right, (int)bottom);
        
        g.setClip(r.x, r.y, r.width, r.height);
        super.paint(g);
        g.setClip(clip.x, clip.y, clip.width, clip.height);
    }

    protected final void paintChildren(Graphics g){
        try{
            int ocolor = g.getColor();
            // Fills a viewport-sized buffer with 0xFFFFFF pixels and draws it with alpha
            // processing at the unscrolled viewport, before the children are painted.
            int pixels[] = new int[bounds.width * bounds.height];

            for(int i = 0; i < pixels.length; i++)
                pixels[i] = 16777215;

            g.drawRGB(pixels, 0, bounds.width, getX(), super.getY(), bounds.width, bounds.height, true);
            g.setColor(ocolor);
        } catch(Exception e){
            System.out.println((new StringBuffer("ERROR: ScrollView.paintChildren() ")).append(e).toString());
        }
        super.paintChildren(g);
        if(drawIndicator) {
            ScrollView sv = this;
            int offset = sv.offset;
            int ch = sv.contentHeight();
            int h = sv.bounds.height;
            int w = sv.bounds.width;
            int ocolor = g.getColor();
            // The indicator is drawn only when the content exceeds the viewport and the indicator
            // is visible. Its length is the visible share of the inset track, with
            // indicatorMinLength as the minimum. For example, with h 100, content 400 and inset 5,
            // the track is 90, the length is 90*100/400+1 = 23, and an offset of -200 puts its top
            // at 5+90*200/400 = 50.
            if(ch > h && sv.indicatorVisible){
                int maxH = h - 2 * sv.indicatorInset;
                int indicatorH = Math.max(maxH * h / ch + 1, sv.indicatorMinLength);
                int indicatorY = sv.indicatorInset + (maxH * -offset) / ch;
                int indicatorBottom = indicatorY + indicatorH;

                // Clamps the bar into the track. If it runs past the top, it is pinned to the
                // inset; if it runs past the bottom, it ends at h minus the inset. In both cases
                // at least indicatorMinLength is kept.
                if(indicatorY < sv.indicatorInset) {
                    indicatorY = sv.indicatorInset;
                    indicatorBottom = Math.max(indicatorY + sv.indicatorMinLength, indicatorBottom);
                } else if(indicatorBottom > h - sv.indicatorInset){
                    indicatorBottom = h - sv.indicatorInset;
                    indicatorY = Math.min(indicatorBottom - sv.indicatorMinLength, indicatorY);
                }

                g.setColor(sv.indicatorColor);
                // The bar is indicatorMinLength wide, sits indicatorMargin in from the right edge,
                // and is positioned relative to the unscrolled top.
                g.fillRoundRect(sv.getX() + w - sv.indicatorMinLength - sv.indicatorMargin, indicatorY + super.getY(), sv.indicatorMinLength, indicatorBottom - indicatorY, sv.indicatorRadius, sv.indicatorRadius);
            }
            g.setColor(ocolor);
        }
    }

    /**
     * Hit-tests against the unscrolled viewport, and points exactly on the edges count as outside.
     */
    public final boolean containsPoint(int x, int y) {
        int x1 = super.getX();
        int x2 = x1 + this.bounds.width;
        int y1 = super.getY();
        int y2 = y1 + this.bounds.height;
        return x > x1 && x < x2 && y > y1 && y < y2 ? true : false;
    }

    protected final void onHide(){
        super.onHide();
        if(scrolling)
            stopFling();
    }

    /**
     * After a size change, any fling is replaced by a fresh zero-velocity one that starts from the
     * current offset.
     */
    protected final void onSizeRestored(){
        super.onSizeRestored();
        if(scrolling){
            stopFling();
            startFling(0);
        }
    }

    /**
     * Marks the indicator visible. When indicators are enabled, it also creates a 1000 ms hide
     * task or restarts the existing one, then repaints.
     */
    private synchronized void showIndicator(){
        indicatorVisible = true;
        if(!indicatorsEnabled){
            return;
        }
        if(hideTask == null){
            hideTask = new ScrollIndicatorHideTask(this, 1000);
            hideTask.cancel();
        } else 
            hideTask.restart();
     
        invalidate();
    }

    /**
     * Runs from the hide task. Dropping hideTask makes the next showIndicator build a new one.
     */
    private synchronized void hideIndicator(){
        indicatorVisible = false;
        hideTask = null;
        invalidate();
    }

    /**
     * When a component below this view gains focus, the focused leaf is scrolled into view.
     */
    final void propagateFocus(Component source, boolean gained) {
        super.propagateFocus(source, gained);
        if(gained){
            scrollToFocused();
        }
    }

    /**
     * A Container child handles focus movement itself. The axis is 0 for horizontal moves and 1
     * for vertical ones, the direction is 1 for right or down, and false is returned. Otherwise,
     * focus moves if it can and is scrolled into view; if it cannot, the offset moves by one
     * default-font line.
     */
    protected final boolean onNavigate(int dx, int dy){
        Component child = getChild(0);
        if(child instanceof Container){
            int nav = dx != 0 ? 0 : 1;
            int dir = dx > 0 || dy > 0 ? 1 : -1;
            Container panel = (Container)child;
            panel.findNextFocus(dir, nav);
            return false;
        } else{
            boolean hasFocusable = super.onNavigate(dx, dy);
            if(hasFocusable){
            scrollToFocused();
            } else {
                Component focusedSubview;
                if((focusedSubview = getFocusedLeaf()) != null){
                    int i = focusedSubview.getY() - getY();
                    int i1 = i + focusedSubview.bounds.height;

                    int viewportHeight = bounds.height;
                    if(dy > 0){
                        // Scrolling down by a line happens only while the focused leaf's bottom
                        // lies below the visible area.
                        if(i1 > Math.abs(offset) + viewportHeight){
                            Font f = Font.getDefaultFont();
                            int lineHeight = f.getHeight();
                            offset = this.offset - lineHeight;
                            showIndicator();
                            return true;
                        }
                    } else{
                        if(dy < 0){
                            if(offset < 0){
                                Font f = Font.getDefaultFont();
                                // Scrolling up adds one line and stops at 0. For example, an
                                // offset of -30 with a 12 px font gives -18, while -5 gives 0.
                                int lineHeight = f.getHeight() + this.offset;
                                if(lineHeight > 0){
                                    lineHeight = 0;
                                }
                                offset = lineHeight;
                                showIndicator();
                                return true;
                            }
                        }
                    }
                }
            }
            return hasFocusable;
        }
    }

    /**
     * Brings the focused leaf into view. A leaf above the visible area is aligned to the top, and
     * one below it is aligned to the bottom. For example, a viewport of 100 and a leaf bottom of
     * 250 give an offset of -150.
     */
    private void scrollToFocused(){
        Component focusedSubview;
        if((focusedSubview = getFocusedLeaf()) != null){
            int relY = focusedSubview.getY() - getY();
            int endY = relY + focusedSubview.bounds.height;

            int startY = relY;
            int viewportHeight = bounds.height;
            Log.print(((new StringBuffer("ScrollView.scrollToFocused() ")).append(startY).append(" ").append(endY).append(" ").append(this.offset).append(" ").append(viewportHeight)).toString());
            if(startY < Math.abs(offset)) {
                offset = -startY;
                showIndicator();
            } else if(endY > Math.abs(offset) + viewportHeight){
                offset = viewportHeight - endY;
                showIndicator();
            }
        }
    }
    
    /**
     * These static helpers let the tasks and scroller in this package reach the view's private
     * methods. setOffset shows the indicator and repaints, and it drops the fling when the stop
     * was a cancellation.
     */
    static void setOffset(ScrollView s, int offset, boolean stopFling){
        s.offset = offset;
        s.showIndicator();
        s.invalidate();
        if(stopFling){
            s.fling = null;
        }
    }

    static Scroller getFling(ScrollView s){
        return s.fling;
    }

    static void restartFling(ScrollView s, int velocity){
        s.startFling(velocity);
    }

    /**
     * Clearing the reference makes the next applied drag create a fresh reset task.
     */
    static void clearResetTask(ScrollView s, Task task){
        s.resetTask = null;
    }

    static void hideIndicatorFor(ScrollView s){
        s.hideIndicator();
    }
}

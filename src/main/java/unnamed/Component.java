/*
 * Base node of the UI tree, whose bounds sit relative to the parent, so canvas positions and hit
 * tests add offsets up the parent chain. Painting runs fixed hooks in order (background,
 * decoration, content, children, border, overlay) and skips invisible components, while repaint
 * only asks the UiManager instance to invalidate. The focus is one field of the enclosing Screen:
 * requestFocus swaps it, runs the old holder's onLeave and onFocusLost and the new one's onEnter,
 * and tells both sides' parents through propagateFocus.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Component {
    /**
     * x and y are offsets inside the parent, not canvas coordinates; the constructor starts all
     * four at zero.
     */
    public Rect bounds;
    public Container parent;
    public boolean focusable;
    public boolean active;
    public boolean visible;
    /**
     * Changes only through setShown, which fires the show hooks once per change; it starts false.
     */
    public boolean shown;
    public int alignment;

    public Component() {
        initComponent();
    }

    /**
     * Defaults: empty bounds at the origin, focusable, active and visible, while shown and
     * alignment keep false and 0.
     */
    public final void initComponent() {
        bounds = new Rect(0, 0, 0, 0);
        focusable = true;
        active = true;
        visible = true;
    }

    // Position on the canvas: the parent's plus the offset in it
    public int getX() {
        return (parent != null ? parent.getX() : 0) + bounds.x;
    }

    public int getY() {
        return (parent != null ? parent.getY() : 0) + bounds.y;
    }

    public final int getWidth() {
        return bounds.width;
    }

    public final int getHeight() {
        return bounds.height;
    }

    public final void setSize(int width, int height) {
        bounds.width = width;
        bounds.height = height;
    }

    /**
     * Hit test in canvas coordinates; left and top edges are inside, right and bottom outside, so
     * a 10-wide component at x 0 covers x 0 to 9.
     */
    public boolean containsPoint(int x, int y) {
        int left = getX();
        int top = getY();
        return x >= left && x < left + bounds.width && y >= top && y < top + bounds.height;
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final int getAlignment() {
        return alignment;
    }

    // Sizing: measure, sizeChanged and onSizeChanged in turn, each free to set the size
    protected void measure(int maxWidth, int maxHeight) {
        sizeChanged(maxWidth, maxHeight);
    }

    protected void sizeChanged(int maxWidth, int maxHeight) {
        onSizeChanged(maxWidth, maxHeight);
    }

    /**
     * The default takes the whole offered size; Container overrides this to size itself from its
     * children.
     */
    protected void onSizeChanged(int maxWidth, int maxHeight) {
        setSize(maxWidth, maxHeight);
    }

    protected void onSizeRestored() {
    }

    /**
     * Does nothing until the component is under a Screen that already has a width, so building a
     * tree before the first layout triggers none; otherwise the whole screen is laid out again at
     * its current size.
     */
    public final void requestLayout() {
        Screen screen = getParentScreen();
        if (screen != null && screen.getWidth() > 0) {
            screen.relayout(screen.getWidth(), screen.getHeight());
            repaint();
        }
    }

    void paint(Graphics g) {
        if (!visible) {
            return;
        }
        paintBackground(g);
        paintDecoration(g);
        paintContent(g);
        paintChildren(g);
        paintBorder(g);
        paintOverlay(g);
    }

    protected void paintBackground(Graphics g) {
    }

    protected void paintDecoration(Graphics g) {
    }

    protected void paintContent(Graphics g) {
    }

    protected void paintChildren(Graphics g) {
    }

    protected void paintBorder(Graphics g) {
    }

    protected void paintOverlay(Graphics g) {
    }

    public final void repaint() {
        invalidate();
    }

    /**
     * A no-op while no UiManager instance exists; no region is passed, so the whole manager is
     * invalidated.
     */
    public final void invalidate() {
        if (UiManager.instance != null) {
            UiManager.instance.invalidate();
        }
    }

    // Pointer events reach the component under the point; handlePointer is its own answer
    boolean dispatchPointer(PointerEvent event) {
        return handlePointer(event);
    }

    protected boolean handlePointer(PointerEvent event) {
        return false;
    }

    protected boolean onSelect() {
        return false;
    }

    // Arrow keys as (dx, dy); true when taken
    protected boolean onNavigate(int dx, int dy) {
        return false;
    }

    /**
     * Starts with this component, so a Screen returns itself; null when the chain ends without a
     * Screen.
     */
    public final Screen getParentScreen() {
        Component c = this;
        while (c != null && !(c instanceof Screen)) {
            c = c.parent;
        }
        return (Screen) c;
    }

    public final void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public final boolean isFocusable() {
        // Only a component that is focusable, active and visible can take the focus.
        return focusable && active && visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    protected void setVisible(boolean visible) {
        this.visible = visible;
    }

    // The first focusable component of this one, searched in the given direction
    Component firstFocusable(int dir) {
        return isFocusable() ? this : null;
    }

    public final boolean isFocused() {
        Screen screen = getParentScreen();
        return screen != null && screen.focused == this;
    }

    // True when this component or one inside it holds the focus
    protected boolean hasFocus() {
        Screen screen = getParentScreen();
        // Walks up from the focused component; a component with no Screen above it never has the
        // focus.
        for (Component c = screen != null ? screen.focused : null; c != null; c = c.parent) {
            if (c == this) {
                return true;
            }
        }
        return false;
    }

    /**
     * The focused component when it is this one or sits inside it, else null.
     */
    public final Component getFocusedLeaf() {
        return hasFocus() ? getParentScreen().focused : null;
    }

    /**
     * Nothing happens off a Screen or when this already holds the focus, so the hooks never fire
     * for a repeated request. The field is set before the old holder's hooks run, so their
     * isFocused checks already see the new holder.
     */
    public final void requestFocus() {
        Screen screen = getParentScreen();
        if (screen == null || screen.focused == this) {
            return;
        }
        Component old = screen.focused;
        screen.focused = this;
        if (old != null) {
            old.onLeave();
            old.onFocusLost();
            old.propagateFocus(old, false);
        }
        onEnter();
        propagateFocus(this, true);
        repaint();
    }

    // Tells the parents that source gained or lost the focus
    void propagateFocus(Component source, boolean gained) {
        if (parent != null) {
            parent.propagateFocus(source, gained);
        }
    }

    protected void onEnter() {
    }

    protected void onLeave() {
    }

    protected void onFocusLost() {
    }

    /**
     * Fires onShowChanged, then onShow or onHide, only on a real change; setting the same value
     * again is ignored.
     */
    public void setShown(boolean shown) {
        if (this.shown == shown) {
            return;
        }
        this.shown = shown;
        onShowChanged(shown);
        if (shown) {
            onShow();
        } else {
            onHide();
        }
    }

    protected void onShowChanged(boolean shown) {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }
}

/*
 * Component holding an ordered list of children, to which it forwards layout, painting, pointer
 * events, focus search and showing. Children paint in list order and get pointer events in
 * reverse, so the one painted last, on top, has the first chance. Arrow keys go first to the child
 * holding the focus, then the focus moves along the list to the next child containing a focusable
 * component.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Container extends Component {
    /**
     * Elements are Components in add order; that order sets painting, layout position and focus
     * order.
     */
    public Vector children = new Vector();

    public final void add(Component child) {
        addChild(child, true);
    }

    public final void add(Component child, boolean relayout) {
        addChild(child, relayout);
    }

    /**
     * With relayout false the child gets no size or position until the next layout.
     */
    public final void addChild(Component child, boolean relayout) {
        children.addElement(child);
        child.parent = this;
        if (relayout) {
            requestLayout();
        }
    }

    public final void removeAll() {
        children.removeAllElements();
    }

    public final int childCount() {
        return children.size();
    }

    public final Component getChild(int index) {
        return (Component) children.elementAt(index);
    }

    public static void placeAt(Component child, int x, int y) {
        child.bounds.x = x;
        child.bounds.y = y;
    }

    /**
     * Measures the child within the given space, then calls its onSizeRestored hook.
     */
    protected final void layoutChild(Component child, int maxWidth, int maxHeight) {
        child.measure(maxWidth, maxHeight);
        child.onSizeRestored();
    }

    protected void onSizeChanged(int maxWidth, int maxHeight) {
        layoutChildren(maxWidth, maxHeight);
    }

    // Lays the children out left to right
    protected void layoutChildren(int maxWidth, int maxHeight) {
        // Each child is offered the width left after those before it: with 100 offered and a first
        // child 60 wide, the second may take up to 40 and sits at x 60. The container ends as wide
        // as the sum and as tall as the tallest child.
        int x = 0;
        int height = 0;
        for (int i = 0; i < childCount(); i++) {
            Component child = getChild(i);
            layoutChild(child, maxWidth - x, maxHeight);
            placeAt(child, x, 0);
            x += child.getWidth();
            height = Math.max(height, child.getHeight());
        }
        setSize(x, height);
    }

    protected void paintChildren(Graphics g) {
        for (int i = 0; i < childCount(); i++) {
            getChild(i).paint(g);
        }
    }

    boolean dispatchPointer(PointerEvent event) {
        // Tries children last to first, only visible ones under the point; if none takes the
        // event, this container's own handlePointer answers.
        for (int i = childCount() - 1; i >= 0; i--) {
            Component child = getChild(i);
            if (child.visible && child.containsPoint(event.getX(), event.getY()) && child.dispatchPointer(event)) {
                return true;
            }
        }
        return handlePointer(event);
    }

    // The focused child takes the arrows first, else the focus moves to the next focusable child
    protected boolean onNavigate(int dx, int dy) {
        int i = focusedChild();
        if (i >= 0 && getChild(i).onNavigate(dx, dy)) {
            return true;
        }
        // dx + dy > 0 means right or down, giving direction 1; up or left gives -1. nav is 0 for
        // horizontal arrows and 1 for vertical ones.
        return findNextFocus(dx + dy > 0 ? 1 : -1, dx != 0 ? 0 : 1);
    }

    // The index of the child that holds the focus, -1 when none does
    private int focusedChild() {
        for (int i = 0; i < childCount(); i++) {
            if (getChild(i).hasFocus()) {
                return i;
            }
        }
        return -1;
    }

    // Focuses the next focusable child after the focused one in direction dir (children stand in one line, nav ignored)
    public final boolean findNextFocus(int dir, int nav) {
        int i = focusedChild();
        // With no focused child i is -1, so a forward search starts at the first child; a backward
        // one starts from childCount, reaching the last child first.
        if (i < 0 && dir < 0) {
            i = childCount();
        }
        for (i += dir; i >= 0 && i < childCount(); i += dir) {
            Component next = getChild(i).firstFocusable(dir);
            if (next != null) {
                next.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Children are searched front to back for dir > 0, back to front otherwise; only a leaf found
     * inside is returned, never the container itself.
     */
    Component firstFocusable(int dir) {
        int n = childCount();
        for (int i = 0; i < n; i++) {
            Component found = getChild(dir > 0 ? i : n - 1 - i).firstFocusable(dir);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void setShown(boolean shown) {
        // This container's own hooks fire before any child changes, and only when its own state
        // differs.
        if (this.shown != shown) {
            super.setShown(shown);
            for (int i = 0; i < childCount(); i++) {
                getChild(i).setShown(shown);
            }
        }
    }
}

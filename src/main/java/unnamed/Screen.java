/*
 * Root container of one UI screen: it holds the focus field that components below it read, lays
 * out its header, banner and soft-key bar around the content, and turns key commands into
 * soft-key, select and navigation calls. The header, banner and menu bar are ordinary children
 * kept in named slots.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class Screen extends Container {
    public Component header;
    public Component banner;
    public Component menuBar;
    /**
     * The focused component anywhere below this screen, or null; changed through
     * Component.requestFocus.
     */
    public Component focused;

    public final void setHeader(Component header) {
        this.header = header;
        add(header, false);
    }

    public final void addLifecycle(Component banner) {
        this.banner = banner;
        add(banner, false);
    }

    public final void setMenuBar(Component menuBar) {
        this.menuBar = menuBar;
        add(menuBar, false);
    }

    /**
     * Places the screen at the origin and measures it at full size, which reaches layoutChildren
     * through onSizeChanged.
     */
    public final void relayout(int width, int height) {
        placeAt(this, 0, 0);
        measure(width, height);
    }

    // Header on top, the soft-key bar at the bottom, the banner above it, the content between
    protected void layoutChildren(int width, int height) {
        // Height 320 with a header 30 high, a bar 20 high and a banner 50 high puts the bar at y
        // 300, the banner at 250 and the content from y 30; each content child is offered the
        // height left between top and the banner, starting at 220.
        setSize(width, height);
        int top = layoutPart(header, width, height);
        int bottom = height - layoutPart(menuBar, width, height);
        if (menuBar != null) {
            placeAt(menuBar, 0, bottom);
        }
        bottom -= layoutPart(banner, width, bottom - top);
        if (banner != null) {
            placeAt(banner, 0, bottom);
        }
        for (int i = 0; i < childCount(); i++) {
            Component child = getChild(i);
            if (child != header && child != banner && child != menuBar) {
                layoutChild(child, width, bottom - top);
                placeAt(child, 0, top);
                top += child.getHeight();
            }
        }
    }

    private int layoutPart(Component part, int width, int height) {
        if (part == null) {
            return 0;
        }
        layoutChild(part, width, height);
        return part.getHeight();
    }

    /**
     * An active screen is shown and an inactive one hidden, with setShown reaching every child.
     */
    public void setActive(boolean active) {
        super.setActive(active);
        setShown(active);
    }

    public final void updateHints() {
        repaint();
    }

    // Keys: presses only; the soft keys, FIRE and the arrows
    public final void handleCommand(Command2 command) {
        // Type 1 counts as a press; codes 100001 and 100002 go to the left and right soft-key
        // hooks.
        if (command.getType() != 1) {
            return;
        }
        switch (command.getCode()) {
            case 100001:
                onLeftSoftKey();
                break;
            case 100002:
                onRightSoftKey();
                break;
            case Canvas.FIRE:
                // Starts at the focused component, or at the screen when none is focused, and
                // climbs parents until one onSelect returns true.
                Component c = focused != null ? focused : this;
                while (c != null && !c.onSelect()) {
                    c = c.parent;
                }
                break;
            case Canvas.UP:
                onNavigate(0, -1);
                break;
            case Canvas.DOWN:
                onNavigate(0, 1);
                break;
            case Canvas.LEFT:
                onNavigate(-1, 0);
                break;
            case Canvas.RIGHT:
                onNavigate(1, 0);
                break;
        }
        // Every press repaints, even one no case handles.
        repaint();
    }

    protected boolean onLeftSoftKey() {
        return false;
    }

    protected boolean onRightSoftKey() {
        return false;
    }

    /**
     * Removes this screen through the UiManager; onExit does the same unless overridden.
     */
    public void onBack() {
        UiManager.getInstance().popScreen(this);
    }

    public void onExit() {
        onBack();
    }
}

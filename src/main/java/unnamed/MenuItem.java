/*
 * A focusable text entry in a MenuList. It paints its text in color 0 and draws no border. On
 * pointer event type 2 or the select key it calls MenuList.notifySelected, which passes the item's
 * text to the list's listener.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class MenuItem extends TextItem {
    public MenuList owner;

    public MenuItem(MenuList owner, String text) {
        this(owner, text, (byte)0);
    }

    private MenuItem(MenuList owner, String text, byte unused) {
        super(text, 2);
        this.owner = owner;
        this.setAlignment(2);
        this.setFont(null);
        this.setFocusable(true);
        // The padding is half the font height, e.g. 8 pixels for a 16-pixel font.
        this.setPadding(this.font.getHeight() / 2);
    }

    protected final void paintText(Graphics g) {
        // A zero-height item paints nothing.
        if (this.getHeight() <= 0) {
            return;
        }
        // The previous color is restored, so painting that follows this text is not affected.
        int color = g.getColor();
        g.setColor(0);
        super.paintText(g);
        g.setColor(color);
    }

    protected final void paintBorder(Graphics g) {
    }

    protected final boolean handlePointer(PointerEvent pointerEvent) {
        int eventType = pointerEvent.getType();
        if (eventType == 2) {
            this.select();
        }

        // Returns true for every pointer event, so all of them are consumed, but only type 2
        // selects the item.
        return true;
    }

    protected final boolean onSelect() {
        this.select();
        return true;
    }

    protected final void onEnter() {
        super.onEnter();
    }

    protected final void onLeave() {
        super.onLeave();
    }

    public final void select() {
        MenuList.notifySelected(this.owner, this);
    }
}

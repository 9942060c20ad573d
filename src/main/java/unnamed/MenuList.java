/*
 * A vertical list of MenuItems built from string labels. Choosing an item sends its text to the
 * listener, which must be assigned before any item can be selected.
 */
package unnamed;

public final class MenuList extends Container {
    public MenuItem[] items;
    public SelectionListener listener;

    public final void setItems(String[] labels) {
        this.removeAll();
        // Calling setItems again removes the old children and replaces the array.
        this.items = new MenuItem[labels.length];

        for(int i = 0; i < labels.length; ++i) {
            this.items[i] = new MenuItem(this, labels[i]);
            this.addChild(this.items[i], false);
        }

        this.invalidate();
        // Without pointer input, the first item takes focus so the keys have a starting point.
        if (UiManager.lacksPointerEvents()) {
            this.items[0].requestFocus();
        }

    }

    /**
     * Children stack from the top, each centered horizontally and laid out within the height still
     * left. The list height is the running total capped at the offered height: three 20-pixel
     * items offered 50 give a height of 50.
     */
    protected final void layoutChildren(int width, int height) {
        int top = 0;
        for (int i = 0; i < this.childCount(); ++i) {
            Component child = this.getChild(i);
            if (child != null) {
                this.layoutChild(child, width, height - top);
                placeAt(child, (width - child.getWidth()) / 2, top);
                top += child.getHeight();
                this.setSize(width, Math.min(height, top));
            }
        }
    }

    static void notifySelected(MenuList list, MenuItem item) {
        list.listener.onSelect(item.getText());
    }
}

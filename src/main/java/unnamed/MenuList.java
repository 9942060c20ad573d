package unnamed;

public final class MenuList extends Container {
    public MenuItem[] items;

    public final void setItems(String[] labels) {
        ((Container) null).removeAll();
        this.items = new MenuItem[labels.length];

        for(int i = 0; i < labels.length; ++i) {
            this.items[i] = new MenuItem(this, labels[i]);
            ((Container) null).addChild(this.items[i], false);
        }

        this.invalidate();
        if (UiManager.lacksPointerEvents()) {
            this.items[0].requestFocus();
        }

    }

    protected final void layoutChildren(int width, int height) {
        if (this.childCount() > 0) {
            Component child = this.getChild(0);
            if (child != null) {
                this.layoutChild(child, width, height);
                height = Math.min(height, child.getHeight());
                placeAt(child, (width - child.getWidth()) / 2, (height - child.getHeight()) / 2);
                this.setSize(width, height);
            }
        }
    }

    static void notifySelected(MenuList list, MenuItem item) {
        ((SelectionListener) null).onSelect(item.getText());
    }
}

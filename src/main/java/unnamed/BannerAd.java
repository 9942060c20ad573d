/*
 * Base for a banner source: subclasses load ads and handle clicks, and setImage stores a new image
 * and then tells the listener given to the constructor.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public abstract class BannerAd {

    abstract void load();

    abstract void onClick();
    public BannerListener manager;
    public Image image;
    public boolean visible = true;
    public boolean loaded = true;

    public final Image getImage() {
        return image;
    }

    public final void setImage(Image img) {
        image = img;
        manager.onBannerChanged(this);
    }

    public BannerAd(BannerListener handler) {
        manager = handler;
    }
}

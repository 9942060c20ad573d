/*
 * Banner component that registers itself as an ImageListener when created and draws a small
 * caption and the current banner image, centred. It is visible and focusable only when ads are
 * enabled, and otherwise takes zero size. Selecting it, or a pointer event of type 2, asks
 * BannerManager to click the banner.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Lifecycle extends Component implements ImageListener {

    public String text;
    public int bannerHeight;

    public Lifecycle() {
        bannerHeight = 40;
        text = "";

        initComponent();
        setListening(true);
        setVisible(AdConfig.enabled);
        setFocusable(AdConfig.enabled);
        updateBanner(BannerManager.getCurrentImage());
    }

    public final void setText(String txt) {
        text = txt;
    }

    public final void setListening(boolean on) {
        if (on) {
            BannerManager.addListener(this);
        } else {
            BannerManager.removeListener(this);
        }
    }

    public final void updateBanner(Image img) {
        int newHeight = 40;
        if (img != null) {
            int height = img.getHeight();
            // The height grows to fit the image plus 4 pixels but never drops below the current
            // height; a 50-pixel image in a 40-pixel box gives 54.
            newHeight = Math.max(height + 4, getHeight());
            repaint();
        }

        // The new bannerHeight takes effect only when onSizeChanged runs after the layout request.
        if (newHeight != getHeight()) {
            bannerHeight = newHeight;
            requestLayout();
        }
    }

    protected final void onSizeChanged(int w, int h) {
        if (!AdConfig.enabled) {
            setSize(0, 0);
        } else {
            setSize(w, bannerHeight);
        }
    }

    protected final void paintContent(Graphics g) {
        if (!AdConfig.enabled) {
            return;
        }

        Font font = g.getFont();
        g.setFont(UiUtils.smallFont);
        g.drawString(text, 3, getY(), Graphics.LEFT | Graphics.TOP);
        g.setFont(font);

        int bx = getX();
        int by = getY();

        Image bannerImage = BannerManager.getCurrentImage();
        if (bannerImage != null) {
            // The image is anchored by its bottom edge at the centre plus half the image height,
            // which centres it vertically; a box of height 54 and an image of 50 put the bottom 52
            // below the top.
            g.drawImage(bannerImage, bx + (getWidth() - bannerImage.getWidth()) / 2, by + (getHeight() + bannerImage.getHeight()) / 2, Graphics.BOTTOM | Graphics.LEFT);
        }

        // On devices without pointer events, a red frame marks focus.
        if (UiManager.lacksPointerEvents() && isFocused()) {
            int oldColor = g.getColor();
            g.setColor(0xff0000);
            g.drawRect(getX(), getY(), getWidth(), getHeight());
            g.setColor(oldColor);
        }
    }

    protected final void paintOverlay(Graphics g) {
    }

    protected final boolean onSelect() {
        BannerManager.clickBanner();
        return true;
    }

    protected final boolean handlePointer(PointerEvent pointer) {
        if (pointer.getType() == 2) {
            BannerManager.clickBanner();
        }
        return true;
    }
}

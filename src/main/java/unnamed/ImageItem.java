/*
 * Component that shows one image at its top-left corner, sized exactly to that image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageItem extends Component {
    public Image image;

    public ImageItem(Image image) {
        this.image = image;
    }

    /**
     * Only repaints, so the size stays as it was until onSizeChanged runs again.
     */
    public final void setImage(Image image) {
        this.image = image;
        repaint();
    }

    /**
     * The offered bounds are ignored, and a null image gives a 0 by 0 item.
     */
    protected void onSizeChanged(int maxWidth, int maxHeight) {
        setSize(image != null ? image.getWidth() : 0, image != null ? image.getHeight() : 0);
    }

    protected void paintContent(Graphics g) {
        if (image != null) {
            g.drawImage(image, getX(), getY(), Graphics.LEFT | Graphics.TOP);
        }
    }
}

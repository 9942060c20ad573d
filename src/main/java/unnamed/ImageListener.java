/*
 * Callback that receives an image to show as the banner.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public interface ImageListener {
    void updateBanner(Image image);
}

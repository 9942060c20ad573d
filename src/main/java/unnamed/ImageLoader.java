/*
 * Loads images from the /images/ resource folder. On an IOException it logs the error and returns
 * null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader {
    public static String imageRoot = "/images/";

    public static Image loadImage(String name) {
        try {
            // The name is appended as given, so "a.png" resolves to "/images/a.png".
            return Image.createImage(new StringBuffer().append(imageRoot).append(name).toString());
        } catch (IOException e) {
            System.out.println("\n\n  ImageLoader.loadImage() " + e + " \t " + e.getMessage() + " " + name + " \n\n");
            return null;
        }
    }
}

/*
 * Banner source that gets ads from AdCanvas.loadAds as a Vector whose element 0 is the image and
 * element 1 a URL string. load sets the image when visible, and passes the URL to ClickTracker
 * when reportEnabled is set. onClick opens that URL through the midlet. Both print any error
 * instead of throwing it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class BannerLoader extends BannerAd {

    public boolean reportEnabled = true;
    public Vector response;

    public final String toString() {
        return "N";
    }

    final void load() {
        if (!loaded) {
            return;
        }

        try {
            // Cleared first so that a failed load leaves no earlier response for onClick to use.
            response = null;
            response = AdCanvas.loadAds(UiManager.getInstance().getMidlet(), "YOUR_AD_APP_ID");
            if (response == null) {
                return;
            }
            Image img;
            if (visible) {
                if ((img = (Image) response.elementAt(0)) != null) {
                    setImage(img);
                } else {
                    System.out.println("retImg is null");
                }
            }

            if (!reportEnabled) {
                return;
            }

            ClickTracker.track((String) response.elementAt(1));
        } catch (Exception ex) {
            System.out.println(new StringBuffer().append("BannerLoader.load() ").append(ex).toString());
        }
    }

    final void onClick() {
        try {
            String url;
            if (response == null) {
                return;
            }

            // A null or empty URL means there is nothing to open.
            if ((url = (String) response.elementAt(1)) == null) {
                return;
            }
            if (url.equals("")) {
                return;
            }

            // In MIDP, platformRequest returns true when the midlet must exit before the request
            // can be served, so the end-ad screen is shown.
            if (UiManager.getInstance().getMidlet().platformRequest(url)) {
                UiManager.getInstance().showEndAd();
            }
        } catch (Exception ex) {
            System.out.println(new StringBuffer().append("BannerLoader.onClick() ").append(ex).toString());
        } catch (Throwable th) {
            System.out.println(new StringBuffer().append("BannerLoader.onClick() ").append(th).toString());
        }
    }

    public BannerLoader(BannerListener handler) {
        super(handler);
        loaded = true;
        visible = true;
    }
}

/*
 * Banner source that asks an AdResponse to fetch an ad and gets the outcome back through the
 * AdCallback methods. onLoaded keeps the response and, for an image response with content, sets
 * the image. onClick passes the click on to the response if it is clickable.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class VservBannerAd extends BannerAd implements AdCallback {

    public AdResponse response;

    public final void load() {
        if (!loaded) {
            return;
        }
        new AdResponse(this).fetch();
    }

    public final void onFailed(Object error) {
        System.out.println(new StringBuffer().append("VservBannerAd.onFailed() ").append(error.toString()).toString());
    }

    public final void onLoaded(Object result) {
        // Cleared first, so that when the banner is hidden onClick finds no response.
        response = null;
        if (!visible) {
            return;
        }
        response = (AdResponse) result;
        if (response == null) {
            return;
        }
        if (response.getType().equals("image")) {
            Image image;
            if ((image = (Image) response.getContent()) != null) {
                setImage(image);
                return;
            }
        }
    }

    public final void onClick() {
        if (response != null && response.clickable) {
            response.click();
        }
    }

    public VservBannerAd(BannerListener handler, String appid) {
        super(handler);
        Hashtable context = new Hashtable();
        context.put("appId", appid);
        // The AdRequest is built from the midlet and a table holding appId, and the object is not
        // kept.
        new AdRequest(UiManager.getInstance().getMidlet(), context);
        System.out.println(new StringBuffer().append("VservBannerAd() appid: ").append(context.get("appId")).toString());
    }
}

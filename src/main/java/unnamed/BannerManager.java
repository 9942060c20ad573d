/*
 * Rotates banners among the ad sources and passes the image being shown to the registered
 * ImageListeners. The static block makes one instance. When ads are enabled, its constructor
 * builds a pool of a BannerLoader and a VservBannerAd, starts a WorkerThread, and schedules a
 * BannerTimerTask that asks the worker to rotate, first after 100 ms and then every intervalMs.
 * Clicks also go to the worker as request codes, so loading and clicking run off the caller's
 * thread.
 */
package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import com.nvapps.kl2048.AppInfo;

public final class BannerManager implements BannerListener {

    public Timer timer;
    public WorkerThread worker;
    public static Vector listeners = new Vector();
    public static BannerManager instance;
    long lastTick;
    public BannerAd currentAd;
    /**
     * Request codes the worker compares against; noRequestCode marks the worker as idle, so the
     * click and rotate codes must differ from it and from each other.
     */
    public int noRequestCode = 0;
    public int rotateCode = 1;
    public int clickCode = 5;
    /**
     * Rotation period in milliseconds; zero or less creates no timer, so nothing rotates on its
     * own.
     */
    public int intervalMs = 30000;
    public int rotationCount;
    public BannerAd[] ads;
    /**
     * Starts at -1 so that the first rotation lands on index 0.
     */
    public int currentIndex;

    static {
        if (instance == null) {
            instance = new BannerManager();
        }
    }

    public static Image getCurrentImage() {
        if (instance.currentAd != null) {
            return instance.currentAd.getImage();
        }
        return null;
    }

    public static void addListener(ImageListener l) {
        if (!listeners.contains(l)) {
            listeners.addElement(l);
        }
    }

    public static void removeListener(ImageListener l) {
        listeners.removeElement(l);
    }

    public static void clickBanner() {
        // The click is dropped when the worker still holds another request, because submitRequest
        // then returns false.
        instance.worker.submitRequest(instance.clickCode);
    }

    public BannerManager() {
        rotationCount = 0;
        currentIndex = -1;
        if (!AdConfig.enabled) {
            return;
        }

        Vector v = new Vector();
        v.addElement(new BannerLoader(this));
        String appid = AppInfo.getAdAppId();
        v.addElement(new VservBannerAd(this, appid));

        BannerAd[] pool = new BannerAd[v.size()];
        v.copyInto(pool);
        ads = pool;

        worker = new WorkerThread(this);
        if (intervalMs > 0) {
            timer = new Timer();
            timer.schedule(new BannerTimerTask(this), 100L, intervalMs);
        }
        worker.start();
    }

    public final void onBannerChanged(BannerAd banner) {
        // An ad without an image does not replace the current one.
        if (banner.getImage() == null) {
            return;
        }
        currentAd = banner;

        ImageListener listener;
        // Locks the shared Vector, so adding or removing a listener meanwhile cannot shift the
        // indices during the loop.
        synchronized (listeners) {
            for (int index = 0; index < listeners.size(); ++index) {
                listener = (ImageListener) listeners.elementAt(index);
                listener.updateBanner(banner.getImage());
            }
        }
    }

    static int getNoRequestCode(BannerManager manager) {
        return manager.noRequestCode;
    }

    static int getClickCode(BannerManager manager) {
        return manager.clickCode;
    }

    // Clicks the banner that is currently shown; failures are ignored
    static void clickCurrentAd(BannerManager manager) {
        try {
            if (manager.currentAd == null) {
                return;
            }
            manager.currentAd.onClick();
        } catch (Exception e) {
        }
    }

    static int getRotateCode(BannerManager manager) {
        return manager.rotateCode;
    }

    // Moves on to the next ad source and lets it load a banner
    static void rotateAd(BannerManager manager) {
        if (manager.ads != null && manager.ads.length > 0) {
            manager.rotationCount++;
            // With two sources the index goes -1 to 0, then 1, then back to 0; the pool is fixed
            // after construction.
            manager.currentIndex = (manager.currentIndex + 1) % manager.ads.length;
            BannerAd next;
            if ((next = manager.ads[manager.currentIndex]) != null) {
                next.load();
            }
        }
    }

    static WorkerThread getWorker(BannerManager manager) {
        return manager.worker;
    }
}

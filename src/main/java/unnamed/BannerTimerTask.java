/*
 * Timer task that, on each run, asks the manager's worker to rotate the ad and records the time in
 * lastTick before and after the request.
 */
package unnamed;

import java.util.TimerTask;

final class BannerTimerTask extends TimerTask {

    public BannerManager drivenManager;

    BannerTimerTask(BannerManager manager) {
        drivenManager = manager;
    }

    public final void run() {
        drivenManager.lastTick = System.currentTimeMillis();
        BannerManager.getWorker(drivenManager).submitRequest(BannerManager.getRotateCode(drivenManager));
        drivenManager.lastTick = System.currentTimeMillis();
    }
}

/*
 * Single worker that waits for one request code at a time and then clicks or rotates the banner on
 * its own thread. run holds the monitor except while waiting, and resets request to noRequestCode
 * before each wait. submitRequest therefore succeeds only while the worker is idle; at any other
 * time it returns false and the request is dropped.
 */
package unnamed;

final class WorkerThread extends Thread {

    public BannerManager manager;
    public boolean pending;
    public int request;

    WorkerThread(BannerManager manager) {
        this.manager = manager;
        pending = false;
    }

    public synchronized final void run() {

        while (true) {
            request = BannerManager.getNoRequestCode(manager);

            try {
                this.wait();
            } catch (InterruptedException iex) {
            }

            try {
                if (request == BannerManager.getClickCode(manager)) {
                    BannerManager.clickCurrentAd(manager);
                    // A handled click skips the rotate check, and codes other than click or rotate
                    // are ignored.
                    continue;
                }

                if (request != BannerManager.getRotateCode(manager)) {
                    continue;
                }

                BannerManager.rotateAd(manager);
            } catch (Exception ex) {
                System.out.println(new StringBuffer().append("WorkerThread.run() ").append(ex.getMessage()).toString());
            }
        }
    }

    public synchronized final boolean submitRequest(int code) {
        if (request != BannerManager.getNoRequestCode(manager)) {
            return false;
        } else {
            request = code;
            this.notify();
            return true;
        }
    }
}

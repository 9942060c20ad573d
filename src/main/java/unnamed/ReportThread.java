/*
 * Thread that shows ads through AdCanvas.displayAds for the midlet.
 */
package unnamed;

final class ReportThread extends Thread {

    public final void run() {
        AdCanvas.displayAds(UiManager.getInstance().getMidlet(), "YOUR_AD_APP_ID");
    }
}

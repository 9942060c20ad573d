package unnamed;

final class ReportThread extends Thread {

    public final void run() {
        AdCanvas.report(UiManager.getInstance().getMidlet(), "YOUR_AD_APP_ID");
    }
}

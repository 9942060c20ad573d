/*
 * A splash screen that draws the app title in the middle of the screen. On its first visibility
 * change it schedules a SplashTask one second later, which opens the game and leaves the splash.
 */
package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

import com.nvapps.kl2048.AppInfo;

public final class SplashScreen extends Screen {
    public TimerTask splashTask = new SplashTask(this);

    protected final void onShowChanged(boolean shown) {
        super.onShowChanged(shown);
        if (this.splashTask != null) {
            TimerHolder.getTimer().schedule(this.splashTask, 1000L);
            // The task is cleared after scheduling, so later show changes do not schedule it
            // again. A TimerTask can be scheduled only once.
            this.splashTask = null;
        }

    }

    protected final void paintContent(Graphics g) {
        super.paintContent(g);
        g.setColor(9141611);
        g.setFont(UiUtils.boldLargeFont);
        // HCENTER | BASELINE puts the title's horizontal center and its baseline at the screen's
        // midpoint.
        g.drawString(AppInfo.title, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }
}

/*
 * A one-shot timer task that pushes a new game screen, then calls onBack on the splash screen and
 * cancels itself.
 */
package unnamed;

import java.util.TimerTask;

final class SplashTask extends TimerTask {
    public SplashScreen screen;

    SplashTask(SplashScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        UiManager.getInstance().pushScreen(new GameScreen3());
        this.screen.onBack();
        this.cancel();
    }
}

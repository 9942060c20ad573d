/*
 * Entry MIDlet that, on its first start, records itself as the shared instance, decides whether to
 * hide Exit, creates the UI manager and shows a splash screen.
 */
package com.nvapps.kl2048;

import javax.microedition.midlet.MIDlet;

import unnamed.SplashScreen;
import unnamed.UiManager;

public class MainMidlet extends MIDlet {
    public static MainMidlet instance;
    // Nokia one-key-back phones have no Exit item and no soft Back bar
    public static boolean hideExit;
    public static boolean gameStarted;

    protected void startApp() {
        // startApp runs again after each resume, so this guard keeps a second manager and splash
        // from being made.
        if (instance != null) {
            return;
        }
        instance = this;
        hideExit = UiManager.isOneKeyBack();
        UiManager.create(this, false);
        UiManager.getInstance().pushScreen(new SplashScreen());
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}

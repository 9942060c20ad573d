/*
 * Checks that Exit in the menu removes every screen and that the MIDlet then shows an Alert and
 * stops being the current MIDlet.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.nvapps.kl2048.MainMidlet;

// Exit in the menu shows the end ad, then the MIDlet ends
public class ExitTest {
    @Test
    public void exitShowsTheEndAdAndEndsTheMidlet() {
        GameScreen3 game = start("memory");
        tap(game.menuBar.menuButton);
        tap(((MainMenuScreen) screen()).exitItem);
        assertNull(screen());
        endsThroughTheEndAd();
    }

    /**
     * Shared with the Back command test: waits for an Alert on the display, then for the emulator
     * to drop this MIDlet.
     */
    static void endsThroughTheEndAd() {
        waitFor(() -> Display.getDisplay(MainMidlet.instance).getCurrent() instanceof Alert);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != MainMidlet.instance);
    }
}

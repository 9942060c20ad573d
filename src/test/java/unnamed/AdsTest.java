/*
 * End-to-end tests of the ads on an emulated phone: the banner alternates between two ad classes,
 * paints its placeholder and sends a link request on a tap or FIRE, and after three new games a
 * full-screen ad canvas appears and its exit command leaves it. Link requests are caught as
 * emulator messages whose texts collect in requests, and every wait polls a condition.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

import com.nvapps.kl2048.MainMidlet;

// The banner, its rotation and its click; the interstitial of every 4th game
public class AdsTest {
    static GameScreen3 game;
    /**
     * Message texts in arrival order; the banner test counts entries to see each request arrive.
     */
    static final Vector requests = new Vector();

    @BeforeClass
    public static void startPhone() {
        // Registered before the phone starts, so messages from start-up are caught too.
        Message.addListener((level, title, text, e) -> requests.addElement(text));
        game = start("memory");
    }

    /**
     * Has the banner manager's worker run its rotate request, then waits until the current ad
     * object changes and returns the new one.
     */
    static BannerAd rotate() {
        BannerAd shown = BannerManager.instance.currentAd;
        waitFor(() -> BannerManager.getWorker(BannerManager.instance).submitRequest(BannerManager.instance.rotateCode));
        waitFor(() -> BannerManager.instance.currentAd != shown);
        return BannerManager.instance.currentAd;
    }

    @Test
    public void bannerShowsRotatesAndOpensOnTapOrFire() {
        waitFor(() -> BannerManager.getCurrentImage() != null);
        BannerAd first = BannerManager.instance.currentAd;
        BannerAd second = rotate();
        // Rotations must alternate the ad class: the second differs from the first and the third
        // matches it.
        assertNotSame(first.getClass(), second.getClass());
        assertSame(first.getClass(), rotate().getClass());

        Image screen = Image.createImage(240, 320);
        game.paint(screen.getGraphics());
        int[] pixel = new int[1];
        Lifecycle banner = game.banner;
        // Samples one pixel at the banner's horizontal centre, three rows below its top, from a
        // 240x320 image the game painted into; only the RGB bits are compared.
        screen.getRGB(pixel, 0, 1, banner.getX() + banner.getWidth() / 2, banner.getY() + 2 + 1, 1, 1);
        assertEquals("the banner's placeholder is painted", 0xe0e0e0, pixel[0] & 0xffffff);

        tap(banner);
        waitFor(() -> requests.size() == 1);
        assertTrue(((String) requests.elementAt(0)).endsWith("http://localhost/ad"));
        // FIRE sends the banner's request again, giving a second message.
        key(FIRE);
        waitFor(() -> requests.size() == 2);
    }

    // Whether AdCanvas is still fetching the interstitial
    static boolean reporting() {
        // Scans every live thread for a ReportThread instance.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof ReportThread) {
                return true;
            }
        }
        return false;
    }

    // Whether a thread still runs the given method
    static boolean running(String className, String method) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(className) && frame.getMethodName().equals(method)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyFourthGameShowsTheInterstitialAndCloseReturns() {
        Display display = Display.getDisplay(MainMidlet.instance);
        // Three new games from the menu, each started once the game canvas is current again; with
        // the first game that makes four.
        for (int i = 0; i < 3; i++) {
            waitFor(() -> display.getCurrent() == UiManager.instance.canvas);
            tap(game.menuBar.menuButton);
            tap(((MainMenuScreen) screen()).newGameItem);
            game = (GameScreen3) screen();
        }
        // The ad canvas counts as ready once its title is set, no ReportThread is left and it is
        // on the display.
        waitFor(() -> "Ads by inneractive".equals(AdCanvas.instance.getTitle()) && !reporting()
                && display.getCurrent() == AdCanvas.instance);
        assertNotNull(AdCanvas.instance.adManager.getImage());
        // Calls the exit command handler directly; the game canvas must then return and the
        // canvas's run method must end.
        AdCanvas.instance.commandAction(AdCanvas.instance.exitCommand, AdCanvas.instance);
        waitFor(() -> display.getCurrent() == UiManager.instance.canvas);
        waitFor(() -> !running("unnamed.AdCanvas", "run"));
    }
}

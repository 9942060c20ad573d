/*
 * Drives the MIDlet inside MicroEmulator's headless emulator for the tests. start launches it on a
 * daemon thread and blocks until the game screen is current. key, press, tap and drag then feed
 * synthetic events straight into the shared UiCanvas, while cells, setCells and tiles read or
 * overwrite the board's 4 by 4 values. Every wait goes through waitFor, which polls a condition so
 * tests can see work done on the emulator's own threads.
 */
package unnamed;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

// Runs the real MIDlet in MicroEmulator's headless phone (one per test JVM) and works its keys and screen
final class Phone {
    static final String JAD = "target/kl2048.jad";
    /**
     * Latched true by start's polling once a SplashScreen is seen and never cleared, so it stays
     * true for every later start in the same JVM.
     */
    static boolean splashSeen;

    static GameScreen3 start(String rms) {
        return start(rms, 240, 320);
    }

    static GameScreen3 start(String rms, int width, int height) {
        // Runs MainMidlet with the given record store and a resizable screen of the given size;
        // the defaults give 240 by 320, which the layout tests assume.
        final String[] args = {"--usesystemclassloader", "--rms", rms, "--resizableDevice", "" + width, "" + height,
                "--propertiesjad", JAD, "com.nvapps.kl2048.MainMidlet"};
        Thread phone = new Thread(() -> Headless.main(args));
        // Daemon, so an emulator left running does not keep the test JVM from exiting.
        phone.setDaemon(true);
        phone.start();
        // The |= runs on every poll before the &&, so a splash seen in an earlier poll still
        // counts once the game screen appears; start returns only after both have been seen.
        waitFor(() -> (splashSeen |= screen() instanceof SplashScreen) && screen() instanceof GameScreen3);
        return (GameScreen3) screen();
    }

    static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline, checked every 20 ms; the timeout is an AssertionError so it fails
        // the test like an assertion does.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Screen screen() {
        // Null until UiManager.instance exists, so waitFor may poll this before the MIDlet has
        // started.
        return UiManager.instance == null ? null : UiManager.instance.currentScreen();
    }

    static UiCanvas canvas() {
        return UiManager.instance.canvas;
    }

    // A key by its game action (Canvas.UP ... Canvas.FIRE)
    static void key(int gameAction) {
        press(canvas().getKeyCode(gameAction));
    }

    // A key by its code: -6 left soft key, -7 right soft key
    static void press(int keyCode) {
        canvas().keyPressed(keyCode);
        canvas().keyReleased(keyCode);
    }

    static void tap(int x, int y) {
        canvas().pointerPressed(x, y);
        canvas().pointerReleased(x, y);
    }

    static void drag(int x1, int y1, int x2, int y2) {
        canvas().pointerPressed(x1, y1);
        for (int i = 1; i <= 4; i++) {
            // Four evenly spaced drag points using integer division; from y 190 to 130 they are
            // 175, 160, 145 and 130, ending on the release point.
            canvas().pointerDragged(x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
        }
        canvas().pointerReleased(x2, y2);
    }

    // A tap on the middle of a component
    static void tap(Component c) {
        tap(c.getX() + c.getWidth() / 2, c.getY() + c.getHeight() / 2);
    }

    static Board board(GameScreen3 game) {
        return game.board.getContext().getGame().getBoard();
    }

    static int[][] cells(GameScreen3 game) {
        int[][] values = new int[4][4];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                // Reads each cell's value field directly; tests write -1 for an empty cell, and
                // tiles counts only values above zero.
                values[r][c] = board(game).getCell(r, c).getValue().value;
            }
        }
        return values;
    }

    static void setCells(GameScreen3 game, int[][] values) {
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                // Overwrites the values in place without making a move, so no tile is added and
                // the score is untouched.
                board(game).getCell(r, c).getValue().value = values[r][c];
            }
        }
    }

    static int tiles(GameScreen3 game) {
        int n = 0;
        for (int[] row : cells(game)) {
            for (int v : row) {
                n += v > 0 ? 1 : 0;
            }
        }
        return n;
    }

    // Moves by a key and waits until the move and its new tile are done
    static void move(GameScreen3 game, int gameAction) {
        key(gameAction);
        // The context's current is null once the move and its new tile are done, so cells read
        // after this see the settled board.
        waitFor(() -> game.board.getContext().current == null);
    }

    static final int UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT, FIRE = Canvas.FIRE;
}

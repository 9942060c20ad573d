/*
 * A full-screen canvas that forwards painting, size changes and visibility changes to its
 * UiManager. Key events are wrapped as Command2 (1 press, 2 release, 3 repeat, plus the game
 * action), and pointer events as PointerEvent. A Back command is added on touch devices or when
 * soft keys are forced.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

final class UiCanvas extends Canvas implements CommandListener{
    public UiManager manager;
    /**
     * The most recent pointer event dispatched, used to tell a tap apart from a drag.
     */
    public PointerEvent lastEvent;
    public Command backCommand;

    public UiCanvas(UiManager manager, boolean forceSoftkeys) {
        backCommand = new Command("Back", Command.BACK, 0);
        this.manager = manager;
        this.setFullScreenMode(true);
        boolean usesSoftkeys = this.hasPointerEvents() || forceSoftkeys;
        if (usesSoftkeys) {
            this.addCommand(backCommand);
        }

        this.setCommandListener(this);
    }

    protected final void sizeChanged(int width, int height) {
        this.manager.sizeChanged(width, height);
    }

    protected final void pointerPressed(int x, int y) {
        this.lastEvent = new PointerEvent(0, x, y);
        this.dispatch(this.lastEvent);
    }

    private void dispatch(PointerEvent event) {
        this.manager.postTouchEvent(event);
    }

    protected final void pointerReleased(int x, int y) {
        // a release at the press position counts as a click
        if (this.lastEvent != null && this.lastEvent.getType() == 0 && this.lastEvent.getX() == x && this.lastEvent.getY() == y) {
            PointerEvent click = new PointerEvent(3, x, y);
            this.dispatch(click);
        }

        PointerEvent release = new PointerEvent(2, x, y);
        // Storing the release means that a later release without a new press cannot produce a
        // click.
        this.lastEvent = release;
        this.dispatch(release);
    }

    protected final void pointerDragged(int x, int y) {
        this.lastEvent = new PointerEvent(1, x, y);
        this.dispatch(this.lastEvent);
    }

    public final void paint(Graphics g) {
        this.manager.paintScreens(g);
    }

    protected final void showNotify() {
        super.showNotify();
        this.manager.onAttached(true);
    }

    protected final void hideNotify() {
        super.hideNotify();
        this.manager.onAttached(false);
    }

    protected final void keyPressed(int keyCode) {
        Command2 command = new Command2(1, keyCode, this.getGameAction(keyCode));
        this.manager.postKeyEvent(command);
    }

    protected final void keyRepeated(int keyCode) {
        Command2 command = new Command2(3, keyCode, this.getGameAction(keyCode));
        this.manager.postKeyEvent(command);
    }

    protected final void keyReleased(int keyCode) {
        Command2 command = new Command2(2, keyCode, this.getGameAction(keyCode));
        this.manager.postKeyEvent(command);
    }

    /**
     * Only the Back command is handled, and it asks the manager to exit the top screen.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (backCommand == command) {
            manager.commandBack();
        }
    }
}

/*
 * A singleton that owns the canvas and a stack of screens. pushScreen and popScreen keep the top
 * screen active and shown, and input from UiCanvas goes to that top screen. Painting draws the top
 * screen plus any overlays stacked directly on it. screenCount mirrors the stack size, and
 * currentScreen depends on it. Popping the last screen, or calling showEndAd, starts the end flow
 * through the imported library, guarded by a static flag. create must run before the static size
 * and pointer queries, which read instance.
 */
package unnamed;

import com.nvapps.kl2048.VservManager;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class UiManager {
	public static UiManager instance;
	/**
	 * The screen stack, bottom first, with the top at screenCount - 1.
	 */
	public Vector screens = new Vector();
	public MIDlet midlet;
	public UiCanvas canvas;
	public int width;
	public int height;
	/**
	 * Incremented by push and decremented by pop. currentScreen and paintScreens both index the
	 * stack with it.
	 */
	public int screenCount = 0;
	public static int reserved1 = 0;
	public static int reserved2 = 0;
	public static int reserved3 = 0;
	public static int reserved4 = 0;
	public static int reserved5 = 0;
	public static int reserved6 = 0;
	public static int reserved7 = 0;
        /**
         * The canvas size, recorded on push and on size changes.
         */
        public int canvasWidth;
        public int canvasHeight;
        
    static Hashtable                    configHashTable;
    static MIDlet                       vservMidlet;
    /**
     * Set when the end flow starts, so that later pops or calls return early. The code shown never
     * resets it.
     */
    static boolean                      isEndInstanceRunning;

	private UiManager(MIDlet midlet, boolean forceSoftkeys) {
		this.midlet = midlet;
		this.canvas = new UiCanvas(this, forceSoftkeys);
                // The initial size is recorded before any screen exists, so only the fields and
                // the repaint take effect.
                this.sizeChanged(this.canvas.getWidth(), this.canvas.getHeight());
	}

	/**
	 * Later calls are ignored, keeping the first MIDlet and the first soft-key choice.
	 */
	public static void create(MIDlet midlet, boolean forceSoftkeys) {
		if (instance == null) {
			instance = new UiManager(midlet, forceSoftkeys);
		}

	}

	public final MIDlet getMidlet() {
		return this.midlet;
	}

	public final void pushScreen(Screen screen) {
		// The first push makes the canvas the current display.
		if (this.screens.size() == 0) {
            Display d = Display.getDisplay(this.midlet);
            d.setCurrent(instance.canvas);
        }

		Log.print("Ui.pushScreen() ");
		Container s = this.currentScreen();
		if (s != null) {
            // The old top screen is hidden but stays on the stack, so popScreen can reveal it
            // later.
            s.setShown(false);
        }

		this.screens.addElement(screen);
		this.screenCount++;
		this.canvasWidth = this.canvas.getWidth();
		this.canvasHeight = this.canvas.getHeight();
		// The screen is laid out at the current canvas size, and a repaint is queued before the
		// screen is activated.
		screen.relayout(this.canvasWidth, this.canvasHeight);
		this.canvas.repaint();
		screen.setActive(true);
	}

	public final Screen currentScreen() {
		Log.print("Ui.currentScreen() ");
		return this.screenCount > 0 ? (Screen) this.screens.elementAt(this.screenCount - 1) : null;
	}

	public final void popScreen(Screen screen) {
		Log.print("Ui.popScreen() ");
		// A null screen is ignored. Removal is by identity, after which the new top is shown. When
		// the stack is empty, the end flow runs unless it has already started.
		if (screen != null) {
			this.screens.removeElement(screen);
			this.screenCount--;
			this.canvas.repaint();
			screen.setActive(false);
			Screen next = this.currentScreen();
			if (next != null) {
                                next.setShown(true);
			} else {
                vservMidlet = this.midlet;
                if (isEndInstanceRunning) {
                    return;
                }
                isEndInstanceRunning = true;

                // A fresh configuration table is built on each run and passed, with the MIDlet, to
                // showAtEnd on a new library manager.
                configHashTable = new Hashtable();
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("zoneId", "YOUR_ZONE_ID");
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition","0");
                configHashTable.put("staticAdTemplate","staticAd_end.txt");
                configHashTable.put("showAds","true");


                new VservManager(vservMidlet, configHashTable).showAtEnd();
                }
		}
	}
        /**
         * Runs the same end flow as emptying the stack in popScreen and shares its guard, so
         * whichever path comes first is the only one that runs.
         */
        public final void showEndAd(){
            vservMidlet = this.midlet;
                if (isEndInstanceRunning) {
                    return;
                }
                isEndInstanceRunning = true;
                
                configHashTable = new Hashtable();
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("zoneId", "YOUR_ZONE_ID");
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition","0");
                configHashTable.put("staticAdTemplate","staticAd_end.txt");
                configHashTable.put("showAds","true");

                new VservManager(vservMidlet, configHashTable).showAtEnd();
        }

	/**
	 * Pops whatever is on top. With an empty stack, popScreen ignores the null, and this returns
	 * null.
	 */
	public final Screen popCurrentScreen() {
		Screen screen = this.currentScreen();
		this.popScreen(screen);
		return screen;
	}

	public final void onAttached(boolean attached) {
		Log.print("Ui.onAttached() ");
		Screen screen = this.currentScreen();
	}

	public final void postTouchEvent(PointerEvent event) {
		Screen screen = this.currentScreen();
		Log.print((new StringBuffer("Ui.postTouchEvent() ")).append(screen).toString());
		// Touch events go only to the top screen and are dropped when there is none.
		if (screen != null) {
			screen.dispatchPointer(event);
		}
	}

	public final void postKeyEvent(Command2 command) {
        Log.print("Ui.postKeyEvent() ");
        Screen screen;
        if ((screen = this.currentScreen()) != null) {
            screen.handleCommand(command);
        }
	}

	/**
	 * Stores the size in both field pairs and relays out only the top screen; lower screens are
	 * not relaid here.
	 */
	public final void sizeChanged(int width, int height) {
            this.canvasWidth = width;
            this.canvasHeight = height;
            Log.print((new StringBuffer("Ui.sizeChanged() ")).append(width).append(" ").append(height).toString());
            this.width = width;
            this.height = height;
            Screen screen;
            if ((screen = this.currentScreen()) != null) {
                screen.relayout(width, height);
            }
            this.canvas.repaint();
	}

	/**
	 * Walks down from the top, stopping at and including the first screen that is not an
	 * OverlayScreen. Each screen is inserted at the front, so painting runs from bottom to top.
	 * For example, a stack A, B, C with B and C as overlays paints A, B, C, while A, B with B a
	 * plain screen paints only B.
	 */
	public final void paintScreens(Graphics g) {
            try{
                Vector scr = new Vector();
                int i = this.screenCount - 1;
                // collect the top screen plus any overlays stacked directly beneath it
                for (; i >= 0; i--) {
                    if (i < this.screens.size()) {
                        Screen s = (Screen) this.screens.elementAt(i);
                        scr.insertElementAt(s, 0);
                        if (!(s instanceof OverlayScreen)) {
                            break;
                        }
                    }
                }
                // Clears the whole canvas to white, then clips each screen to its own bounds while
                // it paints.
                g.setColor(0xffffff);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.setColor(0);

                for (i = 0; i < scr.size(); i++) {
                    Screen s = (Screen) scr.elementAt(i);
                    int x = s.getX();
                    int y = s.getY();
                    g.setClip(x, y, s.bounds.width, s.bounds.height);
                    s.paint(g);
                }
            } catch (Exception e) {
                    // An exception is printed, and the rest of the frame is not painted.
                    System.out.println(new StringBuffer("Ui.paint() ").append(e).toString());
            }

	}

	final void invalidate() {
		this.canvas.repaint();
		Log.print("Ui.invalidate() ");
	}

	public static boolean lacksPointerEvents() {
		return !instance.canvas.hasPointerEvents();
	}

	public static int getWidth() {
		// Falls back to the canvas width when no size has been recorded and caches it. getHeight
		// works the same way for the height.
		if (instance.width == 0) {
			instance.width = instance.canvas.getWidth();
		}

		return instance.width;
	}

	public static int getHeight() {
		if (instance.height == 0) {
			instance.height = instance.canvas.getHeight();
		}

		return instance.height;
	}
        
        public static boolean hasPointerEvents() {
            return instance.canvas.hasPointerEvents();
	}
        
       
     public static UiManager getInstance()
     {
         return instance;
     }
     
     
        /**
         * Back is sent to the top screen's onExit, and nothing happens when the stack is empty.
         */
        public final void commandBack() {
		Screen screen;
            if ((screen = this.currentScreen()) != null) {
                screen.onExit();
            }
	}
        
        public final void onBackPressed() {
        onAttached(false);
	}

public static boolean isLandscape() { 


        // True when the screen is wider than tall, so a square screen counts as portrait.
        return getWidth() > getHeight();

} 
    public static boolean isOneKeyBack() {
        // Reads a platform keyboard-type property. Calling equals on the literal yields false when
        // the property is absent.
        String platform = System.getProperty("com.nokia.keyboard.type");
        return "OnekeyBack".equals(platform);
}
}

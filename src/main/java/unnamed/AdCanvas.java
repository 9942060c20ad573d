/*
 * Shows a full-screen ad from AdManager on a singleton Canvas: first a loading screen with an
 * animated indicator, then the ad image, then either the ad link or the display that was current
 * before. The static entry points displayAds and loadAds create a fresh AdManager and then block
 * the calling thread on the shared lock until notifyAdReady wakes it. Run is started as a thread;
 * with phase 1 it repaints the loading screen every 100 ms while loading holds, and it then plays
 * adManager.adFrames while adActive holds. Opening the ad link through platformRequest can also
 * start a VservManager end ad, at most once.
 */
package unnamed;

import com.nvapps.kl2048.VservManager;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class AdCanvas 
extends Canvas implements Runnable, CommandListener
{
	/**
	 * Created eagerly; getInstance builds a new one only if this is set to null.
	 */
	public static AdCanvas instance = new AdCanvas();

	/**
	 * Both sizes are captured once in the constructor; they are passed to AdManager and used as
	 * the target size when scaling.
	 */
	public static int screenWidth;
	public static int screenHeight;

	protected static MIDlet midlet;
	public AdManager adManager;
	/**
	 * Monitor shared by waitForAd and notifyAdReady; both synchronize on it before calling wait or
	 * notify.
	 */
	public static Object lock = new Object();

	protected Displayable currentDisplay;
	/**
	 * Saved by displayAds before the canvas becomes current, and restored by the Exit command and
	 * by showPrevious.
	 */
	public static Displayable previousDisplay;

	public Command adCommand;
	public Command exitCommand;

	/**
	 * Ensures the open and close commands are added only on the first displayAds call, so later
	 * calls do not stack duplicate commands.
	 */
	public static boolean firstRun = true;

	public int pointerX;
	public int pointerY;
	public Image adImage;
	public int imageWidth;
	public int imageHeight;
	public int imageX;
	public int imageY;
	protected Vector adResults;
	/**
	 * While true, paint draws the loading screen and run keeps repainting; notifyAdReady clears
	 * it.
	 */
	public static  boolean loading = false;
	public LoadingIndicator loadingIndicator;
	public static Image logoImage;

	/**
	 * Set to 1 by RIGHT and 2 by LEFT; FIRE opens the ad only when it is 1, and it starts at 0.
	 */
	public int lastKey;

	/**
	 * 0 while loadAds is running and 1 while displayAds is running; run starts its loading loop
	 * only when this is 1.
	 */
	public static int phase;

	private AdCanvas()
	{
		screenWidth = getWidth();
		screenHeight = getHeight();
	}

	/**
	 * Fetches an ad without showing the canvas, returning adResults when the manager reports
	 * status 0 or 3 and null otherwise, including on status 4 or on any exception.
	 */
	private static Vector requestAds(MIDlet midlet0, String key, Hashtable config)
	{
		try
		{
			midlet = midlet0;
			getInstance().resetState();
			phase = 0;
			getInstance().adManager = new AdManager(midlet, key, screenWidth, screenHeight, null);
			if(getInstance().adManager.getStatus() == 4)               
			{
				//invalid app id
				System.out.println("YOUR APP ID IS INVALID!! please verify you're using the correct app ID");
				return null;
			}
			getInstance().adManager.setReady(false);
			// A timeout of -1 takes the untimed wait branch, so this call returns only after
			// notifyAdReady or an interrupt.
			waitForAd(-1L);

			if(getInstance().adManager.getStatus() == 0 || getInstance().adManager.getStatus() == 3 )
			{
				//everything is ok -OR- ad is loaded and ad image is ready to be displayed
				return getInstance().adResults;
			}
		}
		catch(Exception e)
		{

		}
		return null;
	}

	public static Vector loadAds(MIDlet midlet0, String key)
	{
		return requestAds(midlet0, key, null);
	}

	/**
	 * Shows the loading screen, waits for the ad, then shows it with its commands; errors reset
	 * the manager and leave the canvas as the current display.
	 */
	public static void displayAds(MIDlet midlet0, String key)
	{
		try
		{
			midlet = midlet0;
			getInstance().resetState();
			phase = 1;
			// Must be read before setCurrent below replaces the display, or the saved screen would
			// be this canvas.
			previousDisplay = Display.getDisplay(midlet).getCurrent();
			logoImage = Image.createImage( "/ia_logo.jpg");
			getInstance().loadingIndicator = new LoadingIndicator(screenWidth - 40, 30, 5, 10, 0x00ba55d3);
			getInstance().loadingIndicator.start();
			// With phase 1 and started false, this thread runs the loading repaint loop; that loop
			// is a do-while, so it makes at least one pass even though loading is set true only on
			// the next line.
			new Thread(AdCanvas.instance).start();
			loading = true;

			AdCanvas.instance.setTitle("loading...");

			AdCanvas.instance.currentDisplay = AdCanvas.instance;
			AdCanvas.instance.currentDisplay.setCommandListener(AdCanvas.instance);
			Display.getDisplay(midlet).setCurrent(AdCanvas.instance.currentDisplay);


			getInstance().adManager = new AdManager(midlet, key, screenWidth, screenHeight, null);
			if(getInstance().adManager.getStatus() == 4)               
			{
				//invalid app id
				System.out.println("YOUR APP ID IS INVALID!!");
				getInstance().adManager.reset();
				// Also clears loading, so the animation thread leaves its loop.
				getInstance();

				//wake up display
				notifyAdReady();
				return;
			}
			//set the listener to the adManager if there is a valid listener to be sent
			AdListener listener = null;
			if(listener != null && null != getInstance().adManager)
			{
				getInstance().adManager.setListener(listener);
			}
			getInstance().adManager.setReady(true);
			waitForAd(-1L);

			// Because phase is still 1 and loading is now false, this thread repaints once and
			// then plays frames only while adActive holds.
			new Thread(AdCanvas.instance).start();

			// Statuses 0 and 3 count as success; any other status leaves the loading canvas on
			// screen.
			if(getInstance().adManager.getStatus() == 0 || getInstance().adManager.getStatus() == 3 )
			{
				//everything is ok -OR- ad is loaded and ad image is ready to be displayed
				if((null != getInstance().adManager.getPending()) && (getInstance().adManager.getStatus() == 0))
				{
					getInstance().adManager.showPending();
				}

				if((null != getInstance().adManager.getPending()) && (getInstance().adManager.getStatus() == 3))
				{
					getInstance().adManager.showPending();
				}

				if(firstRun)
				{
					getInstance().adCommand = new Command(AdManager.openLabel, Command.OK, 1);
					getInstance().exitCommand = new Command(AdManager.closeLabel, Command.EXIT, 1);

					AdCanvas.instance.addCommand(getInstance().adCommand);
					AdCanvas.instance.addCommand(getInstance().exitCommand);

					firstRun = false;
				}

				// Replaces the "loading..." title that was set before the wait.
				AdCanvas.instance.setTitle("Ads by inneractive");

				getInstance().currentDisplay = AdCanvas.instance;
				getInstance().currentDisplay.setCommandListener(AdCanvas.instance);
				Display.getDisplay(midlet).setCurrent(getInstance().currentDisplay);
			}
		}
		catch(Exception e)
		{
			getInstance().adManager.reset();
		}
	}

	/**
	 * Returns the shared canvas, creating it again if the field was cleared.
	 */
	static AdCanvas getInstance()
	{
		if (AdCanvas.instance != null)
		{
			return AdCanvas.instance;
		}
		else
		{
			AdCanvas.instance = new AdCanvas();
			return AdCanvas.instance;
		}
	}

	/**
	 * OK opens the ad and EXIT returns to the saved display; other command types are ignored.
	 */
	public final void commandAction(Command c, Displayable s)
	{
		if (c.getCommandType() == Command.OK)
		{
			showEndAd();
		}
		else if(c.getCommandType() == Command.EXIT)
		{
			restoreDisplay();
		}
	}

	static boolean started = false;
	static boolean adActive = false;

	/**
	 * Opens the ad URL; when platformRequest returns true, meaning the MIDlet must exit before the
	 * request is handled, it starts the end ad; when it returns false, it goes back to the saved
	 * display.
	 */
	private void showEndAd()
	{
		adActive = false;

		String url = adManager.getUrl();
		try
		{
			if (null != getInstance().adManager.getPending())
			{
				getInstance().adManager.showPending();
			}

			if (midlet.platformRequest(url))
			{
				vservMidlet = midlet;
				// Nothing in this class clears this flag, so after the first start later opens
				// return here.
				if(isEndInstanceRunning) return ;
				isEndInstanceRunning = true;
				configHashTable= new Hashtable();

				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("zoneId", "YOUR_ZONE_ID");
				configHashTable.put("viewMandatory","true");
				configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");
				configHashTable.put("showAds", "true");

				VservManager vservManager =  new VservManager(vservMidlet, configHashTable);
				vservManager.showAtEnd();
			}
			else
			{
				showPrevious();
			}
		}
		catch(ConnectionNotFoundException e1)
		{
			e1.printStackTrace();
		}
	}

	/**
	 * Stops frame playback, shows any pending item, and puts the saved display back.
	 */
	private static void restoreDisplay()
	{
		adActive = false;
		if (null != getInstance().adManager.getPending())
		{
			getInstance().adManager.showPending();
		}
		Display.getDisplay(midlet).setCurrent(previousDisplay);
	}

	/**
	 * A positive timeout bounds the wait in milliseconds; zero or a negative value waits
	 * indefinitely, and an interrupt is printed and ends the wait.
	 */
	private static void waitForAd(long timeout)
	{
		synchronized (lock)
		{
			try
			{
				if (timeout > 0L)
				{
					lock.wait(timeout);
				}
				else
				{
					lock.wait();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Notify wakes a single waiter; loading is cleared inside the same lock, so the woken thread
	 * sees the loading screen already ended.
	 */
	protected static void notifyAdReady()
	{
		synchronized (lock)
		{
			try
			{
				lock.notify();
				loading = false;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public final void pointerDragged(int x, int y)
	{
		this.pointerX = x;
		this.pointerY = y;
		repaint();
	}


	static MIDlet vservMidlet;

	static Hashtable configHashTable = null;

	static boolean isEndInstanceRunning;

	/**
	 * Saves the clip, fills the whole canvas, then draws either the loading screen or the centred
	 * ad, and finally restores the caller's clip.
	 */
	public final void paint(Graphics g)
	{

		int[] clip = { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() };

		g.setColor(0x00f5f5f5);
		g.setClip(0, 0, getWidth(), getHeight());
		g.fillRect(0, 0, getWidth(), getHeight());

		if (!loading)
		{
			if (null != getInstance().adManager)
			{
				getInstance().adImage = getInstance().adManager.getImage();
				if (null != getInstance().adImage)
				{
					imageWidth = getInstance().adImage.getWidth();
					imageHeight = getInstance().adImage.getHeight();

					Image imgExpand;
					// Only images taller than 100 px are stretched, to exactly the screen size
					// with no regard for aspect ratio; smaller images are drawn at natural size.
					if (imageHeight > 100)
					{
						//get orig image dimensions
						int w = getInstance().adImage.getWidth();
						int h = getInstance().adImage.getHeight();

						// 16.16 fixed point step for horizontal scaling
						int xerr = (w << 16) / screenWidth;
						int x = xerr / 2;

						Image tmp = Image.createImage(screenWidth, h);
						Graphics g0 = tmp.getGraphics();

						for (int j = 0; j < screenWidth; j++)
						{
							// A one-pixel clip at column j, with the image shifted left by the
							// source column, copies just that column, so the result is
							// nearest-neighbour sampling.
							g0.setClip(j, 0, 1, h);
							g0.drawImage(getInstance().adImage, j - (x >> 16), 0, Graphics.TOP | Graphics.LEFT);
							x += xerr;
						}

						// 16.16 fixed point step for vertical scaling
						int yerr = (h << 16) / screenHeight;
						// Same scheme applied to rows of the horizontally scaled tmp, giving a
						// screenWidth by screenHeight image.
						int y = yerr / 2;

						Image img2 = Image.createImage(screenWidth, screenHeight);
						Graphics g1 = img2.getGraphics();

						for (int i = 0; i < screenHeight; i++)
						{
							g1.setClip(0, i, screenWidth, 1);
							g1.drawImage(tmp, 0, i - (y >> 16), Graphics.TOP | Graphics.LEFT);
							y += yerr;
						}

						imgExpand = img2;
						imageWidth = imgExpand.getWidth();
						imageHeight = imgExpand.getHeight();

					}
					else
					{
						imgExpand = getInstance().adImage;
					}

					// paint px, py as center
					this.imageX = (screenWidth - this.imageWidth) / 2;
					this.imageY = (screenHeight - this.imageHeight) / 2;
					g.drawImage(imgExpand, getWidth() >> 1, getHeight() >> 1, Graphics.HCENTER | Graphics.VCENTER);
				}
				else
				{
					// No image means there is no ad to show, so the saved display comes back.
					showPrevious();
				}
			}
		}
		else
		{

			g.setColor(0x00f5f5f5);
			g.fillRect(0, 0, screenWidth, screenHeight);

			try
			{
				// The logo sits at a fixed point; any failure, such as a missing logo, is ignored.
				g.drawImage(logoImage, 110, 65,
						Graphics.HCENTER | Graphics.VCENTER);
			}
			catch (Exception e)
			{

			}

			// The indicator paints relative to the origin, so the graphics are shifted to x 20 at
			// half the screen height and shifted back afterwards.
			g.translate(20, screenHeight / 2);
			loadingIndicator.paint(g);
			g.translate(-20, -(screenHeight / 2));

		}
		g.setClip(clip[0], clip[1], clip[2], clip[3]);

	}

	/**
	 * A tap inside the centred ad rectangle, edges included, opens the ad.
	 */
	protected final void pointerPressed(int x, int y)
	{
		this.pointerX = x;
		this.pointerY = y;
		if ((x >= this.imageX) && (x <= this.imageX + this.imageWidth) && (y >= this.imageY) && (y <= this.imageY + this.imageHeight))
		{
			showEndAd();
		}
		repaint();
	}


	protected final void pointerReleased(int x, int y)
	{
		this.pointerX = x;
		this.pointerY = y;

		repaint();
	}


	protected final void keyReleased(int keyCode)
	{
	}


	/**
	 * LEFT and RIGHT pick an option; FIRE opens the ad after RIGHT and otherwise goes back,
	 * including before any arrow key has been pressed.
	 */
	protected final void keyPressed(int keyCode)
	{
		int action = getGameAction(keyCode);
		switch (action) {
		case Canvas.LEFT:
			this.lastKey = 2;
			break;
		case Canvas.RIGHT:
			this.lastKey = 1;
			break;
		case Canvas.FIRE:
			if (this.lastKey == 1)
			{
				showEndAd();
			}
			else
			{
				restoreDisplay();
			}
			break;
		}
	repaint();
	}

	private static void showPrevious()
	{
		if (previousDisplay != null)
		{
			Display.getDisplay(midlet).setCurrent(previousDisplay);
		}
	}

	/**
	 * Exceptions end the thread quietly.
	 */
	public final void run()
	{
		try
		{
			if(!(started) && phase == 1)
			{
	            // keep the loading screen animated
	            do {
	            	try
	            	{
	                	AdCanvas.instance.repaint();
	                	synchronized(this) {
	                		this.wait(100); 
	                	}
	                } 
	            	catch (Exception e) 
	            	{
	            		e.printStackTrace();
	                }
	            } while (loading);
			}
			else if (!(started) || (getInstance().adManager == null) || (getInstance().adManager.getImage() == null))
			{
				return;
			}

			// Shows each frame, forces a synchronous repaint, then sleeps for that frame's delay,
			// cycling until adActive is cleared by showEndAd or restoreDisplay.
			while (adActive)
			{
				int count = adManager.adFrames.count();
				for (int i = 0; i < count; i++)
				{

					adManager.showFrame(adManager.adFrames.getFrame(i));
					int gtd = adManager.adFrames.getDelay(i);
					repaint();
					serviceRepaints();
					try
					{

						Thread.sleep(gtd);

					}
					catch (Exception c)
					{

					}
				}
			}
		}
		catch (Exception e)
		{
			return;
		}
		return;
	}


	/**
	 * Gives each request a new result Vector of capacity 2 and clears started, so run's guards
	 * apply afresh.
	 */
	private void resetState()
	{
		getInstance().adResults = null;
		adResults = new Vector(2);
		started = false;
	}
}

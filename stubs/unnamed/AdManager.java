// Stand-in for the inneractive ad SDK's AdManager: serves a blank placeholder ad made at run time.
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AdManager {
	public static String openLabel = "Open";
	public static String closeLabel = "Close";
	public Frames adFrames = new Frames();
	private int width, height, status;
	private Image image;
	private String url;
	private Object pending;

	public AdManager(MIDlet midlet, String appId, int width, int height, AdListener listener) {
		this.width = width;
		this.height = height;
		url = clickUrl(midlet);
		status = (appId == null || appId.length() == 0) ? 4 : 0;
	}

	public int getStatus() { return status; }
	public Image getImage() { return image; }
	public String getUrl() { return url; }
	public Object getPending() { return pending; }
	public void setListener(AdListener l) { }
	public void showFrame(Object frame) { image = (Image) frame; }

	public void showPending() {
		if (pending != null) {
			ClickTracker.track((String) pending);
			pending = null;
		}
	}

	public void reset() {
		image = null;
		pending = null;
		status = 0;
	}

	public void setReady(final boolean fullScreen) {
		final Thread caller = Thread.currentThread();
		new Thread() {
			public void run() {
				Image img = null;
				try {
					img = fullScreen ? placeholder(width, height, "inneractive Ad")
							: placeholder(Math.min(width - 8, 300), 36, "inneractive");
				} catch (Exception e) {
					System.out.println(new StringBuffer("AdManager.setReady() ").append(e).toString());
				}
				// Thread.getState() (Java SE, not CLDC): answer only once the caller waits
				// in AdCanvas.waitForAd(), else the notify is lost and the caller hangs.
				while (caller.isAlive() && caller.getState() != Thread.State.WAITING) {
					try { Thread.sleep(10); } catch (InterruptedException e) { }
				}
				synchronized (AdCanvas.lock) {
					status = img == null ? 1 : 3;
					if (img != null) {
						image = img;
						pending = url;
						if (!fullScreen) {
							AdCanvas.getInstance().adResults.addElement(img);
							AdCanvas.getInstance().adResults.addElement(url);
						}
					}
					AdCanvas.notifyAdReady();
					// the banner worker and the interstitial share the lock: wake both, so neither waits for good
					AdCanvas.lock.notifyAll();
				}
			}
		}.start();
	}

	static String clickUrl(MIDlet midlet) {
		String u = midlet == null ? null : midlet.getAppProperty("Ad-Click-URL");
		return u != null ? u : "http://localhost/ad";
	}

	// Light grey box, darker border, the network's name in small text.
	static Image placeholder(int w, int h, String name) {
		Image img = Image.createImage(w, h);
		Graphics g = img.getGraphics();
		g.setColor(0xe0e0e0);
		g.fillRect(0, 0, w, h);
		g.setColor(0xa0a0a0);
		g.drawRect(0, 0, w - 1, h - 1);
		Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setFont(f);
		g.drawString(name, w / 2, (h - f.getHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
		return img;
	}

	// The ad's animation: one frame, the current image.
	final class Frames {
		int count() { return 1; }
		Object getFrame(int i) { return image; }
		int getDelay(int i) { return 100; }
	}
}

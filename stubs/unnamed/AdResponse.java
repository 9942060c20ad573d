// Stand-in for the Vserv ad SDK's AdResponse: answers with a blank placeholder banner made at run time.
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AdResponse {
	public boolean clickable = true;
	private AdCallback callback;
	private Image image;

	public AdResponse(AdCallback callback) {
		this.callback = callback;
	}

	public void fetch() {
		try {
			image = AdManager.placeholder(Math.min(UiManager.getWidth() - 8, 300), 36, "Vserv");
		} catch (Exception e) {
			callback.onFailed(e);
			return;
		}
		callback.onLoaded(this);
	}

	public String getType() { return "image"; }
	public Object getContent() { return image; }

	public void click() {
		try {
			MIDlet midlet = UiManager.getInstance().getMidlet();
			midlet.platformRequest(AdManager.clickUrl(midlet));
		} catch (Exception e) {
			System.out.println(new StringBuffer("AdResponse.click() ").append(e).toString());
		}
	}
}

// Stand-in for the Vserv ad SDK's VservManager: shows a blank placeholder end-of-app ad, then closes the MIDlet.
package com.nvapps.kl2048;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class VservManager {
	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtEnd() {
		try {
			Alert ad = new Alert("Ad", "Vserv", null, null);
			ad.setTimeout(Alert.FOREVER);
			Display.getDisplay(midlet).setCurrent(ad);
		} catch (Exception e) {
			System.out.println(new StringBuffer("VservManager.showAtEnd() ").append(e).toString());
			midlet.notifyDestroyed();
			return;
		}
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				timer.cancel();
				midlet.notifyDestroyed();
			}
		}, 2000L);
	}
}

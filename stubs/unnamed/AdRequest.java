// Stand-in for the Vserv ad SDK's AdRequest: only keeps the MIDlet and the settings it is given.
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class AdRequest {
	static MIDlet midlet;
	static Hashtable config;

	public AdRequest(MIDlet midlet, Hashtable config) {
		AdRequest.midlet = midlet;
		AdRequest.config = config;
	}
}

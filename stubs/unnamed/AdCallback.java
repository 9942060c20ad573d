// Stand-in for the Vserv ad SDK's callback: told when a banner is ready or could not be made.
package unnamed;

public interface AdCallback {
	void onLoaded(Object response);

	void onFailed(Object reason);
}

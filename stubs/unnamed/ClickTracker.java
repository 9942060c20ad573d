// Stand-in for the inneractive ad SDK's impression report: only prints a line, no network.
package unnamed;

public final class ClickTracker {
	private ClickTracker() {
	}

	public static void track(String url) {
		System.out.println(new StringBuffer("ClickTracker.track() ").append(url).toString());
	}
}

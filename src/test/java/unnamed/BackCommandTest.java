package unnamed;

import static unnamed.Phone.*;

import org.junit.Test;

// The Back command on the game shows the end ad, then the MIDlet ends
public class BackCommandTest {
    @Test
    public void backOnTheGameEndsTheMidlet() {
        start("memory");
        // Sent straight to the canvas as its Back command.
        canvas().commandAction(canvas().backCommand, canvas());
        ExitTest.endsThroughTheEndAd();
    }
}

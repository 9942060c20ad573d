package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import java.io.File;

import org.junit.Test;

// After a restart, best score, games played and the sound setting come back from the record store
public class RestartTest {
    /**
     * Both runs point user.home here, so the second run reads what the first one saved.
     */
    static final File HOME = new File("target/phone-home");

    // The first run, in a JVM of its own: sound off, then a game played to its end
    public static void main(String[] args) {
        GameScreen3 game = start("file");
        // This key toggles sound, as in SoundTest; sound is on at the start, so this turns it off.
        press(-7);
        waitFor(() -> !AdMixer.mixing);
        GameOverTest.playLastMove(game);
        // System.exit cuts off any work still running, so the pause comes first.
        sleep(500);
        System.exit(0);
    }

    @Test
    public void savedSettingsAreReadAtTheNextStart() throws Exception {
        deleteAll(HOME);
        // A separate JVM, so this run starts from the saved data only.
        Process first = new ProcessBuilder("java", "-Djava.awt.headless=true", "-Duser.home=" + HOME.getAbsolutePath(),
                "-cp", System.getProperty("java.class.path"), RestartTest.class.getName()).inheritIO().start();
        assertEquals(0, first.waitFor());
        System.setProperty("user.home", HOME.getAbsolutePath());
        GameScreen3 game = start("file");
        assertEquals(4, game.scoreBar.bestScore);
        assertEquals(4, game.scoreView.bestScore);
        assertEquals(2, GameSettings.instance.gamesPlayed);
        assertFalse(GameSettings.isSoundEnabled());
        // assertSame passes only if the cache returns the same instance for the same name and
        // scale.
        assertSame(ImageCache.getScaledImage("noSound.png", 0.5), game.menuBar.soundButton.image);
    }

    static void deleteAll(File f) {
        // listFiles gives null for a plain file or a missing folder, which ends the recursion.
        File[] inside = f.listFiles();
        for (int i = 0; inside != null && i < inside.length; i++) {
            deleteAll(inside[i]);
        }
        f.delete();
    }
}

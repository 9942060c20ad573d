package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

// The sound icon and the right soft key toggle sound; the setting is saved; merges play while it is on
public class SoundTest {
    // The saved sound flag: 1 on, 0 off, -1 while nothing is saved
    static int savedSound() {
        byte[] record = RecordStoreUtil.loadRecord(GameSettings.storeKey);
        // The first byte of the record holds the flag.
        return record == null ? -1 : record[0];
    }

    static void merge(GameScreen3 game) {
        setCells(game, new int[][] {{2, 2, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        move(game, LEFT);
    }

    @Test
    public void toggleSwitchesIconSettingAndMergeSound() {
        GameScreen3 game = start("memory");
        // A fresh start has sound on, and the setting is saved.
        waitFor(() -> AdMixer.mixing && savedSound() == 1);
        Image on = game.menuBar.soundButton.image;
        merge(game);
        // A merge puts source 0 into slot 0.
        waitFor(() -> AdMixer.getSlots()[0] == AdMixer.getSources()[0]);

        tap(game.menuBar.soundButton);
        assertFalse(GameSettings.isSoundEnabled());
        assertNotSame(on, game.menuBar.soundButton.image);
        waitFor(() -> !AdMixer.mixing && savedSound() == 0);
        // The slot is cleared so that any clip arriving later would show.
        AdMixer.getSlots()[0] = null;
        merge(game);
        // An absence can't be waited for, so the test pauses for a fixed time.
        sleep(200);
        assertNull("no clip while sound is off", AdMixer.getSlots()[0]);

        press(-7);
        assertTrue(GameSettings.isSoundEnabled());
        assertSame(on, game.menuBar.soundButton.image);
        waitFor(() -> AdMixer.mixing && savedSound() == 1);
    }
}

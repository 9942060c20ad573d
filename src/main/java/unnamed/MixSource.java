package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// One sound clip from the resources, played through a javax.microedition.media Player
public final class MixSource {
    public int priority;
    public String resource;
    public Player player;

    public MixSource(String resource) {
        this.resource = resource;
    }

    /**
     * Loads the resource as an MPEG audio player, then realizes and prefetches it so start has
     * less left to do; on any failure the error is printed and the player is closed and cleared.
     */
    public final void prepare() {
        try {
            InputStream in = getClass().getResourceAsStream("/" + resource);
            player = Manager.createPlayer(in, "audio/mpeg");
            player.realize();
            player.prefetch();
        } catch (Exception e) {
            System.out.println("MixSource.prepare() " + resource + " " + e);
            release();
        }
    }

    /**
     * Closes and clears the player; a second call finds null and does nothing.
     */
    public final void release() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    /**
     * Rewinds before each start so a replay begins at the clip's start; any exception, including
     * one from a player left null, is only printed.
     */
    public final void play() {
        try {
            player.setMediaTime(0);
            player.start();
        } catch (Exception e) {
            System.out.println("MixSource.play() " + resource + " " + e);
        }
    }

    public final void stop() {
        try {
            player.stop();
        } catch (Exception e) {
            System.out.println("MixSource.stop() " + resource + " " + e);
        }
    }
}

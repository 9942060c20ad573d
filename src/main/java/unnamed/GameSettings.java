/*
 * Keeps one settings object with sound and music flags, best score, games played and an extra
 * counter, and persists it as a single record under SETTINGS. The static initializer loads it,
 * falls back to defaults when the record is missing or empty, then reapplies the sound flag. That
 * reapplication starts a background save, so even a first launch writes a record. Fields are
 * serialized in a fixed order (boolean, int, int, boolean, int), and readFrom and toBytes must be
 * changed together.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class GameSettings {
    public static String storeKey = "SETTINGS";
    public static GameSettings instance;
    static {
        byte[] data;
        // A truncated record decodes only partially, because readFrom swallows the exception. A
        // 5-byte record fills soundEnabled and bestScore, and the other fields keep their
        // constructor defaults.
        if (instance == null && (data = RecordStoreUtil.loadRecord(storeKey)) != null && data.length > 0) {
            instance = new GameSettings();
            GameSettings.readFrom(data, instance);
        }

        if (instance == null) {
            instance = new GameSettings();
            System.out.println("GameSettings NOT FOUND");
        }

        // setSoundEnabled runs even with defaults, starting a SettingsApplyThread that applies the
        // flag and saves.
        setSoundEnabled(instance.soundEnabled);
    }

    public boolean musicEnabled = false;
    public boolean soundEnabled = true;
    public int bestScore = 0;
    public int gamesPlayed;
    public int extraCount;

    private GameSettings() {
    }

    private static void readFrom(byte[] data, GameSettings settings) {
        try {
            if (data != null) {
                DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));
                settings.soundEnabled = stream.readBoolean();
                settings.bestScore = stream.readInt();
                settings.gamesPlayed = stream.readInt();
                settings.musicEnabled = stream.readBoolean();
                settings.extraCount = stream.readInt();
            }
        } catch (IOException e) {
        } catch (Exception e) {
        }
    }

    /**
     * The encoded record is 1 + 4 + 4 + 1 + 4 = 14 bytes.
     */
    private byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            DataOutputStream stream;
            (stream = new DataOutputStream(bytes)).writeBoolean(this.soundEnabled);
            stream.writeInt(this.bestScore);
            stream.writeInt(this.gamesPlayed);
            stream.writeBoolean(this.musicEnabled);
            stream.writeInt(this.extraCount);
            stream.close();
        } catch (IOException e) {
            System.out.println("GameSettings.toBytes() " + e + " " + e.getMessage());
        }

        return bytes.toByteArray();
    }

    public static void save() {
        RecordStoreUtil.saveRecord(storeKey, instance.toBytes());
    }

    public static boolean isSoundEnabled() {
        return instance.soundEnabled;
    }

    /**
     * Each call starts a new thread, so repeated toggles can have several saves running;
     * RecordStoreUtil.saveRecord is synchronized, so they write one at a time.
     */
    public static void setSoundEnabled(boolean soundEnabled) {
        instance.soundEnabled = soundEnabled;
        (new SettingsApplyThread(soundEnabled)).start();
    }

    public static boolean updateBestScore(int score) {
        // The comparison is <=, so tying the record still saves: with a best of 512 and a score of
        // 512 the method returns true and writes the record on the caller's thread.
        if (instance.bestScore <= score) {
            instance.bestScore = score;
            save();
            return true;
        } else {
            return false;
        }
    }

    public static void incrementGamesPlayed() {
        // The count changes in memory at once, while the record is written later on a separate
        // thread.
        instance.gamesPlayed++;
        (new SettingsSaveThread()).start();
    }

    public static int getBestScore() {
        return instance.bestScore;
    }
}

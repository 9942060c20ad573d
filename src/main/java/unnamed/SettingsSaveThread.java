/*
 * A background thread that writes the settings record, so the calling thread does not wait on the
 * record store.
 */
package unnamed;

final class SettingsSaveThread extends Thread {
    public final void run() {
        GameSettings.save();
    }
}

/*
 * A background thread that passes the sound flag to AdMixer.setMixing and then saves all settings.
 */
package unnamed;

final class SettingsApplyThread extends Thread {
    public final boolean enabled;

    SettingsApplyThread(boolean enabled) {
        this.enabled = enabled;
    }

    public final void run() {
        AdMixer.setMixing(this.enabled);
        GameSettings.save();
    }
}

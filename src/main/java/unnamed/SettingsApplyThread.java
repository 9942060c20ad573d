package unnamed;

final class SettingsApplyThread extends Thread {
    public final boolean enabled;

    SettingsApplyThread(boolean enabled) {
        this.enabled = enabled;
    }

    public final void run() {
        Sound.setEnabled(this.enabled);
        GameSettings.save();
    }
}

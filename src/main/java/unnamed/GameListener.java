package unnamed;

public interface GameListener {

    void onCommand(Command command);

    void onStateChanged(int event);

    void onGameChanged();
}

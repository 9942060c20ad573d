package unnamed;

// Moves an offset by a decaying velocity and springs it back into [min, max], a frame at a time on the shared timer
public abstract class Scroller extends Task {
    public static final int frameMs = 20;
    public int offset;
    public int velocity;
    public int min;
    public int max;
    public int decayTime;

    public Scroller(int offset, int velocity, int min, int max, int decayTime, int threshold, boolean finishOnKeypress) {
        super(frameMs);
        this.offset = offset;
        this.velocity = velocity;
        this.min = min;
        this.max = max;
        this.decayTime = decayTime;
    }

    // offset so far; done once it rests inside its bounds
    protected abstract void onStop(int offset, boolean done);

    public final void start() {
        restart();
    }

    public final void onRun() {
        offset += velocity * frameMs / 1000;
        velocity = Math.abs(velocity) * frameMs < decayTime ? 0 : velocity - velocity * frameMs / decayTime;
        int target = Math.max(min, Math.min(max, offset));
        if (offset != target) {
            int step = (target - offset) / 3;
            offset += step != 0 ? step : target - offset;
        }
        boolean done = velocity == 0 && offset == target;
        if (!done) {
            restart();
        }
        onStop(offset, done);
    }
}

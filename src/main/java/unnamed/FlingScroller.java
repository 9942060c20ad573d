package unnamed;

final class FlingScroller extends Scroller{
    public ScrollView scroller;

    FlingScroller(ScrollView scrollView, int offset, int velocity, int minOffset, int maxOffset, int decayTime, int threshold, boolean finishOnKeypress){
            super(offset, velocity, minOffset, 0, 300, 10000, true);
        scroller = scrollView;
    }

    protected final void onStop(int offset, boolean cancelled){
        ScrollView.setOffset(scroller, offset, cancelled);
    }
}

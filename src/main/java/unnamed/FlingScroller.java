/*
 * A scroller tied to one ScrollView. When it stops, it writes the final offset back into that
 * view, and it also clears the view's fling reference if the stop was a cancellation.
 */
package unnamed;

final class FlingScroller extends Scroller{
    public ScrollView scrollView;

    FlingScroller(ScrollView scrollView, int offset, int velocity, int minOffset, int maxOffset, int decayTime, int threshold, boolean finishOnKeypress){
            super(offset, velocity, minOffset, maxOffset, decayTime, threshold, finishOnKeypress);
        this.scrollView = scrollView;
    }

    protected final void onStop(int offset, boolean cancelled){
        ScrollView.setOffset(scrollView, offset, cancelled);
    }
}

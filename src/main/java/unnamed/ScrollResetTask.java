/*
 * A delayed task that, when run, starts a zero-velocity fling on its ScrollView if none is active,
 * then clears the view's reset-task reference.
 */
package unnamed;

final class ScrollResetTask extends Task{
    public ScrollView scrollView;

    ScrollResetTask(ScrollView myView, int delay) {
        super(delay);
        scrollView = myView;
    }

    public final void onRun(){
        if(ScrollView.getFling(scrollView) == null){
            ScrollView.restartFling(scrollView, 0);
        }
        ScrollView.clearResetTask(scrollView, null);
    }
}

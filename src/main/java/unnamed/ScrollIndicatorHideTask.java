/*
 * A delayed task that hides the scroll indicator of the ScrollView it was built for when it runs.
 */
package unnamed;

final class ScrollIndicatorHideTask extends Task{
    public ScrollView scrollView;

    ScrollIndicatorHideTask(ScrollView myView, int delay){
        super(delay);
        scrollView = myView;
    }

    public final void onRun(){
        ScrollView.hideIndicatorFor(scrollView);
    }
}

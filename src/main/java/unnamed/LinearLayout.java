/*
 * Stacks children from top to bottom. Each child is laid out with the full width and the height
 * still left, then aligned left, centred (alignment 2) or right (alignment 1). The container takes
 * the full width and the total height used.
 */
package unnamed;

public class LinearLayout extends Container{
    protected final void layoutChildren(int maxWidth, int maxHeight){
        int childCount = childCount();
        int y = 0;
        int rh = maxHeight;

        for(int i = 0; i < childCount; i++){
            int x = 0;
            Component child = getChild(i);
            layoutChild(child, maxWidth, rh);
            if(child.getAlignment() == 2){
                x = (maxWidth - child.bounds.width) / 2;
            } else if(child.getAlignment() == 1){
                x = maxWidth - child.bounds.width;
            }
            Container.placeAt(child, x, y);
            y += child.bounds.height;
            rh -= child.bounds.height;
            // Once the height runs out, the remaining children are neither laid out nor placed.
            if(rh <= 0) {
                break;
            }
        }
        setSize(maxWidth, y);
    }
}

/*
 * A padded text item drawn as a rounded outline with no border, which calls the overridable
 * onClick when it is selected or when it receives a pointer release.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Button extends TextItem{
    public Button(String text, int textColor, int bgColor){
        super(text);
        setPadding(5);
    }

    protected final void measure(int maxWidth, int maxHeight){
        super.measure(maxWidth, maxHeight);
    }

    protected void paintContent(Graphics g){
        int x = getX();
        int y = getY();
        g.drawRoundRect(x, y, bounds.width, bounds.height, 15, 15);
    }

    protected final void paintBorder(Graphics graphics){

    }

    /**
     * Type 2 is a release, so onClick fires when the pointer is lifted, not when it is pressed.
     * Every pointer event is reported as consumed.
     */
    protected final boolean handlePointer(PointerEvent pe){
        if(pe.getType() == 2){
            onClick();
        }
        return true;
    }

    protected final boolean onSelect(){
        onClick();
        return true;
    }

    protected final void onSizeRestored(){
        super.onSizeRestored();
    }

    public void onClick(){

    }

    protected final void onFocusLost(){
        super.onFocusLost();
    }
}

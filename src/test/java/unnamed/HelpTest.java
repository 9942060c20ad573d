/*
 * Opens Help on a 160x140 phone by the key press -6 and a tap, then checks that the text wraps to
 * the item's width, follows a drag and springs back to its start.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.Test;

// Help, on a screen too small for all of its text
public class HelpTest {
    @Test
    public void helpShowsWrappedInstructionsThatScrollAndSpringBack() {
        GameScreen3 game = start("memory", 160, 140);
        press(-6);
        tap(((MainMenuScreen) screen()).helpItem);
        InstructionsScreen help = (InstructionsScreen) screen();
        TextItem text = (TextItem) help.itemList.getChild(0);
        assertTrue(text.getText().startsWith("Swipe"));
        assertTrue(text.getLines().size() > 1);
        // Every wrapped line must fit the text item's width in the plain font.
        for (int i = 0; i < text.getLines().size(); i++) {
            assertTrue(UiUtils.plainFont.stringWidth((String) text.getLines().elementAt(i)) <= text.getWidth());
        }
        ScrollView scroll = (ScrollView) text.parent.parent;
        // Waits for any fling to end so top is read at rest.
        waitFor(() -> scroll.fling == null);
        int top = text.getY();
        drag(80, 100, 80, 90);
        assertTrue(scroll.indicatorVisible);
        waitFor(() -> scroll.fling == null);
        assertTrue("the text followed the drag", text.getY() < top);
        // A 70-pixel drag down pulls the text below its start; it must then spring back exactly
        // there.
        drag(80, 60, 80, 130);
        assertTrue(text.getY() > top);
        waitFor(() -> text.getY() == top);
        // The same key press closes Help and returns to the game.
        press(-6);
        assertSame(game, screen());
    }
}

/*
 * Checks the widget layer on the running phone: where GameScreen3 places its parts, how TextItem
 * wraps, that only key presses move the board, how MenuList lays out and reports a pointer
 * selection, and how Task's restart and cancel schedule runs.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

// The widget toolkit's rules that every screen rests on: layout, text wrapping, keys, timers
public class ToolkitTest {
    static GameScreen3 game;

    @BeforeClass
    public static void startPhone() {
        game = start("memory");
    }

    @Test
    public void screenStacksContentBannerAndBar() {
        // Child 2 is taken as the content area above the banner.
        Component content = game.getChild(2);
        // 320 and 120 come from the default 240 by 320 screen: the bar ends at the bottom edge,
        // and the sound and menu buttons lie on opposite halves.
        assertEquals(320, game.menuBar.getY() + game.menuBar.getHeight());
        assertEquals(game.menuBar.getY(), game.banner.getY() + game.banner.getHeight());
        assertEquals(0, content.getY());
        // Content starts at 0 and ends where the banner begins.
        assertEquals(game.banner.getY(), content.getHeight());
        assertTrue("the board lies inside the content", game.board.getY() + game.board.getHeight() <= content.getHeight());
        assertTrue(game.menuBar.soundButton.getX() > 120 && game.menuBar.menuButton.getX() < 120);
    }

    @Test
    public void wrappedTextKeepsEveryWordWithinTheWidth() {
        TextItem item = new TextItem("one two three four five six seven eight nine ten").setWrap(true);
        // Wrapping at 60 px: each line must fit, rejoining the lines with single spaces must give
        // back the text, and the height is the line count times the font height plus 2.
        item.measure(60, 300);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < item.getLines().size(); i++) {
            String line = (String) item.getLines().elementAt(i);
            assertTrue(line, item.font.stringWidth(line) <= 60);
            joined.append(i > 0 ? " " : "").append(line);
        }
        assertEquals(item.getText(), joined.toString());
        assertEquals(item.getLines().size() * (item.font.getHeight() + 2), item.getHeight());
    }

    @Test
    public void onlyKeyPressesAct() {
        setCells(game, new int[][] {{2, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        // A repeat and a release with no press: after 200 ms the 2 is still at [0][0], so neither
        // of them moves the board.
        canvas().keyRepeated(canvas().getKeyCode(RIGHT));
        canvas().keyReleased(canvas().getKeyCode(RIGHT));
        sleep(200);
        assertEquals(2, cells(game)[0][0]);
    }

    @Test
    public void menuListStacksItsItemsAndHandsOnTheSelection() {
        Vector picked = new Vector();
        MenuList list = new MenuList();
        list.listener = picked::addElement;
        list.setItems(new String[] {"One", "Two", "Three"});
        list.measure(100, 300);
        for (int i = 1; i < 3; i++) {
            // Each item starts where the previous one ends, and the list's height ends at the last
            // item.
            assertEquals(list.items[i - 1].getY() + list.items[i - 1].getHeight(), list.items[i].getY());
        }
        assertEquals(list.items[2].getY() + list.items[2].getHeight(), list.getHeight());
        // A pointer 1 px inside the second item's top selects it, and the listener receives its
        // text.
        list.dispatchPointer(new PointerEvent(2, 50, list.items[1].getY() + 1));
        assertEquals("[Two]", picked.toString());
    }

    @Test
    public void taskRunsOnceAfterRestartAndNotAfterCancel() {
        final int[] runs = new int[1];
        Task task = new Task(10) {
            public void onRun() {
                runs[0]++;
            }
        };
        task.restart();
        // Cancel right after restart leaves no run; two restarts in a row give one run, not two.
        task.cancel();
        sleep(100);
        assertEquals(0, runs[0]);
        task.restart();
        task.restart();
        sleep(100);
        assertEquals(1, runs[0]);
    }
}

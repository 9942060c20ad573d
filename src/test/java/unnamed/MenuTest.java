/*
 * Drives the main menu on one emulated phone shared by all tests. Before each test, screens are
 * backed out until the game is on top; newGameStartsAnotherBoard replaces the game the others
 * return to, so it updates the shared field.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// The menu and About, by taps and keys
public class MenuTest {
    static GameScreen3 game;

    @BeforeClass
    public static void startPhone() {
        game = start("memory");
    }

    @Before
    public void backToTheGame() {
        // Calls onBack on the top screen until the game is on top again.
        while (screen() != game) {
            screen().onBack();
        }
    }

    static MainMenuScreen openMenu() {
        tap(game.menuBar.menuButton);
        assertTrue(screen() instanceof MainMenuScreen);
        return (MainMenuScreen) screen();
    }

    @Test
    public void menuOpensByIconOrSoftKeyAndClosesByATapOutside() {
        MainMenuScreen menu = openMenu();
        assertTrue(menu.resumeItem.isFocused());
        // A tap at half the Exit item's x, 5 pixels from the top, away from the items, closes the
        // menu.
        tap(menu.exitItem.getX() / 2, 5);
        assertSame(game, screen());
        press(-6);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void keysMoveTheFocusAndFirePicks() {
        MainMenuScreen menu = openMenu();
        // Resume starts focused; DOWN reaches Help, then DOWN, UP, UP, UP ends on New Game, the
        // first item, where a further UP stays.
        key(DOWN);
        assertTrue(menu.helpItem.isFocused());
        key(DOWN);
        key(UP);
        key(UP);
        key(UP);
        assertTrue(menu.newGameItem.isFocused());
        key(UP);
        assertTrue("the focus stays on the first item", menu.newGameItem.isFocused());
        key(DOWN);
        key(FIRE);
        assertSame("Resume closes the menu", game, screen());
    }

    @Test
    public void newGameStartsAnotherBoard() {
        tap(openMenu().newGameItem);
        waitFor(() -> screen() instanceof GameScreen3 && screen() != game);
        GameScreen3 next = (GameScreen3) screen();
        // A fresh board holds two tiles, and the old game screen is replaced, not stacked.
        assertEquals(2, tiles(next));
        assertEquals(1, UiManager.instance.screenCount);
        // Later tests back out to this new game.
        game = next;
    }

    @Test
    public void aboutShowsNameStudioAndVersion() {
        tap(openMenu().aboutItem);
        AboutScreen about = (AboutScreen) screen();
        // Reached by position: the About screen's second child holds, as its first child, the
        // panel of texts.
        Container panel = (Container) ((Container) about.getChild(1)).getChild(0);
        StringBuffer texts = new StringBuffer();
        for (int i = 0; i < panel.childCount(); i++) {
            if (panel.getChild(i) instanceof TextItem) {
                texts.append(((TextItem) panel.getChild(i)).getText()).append('|');
            }
        }
        assertEquals("2048|Developed By|Sample Studio|Version 1.0.0|", texts.toString());
        // The tap at (10, 310) must hit Back on the bar.
        tap(10, 310);
        assertSame("Back on the bar returns", game, screen());
    }
}

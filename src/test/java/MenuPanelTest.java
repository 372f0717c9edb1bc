/*
 * Drives the main menu with key presses and checks the highlight's limits, paging through Help,
 * and closing About with CANCEL.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuPanelTest {

    /**
     * The tests treat the last panel in the vector as the one that receives keys.
     */
    private static Panel top(MenuScreen menu) {
        return (Panel) menu.panels.lastElement();
    }

    @Test
    public void selectionMovesAndStopsAtBothEnds() {
        MenuScreen menu = Host.openMenu(0);
        // UP at index 0 leaves the highlight at 0.
        Host.press(Host.UP);
        assertEquals(0, top(menu).selectedIndex);
        Host.press(Host.DOWN);
        assertEquals(1, top(menu).selectedIndex);
        // Eight more DOWNs from 1 would reach 9, but the highlight stops at 6, and menu.selected
        // follows it.
        for (int i = 0; i < 8; i++) {
            Host.press(Host.DOWN);
        }
        assertEquals(6, top(menu).selectedIndex);
        assertEquals(6, menu.selected);
    }

    @Test
    public void helpPagesThroughToItsClose() {
        MenuScreen menu = Host.openMenu(3);
        Host.press(Host.SELECT);
        assertEquals(1, top(menu).type);
        assertSame(menu.helpText[1], top(menu).items);
        Host.press(Host.SELECT);
        assertSame(menu.helpText[2], top(menu).items);
        Host.press(Host.SELECT);
        assertSame(menu.helpText[3], top(menu).items);
        // The fourth SELECT, given on the last Help page, closes Help; the test waits for the
        // close to finish and expects one panel with its highlight still on item 3.
        Host.press(Host.SELECT);
        Host.waitUntil(() -> !menu.closing);
        assertEquals(1, menu.panels.size());
        assertEquals(3, top(menu).selectedIndex);
        assertFalse(menu.helpOpen);
    }

    @Test
    public void sevenClosesAbout() {
        MenuScreen menu = Host.openMenu(5);
        Host.press(Host.SELECT);
        assertSame(menu.creditsText[1], top(menu).items);
        Host.press(Host.CANCEL);
        Host.waitUntil(() -> !menu.closing);
        assertEquals(1, menu.panels.size());
        assertFalse(menu.creditsOpen);
        // DOWN from item 5 reaching 6 shows that the main panel takes keys again.
        Host.press(Host.DOWN);
        assertEquals(6, top(menu).selectedIndex);
    }
}

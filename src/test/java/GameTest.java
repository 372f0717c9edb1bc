/*
 * Starts the real MIDlet through Host and checks two paths: the title shown at start with Exit
 * ending the MIDlet, and New game restoring the data and starting level 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameTest {

    @Test
    public void startsOnTheTitleAndExitEndsTheMIDlet() {
        MenuScreen menu = Host.start();
        assertSame(menu, Game.currentScreen);
        Host.Recorder g = new Host.Recorder();
        menu.paint(g);
        assertTrue(g.strings.contains("Press 5 to"));
        assertTrue(g.strings.contains("continue"));

        eMIDlet midlet = eMIDlet.instance;
        Host.press(Host.SELECT);
        // The first SELECT leaves the title, and keys are sent only after the menu stops sliding
        // in.
        Host.waitUntil(() -> !menu.scrolling);
        // Six DOWNs from index 0 reach index 6, the last item, which the asserts below expect to
        // end the MIDlet.
        for (int i = 0; i < 6; i++) {
            Host.press(Host.DOWN);
        }
        Host.press(Host.SELECT);
        assertNull(eMIDlet.instance);
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }

    @Test
    public void newGameSetsTheDataBackAndStartsLevelZero() {
        Host.openMenu(0);
        // The data and level are changed first, so the asserts show that New game copied
        // defaultData back and started level 0, not level 3.
        Assets.data[1][2] = 99;
        Game.level = 3;
        Host.press(Host.SELECT);
        assertEquals(Assets.defaultData[1][2], Assets.data[1][2]);
        assertEquals(0, ((LevelScreen) Game.currentScreen).level);
        assertFalse(Game.loading);
    }
}

/*
 * Writes saves directly with SaveStore, then drives the Load, Continue and Music items to check
 * that the saved level, data and music setting are restored.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SaveStoreTest {

    /** Saves level 2 with changed data to a slot, then leaves the data changed another way. */
    private static void saveLevelTwo(int slot) {
        // Only data[0][1] and the level differ from the defaults when saved; changing them again
        // afterwards means the asserts can only pass if load reads the record back.
        Assets.data[0][1] = 42;
        Game.level = 2;
        SaveStore.save(slot, false);
        Assets.data[0][1] = 7;
        Assets.data[2][0] = 9;
        Game.level = 0;
    }

    @Test
    public void loadOfAUsedSlotStartsItsLevel() {
        MenuScreen menu = Host.openMenu(2);
        saveLevelTwo(1);
        Host.press(Host.SELECT);
        assertTrue(menu.savePanelOpen);
        // The expected flags assume slots 0 and 2 hold no save, while slot 1 was just written.
        assertArrayEquals(new boolean[] {true, false, true}, menu.slotsEmpty);

        // AUTO, slot 0, is empty: SELECT does nothing.
        Host.press(Host.SELECT);
        assertSame(menu, Game.currentScreen);
        assertTrue(menu.savePanelOpen);

        // DOWN moves from AUTO to SAVE A, the slot written above.
        Host.press(Host.DOWN);
        Host.press(Host.SELECT);
        assertEquals(2, ((LevelScreen) Game.currentScreen).level);
        assertEquals(42, Assets.data[0][1]);
        // Row 2 was saved holding its default value, so the 9 set after saving is overwritten by
        // the load.
        assertEquals(Assets.defaultData[2][0], Assets.data[2][0]);
    }

    @Test
    public void continueStartsTheSavedLevelOnlyWhenThereIsOne() {
        MenuScreen menu = Host.openMenu(1);
        // Continue reads slot 3; while slot 3 is empty, SELECT leaves the menu in place.
        Host.press(Host.SELECT);
        assertSame(menu, Game.currentScreen);
        saveLevelTwo(3);
        Host.press(Host.SELECT);
        assertEquals(2, ((LevelScreen) Game.currentScreen).level);
        assertEquals(42, Assets.data[0][1]);
    }

    @Test
    public void theMusicSettingIsReadBackByANewMenu() {
        // Item 4 toggles the music. The asserts expect a new MenuScreen to read the off setting
        // back, even after the static field was set to true.
        Host.openMenu(4);
        Host.press(Host.SELECT);
        assertFalse(Assets.musicEnabled);
        Assets.musicEnabled = true;
        new MenuScreen();
        assertFalse(Assets.musicEnabled);
        // The setting is reset because it is a static shared by the other tests.
        Assets.musicEnabled = true;
    }
}

/*
 * Checks that the Music item closes the playing theme and then starts a new player.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest {

    @Test
    public void musicStopsTheThemeAndStartsItAgain() {
        Host.openMenu(4);
        // Waits until the theme player exists and has started.
        Host.waitUntil(() -> Sound.player != null && Sound.player.getState() == Player.STARTED);
        Player theme = Sound.player;
        // The first SELECT closes the player and clears the field; the second SELECT starts a new
        // player and turns the music setting back on.
        Host.press(Host.SELECT);
        assertNull(Sound.player);
        assertEquals(Player.CLOSED, theme.getState());
        Host.press(Host.SELECT);
        assertEquals(Player.STARTED, Sound.player.getState());
        assertTrue(Assets.musicEnabled);
    }
}

/*
 * Paints the shared loading screen twice and checks that its bar grows and that it shows the
 * loading or saving text according to its saving flag.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ProgressScreenTest {

    @Test
    public void eachPaintWidensTheBarAndReadsLoadingOrSaving() {
        Host.start();
        ProgressScreen screen = eMIDlet.loadingScreen;
        Host.Recorder first = new Host.Recorder();
        screen.paint(first);
        Host.Recorder second = new Host.Recorder();
        screen.paint(second);
        // Two paints in a row differ by a twentieth of the width; on a 240-pixel screen that is 12
        // pixels.
        assertEquals(Game.width / 20, bar(second) - bar(first));
        assertTrue(second.strings.contains("Loading"));
        assertTrue(second.strings.contains("www.studio.example"));

        // The flag is set directly, as SaveStore.save does. It is cleared at the end because the
        // screen is a static shared by all tests.
        screen.saving = true;
        Host.Recorder saving = new Host.Recorder();
        screen.paint(saving);
        assertTrue(saving.strings.contains("Saving"));
        assertFalse(saving.strings.contains("Loading"));
        screen.saving = false;
    }

    /** The width of the bar, the rectangle filled at half the screen's height. */
    private static int bar(Host.Recorder g) {
        // The bar is the first fill whose top is at half the height; the test fails if no such
        // fill was drawn.
        for (int i = 0; i < g.fills.size(); i++) {
            int[] fill = (int[]) g.fills.elementAt(i);
            if (fill[1] == Game.height / 2) {
                return fill[2];
            }
        }
        throw new AssertionError("no bar");
    }
}

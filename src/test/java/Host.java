import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/** Starts the real MIDlet under the host's headless front end and drives it as a user would. */
public final class Host {

    public static final int SELECT = -5, UP = -1, DOWN = -2, CANCEL = 55;

    /** Starts a new game from the host, ending the one before, and waits for the title. */
    public static MenuScreen start() {
        if (eMIDlet.instance != null) {
            eMIDlet.quit();
        }
        Headless.main(new String[] {"--appclassloader", "system", "eMIDlet"});
        MenuScreen menu = (MenuScreen) Game.currentScreen;
        waitUntil(() -> !menu.showingLogo);
        return menu;
    }

    /** Starts the game and slides the main menu in, its highlight on the given item. */
    public static MenuScreen openMenu(int item) {
        MenuScreen menu = start();
        press(SELECT);
        waitUntil(() -> !menu.scrolling);
        for (int i = 0; i < item; i++) {
            press(DOWN);
        }
        return menu;
    }

    /** Presses a key on this thread, as the host's key thread does. */
    public static void press(int keyCode) {
        Game.canvas.keyPressed(keyCode);
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.yield();
        }
    }

    /** A Graphics that records the text drawn and the width of each filled rectangle. */
    public static final class Recorder extends Graphics {
        public Vector strings = new Vector();
        public Vector fills = new Vector();

        public void drawString(String text, int x, int y, int anchor) { strings.addElement(text); }
        public void fillRect(int x, int y, int width, int height) { fills.addElement(new int[] {x, y, width}); }
        public void drawRect(int x, int y, int width, int height) {}
        public void drawImage(Image image, int x, int y, int anchor) {}
        public void setClip(int x, int y, int width, int height) {}
        public void setColor(int rgb) {}
        public void setColor(int r, int g, int b) {}
        public void setFont(Font font) {}
    }
}

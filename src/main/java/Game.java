import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The full-screen canvas the game draws on, and its loop: the current screen is ticked, painted
 * and flushed, frame after frame, until the MIDlet is destroyed.
 */
public final class Game extends GameCanvas implements Runnable {

    public static int width;
    public static int height;
    public static Game canvas;
    public static Screen currentScreen;
    public static boolean loading = false;
    /** The level to start, or the last one started. */
    public static int level = 0;

    public Graphics graphics;
    public boolean running = true;

    public Game() {
        super(false);
        // Full-screen mode is set before getGraphics, or the host shows nothing.
        setFullScreenMode(true);
        graphics = getGraphics();
        width = getWidth();
        height = getHeight();
        canvas = this;
    }

    public void run() {
        long last = System.currentTimeMillis();
        while (running) {
            long now = System.currentTimeMillis();
            currentScreen.tick(now - last);
            last = now;
            currentScreen.paint(graphics);
            flushGraphics();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Keys go to the current screen on the host's key thread: MenuScreen waits there for a page
     * turn that the loop's paint completes.
     */
    protected void keyPressed(int keyCode) {
        currentScreen.keyPressed(keyCode);
    }

    /**
     * Starts a level once the menu has shown the loading screen. newGame is true for New game and
     * false for a loaded save; the level stand-in makes no use of it.
     */
    public static void startLevel(int level, boolean newGame) {
        Game.level = level;
        currentScreen = new LevelScreen(level);
        loading = false;
    }
}

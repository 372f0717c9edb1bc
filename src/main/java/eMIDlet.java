import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet the host starts: it sets up the canvas, the assets and the menu, and runs the loop. */
public final class eMIDlet extends MIDlet {

    public static eMIDlet instance;
    /** The screen shown while a game loads or saves. */
    public static ProgressScreen loadingScreen;

    protected void startApp() {
        // A start after a pause resumes the game already running.
        if (instance != null) {
            return;
        }
        instance = this;
        Game game = new Game();
        Display.getDisplay(this).setCurrent(game);
        Assets.load();
        loadingScreen = new ProgressScreen();
        new MenuScreen();
        new Thread(game).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        instance = null;
        Game.canvas.running = false;
        Sound.stop();
        Sound.close();
    }

    /** Ends the MIDlet: the menu's Exit. */
    public static void quit() {
        eMIDlet midlet = instance;
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }
}

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. Game's loop ticks and paints the current one, frame after frame, and
 * hands it the key presses.
 */
public abstract class Screen {

    /** Advances the screen by lapsedTime milliseconds, the time since the last tick. */
    public abstract void tick(long lapsedTime);

    public abstract void paint(Graphics g);

    /** Called on the host's key thread with the key code pressed. */
    public abstract void keyPressed(int keyCode);
}

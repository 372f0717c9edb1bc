import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for a level of the battle game, which is not part of this source: it only shows which
 * level was started ("Level 1" for level 0) and does nothing else.
 */
public final class LevelScreen extends Screen {

    public int level;

    public LevelScreen(int level) {
        this.level = level;
    }

    public void tick(long lapsedTime) {
    }

    public void paint(Graphics g) {
        g.setClip(0, 0, Game.width, Game.height);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, Game.width, Game.height);
        String text = "Level " + (level + 1);
        Assets.font.drawString(text, Game.width / 2 - Assets.font.stringWidth(text, false) / 2,
                Game.height / 2, -1, g);
    }

    public void keyPressed(int keyCode) {
    }
}

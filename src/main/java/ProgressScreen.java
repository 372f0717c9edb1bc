/*
 * Paints a full-screen progress display showing "Loading" or "Saving", chosen by saving, over a
 * grey bar framed by border strips, then flushes the canvas at once. tick and keyPressed do
 * nothing, so the display advances only when paint is called.
 */
import javax.microedition.lcdui.Graphics;

public final class ProgressScreen extends Screen{

    public boolean saving = false;
    public int progress= 0;

    public final void tick(long lapsedTime) {

    }

    public final void paint(Graphics g) {

        g.setClip(0, 0, Game.width, Game.height);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, Game.width, Game.height);
        int x = -8;
        int y = Game.height/2;
        g.setColor(85, 85, 85);
        // The bar widens by Game.width / 20 on each paint; with a width of 128 that is 6 pixels,
        // reaching 126 after 21 paints.
        g.fillRect(0,y, progress*(Game.width/20), 20);
        g.setColor(255,255,255);
        // Each label is centred by measuring it with the game font and starting half its width
        // left of the middle.
        int urlWidth = Assets.font.stringWidth("www.studio.example", false);
		Assets.font.drawString("www.studio.example", Game.width / 2 - urlWidth / 2, 10, -1, g);
        if(!saving)
        {
            int loadingWidth = Assets.font.stringWidth("Loading", false);
		    Assets.font.drawString("Loading", Game.width / 2 - loadingWidth / 2, y+5, -1, g);
        }else{
            int savingWidth = Assets.font.stringWidth("Saving", false);
		    Assets.font.drawString("Saving", Game.width / 2 - savingWidth / 2, y+5, -1, g);
        }
        // One tile more than Game.width / 16, so the strips still reach the right edge when the
        // width is not a multiple of 16.
        for (int i = 0; i < Game.width / 16 + 1; i++) {
            g.setClip(x+8, y - 6, 16, 6);
            g.drawImage(Assets.borderImage, x, y - 6, Graphics.TOP | Graphics.LEFT);
            g.setClip(x+8, y + 20, 16, 6);
            g.drawImage(Assets.borderImage, x, y + 20, Graphics.TOP | Graphics.LEFT);
            x += 16;
        }
        progress++;
        System.gc();
        Game.canvas.flushGraphics();
    }

    public final void keyPressed(int keyCode)
    {
    }
}

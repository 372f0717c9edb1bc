import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The game's text drawer: the small system font, in colours given as 0xAARRGGBB. */
public final class GameFont {

    public Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public int stringWidth(String text, boolean bold) {
        return (bold ? boldFont : font).stringWidth(text);
    }

    /** Draws text with its top left corner at x, y. */
    public void drawString(String text, int x, int y, int color, Graphics g) {
        g.setFont(font);
        g.setColor(color & 0xFFFFFF);
        g.drawString(text, x, y, Graphics.LEFT | Graphics.TOP);
    }
}

import javax.microedition.lcdui.Graphics;

/**
 * A box of text rows on the menu screen. Type 0 is the main menu, drawn at y >> 3 since y is in
 * eighths of a pixel; type 1 is a text page (Help, About) that covers the screen.
 */
public final class Panel {

    public int x;
    public int y;
    public int width;
    public int height;
    public int selectedIndex;
    public int targetY;
    public String[] items;
    public int type;
    /** Set by MenuScreen's key thread and cleared by the next paint, once the page is turned. */
    public volatile boolean pageTurning = false;

    public Panel(int x, int y, int width, int height, int selectedIndex, int targetY,
            String[] items, int type) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.selectedIndex = selectedIndex;
        this.targetY = targetY;
        this.items = items;
        this.type = type;
    }

    /** offsetY is added to the panel's top; owner is the screen that paints it. */
    public void paint(int offsetY, Screen owner, Graphics g) {
        int left = type == 0 ? x : 0;
        int top = (type == 0 ? y >> 3 : 0) + offsetY;
        g.setClip(0, 0, Game.width, Game.height);
        g.setColor(85, 85, 85);
        g.fillRect(left, top, width, height);
        g.setColor(255, 255, 255);
        g.drawRect(left, top, width, height);
        for (int i = 0; items != null && i < items.length; i++) {
            int color = -1;
            if (i == selectedIndex) {
                g.setColor(128, 0, 0);
                g.fillRect(left + 2, top + 2 + i * 10, width - 3, 9);
                color = -1061294;
            }
            Assets.font.drawString(items[i], left + 4, top + 1 + i * 10, color, g);
        }
        pageTurning = false;
    }
}

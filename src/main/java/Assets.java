import java.io.IOException;

import javax.microedition.lcdui.Image;

/** What the screens share: the font, the border image, the music setting and the game's data. */
public final class Assets {

    public static GameFont font;
    /** The image the panel and loading bar borders are cut from. */
    public static Image borderImage;
    public static boolean musicEnabled = true;
    /**
     * The game's starting values, one row for each hero. Every row is at least as long as row 0.
     */
    public static int[][] defaultData = {
        {1, 0, 30, 10, 5, 4},
        {1, 0, 24, 16, 3, 3},
        {1, 0, 36, 4, 6, 5}
    };
    /** The game's data as it stands: New game and Load set it back from defaultData. */
    public static int[][] data;

    public static void load() {
        font = new GameFont();
        try {
            borderImage = Image.createImage("/border.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        data = new int[defaultData.length][];
        for (int i = 0; i < defaultData.length; i++) {
            data[i] = new int[defaultData[i].length];
            System.arraycopy(defaultData[i], 0, data[i], 0, defaultData[i].length);
        }
    }
}

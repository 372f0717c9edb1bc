import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/** The game's music through the host's media player. */
public final class Sound {

    /** The player now playing, null when there is none. */
    public static Player player;

    /** Plays a MIDI resource, looping. */
    public static void play(String resource) {
        try {
            player = Manager.createPlayer(Sound.class.getResourceAsStream(resource), "audio/midi");
            player.realize();
            player.setLoopCount(-1);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void close() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}

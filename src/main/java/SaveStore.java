/*
 * Stores the music setting, the level and every row of Assets.data as one record in a record store
 * named "save" plus the slot number, and reads them back into the same static fields. save and
 * load must write and read the fields in the same order: boolean, level, row count, then each
 * row's length followed by its values. With the three six-value default rows a record is 1 + 4 + 4
 * + 3 × (4 + 6 × 4) = 93 bytes. isEmpty lets callers check a slot without creating its store.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * The game's saves, one record store for each slot: 0 AUTO, 1 SAVE A, 2 SAVE B, 3 the slot
 * Continue reads, 4 the music setting. Each holds the music setting, the level and the data.
 */
public final class SaveStore {

    /**
     * Opens without creating, so checking a slot never makes a store; a missing store and any
     * other store error both report the slot as empty.
     */
    public static boolean isEmpty(int slot) {
        try {
            RecordStore store = RecordStore.openRecordStore("save" + slot, false);
            int records = store.getNumRecords();
            store.closeRecordStore();
            // A slot counts as used once it holds any record; the record itself is not read.
            return records == 0;
        } catch (RecordStoreNotFoundException e) {
            return true;
        } catch (RecordStoreException e) {
            e.printStackTrace();
            return true;
        }
    }

    /** Writes the slot; showSaving has the loading screen show "Saving" while it writes. */
    public static void save(int slot, boolean showSaving) {
        // The flag is set before the paint so that the loading screen draws its saving text into
        // the canvas's graphics before the write starts.
        if (showSaving) {
            eMIDlet.loadingScreen.saving = true;
            eMIDlet.loadingScreen.paint(Game.canvas.graphics);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeBoolean(Assets.musicEnabled);
            out.writeInt(Game.level);
            out.writeInt(Assets.data.length);
            for (int i = 0; i < Assets.data.length; i++) {
                // Writing each row's length before its values lets load rebuild rows of any
                // length, not only the shape of defaultData.
                out.writeInt(Assets.data[i].length);
                for (int j = 0; j < Assets.data[i].length; j++) {
                    out.writeInt(Assets.data[i][j]);
                }
            }
            byte[] record = bytes.toByteArray();
            // Passing true creates the store on a slot's first save.
            RecordStore store = RecordStore.openRecordStore("save" + slot, true);
            // The slot's one record is the store's first, id 1.
            if (store.getNumRecords() == 0) {
                store.addRecord(record, 0, record.length);
            } else {
                // Later saves replace record 1 in place, so the slot keeps a single record.
                store.setRecord(1, record, 0, record.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after a failed write as well, and also when showSaving was false.
        eMIDlet.loadingScreen.saving = false;
    }

    public static void load(int slot) {
        try {
            // Opens without creating: a missing slot throws here, before any field is changed.
            RecordStore store = RecordStore.openRecordStore("save" + slot, false);
            byte[] record = store.getRecord(1);
            store.closeRecordStore();
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
            Assets.musicEnabled = in.readBoolean();
            Game.level = in.readInt();
            // Assets.data is replaced with new arrays sized from the record, not copied into the
            // existing rows.
            Assets.data = new int[in.readInt()][];
            for (int i = 0; i < Assets.data.length; i++) {
                Assets.data[i] = new int[in.readInt()];
                for (int j = 0; j < Assets.data[i].length; j++) {
                    Assets.data[i][j] = in.readInt();
                }
            }
        } catch (Exception e) {
            // Fields read before a failure keep their new values.
            e.printStackTrace();
        }
    }
}

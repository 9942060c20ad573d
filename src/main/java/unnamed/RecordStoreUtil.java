/*
 * Stores one byte array per named RMS record store. Saving null deletes the whole store; otherwise
 * every existing record is removed and the data is added as the sole record. Loading returns the
 * first record the enumeration yields, or null when the store is missing, empty or raises an
 * error. On a general RecordStoreException either call closes and deletes the store, so later
 * calls start from an empty store.
 */
package unnamed;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class RecordStoreUtil {
    public static String storeName = "GAME_DATA";

    /**
     * Every exception is ignored, including the one thrown when the store does not exist, so
     * deleting twice is harmless.
     */
    private static void deleteStore(String name) {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized because saves arrive from the settings threads as well as from the UI thread.
     */
    public static synchronized void saveRecord(String name, byte[] data) {
        RecordStore store = null;
        if (data == null) {
            System.out.println("Deleting: " + name);
            deleteStore(name);
        } else {
            try {
                try {
                    // Passing true creates the store if it does not exist yet.
                    store = RecordStore.openRecordStore(name, true);
                    RecordEnumeration records = store.enumerateRecords(null, null, false);

                    // Keep only the newest record
                    while (records.hasNextElement()) {
                        store.deleteRecord(records.nextRecordId());
                    }

                    store.addRecord(data, 0, data.length);
                } catch (RecordStoreFullException e) {
                    return;
                } catch (RecordStoreNotFoundException e) {
                    return;
                } catch (RecordStoreException e) {
                    // The store is closed before deletion because RMS refuses to delete an open
                    // store. Setting it to null stops the finally block from closing it a second
                    // time.
                    try {
                        store.closeRecordStore();
                        store = null;
                    } catch (Exception e1) {
                    }
                    deleteStore(name);
                    return;
                } catch (Exception e) {
                    return;
                }
            } finally {
                if (store != null) {
                    try {
                        store.closeRecordStore();
                    } catch (Exception e) {
                    }
                }

            }
        }

    }

    public static byte[] loadRecord(String name) {
        RecordStore store = null;

        byte[] record;
        try {
            try {
                // Passing false makes a missing store throw RecordStoreNotFoundException, which
                // returns null instead of creating an empty store.
                store = RecordStore.openRecordStore(name, false);
                // -1 means no record was found; RMS record ids start at 1.
                int recordId = -1;
                RecordEnumeration records;
                // Only the first enumerated id is read; saveRecord leaves a single record, so that
                // is the stored one.
                if ((records = store.enumerateRecords(null, null, false)).hasNextElement()) {
                    recordId = records.nextRecordId();
                    System.out.println(name + " RecordStoreUtil.loadRecord() " +
                            recordId);
                }

                if (recordId == -1) {
                    return null;
                }

                record = store.getRecord(recordId);
            } catch (RecordStoreFullException e) {
                return null;
            } catch (RecordStoreNotFoundException e) {
                return null;
            } catch (RecordStoreException e) {
                try {
                    store.closeRecordStore();
                    store = null;
                } catch (Exception e1) {
                }
                deleteStore(name);
                return null;
            } catch (Exception e) {
                return null;
            }
        } finally {
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (Exception e) {
                }
            }

        }

        return record;
    }
}

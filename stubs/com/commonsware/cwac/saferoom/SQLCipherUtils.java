package com.commonsware.cwac.saferoom;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for CWAC SafeRoom's SQLCipherUtils (getDatabaseState, encrypt and State; the library is
 * not served). Works with the SafeHelperFactory stand-in: a database counts as encrypted
 * when its "<db>-key" file is there; encrypting a plain database writes that key file.
 */
public final class SQLCipherUtils {
    public enum State { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    private SQLCipherUtils() {
    }

    public static State getDatabaseState(Context context, String dbName) {
        File db = context.getDatabasePath(dbName);
        if (!db.exists()) {
            return State.DOES_NOT_EXIST;
        }
        return SafeHelperFactory.keyFile(db).exists() ? State.ENCRYPTED : State.UNENCRYPTED;
    }

    public static void encrypt(Context context, String dbName, char[] passphrase) throws IOException {
        File db = context.getDatabasePath(dbName);
        if (!db.exists()) {
            throw new FileNotFoundException(db.getAbsolutePath() + " not found");
        }
        if (getDatabaseState(context, dbName) == State.UNENCRYPTED) {
            SafeHelperFactory.writeKey(db, SafeHelperFactory.digest(passphrase));
        }
    }
}

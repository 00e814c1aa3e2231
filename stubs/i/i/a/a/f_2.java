package i.i.a.a;

import android.content.Context;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for CWAC SafeRoom's SQLCipherUtils under the shrunk name the app uses (h = getDatabaseState,
 * g = encrypt, a = State). Works with the SafeHelperFactory stand-in: a database counts as encrypted
 * when its "<db>-key" file is there; encrypting a plain database writes that key file.
 */
public final class f_2 {
    public enum a { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    private f_2() {
    }

    public static a h(Context context, String dbName) {
        File db = context.getDatabasePath(dbName);
        if (!db.exists()) {
            return a.DOES_NOT_EXIST;
        }
        return SafeHelperFactory.keyFile(db).exists() ? a.ENCRYPTED : a.UNENCRYPTED;
    }

    public static void g(Context context, String dbName, char[] passphrase) throws IOException {
        File db = context.getDatabasePath(dbName);
        if (!db.exists()) {
            throw new FileNotFoundException(db.getAbsolutePath() + " not found");
        }
        if (h(context, dbName) == a.UNENCRYPTED) {
            SafeHelperFactory.writeKey(db, SafeHelperFactory.digest(passphrase));
        }
    }
}

package com.commonsware.cwac.saferoom;

import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for CWAC SafeRoom's SafeHelperFactory (not served on Maven Central; SQLCipher's native
 * library does not load on this JVM). The database itself is plain SQLite opened through Android's
 * framework helper; the passphrase is kept as a SHA-256 digest in a "<db>-key" file beside it.
 * A database created through this factory gets that key file; opening a database whose key file
 * holds another passphrase, or a plain database that was never converted (see SQLCipherUtils), fails
 * as SQLCipher does.
 */
public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final char[] passphrase;

    public SafeHelperFactory(char[] passphrase) {
        this.passphrase = passphrase.clone();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        if (configuration.name != null) {
            File db = configuration.context.getDatabasePath(configuration.name);
            File key = keyFile(db);
            String digest = digest(passphrase);
            try {
                if (key.exists()) {
                    if (!digest.equals(new String(Files.readAllBytes(key.toPath()), StandardCharsets.UTF_8))) {
                        throw new SQLiteException("file is not a database: wrong passphrase for " + db.getName());
                    }
                } else if (db.exists()) {
                    throw new SQLiteException("file is not a database: " + db.getName() + " is not encrypted");
                } else {
                    writeKey(db, digest);
                }
            } catch (IOException e) {
                throw new SQLiteException("cannot read the key of " + db.getName(), e);
            }
        }
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    /** The file beside a database that holds its passphrase digest. */
    public static File keyFile(File db) {
        return new File(db.getPath() + "-key");
    }

    public static void writeKey(File db, String digest) throws IOException {
        File dir = db.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Files.write(keyFile(db).toPath(), digest.getBytes(StandardCharsets.UTF_8));
    }

    public static String digest(char[] passphrase) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(new String(passphrase).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

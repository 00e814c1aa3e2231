/*
 * Serves class files to Javassist from a single jar, mapping a dotted class name to its entry
 * path. find reports a jar URL for a present entry, and openClassfile opens a stream on it; both
 * return null when the entry is absent. The jar stays open until close is called.
 */
package app.dependency;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;

import javassist.ClassPath;
import javassist.NotFoundException;

public class JarClassPath implements ClassPath {
    private final static Logger logger = Logger.getLogger(JarClassPath.class.getName());

    private JarFile jar;

    public JarClassPath(File path) throws IOException {
        // The false flag turns off signature verification when entries are read.
        jar = new JarFile(path, false);
    }

    private String toEntryName(String classname) {
        return classname.replace('.', '/') + ".class";
    }

    public void close() {
        try {
            jar.close();
        } catch (IOException e) {
            logger.warning("Cannot close jar file");
        }
    }

    @Override
    public URL find(final String classname) {
        String entryName = toEntryName(classname);
        if (jar.getEntry(entryName) == null) {
            return null;
        }

        File path = new File(jar.getName());
        String jarPath = path.toURI().toString();
        try {
            // Class a.b.C in /libs/x.jar gives "jar:file:/libs/x.jar!/a/b/C.class".
            return new URL("jar:" + jarPath + "!/" + entryName);
        } catch (MalformedURLException e) {
            // Should not happen. Log and suppress
            logger.log(Level.SEVERE, "Unexpected MalformedURLException", e);
            return null;
        }
    }

    @Override
    public InputStream openClassfile(final String classname) throws NotFoundException {
        String entryName = toEntryName(classname);
        ZipEntry ze = jar.getEntry(entryName);
        if (ze != null) {
            try {
                return jar.getInputStream(ze);
            } catch (IOException e) {
                String msg = "Cannot read zip entry for " + entryName;
                logger.severe(msg);
                // A read failure becomes NotFoundException, while an absent entry gives null.
                throw new NotFoundException(msg);
            }
        }

        return null;
    }

}

// Stand-in for the arouter-register Gradle plugin (com.alibaba:arouter-register), which at build time
// finds the generated route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*,
// ARouter$$Providers$$*, ARouter$$Interceptors$$*) and has LogisticsCenter.init register them. No
// Gradle build runs here, and ARouter's own search of the app's dex files finds nothing on the JVM,
// so this finds the tables on the class path and registers them the same way. Call it before
// ARouter.init.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class AutoRegister {
    private static final String PACKAGE = "com/alibaba/android/arouter/routes";

    private AutoRegister() {
    }

    public static synchronized void registerAll() {
        ClassLoader loader = AutoRegister.class.getClassLoader();
        for (String name : tableNames(loader)) {
            try {
                Object table = Class.forName(name, true, loader).getConstructor().newInstance();
                if (table instanceof IRouteRoot) {
                    ((IRouteRoot) table).loadInto(Warehouse.groupsIndex);
                } else if (table instanceof IProviderGroup) {
                    ((IProviderGroup) table).loadInto(Warehouse.providersIndex);
                } else if (table instanceof IInterceptorGroup) {
                    ((IInterceptorGroup) table).loadInto(Warehouse.interceptorsIndex);
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                // A table whose screens are not built is left out, as the plugin only sees built classes.
            }
        }
    }

    private static TreeSet<String> tableNames(ClassLoader loader) {
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> places = loader.getResources(PACKAGE);
            while (places.hasMoreElements()) {
                URL place = places.nextElement();
                if ("file".equals(place.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(place.getPath(), "UTF-8")).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        add(names, PACKAGE + "/" + f.getName());
                    }
                } else if ("jar".equals(place.getProtocol())) {
                    JarFile jar = ((JarURLConnection) place.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(PACKAGE + "/")) add(names, entry);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("route tables not readable", e);
        }
        return names;
    }

    private static void add(TreeSet<String> names, String path) {
        String simple = path.substring(PACKAGE.length() + 1);
        if (simple.endsWith(".class") && simple.indexOf('/') < 0
                && (simple.startsWith("ARouter$$Root$$") || simple.startsWith("ARouter$$Providers$$")
                || simple.startsWith("ARouter$$Interceptors$$"))) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}

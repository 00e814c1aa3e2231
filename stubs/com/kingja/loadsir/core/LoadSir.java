// Stand-in for LoadSir (the library is not served): the app-wide list of state pages and the one
// shown first, set up once with beginBuilder()...commit().
package com.kingja.loadsir.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder = new Builder();

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public List<Callback> getCallbacks() {
        return Collections.unmodifiableList(builder.callbacks);
    }

    public Class<? extends Callback> getDefaultCallback() {
        return builder.defaultCallback;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this the app-wide setup. */
        public void commit() {
            getDefault().builder = this;
        }
    }
}

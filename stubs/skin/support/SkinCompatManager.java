// Stand-in for skin-support's SkinCompatManager (the library is not served).
// It keeps the skin loaders (strategies, by type), the layout inflaters and the skinnable views; loading
// a skin asks the loader of that type for the skin file, remembers the skin's name and has every view
// apply the skin again. Skin packages can't be opened here, so the resources stay the app's own.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.load.SkinSDCardLoader;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    private static final String PREFS = "skin-support";
    private static final String KEY_NAME = "skin-name";
    private static final String KEY_STRATEGY = "skin-strategy";
    private static volatile SkinCompatManager sInstance;

    private Application mApplication;
    private final List<SkinSDCardLoader> mStrategies = new ArrayList<>();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final List<WeakReference<skin.support.widget.SkinCompatSupportable>> mObservers = new ArrayList<>();
    private boolean mSkinStatusBarColorEnable = true;
    private boolean mSkinWindowBackgroundEnable = true;

    /** Listener of a skin load: onStart, then onSuccess() on success or onFailed(message) on failure. */
    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    protected SkinCompatManager() {
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager init(Application application) {
        SkinCompatManager manager = getInstance();
        manager.mApplication = application;
        return manager;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    public SkinCompatManager addStrategy(SkinSDCardLoader strategy) {
        mStrategies.add(strategy);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        mSkinWindowBackgroundEnable = enable;
        return this;
    }

    public boolean isSkinStatusBarColorEnable() {
        return mSkinStatusBarColorEnable;
    }

    public boolean isSkinWindowBackgroundEnable() {
        return mSkinWindowBackgroundEnable;
    }

    /** Registers a skinnable view; it is told to apply the skin whenever the skin changes. */
    public synchronized void addObserver(skin.support.widget.SkinCompatSupportable observer) {
        mObservers.add(new WeakReference<>(observer));
    }

    /** The name of the skin in use, "" for the default one. */
    public String getCurSkinName() {
        return prefs() == null ? "" : prefs().getString(KEY_NAME, "");
    }

    /** Loads the skin saved last time, if any. */
    public void loadSkin() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        String name = prefs.getString(KEY_NAME, "");
        int strategy = prefs.getInt(KEY_STRATEGY, SKIN_LOADER_STRATEGY_NONE);
        if (!TextUtils.isEmpty(name) && strategy != SKIN_LOADER_STRATEGY_NONE) {
            loadSkin(name, null, strategy);
        }
    }

    /** Loads the skin skinName with the loader of type strategy; the listener hears how it went. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        SkinSDCardLoader loader = null;
        for (SkinSDCardLoader s : mStrategies) {
            if (s.getType() == strategy) {
                loader = s;
            }
        }
        Context context = mApplication;
        String error = null;
        if (loader == null) {
            error = "No skin loader of type " + strategy;
        } else if (context == null) {
            error = "Skin manager is not started";
        } else if (loader.loadSkinInBackground(context, skinName) == null) {
            error = "Skin file not found: " + skinName;
        }
        if (error != null) {
            if (listener != null) {
                listener.onFailed(error);
            }
            return;
        }
        prefs().edit().putString(KEY_NAME, skinName).putInt(KEY_STRATEGY, strategy).apply();
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Goes back to the app's own look and forgets the saved skin. */
    public void restoreDefaultTheme() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(KEY_NAME).remove(KEY_STRATEGY).apply();
        }
        notifyUpdateSkin();
    }

    private void notifyUpdateSkin() {
        Runnable notify = () -> {
            List<skin.support.widget.SkinCompatSupportable> views = new ArrayList<>();
            synchronized (SkinCompatManager.this) {
                for (Iterator<WeakReference<skin.support.widget.SkinCompatSupportable>> it = mObservers.iterator(); it.hasNext(); ) {
                    skin.support.widget.SkinCompatSupportable view = it.next().get();
                    if (view == null) {
                        it.remove();
                    } else {
                        views.add(view);
                    }
                }
            }
            for (skin.support.widget.SkinCompatSupportable view : views) {
                view.applySkin();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    private SharedPreferences prefs() {
        return mApplication == null ? null : mApplication.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

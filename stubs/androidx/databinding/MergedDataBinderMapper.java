// Stand-in for androidx.databinding.MergedDataBinderMapper (the data-binding runtime is not served):
// asks each registered module mapper in turn. Mappers given by class name are loaded when a lookup
// first misses, so a module that is not on the class path is simply skipped.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergedDataBinderMapper extends DataBinderMapper {
    private static final String TAG = "MergedDataBinderMapper";

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final List<String> mFeatureBindingMappers = new CopyOnWriteArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** Registers a mapper by class name; it is loaded on the first lookup that the others miss. */
    protected void addMapper(String featureMapper) {
        mFeatureBindingMappers.add(featureMapper);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
                if (result != null) {
                    return result;
                }
            }
        } while (loadFeatures());
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
                if (result != null) {
                    return result;
                }
            }
        } while (loadFeatures());
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                int result = mapper.getLayoutId(tag);
                if (result != 0) {
                    return result;
                }
            }
        } while (loadFeatures());
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                String result = mapper.convertBrIdToString(id);
                if (result != null) {
                    return result;
                }
            }
        } while (loadFeatures());
        return null;
    }

    /** Loads the mappers registered by name; true when one was added. */
    private boolean loadFeatures() {
        boolean found = false;
        for (String name : new ArrayList<>(mFeatureBindingMappers)) {
            // This stub drops each name before trying it, so a missing or failing mapper is tried
            // only once, unlike the library's merged mapper, which drops a name only after its
            // mapper loads and tries the others again on later misses.
            mFeatureBindingMappers.remove(name);
            try {
                Class<?> cls = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(cls)) {
                    int before = mMappers.size();
                    addMapper((DataBinderMapper) cls.getDeclaredConstructor().newInstance());
                    found |= mMappers.size() > before;
                }
            } catch (ClassNotFoundException e) {
                // A missing class is logged as a warning here, where the library's merged mapper
                // ignores it silently.
                Log.w(TAG, "No data-binding mapper " + name);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Can't make data-binding mapper " + name, e);
            }
        }
        return found;
    }
}

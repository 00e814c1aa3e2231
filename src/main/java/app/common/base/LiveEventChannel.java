package app.common.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A key's channel of the app's bus ({@link LiveEventBus}): {@link #observe} passes over the value
 * that is there when the observer comes; {@link #observeSticky} hands it that value too.
 */
public class LiveEventChannel<T> extends MutableLiveData<T> {
    private int posts;

    @Override
    public void setValue(T value) {
        posts++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int seen = posts;
        super.observe(owner, value -> {
            if (posts > seen) observer.onChanged(value);
        });
    }

    /** Observes as LiveData does: the last value posted before the observer came comes too. */
    public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, observer);
    }
}

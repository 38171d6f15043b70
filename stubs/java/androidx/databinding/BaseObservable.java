// Stands in for the data-binding runtime's BaseObservable (androidx.databinding), which no registry
// serves: an Observable that keeps its property-change callbacks and calls them on
// notifyPropertyChanged / notifyChange.
package androidx.databinding;

import java.util.ArrayList;

public class BaseObservable implements Observable {
    // transient: beans extending this class are also written by Gson and must not carry listeners
    private transient ArrayList<OnPropertyChangedCallback> mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new ArrayList<>();
            }
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks != null) {
                mCallbacks.remove(callback);
            }
        }
    }

    /** Tells the callbacks that every property changed (property id 0). */
    public void notifyChange() {
        // Here notifyChange goes through notifyPropertyChanged, so a subclass that overrides it
        // also sees whole-object changes; the library's notifyChange calls its registry directly.
        notifyPropertyChanged(0);
    }

    /** Tells the callbacks that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        ArrayList<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            if (mCallbacks == null || mCallbacks.isEmpty()) {
                return;
            }
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}

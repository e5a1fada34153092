// Stand-in for the data-binding runtime (android.databinding library 3.1, not served by any registry): ObservableField, an observable object holder.
package android.databinding;

/** A value that notifies its callbacks (property id 0) when set to a different object. */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

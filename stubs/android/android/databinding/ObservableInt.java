// Stand-in for the data-binding runtime (android.databinding library 3.1, not served by any registry): ObservableInt, an observable int holder.
package android.databinding;

/** An int that notifies its callbacks (property id 0) when set to a different value. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

// Stand-in for androidx.recyclerview:recyclerview-selection (ItemDetailsLookup and its ItemDetails),
// which is not served here. Only what utils/calendar uses: the lookup a selection tracker asks for
// the item under a touch, and the details (position, key) an item reports.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null when the touch falls between items. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}

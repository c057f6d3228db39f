/*
 * Keeps an int min-heap whose entries get stable handles. heap holds keys by position, and ids
 * maps each position to its handle. The int array in next maps each handle back to its position,
 * or, for a free handle, to the next free handle after freeHead. acquire inserts a key and returns
 * its handle, and swap exchanges two positions while keeping all three arrays consistent. parseIds
 * instead expects next to hold a SparseArray and stores one parsed cell in it.
 */
package app.resources;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

public final class IdIndexHeap {

    public Cloneable ids;
    public int size;

    public Object heap;
    public Cloneable next;
    public int freeHead;

    public void parseIds(Context context, XmlResourceParser parser) {
        int resId = -1;
        String id = null;
        ViewModelLambda cell = new ViewModelLambda();

        for (int i = 0, count = parser.getAttributeCount(); i < count; i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);

            if (attrName != null && attrValue != null && "id".equals(attrName)) {

                // An id such as "@+id/title" is resolved by the part after the slash;
                // getIdentifier returns 0, not -1, when no such id exists.
                if (attrValue.contains("/")) {
                    String baseName = attrValue.substring(attrValue.indexOf('/') + 1);
                    resId = context.getResources().getIdentifier(baseName, "id", context.getPackageName());
                }

                // This is reached only when no slash was present: the first character is dropped
                // and the rest must parse as an integer, so "#12" gives 12, and anything else
                // throws NumberFormatException.
                if ((resId == -1) && attrValue.length() > 1) {
                    id = attrValue.substring(1);
                    resId = Integer.parseInt(id);
                }

                cell.parse(context, parser);

                ((SparseArray<ViewModelLambda>) next).put(resId, cell);
                // Only the first id attribute is handled.
                break;
            }
        }
    }

    public int acquire(int key) {

        int newSize = size + 1;
        int[] heapArray = (int[]) heap;
        int capacity = heapArray.length;
        if (newSize > capacity) {
            int newCapacity = capacity * 2;
            int[] newHeap = new int[newCapacity];
            int[] newIds = new int[newCapacity];
            kotlin.collections.throws__2.else__3(0, 14, heapArray, newHeap);
            kotlin.collections.throws__2.else__3(0, 14, (int[]) ids, newIds);
            heap = newHeap;
            ids = newIds;
        }

        final int index = size;
        int nextSize = index + 1;

        size = nextSize;
        int[] freeList = (int[]) next;
        if (freeHead >= freeList.length) {
            int newLength = freeList.length * 2;
            int[] newFreeList = new int[newLength];
            // New free-list entries chain each handle j to j+1, so fresh handles are handed out in
            // increasing order.
            for (int j = 0; j < newLength; j++) {
                newFreeList[j] = j + 1;
            }
            kotlin.collections.throws__2.else__3(0, 14, (int[]) next, newFreeList);
            next = newFreeList;
        }
        int[] links = (int[]) next;
        int handle = freeHead;
        freeHead = links[handle];

        int[] values = (int[]) heap;
        values[index] = key;
        ((int[]) ids)[index] = handle;
        links[handle] = index;

        key = values[index];
        int position = index;
        // sift the new entry up while its parent is larger
        while (true) {
            int current = position;
            if (current <= 0) {
                return handle;
            }
            // The parent of position p is ((p+1)>>1)-1, so positions 1 and 2 map to 0, and
            // positions 3 and 4 map to 1.
            int parent = ((current + 1) >> 1) - 1;
            if (values[parent] <= key) {
                break;
            }
            swap(parent, current);
            position = parent;
        }

        return handle;
    }

    public void swap(int i, int i2) {
        int[] values = (int[]) heap;
        int[] idArray = (int[]) this.ids;
        int[] links = (int[]) next;

        int tmpValue = values[i];
        values[i] = values[i2];
        values[i2] = tmpValue;

        int tmpId = idArray[i];
        idArray[i] = idArray[i2];
        idArray[i2] = tmpId;

        int firstId = idArray[i];
        links[firstId] = i;

        int secondId = idArray[i2];
        links[secondId] = i2;
    }
}

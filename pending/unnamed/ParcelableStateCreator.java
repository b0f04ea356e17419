/*
 * Rebuilds a ParcelableStateList from a Parcel holding an int count followed by that many values.
 * Both createFromParcel overloads go through readState, and the overload without a loader passes
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.ClassLoaderCreator {
    public static ParcelableStateList readState(Parcel parcel, ClassLoader classLoader) {
        // A null loader falls back to this class's own loader, which readValue then uses for every
        // element.
        if (classLoader == null) {
            classLoader = ParcelableStateCreator.class.getClassLoader();
        }
        int size = parcel.readInt();
        // A count of 0 returns an empty list without creating a builder.
        if (size == 0) {
            return new ParcelableStateList();
        }
        ListAccumulator builder = PersistentItemList.EMPTY.builder();
        // Exactly size values are read, in the order they were written. A count that disagrees
        // with what was written would misalign any later reads from the same parcel.
        for (int index = 0; index < size; index++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new ParcelableStateList(builder.build());
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return readState(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ParcelableStateList[size];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return readState(parcel, classLoader);
    }
}

/*
 * A parcelable record of five ints and booleans. writeToParcel emits them as one headed block,
 * each value an int preceded by a header giving its field id from 1 to 5 and the value 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableOptions extends ParcelBase {

    public static final Parcelable.Creator<ParcelableOptions> CREATOR = new ParcelCreatorFactory(2);

    public final int version;

    public final boolean hasFlag;

    public final boolean hasOtherFlag;

    public final int retryCount;

    public final int timeoutMs;

    public ParcelableOptions(int version, boolean hasFlag, boolean hasOtherFlag, int retryCount, int timeoutMs) {
        this.version = version;
        this.hasFlag = hasFlag;
        this.hasOtherFlag = hasOtherFlag;
        this.retryCount = retryCount;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishHeader after the last field, closing the
        // block over everything written between the two calls.
        int beg = BaseRecord.beginHeader(parcel, 20293);
        BaseRecord.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        BaseRecord.writeHeader(parcel, 2, 4);
        // Booleans go out as int 1 or 0; for example, hasFlag true writes 1.
        parcel.writeInt(hasFlag ? 1 : 0);
        BaseRecord.writeHeader(parcel, 3, 4);
        parcel.writeInt(hasOtherFlag ? 1 : 0);
        BaseRecord.writeHeader(parcel, 4, 4);
        parcel.writeInt(retryCount);
        BaseRecord.writeHeader(parcel, 5, 4);
        parcel.writeInt(timeoutMs);
        BaseRecord.finishHeader(parcel, beg);
    }
}

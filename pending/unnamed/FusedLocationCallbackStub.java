/*
 * Dispatches binder transactions for the fused location callback interface: code 1 unparcels a
 * LocationProviderResult, calls ParcelHelper.enforceNoDataAvail, then hands it to onResult; code 2
 * calls cancel; any other code returns false.
 */
package unnamed;

import android.os.Parcel;

public abstract class FusedLocationCallbackStub extends BaseBinder implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super(2, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean handleTransaction(Parcel parcel, int i) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            cancel();
            return true;
        }
        LocationProviderResult result = (LocationProviderResult) ParcelHelper.createParcelable(parcel, LocationProviderResult.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        onResult(result);
        return true;
    }
}

/*
 * Immutable snapshot of device diagnostics: location permission grants, GPS and network provider
 * switches, internet reachability, the last GPS and server-success times, and the pending queue
 * size. Equality, hashing and the string form all cover the same eight fields. Two snapshots with
 * identical readings therefore behave as the same key in hashed collections.
 */
package unnamed;

public final class DeviceDiagnosticsState {
    public final boolean backgroundLocationGranted;
    public final boolean fineLocationGranted;
    public final boolean gpsEnabled;
    public final boolean internetAvailable;
    public final long lastGpsTime;
    public final long lastServerSuccessTime;
    public final boolean networkEnabled;
    /**
     * Stored as given; zero and negative counts are accepted without checks.
     */
    public final int pendingQueueCount;

    public DeviceDiagnosticsState(boolean fineLocationGranted, boolean backgroundLocationGranted, boolean gpsEnabled, boolean networkEnabled, boolean internetAvailable, long lastGpsTime, long lastServerSuccessTime, int pendingQueueCount) {
        this.fineLocationGranted = fineLocationGranted;
        this.backgroundLocationGranted = backgroundLocationGranted;
        this.gpsEnabled = gpsEnabled;
        this.networkEnabled = networkEnabled;
        this.internetAvailable = internetAvailable;
        this.lastGpsTime = lastGpsTime;
        this.lastServerSuccessTime = lastServerSuccessTime;
        this.pendingQueueCount = pendingQueueCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceDiagnosticsState)) {
            return false;
        }
        DeviceDiagnosticsState deviceDiagnosticsState = (DeviceDiagnosticsState) obj;
        // Every field takes part, so a single differing reading, even one step in
        // pendingQueueCount, makes the snapshots unequal.
        if (this.fineLocationGranted != deviceDiagnosticsState.fineLocationGranted || this.backgroundLocationGranted != deviceDiagnosticsState.backgroundLocationGranted || this.gpsEnabled != deviceDiagnosticsState.gpsEnabled || this.networkEnabled != deviceDiagnosticsState.networkEnabled || this.internetAvailable != deviceDiagnosticsState.internetAvailable || this.lastGpsTime != deviceDiagnosticsState.lastGpsTime || this.lastServerSuccessTime != deviceDiagnosticsState.lastServerSuccessTime || this.pendingQueueCount != deviceDiagnosticsState.pendingQueueCount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier chain in constructor order. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so flipping any one permission or switch changes the hash.
        int booleanHash = ((((Boolean.hashCode(this.fineLocationGranted) * 31 + Boolean.hashCode(this.backgroundLocationGranted)) * 31 + Boolean.hashCode(this.gpsEnabled)) * 31 + Boolean.hashCode(this.networkEnabled)) * 31 + Boolean.hashCode(this.internetAvailable)) * 31;
        long lastGpsTime = this.lastGpsTime;
        // Long.hashCode XORs the high and low 32 bits, so times that differ only in their high
        // bits still change the hash.
        int hash = ((booleanHash + Long.hashCode(lastGpsTime)) * 31 + Long.hashCode(this.lastServerSuccessTime)) * 31;
        return Integer.hashCode(this.pendingQueueCount) + hash;
    }

    public final String toString() {
        return "DeviceDiagnosticsState(fineLocationGranted=" + this.fineLocationGranted + ", backgroundLocationGranted=" + this.backgroundLocationGranted + ", gpsEnabled=" + this.gpsEnabled + ", networkEnabled=" + this.networkEnabled + ", internetAvailable=" + this.internetAvailable + ", lastGpsTime=" + this.lastGpsTime + ", lastServerSuccessTime=" + this.lastServerSuccessTime + ", pendingQueueCount=" + this.pendingQueueCount + ")";
    }
}

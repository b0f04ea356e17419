package unnamed;

/** One member whose photo GroupSyncTask asks ApiClient.syncMemberPhotos to keep in step. */
public final class MemberEntry {
    public final String deviceUid;
    public final String name;
    public final long photoVersion;

    public MemberEntry(String deviceUid, String name, long photoVersion) {
        this.deviceUid = deviceUid;
        this.name = name;
        this.photoVersion = photoVersion;
    }
}

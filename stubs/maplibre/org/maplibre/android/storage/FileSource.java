// Stand-in for MapLibre's org.maplibre.android.storage.FileSource (the native map SDK cannot run
// here): the resource cache folder and an activation count as plain state.
package org.maplibre.android.storage;

import android.content.Context;

public class FileSource {
    private static FileSource instance;
    private static String resourcesCachePath;
    private int activeCount;

    private FileSource() {
    }

    public static synchronized FileSource getInstance(Context context) {
        if (instance == null) {
            instance = new FileSource();
        }
        return instance;
    }

    /** Where MapLibre keeps its cache database: the app's files folder unless set otherwise. */
    public static synchronized String getResourcesCachePath(Context context) {
        if (resourcesCachePath == null) {
            resourcesCachePath = context.getFilesDir().getAbsolutePath();
        }
        return resourcesCachePath;
    }

    public synchronized void activate() {
        activeCount++;
    }

    public synchronized void deactivate() {
        if (activeCount > 0) {
            activeCount--;
        }
    }

    public synchronized boolean isActivated() {
        return activeCount > 0;
    }
}

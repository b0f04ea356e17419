// Stand-in for Google Play Services' com.google.android.gms.tasks.CancellationToken (Play Services
// cannot run here): the token a caller may hand to a one-shot request; the stand-in's requests
// finish at once, so nothing is ever cancelled.
package com.google.android.gms.tasks;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();
}

/*
 * Stores content, a key, a timeout, options and a label, and when invoked with a composer renders
 * them through ApiClient.LabeledContent.
 */
package unnamed;

public final class TimedInvoke implements l80 {
    public final l80 inner;
    public final String key;
    public final long timeoutMillis;
    public final x61 scope;
    public final String label;

    public TimedInvoke(l80 inner, String key, long timeoutMillis, x61 scope, String label, int kind) {
        this.inner = inner;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.scope = scope;
        this.label = label;
    }

    @Override
    public final Object f(Object a, Object b) {
        // a must be a pp; mh0.H(3079) yields the flags that are passed along, and tf2.a is
        // returned in every case.
        pp composer = (pp) a;
        int updatedFlags = mh0.H(3079);
        ApiClient.LabeledContent(this.inner, this.key, this.timeoutMillis, this.scope, this.label, composer, updatedFlags);
        return tf2.a;
    }
}

/*
 * Session state made up of an attach flag, a listener and one buffer reachable through two fields.
 */
package unnamed;

public final class TextInputSession2 {
    public boolean isAttached;
    public Ticket listener;
    public final MultiTypeHolder textBuffer = new MultiTypeHolder(22);
    public final MultiTypeHolder textBufferRef = textBuffer;
}

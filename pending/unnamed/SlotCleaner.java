/*
 * Task that clears one ring-buffer slot and advances the head. It does this under the buffer's
 * lock, and only if the slot still holds this task.
 */
package unnamed;

public final class SlotCleaner implements Task {
    public final ContinuationReceiver cont;
    public final RingBuffer buffer;
    public final long index;
    public final Object item;

    public SlotCleaner(RingBuffer buffer, long index, Object item, ContinuationReceiver cont) {
        this.buffer = buffer;
        this.index = index;
        this.item = item;
        this.cont = cont;
    }

    @Override
    public final void run() {
        RingBuffer ringBuffer = this.buffer;
        synchronized (ringBuffer) {
            // An index already behind the head means the slot was consumed, so nothing is cleared.
            if (this.index < ringBuffer.headIndex()) {
                return;
            }
            Object[] slots = ringBuffer.slots;
            long index = this.index;
            // Masking with length minus one maps the long index to an array position, which relies
            // on a power-of-two length; e.g. index 10 in 8 slots is position 2. Any other object
            // there means the slot was reused.
            if (slots[((int) index) & (slots.length - 1)] != this) {
                return;
            }
            ObjectUtils.clearSlot(slots, index, ObjectUtils.EMPTY_SLOT);
            ringBuffer.advanceHead();
        }
    }
}

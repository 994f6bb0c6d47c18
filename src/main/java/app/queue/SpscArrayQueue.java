/*
 * Bounded queue backed by a power-of-two ring of slots, where a null slot means free. The producer
 * and consumer each advance their own ever-growing index and map it to a slot with the mask. offer
 * fills a slot before publishing the new producer index, and poll reads a slot, advances the
 * consumer index, then clears the slot. The producer caches how far ahead it knows slots are free,
 * so it avoids rechecking on every offer.
 */
package app.queue;

import io.reactivex.internal.util.Pow2;

import io.reactivex.annotations.Nullable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.fuseable.SimplePlainQueue;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SimplePlainQueue<E> {
    private static final long serialVersionUID = -1296597691183856449L;

    /**
     * Upper bound on the look-ahead distance, read from a system property that defaults to 4096.
     */
    private static final Integer MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    private final int lookAheadStep;

    private final int mask;
    private final AtomicLong producerIndex;
    private final AtomicLong consumerIndex;

    private long producerLimit;

    public SpscArrayQueue(final int capacity) {
        // Capacity is rounded up to a power of two so the mask can replace a modulo. For example,
        // capacity 10 gives 16 slots and mask 15.
        super(Pow2.roundToPowerOfTwo(capacity));
        this.mask = length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Based on the requested capacity, not the rounded one. For example, capacity 10 gives a
        // step of 2, and any capacity below 4 gives 0.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOK_AHEAD_STEP);
    }

    @Override
    public boolean offer(final E e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        final AtomicReferenceArray<E> buffer = this;
        final int mask = this.mask;

        final long index = this.producerIndex.get();
        final int offset = (int) (mask & index);

        // Below producerLimit the slots are already known to be free. Once the limit is reached,
        // an empty slot lookAheadStep ahead shows that every slot up to it is free, because the
        // consumer clears slots in order. For example, at index 0 with a step of 2 and slot 2
        // empty, the limit becomes 2.
        if (index >= this.producerLimit) {
            final int lookAheadStep = this.lookAheadStep;

            final long lookAheadElementOffset = (lookAheadStep + index);

            if (buffer.get(mask & (int) lookAheadElementOffset) == null) {
                this.producerLimit = lookAheadElementOffset;
            } else {
                // With no free slot ahead, only the target slot decides, and an occupied target
                // slot means the queue is full.
                if (buffer.get(offset) != null) {
                    return false;
                }
            }
        }

        // The element is stored before the index is published, so the consumer sees the slot
        // filled as soon as it is counted.
        buffer.lazySet(offset, e);
        this.setProducerIndex(index + 1L);
        return true;
    }

    @Override
    public boolean offer(final E v1, final E v2) {
        return offer(v1) && offer(v2);
    }

    @Override
    @Nullable
    public E poll() {
        final long consumerIndex = this.consumerIndex.get();
        final int offset = (int) (this.mask & consumerIndex);
        final E e = elementAt(offset);
        // A null slot at the consumer index means nothing has been offered there yet.
        if (e == null) {
            return null;
        }
        this.setConsumerIndex(consumerIndex + 1L);
        this.setElementLazy(offset, null);
        return e;
    }

    public void setProducerIndex(long newIndex) {
        this.producerIndex.lazySet(newIndex);
    }

    public E elementAt(int offset) {
        return get(offset);
    }

    public void setElementLazy(int offset, E value) {
        this.lazySet(offset, value);
    }

    public void setConsumerIndex(long newIndex) {
        this.consumerIndex.lazySet(newIndex);
    }

    public int maskIndex(final long index) {
        return maskWith(index, this.mask);
    }

    public int maskWith(final long index, final int mask) {
        return (int) index & mask;
    }

    @Override
    public void clear() {
        // Polls until a poll returns null and the indices also show the queue as empty.
        while (poll() != null || !isEmpty())
            ;
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }
}

/*
 * Unbounded linked queue of non-null values. Both the producer and consumer pointers start at one
 * shared empty stub node, so the queue is empty when they are equal. offer atomically swaps a new
 * node in as the producer tail and then links the previous tail to it. poll moves the consumer
 * pointer to the next node, takes that node's value, and leaves the node behind as the new empty
 * stub.
 */
package app.queue;

import io.reactivex.annotations.Nullable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.fuseable.SimplePlainQueue;

public final class LinkedQueue<T> implements SimplePlainQueue<T> {
    public final AtomicReference<Node<T>> producerNode = new AtomicReference<>();
    public final AtomicReference<Node<T>> consumerNode = new AtomicReference<>();

    public LinkedQueue() {
        Node<T> node = new Node<>();
        setConsumerNode(node);
        xchgProducerNode(node);
    }

    @SuppressWarnings("unchecked")
    public Node<T> consumerNode() {
        return consumerNode.get();
    }

    public void setConsumerNode(Node<T> node) {
        consumerNode.lazySet(node);
    }

    @SuppressWarnings("unchecked")
    public Node<T> producerNode() {
        return producerNode.get();
    }

    @SuppressWarnings("unchecked")
    public Node<T> xchgProducerNode(Node<T> node) {
        return producerNode.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        // An empty queue always has both pointers on the same stub node.
        return peekConsumerNode() == producerNode();
    }

    public Node<T> peekConsumerNode() {
        return consumerNode.get();
    }

    @Override
    public boolean offer(T value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        Node<T> node = new Node<>(value);
        // getAndSet returns the previous tail, and setting its next link publishes the new node to
        // the consumer. Between the swap and the link, the previous tail's next link is still
        // null.
        xchgProducerNode(node).lazySet(node); // StoreStore
        return true;
    }


    @Override
    public boolean offer(T v1, T v2) {
        offer(v1);
        offer(v2);
        return true;
    }

    @Override
    @Nullable
    public T poll() {
        Node<T> currConsumerNode = consumerNode();
        Node<T> nextNode = currConsumerNode.getNext();
        if (nextNode != null) {
            // The value is cleared so the node can serve as the next stub without holding onto the
            // element.
            T n = nextNode.getAndClearValue();
            setConsumerNode(nextNode);
            return n;
        } else if (currConsumerNode != producerNode()) {
            while ((nextNode = currConsumerNode.getNext()) == null) {
            }
            T n = nextNode.getAndClearValue();
            setConsumerNode(nextNode);
            return n;
        }
        return null;
    }


    @Override
    public void clear() {
        // Polls repeatedly until poll returns null or the queue reports empty.
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * The inherited atomic reference holds the link to the next node, and value holds the element.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {

        private static final long serialVersionUID = 2404266111789071508L;
        private E value;

        public Node() {
        }

        public Node(E val) {
            this.value = val;
        }

        public E getAndClearValue() {
            E val = this.value;
            this.value = null;
            return val;
        }

        public E peekValue() {
            return value;
        }

        public Node<E> getNext() {
            return get();
        }

        public void setNext(Node<E> newNode) {
            lazySet(newNode);
        }

        public void setValue(E value) {
            this.value = value;
        }
    }
}

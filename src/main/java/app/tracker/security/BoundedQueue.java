/*
 * Holds items in first-in, first-out order up to a fixed capacity. offer removes items from the
 * head until there is room, reporting each removed item to an optional OverflowListener, then
 * appends the new item at the tail. Reads and drains take from the head, so the oldest surviving
 * item comes out first.
 */
package app.tracker.security;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {

    public int capacity;
    public Deque<T> queue = new LinkedList<T>();

    public OverflowListener<T> listener;

    public interface OverflowListener<T> {
        void onEvicted(T evictedItem);
    }

    /**
     * A non-positive capacity leaves the field at zero, so every offer then empties the queue
     * first and the queue holds at most one item.
     */
    public BoundedQueue(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity,
                        OverflowListener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void offer(T item) {
        if (item == null) {
            return;
        }

        while (queue.size() >= capacity && !queue.isEmpty()) {
            T evicted = queue.poll();
            if (listener != null) {
                listener.onEvicted(evicted);
            }
        }
        queue.add(item);
    }

    public T poll() {
        return queue.pollFirst();
    }

    public T peek() {
        return queue.peek();
    }

    public T peekLast() {
        return queue.peekLast();
    }

    public int size() {
        return queue.size();
    }

    public void clear() {
        this.queue.clear();
    }

    /**
     * Empties the queue into a new list with the oldest item first.
     */
    public List<T> drainToList() {
        List<T> result = new ArrayList<>(this.queue.size());
        while (this.queue.peek() != null) {
            result.add(this.queue.poll());
        }
        return result;
    }

    public List<T> toList() {
        return new ArrayList<>(this.queue);
    }
}

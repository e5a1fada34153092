package com.velsanex.pinit.utils;

import java.util.LinkedList;
import java.util.List;

/**
 * A queue of at most limit distinct elements, newest first. offer puts an element at the front
 * (moving it there if it was already queued) and drops the oldest one, at the end, when the queue
 * would grow beyond the limit. SearchFragment keeps its search history in it, in the same order as
 * the history rows on screen, so index(e) is also the row of e.
 */
public class LimitQueue<E> {

    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public boolean offer(E e) {
        queue.remove(e);
        queue.addFirst(e);
        while (queue.size() > limit) {
            queue.removeLast();
        }
        return true;
    }

    /** Position of e counted from the newest (0), or -1 when it is not queued. */
    public int index(E e) {
        return queue.indexOf(e);
    }

    public E get(int position) {
        return queue.get(position);
    }

    /** The queue's own list, newest first; changes to it change the queue. */
    public List<E> getList() {
        return queue;
    }
}

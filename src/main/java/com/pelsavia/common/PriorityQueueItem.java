package com.pelsavia.common;

/**
 * An item of a PriorityQueue. Implementations also provide equals() and hashCode().
 */
public interface PriorityQueueItem
{
    /**
     * @return a positive number when this item has the higher priority than item (is popped
     * first), 0 when both have the same, a negative number otherwise.
     */
    int compare(PriorityQueueItem item);
}

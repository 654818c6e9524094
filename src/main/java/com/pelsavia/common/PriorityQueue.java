package com.pelsavia.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The PriorityQueue provides an implementation of a binary-heap based
 * priority queue<p>
 *
 * To use a priority queue, the following criteria must be met:
 * <p>
 * 1. all items in the queue must share the same class
 * 2. this class or one of it's superclasses must descend from
 *    the PriorityQueueItem interface
 * 3. this class or one of it's superclasses must provide
 *    valid implementations of the compare(), equals(), and 
 *    hashcode() methods as specified in PriorityQueueItem
 * 
 * To show the queue's content in map form, use the toString()
 * method.
 *
 */
public class PriorityQueue implements Cloneable
{

    // ================================================================================
    //
    // PRIVATE MEMBERS
    //
    // ================================================================================
    
	/** array holding the queue **/
    List<PriorityQueueItem> items = new ArrayList<PriorityQueueItem>();

    // ================================================================================
    //
    // ACCESSOR METHODS
    //
    // ================================================================================
    
	@Override
	public String toString()
	{
		String lineSep = System.getProperty("line.separator");
		final StringBuffer buffer = new StringBuffer(64);
		buffer.append('{').append(lineSep);
		if (size() > 0)
			appendSubtree(lineSep, 1, buffer, 1);
		buffer.append('}');
		return buffer.toString();
	}
	
    // ================================================================================
    //
    // PUBLIC METHODS
    //
    // ================================================================================

	/**
	 * Pushes a new item onto list
	 * @param item - item to push onto list
	 * @return true if this has become the new head of queue
	 */
	public boolean push(PriorityQueueItem item)
	{
		this.items.add(item);
		
        // The new item starts at heap index size(). An item comparing equal to its parent stops
        // there, so a tie never displaces the current head.
        siftUp(this.size());
		
		//if first item in queue return true
		return item == this.items.get(0);		
	}

	/**
	 * Removes and returns head of priority queue
	 * @return head of priority queue
	 */
	public PriorityQueueItem pop()
	{
		/* Return null if queue is empty */
		if (size() <= 0) return null;

		/* Must pick root and percolate hole down. */
		int lastSiftedDownIndex = siftDown(1);
		        
        // remove the last item in our array list
        
        PriorityQueueItem item = items.remove(size() - 1);
		
        // bring up this last item to the proper location and location in the heap
        
        siftUp(lastSiftedDownIndex);
		
		/* All done at last */
		return item;
	}


	/**
	 * Returns head of priority queue
	 * @return head of priority queue
	 */
	public PriorityQueueItem peek()
	{
		/* Return null if queue is empty */
		if (size() <= 0) return null;
		
		// Heap index 1 is items[0]. Every parent compares >= 0 to its children, so this is the
		// item ranking highest under compare().
		return items.get(0);
	}
	
	/**
	 * Removes an item from a queue
	 * @param item - item to remove from queue
	 */
	public void remove(PriorityQueueItem item)
	{		
		// Found by equals(), so the first equal item is removed, not necessarily the same
		// instance.
		int findex = this.items.indexOf(item);
		if (findex == -1) return;
		
		//moves hole(empty node) down to bottom 
		// need to adjust 0 based index to 1 based index
		int lastSiftedDownIndex = siftDown(findex + 1);
		
		//Now the hole is at the last node in the heap, delete it.
		this.items.remove(this.size() - 1);
		
		// the hole may have been the last node itself, which is now gone
		if (lastSiftedDownIndex <= this.size())
			siftUp(lastSiftedDownIndex);
	}
	
    /**
     * Returns the number of elements in this queue.
     *
     * @return the number of elements in this queue.
     */
	public int size()
	{
		return items.size();
	}

    /**
     * Removes all of the elements from this queue.
     */
	public void clear()
	{
		this.items.clear();

	}      

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Copies the list, so the clone can be pushed or popped independently. The items
			// themselves are shared.
			o = super.clone();
			((PriorityQueue) o).items = new ArrayList<PriorityQueueItem>(this.items);
		}
		catch(CloneNotSupportedException e)
		{
			// Not reached, since the class implements Cloneable.
			System.err.println("Cannot clone SurfaceStatus");
			e.printStackTrace();
		}
		return o;
	}

    // ================================================================================
	//
	// HELPER METHODS
	//
	// ================================================================================

	/** 
	 * Accessor mapping the heap index (1 based) to an array index
	 * (0 based) and returning the item in that particular location 
	 * @param int heapIndex - the 1 based index into the heap
	 * @return the element of array at the appropriate location
	 */
	private PriorityQueueItem getItem(int heapIndex)
	{
		return items.get(heapIndex-1);
	}

	private void setItem(PriorityQueueItem item, int heapIndex)
	{
		items.set(heapIndex - 1, item);
	}
	
	/**
	 * siftUp one of our heap indexes all the way up the heap
	 * @param int hoe - the heap index of our heap hole
	 * @return heap index where the item came to rest
	 */
	private int siftUp(int hoe)
	{
		int newtophoe;
		int hoeitem;
		
		/* Percolate the new leaf up the tree, if necessary: */
		for (hoeitem = hoe; hoeitem > 1; hoeitem = newtophoe)
		{
			/* Read node into dummy to avoid excess indexes */
			PriorityQueueItem u_item1 = getItem(hoeitem);
			
			/* Is heap now properly ordered? */
			newtophoe =hoeitem >> 1;/* New top hole */
			PriorityQueueItem u_subtop = getItem(newtophoe);
			
			// Stops at the first parent comparing >= 0, so equal items never pass each other.
			if (u_subtop.compare(u_item1) >= 0) break;/* If so, get outta here */
			
			/* Otherwise, switch the hole and its subtop. */
			setItem(u_item1, newtophoe);
			setItem(u_subtop, hoeitem);
		}
		
		// Heap index where the item came to rest. For any start of 1 or less, including -1 from
		// siftDown, the loop is skipped.
		return hoeitem;
	}

	/**
	 * siftDown one of our heap index the heap
	 * @param int hoe - the heap index of our heap hole
	 * @return where hole ende up cannot find hole return -1
	 */
	private int siftDown(int hoe)
	{
		// Return -1 if cannot find the heap node
		int hs = this.size();		
		// Gives -1 for a queue of 0 or 1 item. Callers pass it on to siftUp, where it does
		// nothing.
		if (hs <= 1) return -1;
		
		// If you cannot find the heap node return -1
		if (hoe > hs) return -1;
		
		/* Move the item at the hole to the last node */
		PriorityQueueItem dummy = getItem(this.size());//keep the last item of the heap
		PriorityQueueItem u_lowLeaf = getItem(hoe);
		// The item being removed is parked in the last slot, so the caller's remove(size() - 1)
		// takes it out. The former last item is held in dummy.
		setItem(u_lowLeaf, hs);
		/* Exclude the last node from the heap */
		hs--;
		
		/* Percolate hole down */
		int newtophoe = hoe;// Current top hole
		int hoeitem;
		
		for (hoeitem = newtophoe; hoeitem <= hs; hoeitem = newtophoe)
		{			
			PriorityQueueItem u_sub2;
			// Children of heap index i are 2i and 2i + 1, counted against the heap without its
			// last slot.
			int hoesubtopl = hoeitem << 1;// Left sub of top hole
			int hoesubtopr = hoesubtopl + 1;// Right sub of top hole
			
			// Figure out which node to swap hole with 
			// if you find a hole with no subs, done
			
			if (hoesubtopr <= hs) // 2 kids
			{
				// if left node >= right node choose left, else right
				// rv - 0, ==, -1 <, 1 >
				newtophoe = getItem(hoesubtopl).compare(getItem(hoesubtopr)) >= 0 ? hoesubtopl: hoesubtopr;
				/* Get subtops */
				u_sub2 = getItem(newtophoe);
			}
			else if (hoesubtopl > hs) // 0 kids
			{
				/* If no kids, get out of here */
				break;
			}
			else	// 1 kid
			{
				newtophoe = hoesubtopl;
				u_sub2 = getItem(newtophoe);
			}
	
			/* Swap hole and subtop */
			setItem(u_sub2, hoeitem);
		}
		
		//	We are now bottom of heap
		//	place the former last item into the hole
		setItem(dummy,hoeitem);
		// newtophoe equals hoeitem here: the final hole, now holding the former last item. That
		// item may outrank its new parent, hence the caller's siftUp. If the start was the last
		// node itself, this is the old size, which lies beyond the list once the caller shrinks
		// it.
		return newtophoe;
	}

	/**
	 * Creates an ascii tree of the binary heap structure
	 */
	private StringBuffer appendSubtree(String lineSep, int node, StringBuffer buffer, int level)
	{
		for (int tab = 0; tab < level; ++tab)
			buffer.append('\t');

		buffer.append(getItem(node)).append(lineSep);

		int left = node << 1;
		if (left <= size())
		{
			buffer = appendSubtree(lineSep, left, buffer, level + 1);
			int right = left + 1;
			// The heap is complete, so a right child exists only when the left one does.
			if (right <= size())
				buffer = appendSubtree(lineSep, right, buffer, level + 1);
		}
		
		return buffer;
	}
}

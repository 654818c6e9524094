/*
 * Produces the sequence of batch sizes a sender steps through: the requested first size, then the
 * fixed sizes after the slot found for it. With the fixed list of 512 then 1, any first size above
 * 1 is followed by a single-item pass, and a first size of 1 stands alone.
 */
package com.pelsavia.integration.client.xml.sync.persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class DefaultPolicy
{
	/**
	 * Fixed sizes in descending order; the list is unmodifiable, so callers get copies through
	 * getBatchSizes.
	 */
	private final static List<Integer> batchSizes;	
	
	static
	{
		List<Integer> temp = new ArrayList<Integer>();
		temp.add( new Integer( 512 ) );
		temp.add( new Integer( 1 ) );
		batchSizes = Collections.unmodifiableList( temp );
	}

	/**
	 * A first size below 1 becomes 512. For example, -1 gives 512 then 1, 100 gives 100 then 1,
	 * and 1 gives just 1.
	 */
	public static Iterator<Integer> getBatchSizes( int initialSize, int totalItems )
	{
		List<Integer> toReturn = new ArrayList<Integer>();
		
		if( initialSize < 1 )
		{
			initialSize = 512;
		}
		
		toReturn.add( new Integer( initialSize ) );
		toReturn.addAll( batchSizes.subList( findBatchSizeIndex( initialSize ) + 1, batchSizes.size() ) );
		
		return toReturn.iterator();
	}
	
	private static int findBatchSizeIndex( int initialSize )
	{
		int noOfbatchSizes = batchSizes.size();
		// Returns the first slot whose next size is below the request, so the tail starts under
		// it; a request no larger than the last size returns the last index and leaves an empty
		// tail.
		for( int i = 0; i < noOfbatchSizes - 1; i++ )
		{
			if( initialSize > batchSizes.get( i + 1 ).intValue() )
			{
				return i;
			}
		}
		return noOfbatchSizes - 1;
	}
}

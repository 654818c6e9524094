/*
 * Search hits as Context entries, with a count and with flags for truncation and further results.
 */
package com.pelsavia.collaboration.model;

import java.util.Collection;
import java.util.Iterator;

public interface SearchResults {
	boolean hasMore();

	Iterator<Context> iterator();

	Collection<Context> getItems();

	boolean isTruncated();

	int getCount();

}

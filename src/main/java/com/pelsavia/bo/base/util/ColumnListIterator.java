/*
 * Walks a ColumnList by index and rereads its size on every hasNext, so columns appended during
 * iteration are also visited.
 */
package com.pelsavia.bo.base.util;

public class ColumnListIterator
{
	ColumnList list;
	int index;

	ColumnListIterator(ColumnList list)
	{
		this.list = list;
		index = 0;
	}

	public boolean hasNext()
	{
		return(index < list.size());
	}

	public ColumnData next()
	{
		return(list.getAt(index++));
	}

	public int getSize()
	{
		return(list == null ? 0 : list.size());
	}
}

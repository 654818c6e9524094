/*
 * Table row backed by one business object, reading, writing and comparing values by field name.
 */
package com.pelsavia.pvapplets.common.widgets.table;

import com.pelsavia.bo.base.client.BusinessObject;

public interface BOTableRow
{
	public BusinessObject getBusinessObject();
	public Object getValue(String fieldName);
	public void setValue(Object o, String fieldName);
	public Comparable<?> getComparableValue(String fieldName);
}

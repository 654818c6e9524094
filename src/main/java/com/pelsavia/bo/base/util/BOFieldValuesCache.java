package com.pelsavia.bo.base.util;

import com.pelsavia.bo.base.client.BusinessObject;

import java.util.HashMap;

/** Cache for BusinessObject field values.
 * 
 *	A cached value is only returned while the field has not been modified on the business object;
 *	once it has been modified the cached entry is dropped. */
public class BOFieldValuesCache
{
	protected BusinessObject bo;
	protected HashMap<String, Object> values = new HashMap<String, Object>();
	
/** @param bo  Object to keep field values for */
	public BOFieldValuesCache(BusinessObject bo)
	{
		this.bo = bo;
		// Registers this cache as the business object's linked object.
		this.bo.setLinkedObject(this);
	}

	public BusinessObject getBO()
	{
		return(bo);
	}
	
	public Object getValue(String fieldName)
	{
		// A modified field drops its entry and returns null, the same result as a value never
		// cached or a cached null.
		if (!bo.isModified(fieldName))			
		{
			return(values.get(fieldName));
		}
		else
		{
			values.remove(fieldName);
			return null;
		}
	}
	
	public void setValue(String fieldName, Object value)
	{
		values.put(fieldName, value);
	}
	
	public void removeValue(String fieldName)
	{
		values.remove(fieldName);
	}
	
	public void clear()
	{
		values.clear();
	}

	public String toString()
	{
		return(bo!=null ? bo.toString() : "");
	}	
}

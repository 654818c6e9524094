/*
 * Caches objects by string key in a map chosen at construction, either a HashMap or a WeakHashMap.
 * Business objects are stored and fetched under a composite key of their name, "::", and the
 * object id's string form, so cacheBusinessObject and getBusinessObject must build that key the
 * same way.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.common.value.ObjectId;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class PrmCacheImpl implements PrmCache
{
	private Map <String, Object> cache;

	public PrmCacheImpl()
	{
		cache = new HashMap<String, Object>();
	}

	public PrmCacheImpl(boolean useWeakReferences)
	{
		// In a WeakHashMap an entry can drop out once its key string is no longer strongly
		// referenced elsewhere.
		if(useWeakReferences)
			cache = new WeakHashMap<String,Object>();
		else
			cache = new HashMap<String, Object>( );
	}

	public boolean containsKey(String key)
	{
		return cache.containsKey( key );
	}

	public Object getObjects(String key)
	{
		if (cache.containsKey( key ))
		{
			return cache.get( key );
		}
		return null;
	}

	public void cacheObjects(String key, Object aBO)
	{
		cache.put( key, aBO );
	}

	public void cacheBusinessObject(BusinessObject bo)
	{
		try
		{
			String key = bo.getBOName() + "::" + bo.getObjectId().toString();
			cacheObjects( key, bo );
		}
		catch (PhoenixException px)
		{
			//cannot cache
		}
	}

	public BusinessObject getBusinessObject(String BOName, ObjectId objId)
	{
		String key = BOName + "::" + objId.toString();
		// Throws ClassCastException if a non-business object was stored under the same key through
		// cacheObjects.
		return (BusinessObject)getObjects( key );
	}

	public void clearCache()
	{
		cache.clear();
	}
}

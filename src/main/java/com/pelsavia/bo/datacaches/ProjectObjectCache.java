package com.pelsavia.bo.datacaches;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public abstract class ProjectObjectCache extends DataCache
{
	/**
	 * Maps a project key to the ids of its rows in rowCache, so a whole project's rows can be
	 * dropped at once.
	 */
	Hashtable<String, Set<String>> projectObjectIds = new Hashtable<String,Set<String>>();
	
	public ProjectObjectCache(String dbId)
	{
		super(dbId);
	}
	
	/**
	 * Drops the project's id set and every row it names from rowCache. Nothing happens if the
	 * project is unknown.
	 */
	protected void removeProjectObjects(String projObjId)
	{
		Set<String> objIds = projectObjectIds.remove(projObjId);
		if(objIds!=null)
		{
			synchronized(objIds)
			{
				Iterator<String> i = objIds.iterator();
				while(i.hasNext())
					rowCache.remove(i.next());
			}
		}
	}
	
	/**
	 * Uses double-checked creation so that two threads cannot install separate sets for the same
	 * project. The HashSet itself is then added to while holding its own lock.
	 */
	protected void addProjectObject(String projObjId, String id)
	{
		Set<String> objIds = projectObjectIds.get(projObjId);
		if(objIds==null)
		{
			synchronized(projectObjectIds)
			{
				objIds = projectObjectIds.get(projObjId);
				if(objIds==null)
				{
					objIds = new HashSet<String>();
					projectObjectIds.put(projObjId,objIds);
				}
			}
		}
		synchronized(objIds)
		{
			objIds.add(id);
		}
	}
}

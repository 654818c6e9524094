/*
 * Collects, per type name, the object ids an export run has to include, along with a second index
 * from a parent type and parent id to a set of related ids, and one load parameter per object
 * type. Public add methods fill the plain per-type sets, and package-private methods read them
 * back and manage the related-id and load-parameter maps. All maps are created in the constructor
 * and only grow, and duplicates collapse because each bucket is a HashSet.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.common.value.ObjectId;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ExportIdCollector
{
  /**
   * Per type name, the distinct ids added so far; a type's bucket is created on its first add.
   */
  private Map<String, Set<ObjectId>> idsByType;
  private Map<String, Map<ObjectId, Set<ObjectId>>> relatedIdsByType;
  private Map<String, LoadParam> loadParams;

  
  public ExportIdCollector()
  {
    idsByType = new HashMap<String, Set<ObjectId>>();
    relatedIdsByType = new HashMap<String, Map<ObjectId, Set<ObjectId>>>();
    loadParams = new HashMap<String, LoadParam>();
  }


  /**
   * Null ids are dropped, so callers can pass optional references directly; adding the same id
   * twice for "OBS" still leaves one entry.
   */
  public void addId(String type, ObjectId id)
  {
    if (id == null)
    {
      return;
    }

    Set<ObjectId> ids = idsByType.get(type);
    if (ids == null)
    {
      ids = new HashSet<ObjectId>();
      idsByType.put(type, ids);
    }
    ids.add(id);
  }
  

  /**
   * A null collection is a no-op, but an empty one still creates the type's bucket, so getIds then
   * returns an empty array rather than null.
   */
  public void addIds(String type, Collection<ObjectId> ids)
  {
    if (ids == null)
    {
      return;
    }

    Set<ObjectId> rawIds = idsByType.get(type);
    if (rawIds == null)
    {
      rawIds = new HashSet<ObjectId>();
      idsByType.put(type, rawIds);
    }
    rawIds.addAll(ids);
  }


  /**
   * A null or empty array creates no bucket, and each element goes through addId, so null entries
   * are skipped.
   */
  public void addIds(String type, ObjectId[] ids)
  {
    if (ids == null || ids.length == 0)
    {
      return;
    }
    for (int i = 0; i < ids.length; i++)
    {
      addId(type, ids[i]);
    }
  }


  /**
   * Returns null when nothing was ever recorded for the type; otherwise returns a new array copied
   * from the set, in no set order.
   */
  ObjectId[] getIds(String type)
  {
    Set<ObjectId> ids = idsByType.get(type);
    if (ids == null)
    {
      return null;
    }
    return ids.toArray(new ObjectId[ids.size()]);
  }
  
  
  void setLoadParam(String objectType, LoadParam loadParam)
  {
    // stored through the raw map type
    ((Map)loadParams).put(objectType, loadParam);
  }
  
  
  LoadParam getLoadParam(String objectType)
  {
    return loadParams.get(objectType);
  }


  /**
   * Lookup has two levels, parent type then parent id, and each level is created on demand; adding
   * c1 and then c2 under the same parent id gives one key with the set {c1, c2}.
   */
  void addRelatedId(
    String parentType,
    ObjectId parentId,
    ObjectId id)
  {
    Map<ObjectId, Set<ObjectId>> subIdsByParentId =
      relatedIdsByType.get(parentType);
    if (subIdsByParentId == null)
    {
      subIdsByParentId = new HashMap<ObjectId, Set<ObjectId>>();
      relatedIdsByType.put(parentType, subIdsByParentId);
    }
    Set<ObjectId> subIds = subIdsByParentId.get(parentId);
    if (subIds == null)
    {
      subIds = new HashSet<ObjectId>();
      subIdsByParentId.put(parentId, subIds);
    }
    subIds.add(id);
  }
  
  
  /**
   * ids must be non-null, since it is passed straight to the set's addAll.
   */
  void addRelatedIds(
    String parentType,
    ObjectId parentId,
    Collection<ObjectId> ids)
  {
    Map<ObjectId, Set<ObjectId>> subIdsByParentId =
      relatedIdsByType.get(parentType);
    if (subIdsByParentId == null)
    {
      subIdsByParentId = new HashMap<ObjectId, Set<ObjectId>>();
      relatedIdsByType.put(parentType, subIdsByParentId);
    }
    Set<ObjectId> subIds = subIdsByParentId.get(parentId);
    if (subIds == null)
    {
      subIds = new HashSet<ObjectId>();
      subIdsByParentId.put(parentId, subIds);
    }
    subIds.addAll(ids);
  }
  
  
  /**
   * Returns a read-only view of the live key set, so later addRelatedId calls show up in it; an
   * unknown parent type gives a new empty set instead.
   */
  Set<ObjectId> getRelatedKeys(String parentType)
  {
    Map<ObjectId, Set<ObjectId>> subIdsByParentId =
      relatedIdsByType.get(parentType);
    if (subIdsByParentId == null)
    {
      return new HashSet<ObjectId>();
    }
    return Collections.unmodifiableSet(subIdsByParentId.keySet());
  }
  
  
  /**
   * Returns a read-only view of the stored set, or a new empty set when either the type or the
   * parent id has nothing recorded.
   */
  Set<ObjectId> getRelatedIds(String parentType, ObjectId parentId)
  {
    Map<ObjectId, Set<ObjectId>> subIdsByParentId =
      relatedIdsByType.get(parentType);
    if (subIdsByParentId == null)
    {
      return new HashSet<ObjectId>();
    }
    Set<ObjectId> strings = subIdsByParentId.get(parentId);
    if (strings == null)
    {
      return new HashSet<ObjectId>();
    }
    return Collections.unmodifiableSet(strings);
  }


}

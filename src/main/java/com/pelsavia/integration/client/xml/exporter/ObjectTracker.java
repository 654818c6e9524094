package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.common.value.ObjectId;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maintains a list of all the Object Ids for the Business Objects that
 * will be exported. This is a collaborator class to the {@link
 * XMLExporter com.pelsavia.integration.client.xml.exporter.XMLExporter} class.
 *
 * @exclude
 */
public class ObjectTracker
{
  /**
   * Class name to ids of that type still to be exported; sets drop duplicate ids.
   */
  private Map<String, Set<ObjectId>>                     idsByClass;
  /**
   * Class name to category id to member ids, used for code values grouped by their type.
   */
  private Map<String, Map<ObjectId, Set<ObjectId>>>      idsByCategory;
  private Map<String, ExportParams>     paramsByClass;


  public ObjectTracker()
  {
    this.idsByClass    = new HashMap<String, Set<ObjectId>>();
    this.idsByCategory  =
      new HashMap<String, Map<ObjectId, Set<ObjectId>>>();
    this.paramsByClass  = new HashMap<String, ExportParams>();
  }



  /**
   * Null ids are ignored, so callers may pass optional references without checking first.
   */
  public void track(
    String    sClassName,
    ObjectId objId)
  {
    // Looks up the Object Ids set based on its class name.
    Set<ObjectId> set = this.idsByClass.get(sClassName);

    // Checked after the lookup so a null id never creates an empty entry for the class.
    if (objId == null)
    {
      return;
    }
    
    if (set == null)
    {
      set = new HashSet<ObjectId>();
      this.idsByClass.put(sClassName, set);
    }

    set.add(objId);
  }



  /**
   * A null collection is ignored; a null element inside it is still added.
   */
  public void trackAll(
    String                sClassName,
    Collection<ObjectId> objIds)
  {
    if (objIds == null)
      return;
    
    // Looks up the Object Ids set based on its class name.
    Set<ObjectId> set = this.idsByClass.get(sClassName);

    if (set == null)
      {
        set = new HashSet<ObjectId>();
        this.idsByClass.put(sClassName, set);
      }

    set.addAll(objIds);
  }



  /**
   * Returns null, not an empty array, when the class was never tracked; callers must check both.
   */
  ObjectId []getObjectIds(
    String sClassName)
  {
    Set<ObjectId> set = this.idsByClass.get(sClassName);

    if (set == null)
      {
        return null;
      }

    // Returns a snapshot; later tracking does not change the returned array.
    return set.toArray(new ObjectId[set.size()]);
  }



  void setParams(
    String      className,
    ExportParams param)
  {
    // A later call for the same class replaces the earlier params.
    this.paramsByClass.put(className, param);
  }



  ExportParams getParams(
    String className)
  {
    // Null when no params were set for the class.
    return this.paramsByClass.get(className);
  }




  /**
   * Unlike track, a null objId or category is stored as given.
   */
  void trackCategory(
    String    sClassName,
    ObjectId category,
    ObjectId objId)
  {
    // Looks up the Code/TCat map set based on its class name.
    Map<ObjectId, Set<ObjectId>> category2  =
      this.idsByCategory.get(sClassName);

    if (category2 == null)
    {
      category2 = new HashMap<ObjectId, Set<ObjectId>>();
      this.idsByCategory.put(sClassName, category2);
    }

    // Looks up the Code/Obj-Id set for the Code/TCat map.
    Set<ObjectId> storedIds = category2.get(category);

    if (storedIds == null)
    {
      storedIds = new HashSet<ObjectId>();
      category2.put(category, storedIds);
    }

    storedIds.add(objId);
  }



  void trackCategoryAll(
    String                sClassName,
    ObjectId             category,
    Set<ObjectId>        ids)
  {
    // Looks up the Code/TCat map set based on its class name.
    Map<ObjectId, Set<ObjectId>> category2 =
      this.idsByCategory.get(sClassName);
    if (category2 == null)
    {
      category2 = new HashMap<ObjectId, Set<ObjectId>>();
      this.idsByCategory.put(sClassName, category2);
    }

    // Looks up the Code/Obj-Id set for the Code/TCat map.
    Set<ObjectId> storedIds = category2.get(category);
    if (storedIds == null)
    {
      storedIds = new HashSet<ObjectId>();
      category2.put(category, storedIds);
    }

    // A null ids set throws NullPointerException here.
    storedIds.addAll(ids);
  }



  Set<ObjectId> getCategories(
    String sClassName)
  {
    // Looks up the Code/TCat map set based on its class name.
    Map<ObjectId, Set<ObjectId>> category2 =
      this.idsByCategory.get(sClassName);
    if (category2 == null)
      {
        return new HashSet<ObjectId>();
      }

    // Read-only view of live keys; it changes as more categories are tracked.
    return Collections.unmodifiableSet(category2.keySet());
  }



  Set<ObjectId> getCategoryIds(
    String    sClassName,
    ObjectId category)
  {
    // Looks up the Code/TCat map set based on its class name.
    Map<ObjectId, Set<ObjectId>> category2 =
      this.idsByCategory.get(sClassName);
    if (category2 == null)
      {
        // An unknown class yields a new empty set, never null.
        return new HashSet<ObjectId>();
      }

    // Looks up the Code/Obj-Id set for the Code/TCat map.
    Set<ObjectId> storedIds = category2.get(category);
    if (storedIds == null)
      {
        return new HashSet<ObjectId>();
      }

    // Read-only live view; adding ids to this category later shows through it.
    return Collections.unmodifiableSet(storedIds);
  }
}

/*
 * Records ObjectIds per class name, and separately per class and category, in hash sets that are
 * created on first use so duplicates collapse. It also holds one LoadParam per class name.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.common.value.ObjectId;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ObjectTracker
{
  private Map<String,Set<ObjectId>> objectIdsByClass;
  private Map<String,Map<ObjectId,Set<ObjectId>>> objectIdsByCategory;
  
  private Map<String,LoadParam> loadParams;
  
  public ObjectTracker()
  {
    this.objectIdsByClass = new HashMap<String,Set<ObjectId>>();
    this.objectIdsByCategory = new HashMap<String,Map<ObjectId,Set<ObjectId>>>();
    
    this.loadParams = new HashMap<String,LoadParam>();
  }
  
  public void addObjectId( String sClassName, ObjectId objId )
  {
    // Null ids are dropped, so this method never puts null into a per-class set.
    if ( objId == null )
      return;
    
    Set<ObjectId> hs = objectIdsByClass.get( sClassName );
    if ( hs == null )
    {
      hs = new HashSet<ObjectId>();
      objectIdsByClass.put( sClassName, hs );      
    }
    
    hs.add( objId );
  }
  
  public void addObjectIds( String sClassName, Collection<ObjectId> objIds )
  {
    // A null collection is ignored, but its elements are added as given, without the null check
    // that addObjectId applies.
    if ( objIds == null )
      return;
    
    Set<ObjectId> hs = objectIdsByClass.get( sClassName );
    if ( hs == null )
    {
      hs = new HashSet<ObjectId>();
      objectIdsByClass.put( sClassName, hs );      
    }
    
    hs.addAll( objIds );
  }
  
  public void addObjectIds( String sClassName, ObjectId[] objIds )
  {
    if ( objIds == null || objIds.length == 0 )
      return;

    // Goes through addObjectId, so each null element is skipped.
    for( int i = 0; i < objIds.length; i++ )
      addObjectId( sClassName, objIds[ i ] );
  }
  
  void setLoadParam( String className, LoadParam param )
  {
    this.loadParams.put( className, param );
  }
  
  void addObjectIdByCategory( String sClassName, ObjectId category, ObjectId objId )
  {
    // Creates the per-class map and the per-category set on first use; adding the same id twice
    // leaves a single entry.
    Map<ObjectId, Set<ObjectId>> catg = objectIdsByCategory.get( sClassName );
    if ( catg == null )
    {
      catg = new HashMap<ObjectId, Set<ObjectId>>();
      objectIdsByCategory.put( sClassName, catg );
    }
    
    Set<ObjectId> storedIds = catg.get( category );
    if ( storedIds == null )
    {
      storedIds = new HashSet<ObjectId>();
      catg.put( category, storedIds );
    }
    
    storedIds.add( objId );
  }  
}

package com.pelsavia.guisupport.pvapplets.pmapp.common;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;

import java.util.Collection;

/**
 * Interface used to load data into the pmapp table widget.
 *
 */
public interface DataLoader {
  
  /**
   * Loads the table data.
   * 
   * @return An array containing top-level objects to place in the table.
   */
  BusinessObject[] loadObjects();
  
  /**
   * Loads the data for a set of id's.
   * 
   * @param ids Collection of ids to return data for.
   * 
   * @return An array containing the objects for the given ids.
   */
  BusinessObject[] loadObjects(Collection<String> ids);  
  
  /**
   * Loads the child objects of the given <code>parentId</code>.
   * 
   * @param parentId Value of the object that we want to return child objects for.
   * 
   * @return An array containing child objects of the <code>parentId</code>.
   */
  BusinessObject[] loadChildren(ObjectId parentId);
  
  /**
   * Retrieve the {@link BusinessObjectDef} class being used to load data objects.
   * 
   * @return the underlying def object 
   */
  BusinessObjectDef getBODef();
}

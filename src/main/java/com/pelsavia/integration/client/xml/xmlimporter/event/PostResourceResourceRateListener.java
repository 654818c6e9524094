/*
 * Removes ResourceRates already stored for newly created Resources when the import brings its own
 * rates for those Resources. On the global Resource completion event it loads from the database
 * every ResourceRate belonging to the created Resources and stores their ids grouped by Resource.
 * On the later global ResourceRate completion event it narrows that map to Resources referenced by
 * created ResourceRate nodes and leaves out rates the import updated. It then deletes the rest
 * inside the import transaction. The delete step reads only what the load step stored, so the
 * Resource event must come first; failures are rethrown as XMLImporterException.
 */
package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.persistence.PersistenceProviderImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * After Resources are created, remembers the ResourceRates that already exist
 * for them in the database. After ResourceRates are imported, deletes those
 * remembered ResourceRates of created Resources that received created
 * ResourceRates, except the ones the import updated.
 */
public class PostResourceResourceRateListener implements ImportEventsListener
{
  private ImportContext m_context = null;
  
  /**
   * Maps a Resource id to the ids of its ResourceRates found at load time; null until a load finds
   * at least one rate.
   */
  private Map<ObjectId, List<ObjectId>> m_defaultRsrcRateMap = null;
  
  
  
  public PostResourceResourceRateListener(ImportContext context)
  {
    m_context = context;
  }
  
  
  public void importEventNotification(ImportEvent event, String objectName,
                                      boolean isProjectSpecific) throws
      XMLImporterException,
      XMLProcessingException
  {
    // Project-specific completions are ignored, as are completions of any object other than
    // Resource and ResourceRate.
    if (event == ImportEvent.OBJECT_COMPLETED && !isProjectSpecific)
    {
      try
      {
        if ("Resource".equals(objectName))
        {
          loadDefaultResourceRates();
        }
        else if ("ResourceRate".equals(objectName))
        {
          deleteDefaultResourceRatesWhen();
        }
      }
      catch (BusinessObjectException e)
      {
        throw new XMLImporterException(e.getMessage(), e);
      }
      catch (ServerException e)
      {
        throw new XMLImporterException(e.getMessage(), e);
      }
      catch (NetworkException e)
      {
        throw new XMLImporterException(e.getMessage(), e);
      }
    }
  }
  
  
  private void deleteDefaultResourceRatesWhen() throws BusinessObjectException,
      ServerException, NetworkException, XMLImporterException
  {
    // If no load ran or the load found no rates, there is nothing to delete.
    if (m_defaultRsrcRateMap == null || m_defaultRsrcRateMap.isEmpty())
    {
      return;
    }
    
    /*
     * Collect the ObjectIds of created Resources that are referenced
     * by created ResourceRate nodes.
     */
    Set<ObjectId> rsrcOidSet = new HashSet<ObjectId>();
    
    // When no ResourceRate nodes were created, rsrcOidSet stays empty and the retainAll below
    // empties the map, so nothing is deleted.
    Set<Node> rrCreatedNodeSet = m_context.getDbLookup().getCreatedNodes("ResourceRate");
    
    if (rrCreatedNodeSet != null)
    {
      Set<ObjectId> createdRsrcOidSet = m_context.getDbLookup().getCreatedIds("Resource");
      
      ObjectId rsrcOid = null;
      
      Iterator<Node> iterRRCreatedNode = rrCreatedNodeSet.iterator();
      
      Node node = null;
      
      while (iterRRCreatedNode.hasNext())
      {
        node = iterRRCreatedNode.next();
        
        // Only rate nodes pointing at a Resource created in this import count; a node pointing at
        // an existing Resource does not cause deletion.
        rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId"));
        
        if (rsrcOid != null)
        {
          if (createdRsrcOidSet.contains(rsrcOid))
          {
            rsrcOidSet.add(rsrcOid);
          }
        }
      }
    }
    
    /*
     * Keep only those Resources in the default rate map.
     */
    Collection<ObjectId> rsrcKeySet = m_defaultRsrcRateMap.keySet();
    // The key set is a view of the map, so retainAll removes whole entries from
    // m_defaultRsrcRateMap itself. For example, {R1:[a,b], R2:[c]} with created rate nodes
    // referencing only R1 becomes {R1:[a,b]}.
    rsrcKeySet.retainAll(rsrcOidSet);
    
    /*
     * Gather their ResourceRate ObjectIds, leaving out the ones
     * the import updated.
     */
    Collection<ObjectId> rrOidSet = new HashSet<ObjectId>();
    
    Iterator<List<ObjectId>> iterRRList = m_defaultRsrcRateMap.values().iterator();
    
    while (iterRRList.hasNext())
    {
      rrOidSet.addAll(iterRRList.next());
    }
    
    Set<ObjectId> rrUpdatedOidSet = m_context.getDbLookup().getUpdatedIds("ResourceRate");
    
    // Continuing the example, if rate b was updated by the import, only a remains and is deleted.
    rrOidSet.removeAll(rrUpdatedOidSet);
    
    /*
     * Delete the remaining ResourceRates.
     */
    List<BusinessObject> rrList = new ArrayList<BusinessObject>();
    
    Iterator<ObjectId> iterRROid = rrOidSet.iterator();
    
    ResourceRate rr = null;
    
    while (iterRROid.hasNext())
    {
      // Each ResourceRate is built from the session and id only, which is all the delete call
      // receives.
      rr = new ResourceRate(m_context.getSession(), iterRROid.next());
      
      rrList.add(rr);
    }
    
    InternalBOHelper<? extends BusinessObject> rsrcRateHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ResourceRate");
    // Deletes the gathered ResourceRates through the persistence provider inside the import
    // transaction.
    PersistenceProviderImpl.doDelete(m_context.getSession(), rsrcRateHelper, m_context.getTransactionId(), rrList);
  }
  
  
  private void loadDefaultResourceRates() throws BusinessObjectException,
      ServerException, NetworkException
  {
    // With no created Resources this returns before the reset below, so an earlier map, if any, is
    // kept.
    Set<ObjectId> rsrcOidSet = m_context.getDbLookup().getCreatedIds("Resource");
    
    if (rsrcOidSet == null || rsrcOidSet.isEmpty())
    {
      return;
    }
    
    m_defaultRsrcRateMap = null;
    
    InternalBOHelper<? extends BusinessObject> rsrcRateHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ResourceRate");
    // Loads every ResourceRate whose ResourceObjectId is one of the created Resource ids, in the
    // import transaction.
    String sWhereClause = SQLStatementUtil.getKeyORClause("ResourceObjectId", rsrcOidSet);
    BOIterator<? extends BusinessObject> rsrcRateIter = rsrcRateHelper.load(m_context.getSession(), null, sWhereClause, null, null, m_context.getTransactionId());
    
    // No stored rates leaves the map null, which makes the later delete step do nothing.
    if (rsrcRateIter == null || !(rsrcRateIter.hasNext()))
    {
      return;
    }
    
    m_defaultRsrcRateMap = new HashMap<ObjectId, List<ObjectId>>();
    
    ResourceRate rr = null;
    
    List<ObjectId> rrOidList = null;
    
    while (rsrcRateIter.hasNext())
    {
      rr = (ResourceRate) rsrcRateIter.next();
      
      // Groups rate ids by their Resource id, creating each list on the first rate seen for that
      // Resource.
      rrOidList = m_defaultRsrcRateMap.get(rr.getResourceObjectId());
      
      if (rrOidList == null)
      {
        rrOidList = new ArrayList<ObjectId>();
        m_defaultRsrcRateMap.put(rr.getResourceObjectId(), rrOidList);
      }
      rrOidList.add(rr.getObjectId());
      
    }
  }
}

package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bre.SubSystemFacade;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.srvcs.SearchResults;
import com.pelsavia.infr.srvcs.TextualSearchCriteria;

import java.util.List;
import java.util.Map;

/**
 * Keeps no state. Each call resolves the subsystem facade for the given database ID.
 */
public class PrmGlobalSearch
{
  /**
   * Returns the names of the indexable BO types
   * 
   * @param dbID
   * @return String[] the list of the indexable BOs
   */
  public String[] getIndexableBOs(String dbID)
  {
    SubSystemFacade subsys = SubSystemFacadeFactory.getSubSystemFacade(dbID);
    return subsys.getIndexableBOs();

  }

  /**
   * Calls the search service with the passed in criteria
   * 
   * @param dbID
   * @param searchCriteria
   * @return SearchResults
   * @throws PhoenixException
   */
  public SearchResults search(String dbID, TextualSearchCriteria searchCriteria) throws PhoenixException
  {
    SubSystemFacade subsys = SubSystemFacadeFactory.getSubSystemFacade(dbID);
    return subsys.search(searchCriteria);
  }
  
  /**
   * Synchronously indexes the given objects, keyed by BO type
   * @param dbId
   * @param boMap
   * @throws PhoenixException
   */
  public void indexSynchronously(String dbId, Map<String, List<ObjectId>> boMap) throws PhoenixException
  {
    SubSystemFacade subsys = SubSystemFacadeFactory.getSubSystemFacade(dbId);
    // Keys of boMap are BO type names, and the values are the IDs of objects of that type.
    subsys.indexSynchronously(boMap);
  }
  
  
}

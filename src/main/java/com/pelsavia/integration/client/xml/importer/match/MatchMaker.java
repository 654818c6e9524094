package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;
import java.util.Set;

/**
 * The MatchMaker is responsible for matching specific
 * BusinessObjects.  The matching may involve loading additional
 * BusinessObjects or simple comparisons of field values.
 * <p>
 */
public interface MatchMaker
{
  public MatchResult match(Session session,
                           ImportNodeRegistry registry,
                           BusinessObject baseBO,
                           ImportNode node,
                           RemoteTXId txId)
    throws BusinessObjectException,
      ServerException,
      NetworkException,
      com.pelsavia.integration.client.xml.importer.XMLImporterException;

  public boolean compareNodes(ImportNode node,
                              ImportNode nodeInDb,
                              InternalBOHelper<? extends BusinessObject> boHelper,
                              Map<String, Map<String, String>> mappedValueMaps)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException;
  // always includes fields passed to the constructor
  public String[] getMatchFields();
  // returns all fields used to match explicitly specified in the constructor
  public Set<String> getKeyFields();
}

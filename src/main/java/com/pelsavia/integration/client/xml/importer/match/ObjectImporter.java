package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;
import java.util.Set;

/**
 * Defines importer responsibilities.
 * <p>
 * An importer determines whether an imported XML object has a match in the
 * target database and returns it. Importers are registered per object type in
 * ImporterRegistry.
 */
public interface ObjectImporter
{
  /**
   * Looks for an object in the target database that matches the imported
   * node.
   * 
   * @param session
   *          current session
   * @param parentBO
   *          Loaded instance of the parent
   * @param txId
   *          aggregate transaction id for bulk load
   * @return match, if there is one, or null
   * @throws BusinessObjectException
   * @throws ServerException
   * @throws NetworkException
   * @throws XMLImporterException
   */
  public MatchResult resolve(
    Session session,
    ImportNodeTracker container,
    BusinessObject parentBO,
    ImportNode node,
    RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException,
    XMLImporterException;

  /**
   * Compares a source node with a destination node, using hmIdMap to translate source object ids
   * into destination ids, and reports whether they represent the same object.
   */
  public boolean matches(
    ImportNode srcNode,
    ImportNode dstNode,
    InternalBOHelper<? extends BusinessObject> boHelper,
    Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException;

  /**
   * Fields that will be requested when fetching candidate objects that could
   * match the current one.
   * 
   * @return list of fields for BO load
   */
  public String[] getFields();

  /**
   * Fields whose values identify the object during matching.
   * 
   * @return set of identifying field names
   */
  public Set<String> getUniqueFields();
}

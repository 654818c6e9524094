package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportMatch;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.network.NetworkException;

import java.util.List;

/**
 * The Refiner interface defines the methods that need to be supported by data
 * correctors used with the 
 * {@link com.pelsavia.integration.client.xml.importer.XMLImporter}. 
 * <p>
 * The XMLImporter relies on Refiners to verify that data supplied in the import
 * file is well-formed, semantically consistent, and consistent with the
 * database.
 * <p>
 * Custom Refiners must implement this interface.
 * <p>
 * By default, the XMLImporter uses the following types of Refiners: default
 * Refiners, which can be used to validate the contents of each import record;
 * and special Refiners, which need to access the database first to validate a
 * set of import records against potential matches in the database.
 *
 * @see DefaultRefiner
 * @see com.pelsavia.integration.client.xml.importer.XMLImporter
 */
public interface Refiner
{
  /**
   * Loads the necessary data from the database for the validation purposes
   *
   * @param session the <code>Session</code> instance
   * @param projObjectId the ObjectId of Project selected for importing
   * @param nodeList a list of Nodes representing the data records to be imported
   * @param txId the <code>RemoteTXId</code> instance
   *
   * @throws BusinessObjectException if there was an error loading the necessary data
   * @throws ServerException
   * @throws NetworkException
   * @throws XMLImporterException
   */
  public void loadForMatching(Session session,
                              ObjectId projObjectId,
                              List<ImportNode> nodeList,
                              RemoteTXId txId)
                   throws BusinessObjectException,
                          ServerException,
                          NetworkException,
                          XMLImporterException;
  
  /**
   * Compares the data from the imported file with the data from the database
   *
   * @param nodeList a list of Nodes representing the data records to be imported
   * @param container reference container
   *
   * @throws BusinessObjectException if there was an error loading the necessary data
   * @throws ServerException
   * @throws NetworkException
   * @throws XMLImporterException
   */
  public void doMatching(List<ImportNode> nodeList, ReferenceContainer container)
    throws BusinessObjectException, ServerException, NetworkException,
           XMLImporterException;
  
  /**
   * Returns single match record list
   *
   * @return a list of <code>ImportMatch</code> records
   *
   * @throws XMLImporterException
   */
  public List<ImportMatch> retrieveSingleMatches() throws XMLImporterException;
  
  /**
   * Returns multi match record list
   *
   * @return a list of <code>ImportMatch</code> records
   *
   * @throws XMLImporterException
   */
  public List<ImportMatch> retrieveMultiMatches() throws XMLImporterException;
  
  /**
   * Resets any runtime parameters used to load data
   *
   * @throws XMLImporterException
   */
  public void resetForMatching() throws XMLImporterException;
  
  /**
   * Refines the ImportOption for the node being examined
   */
  public <T extends BusinessObject> ImportOption refineImportOption(
    ImportOption importOption,
    InternalBOHelper<T> helper,
    boolean bProjectSpecific,
    XMLImportSecurityChecker securityChecker,
    ImportNode node,
    OptionContainer ocontainer,
    ReferenceContainer rcontainer) throws BusinessObjectException,
                                          ServerException,
                                          NetworkException;
  
  /**
   * Forces matchmaker to be called (if necessary) regardless whether an
   * importmatch object can be created by matching the primary key or not.
   *
   */
  public MatchOptions refineMatchOption(ImportOption importOption,
                                        Session session,
                                        InternalBOHelper<? extends BusinessObject> helper,
                                        BusinessObject parentBO,
                                        ImportNode node,
                                        RemoteTXId txId,
                                        ReferenceContainer rContainer,
                                        OptionContainer oContainer)
   throws ServerException,
          NetworkException,
          BusinessObjectException,
          XMLImporterException;

  /**
   * Corrects data contained in the Node.
   */  
  public <T extends BusinessObject> void refineNode(ImportOption importOption,
                                                    InternalBOHelper<T> helper,
                                                    ImportNode node,
                                                    OptionContainer ocontainer,
                                                    ReferenceContainer rcontainer);

  /**
   * Corrects data contained in the Node.
   */  
  public <T extends BusinessObject> void refineNode(MatchOptions options,
                                                    ImportOption importOption,
                                                    InternalBOHelper<T> helper,
                                                    ImportNode node,
                                                    OptionContainer ocontainer,
                                                    ReferenceContainer rcontainer);
  
  /**
   * Returns the ImportOption for the node being examined
   */
  public <T extends BusinessObject> ImportOption refineImportOption(
    MatchOptions options,
    ImportOption importOption,
    InternalBOHelper<T> helper,
    boolean bProjectSpecific,
    XMLImportSecurityChecker securityChecker,
    ImportNode node,
    OptionContainer ocontainer,
    ReferenceContainer rcontainer) throws BusinessObjectException,
                                          ServerException,
                                          NetworkException;
}

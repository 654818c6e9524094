package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportRecord;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.network.NetworkException;

import java.util.List;

/**
 * An interface that import rule handlers which validate import data need to implement. The implementation
 * of this interface defines the logic applied to the import semantics for an object type.
 */
public interface ImportRule
{
   /**
    * Allows the import rule to initialize itself as a new import is beginning.
    * @param session
    * @param projectObjectId
    * @param nodeList
    * @param txId
    * @throws BusinessObjectException
    * @throws ServerException
    * @throws NetworkException
    * @throws XMLImporterException
    */
   public void startImport(Session session,
                           ObjectId projectObjectId,
                           List<ImportNode> nodeList,
                           RemoteTXId txId)
   throws BusinessObjectException,
          ServerException,
          NetworkException,
          XMLImporterException;

   /**
    * Allows import rule to clean up after the import completes.
    * @param nodeList
    * @param rContainer
    * @throws BusinessObjectException
    * @throws ServerException
    * @throws NetworkException
    * @throws XMLImporterException
    */
   public void finishImport(List<ImportNode> nodeList,
                            ImportNodeTracker rContainer)
   throws BusinessObjectException,
          ServerException,
          NetworkException,
          XMLImporterException;

   /**
    * Lets the import rules define the parent object types which must be imported up-front before an import can successfully begin.
    * @return the required types
    * @throws XMLImporterException
    */
   List<ImportRecord> getRequiredTypes() throws XMLImporterException;

   /**
    * Lets the import rules define the parent object types which may be imported up-front.
    * @return the optional types
    * @throws XMLImporterException
    */
   List<ImportRecord> getOptionalTypes() throws XMLImporterException;

   /**
    * Cleans up the import handler.
    * @throws XMLImporterException
    */
   void cleanup() throws XMLImporterException;

   /**
    * Implementers should return the ImportOption assigned for a specific node being processed.
    * @param importOption the default importOption for this node
    * the importRule implementer needs to first call super.getImportOption() and then if importOption return
    * is not DO_NOT_IMPORT, it may apply their rules and return a new ImportOption
    * @param helper helper for the node's objecttype
    * @param bProjectSpecific boolean indicating if the import is for a specific project
    * @param securityChecker instance of PrivilegeChecker used to validate if user is authorized for operations
    * @param node node being processed
    * @param ocontainer import option map. May be used to determine the option for other nodes of the object type
    * and object ids
    * @param rcontainer nodetracker object for this objecttype containing mapping from old id to new id, and old id to node
    * @return ImportOption
    * @throws ServerException
    * @throws NetworkException
    * @throws BusinessObjectException
    */
   <T extends BusinessObject> ImportOption getImportOption(ImportOption importOption,
                                                           InternalBOHelper<T> helper,
                                                           boolean bProjectSpecific,
                                                           PrivilegeChecker securityChecker,
                                                           ImportNode node,
                                                           ImportOptionStore ocontainer,
                                                           ImportNodeTracker rcontainer)
   throws BusinessObjectException,
          ServerException,
          NetworkException;

   /**
    * Imports the node.
    *
    * @param importOption the importOption for this node
    * @throws ServerException
    * @throws NetworkException
    * @throws BusinessObjectException
    * @throws XMLImporterException
    */
   MatchResult importNode(ImportOption importOption,
                          Session session,
                          InternalBOHelper<? extends BusinessObject> helper,
                          BusinessObject parentBO,
                          ImportNode node,
                          RemoteTXId txId,
                          ImportNodeTracker rContainer,
                          ImportOptionStore oContainer)
            throws ServerException, NetworkException, BusinessObjectException, XMLImporterException;


   /**
    * Use this method to apply logic (ie: remove attributes based on operation)
    * that needs to be performed for the import option.
    *
    * Overridable.
    *
    * @param helper Helper for the node's objecttype.
    * @param node Node being processed.
    * @param ocontainer Import option map. May be used to determine the option for other nodes of the object type
    * and object ids.
    * @param rcontainer Nodetracker object for this objecttype containing mapping from old id to new id, and old id
    * to node.
    */
   <T extends BusinessObject> void applyImportOption(ImportOption importOption,
                                                     InternalBOHelper<T> helper,
                                                     ImportNode node,
                                                     ImportOptionStore ocontainer,
                                                     ImportNodeTracker rcontainer);

   /**
    * Use this method to apply post import result process to the xmlNode
    * Overridable.
    * @param result contains the results of the import for the node
    * @param importOption the ImportOption value applied to this node
    * @param helper Helper for the node's objecttype
    * @param node Node being processed.
    * @param ocontainer  Import option map. May be used to determine the option for other nodes of the object type
    * and object ids.
    * @param rcontainer Nodetracker object for this objecttype containing mapping from old id to new id, and old id to node
    */
   <T extends BusinessObject> void applyResult(MatchResult result,
                                               ImportOption importOption,
                                               InternalBOHelper<T> helper,
                                               ImportNode node,
                                               ImportOptionStore ocontainer,
                                               ImportNodeTracker rcontainer);

   /**
    * Implementers may do additional importoption resolution post node import
    * Overrideable
    *
    * @param result contains the results of the import for the node
    * @param option this is the import option already chosen by the rule for node
    * @param helper Helper for the node's objecttype
    * @param bProjectSpecific whether the import is for a specific project
    * @param securityChecker instance of PrivilegeChecker used to validate if user is authorized for operations
    * @param node Node being processed.
    * @param ocontainer  Import option map. May be used to determine the option for other nodes of the object type
    * and object ids.
    * @param rcontainer Nodetracker object for this objecttype containing mapping from old id to new id, and old id to node
    */
   <T extends BusinessObject> ImportOption resolveOption(MatchResult result,
                                                         ImportOption option,
                                                         InternalBOHelper<T> helper,
                                                         boolean bProjectSpecific,
                                                         PrivilegeChecker securityChecker,
                                                         ImportNode node,
                                                         ImportOptionStore ocontainer,
                                                         ImportNodeTracker rcontainer)
   throws BusinessObjectException,
        ServerException,
        NetworkException;
}

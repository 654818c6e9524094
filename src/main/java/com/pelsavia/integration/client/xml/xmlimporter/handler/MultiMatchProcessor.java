/*
 * Imports a batch of XML file nodes for one business-object class in stages. First it filters and
 * refines each node by import option, then loads candidate database records by each node's filter
 * key. Next it sorts the nodes into single matches (nodes carrying a ResourceObjectId) and
 * multi-matches (groups of nodes whose filter identifiers match a shared reference node). Single
 * matches go to the inherited processObject, and multi-matches are handled here, where matched
 * database records may be deleted and creates queued. The two match lists are instance state
 * filled by doMatching and read afterwards, and persist flushes everything queued, so the order
 * filter, load, match, process, persist matters.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.match.MultiMatch;
import com.pelsavia.integration.client.xml.xmlimporter.match.SingleMatch;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * The abstract class for processing by matching nodes. 
 * 
 */
public abstract class MultiMatchProcessor extends DefaultProcessor
{
   /**
    * Filled by doMatching with one entry per node that has a parseable ResourceObjectId; an entry
    * holds a null db node when findSingleMatch returned nothing.
    */
   private List<SingleMatch> singleMatchList;          // an (initial) empty list 
   /**
    * One entry per distinct filter-identifier group; addToMultiMatch compares incoming nodes
    * against each entry's reference node to decide membership.
    */
   private List<MultiMatch>  multiMatchList;           // an (initial) empty list

   public MultiMatchProcessor(ImportContext context) throws XMLImporterException
   {
      super(context);
      singleMatchList = new ArrayList<SingleMatch>();
      multiMatchList  = new ArrayList<MultiMatch>();
   }

   /**
    * Imports the objects in this process:
    * <br>(i)   Pre-match filtering (pre-matching for import option, refining on node);
    * <br>(ii)  Load the db;   
    * <br>(iii) Match file nodes with db nodes into single matches and multi-matches;
    * <br>(iv)  Process the single matches and the multi-matches;
    * <br>Persist changes
    * 
    */
   @Override
   public void importObject(List<Node> nodeList) throws XMLImporterException, XMLProcessingException
   {
      List<Node> newList;

      // A null result means the class-level option is DO_NOT_IMPORT, and an empty one means every
      // node was skipped; in both cases nothing is loaded, matched or persisted.
      newList = preMatchFiltering(nodeList);
      if( newList==null || newList.isEmpty() )
         return;

      // Must run before doMatching so that the find calls during matching see the database records
      // loaded for each node's filter key.
      preMatchLoading(newList);
      doMatching(newList);
      // Single matches are processed before multi-matches, and the file node is passed alongside
      // the match itself.
      for(SingleMatch singleMatch:singleMatchList)
         processObject(singleMatch.getFileNode(), singleMatch);
      for(MultiMatch multiMatch:multiMatchList)
         processMultiMatch(multiMatch);
      
      // Deletes and creates queued while processing matches take effect here together, under the
      // context's transaction id.
      m_persistenceProvider.persist(m_context.getTransactionId());
   }

   /**
    * Pre-matching/refining on import option and node; nodes that are not
    * imported are filtered off.
    */
   private List<Node> preMatchFiltering(List<Node> nodeList) throws XMLImporterException, XMLProcessingException
   {
      InternalBOHelper<? extends BusinessObject> boHelper;
      List<Node>      newList;
      ImportOption initialOption;
      
      boHelper = m_context.getBOHelper();
      // Per-node refinement starts from this class-level option, which the import policy returns
      // for this class and for whether the import is project-specific.
      initialOption = m_context.getImportOptions().getImportOption(boHelper.getClassName(), 
                                                                  m_context.isProjectSpecific());
      if (initialOption==ImportOption.DO_NOT_IMPORT) // May not occur but check anyway ...
         return null;

      newList = new ArrayList<Node>();
      for (Node node : nodeList)
      {
         // Filtering off import option
         ImportOption importOption = preMatchRefineImportOption(initialOption, node);
         if (importOption==ImportOption.DO_NOT_IMPORT)
         {
            ObjectId objectId = node.getObjectIdObject(boHelper);
            // Recording DO_NOT_IMPORT in the object store lets reference checks made when refining
            // other nodes see that this object was skipped.
            m_context.getObjectStore().setOption(boHelper.getClassName(), 
                                                           objectId, 
                                                           ImportOption.DO_NOT_IMPORT );
            m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
         }
         else
         {
            // Refining on node
            preMatchRefineNode(importOption, node);
            newList.add(node);
         }
      }         
      return newList;     
   }

   // Pre-pre matching
   private void preMatchLoading(List<Node> nodeList) throws XMLImporterException
   {
      String filterKey;
      for (Node node : nodeList) 
      {
         // Get the filterKey
         filterKey = getFilterKey(node);
         // Loading from db with filtering 
         if(filterKey!=null)
            m_store.load(filterKey);
      }
   }
   
   /**
    * Matching file nodes with db nodes.
    * <br><b>Single-match:</b> file nodes with a resource object id; they either have
    * a one-to-one match or no match.
    * <br><b>Multi-match:</b> the other file nodes, grouped by their filter identifiers;
    * they may have multiple matches in the db. 
    */
   private void doMatching(List<Node> nodeList) throws XMLImporterException, XMLProcessingException 
   {
      ObjectId rsrcObjId;
      MultiMatch   multiMatch;
      SingleMatch  singleMatch;
      Node refNode;
     
      for (Node node : nodeList)
      {
         // Matching on Resource Object Id
         rsrcObjId = ObjectId.fromString(node.getValue("ResourceObjectId"));
         if(rsrcObjId!=null)
         {
            singleMatch = findSingleMatch(node);
            if(singleMatch==null)
               singleMatch = new SingleMatch(node, null);
            singleMatchList.add(singleMatch);
            continue;
         }
         
         // Joins the node to the first existing group whose reference node matches; a new group is
         // built only when no group matches.
         multiMatch = addToMultiMatch(node);
         if(multiMatch==null)
         {
            multiMatch = findMultiMatch(node);
            // The group's reference node is a NodeReference built from the first node of the
            // group, with its object ids mapped before conversion, so later isMatched comparisons
            // use the mapped values.
            refNode = new NodeReference(node);
            mapObjectIdBeforeConvert(refNode);
            multiMatch.setRefNode(refNode);
            multiMatchList.add(multiMatch);
         }
      }      
   }
 
   /**
    * Adds the file node as a match to a multi-match entry if filter identifiers
    * of both file node and multi-match match.
    */
   private MultiMatch addToMultiMatch(Node node) throws XMLImporterException
   {
      Node refNode;
      // A linear scan over the groups: with n groups, each node costs up to n isMatched calls, and
      // the first match wins.
      for (MultiMatch match:multiMatchList){
         refNode = match.getRefNode();
         if(isMatched(node, refNode))
         {
            match.addFileNode(node);
            return match;
         }
      }
      return null;
   }

   /**
    * Processes a multi-match: with UPDATE_EXISTING the matched db nodes are deleted,
    * then the file nodes are created or skipped according to the import option.
    */
   private void processMultiMatch(MultiMatch multiMatch) throws XMLImporterException, XMLProcessingException 
   {
      InternalBOHelper<? extends BusinessObject> boHelper;
      List<Node>  fileNodeList;
      List<Node>  dbNodeList;
      NodeReference refNode;
      ObjectId objectId;
      ImportOption importOption, initialOption;
      BusinessObject newBo;

      boHelper       = m_context.getBOHelper();
      fileNodeList   = multiMatch.getFileNodeList();
      dbNodeList     = multiMatch.getDBNodeList();
      initialOption = m_context.getImportOptions().getImportOption(boHelper.getClassName(), 
                                                                  m_context.isProjectSpecific());

      // Deletion happens only under UPDATE_EXISTING with at least one matched record. For example,
      // two matching records are both queued for deletion, and the group's file nodes are then
      // created fresh below.
      if(dbNodeList!=null && !dbNodeList.isEmpty() && initialOption==ImportOption.UPDATE_EXISTING)
      {
         // Without delete permission, every file node in the group is marked DO_NOT_IMPORT and
         // counted as skipped, and the return prevents any create for the group.
         if(!m_context.getBulkOps().canDeleteObject(boHelper.getClassName(), 
                                                      m_context.isProjectSpecific()))
         {
            String msg;
            for (Node node : fileNodeList)
            {
               msg = MessageFormat.format("{0} is not imported since the matched {1} cannot " +
                                          "be deleted as security privilege is not assigned.",
                                          LogHelper.getDescriptor(node, boHelper), boHelper.getClassName());
   
               m_logger.log(Level.CONFIG, msg);
               objectId = node.getObjectIdObject(boHelper);
               m_context.getObjectStore().setOption(boHelper.getClassName(), 
                                                              objectId, 
                                                              ImportOption.DO_NOT_IMPORT );
               m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
               // No further process is required.
            }
            return;
         }
         for (Node dbNode : dbNodeList)
         {
            // DELETE
            String msg = MessageFormat.format("{0} is deleted due to duplicated matching records.",
                                              LogHelper.getDescriptor(dbNode, boHelper));
      
            m_logger.log(Level.CONFIG, msg);
      
            m_context.getStatTracker().updateDeleteStat(boHelper.getClassName(), 1);
            // The delete is only queued here; it is carried out by persist at the end of
            // importObject.
            m_persistenceProvider.addToDelete(dbNode.getObjectIdObject(boHelper));
         }
      }
        
      for (Node node : fileNodeList)
      {
         // Every file node in a group starts from the same class-level option; no per-node
         // post-match refinement is applied on this path.
         importOption = initialOption;
         objectId = node.getObjectIdObject(boHelper);
            
         // Creates happen for UPDATE_EXISTING (after the deletes above), for CREATE_NEW, or for
         // KEEP_EXISTING when nothing matched; KEEP_EXISTING with matches falls through to the
         // skip branch.
         if( importOption==ImportOption.UPDATE_EXISTING || // Update db.
             importOption==ImportOption.CREATE_NEW ||
             (importOption==ImportOption.KEEP_EXISTING && (dbNodeList==null || dbNodeList.isEmpty())) ) // Nothing to keep
         {
            // Test security requirements
            if (!m_context.getBulkOps().canAddObject(boHelper, m_context.isProjectSpecific(), 
                                                          node, m_context.getDbLookup()))
            {
               String msg = MessageFormat.format("{0} is not created as security privilege is not assigned.",
                                                 LogHelper.getDescriptor(node, boHelper));
               m_logger.log(Level.WARNING, msg);
               
               m_context.getObjectStore().setOption(boHelper.getClassName(), 
                                                              objectId, 
                                                              ImportOption.DO_NOT_IMPORT);
               m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
               continue;
            }
         
            // Resolve unique constraints
            refNode = new NodeReference(node);
            // With a null checker, no unique-constraint resolution is attempted and the node
            // proceeds directly to conversion.
            if (m_ucChecker != null && 
                !m_ucChecker.resolve(node, refNode, m_context.getTransactionId()))
            {
               m_context.getObjectStore().setOption(boHelper.getClassName(), 
                                                              objectId, 
                                                              ImportOption.DO_NOT_IMPORT);
               m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
               String msg = MessageFormat.format("{0} is not created as unique constraint cannot be resolved.",
                                                 LogHelper.getDescriptor(node, boHelper));
               m_logger.log(Level.WARNING, msg);
               continue;
            }

            // Convert to a BO and prepare for create.
            newBo = convertToBusinessObject(node, multiMatch, null, importOption, true);
            m_context.getObjectStore().setOption(boHelper.getClassName(), 
                                                           objectId, 
                                                           importOption);
            // Records the node's object id as created for this class in the db lookup, which the
            // reference checks during refinement query through getNewId.
            m_context.getDbLookup().addCreated(boHelper.getClassName(), 
                                                             new NodeReference(node), 
                                                             null, 
                                                             objectId);
            m_persistenceProvider.addToCreate(refNode, newBo);
         }
            
         // Skip the import if KEEP_EXISTING and multiple matches exist.
         else if(importOption==ImportOption.KEEP_EXISTING && dbNodeList!=null && !dbNodeList.isEmpty())
         {
            String msg;
                  
            msg = MessageFormat.format("{0} is not imported since the match found is not a one-to-one match.",
                                       LogHelper.getDescriptor(node, boHelper));
            m_logger.log(Level.CONFIG, msg);
         
            m_context.getObjectStore().setOption(boHelper.getClassName(), 
                                                           objectId, 
                                                           ImportOption.DO_NOT_IMPORT );
            m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
         }
         else if (importOption == ImportOption.DO_NOT_IMPORT)
         {
            // Marks the node skipped in both the object store and the statistics, just as the
            // other skip branches do.
            m_context.getObjectStore().setOption(boHelper.getClassName(), 
                                                           objectId, 
                                                           ImportOption.DO_NOT_IMPORT);
            m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
         }
      }
   }
 
}

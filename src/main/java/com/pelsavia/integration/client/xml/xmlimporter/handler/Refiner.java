package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportPolicy;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

/**
 * The class provides the helper methods for refinement and various forms of cleansing.
 * In addition, it also provides a default implementation for the majority of the
 * refining methods.
 * 
 */
public abstract class Refiner extends MatchMaker
{   
   private static final String s_parentFieldName = "ParentObjectId";

   /**
    * Unresolved references to these objects are logged at CONFIG instead of WARNING, since their
    * absence is expected.
    */
   private static final Set<String> IGNORE_BO_REFERENCES = new HashSet<String>();
   static
   {
      IGNORE_BO_REFERENCES.add("User");
      IGNORE_BO_REFERENCES.add("BaselineProject");
   }
   
   /////////////////////////////////////////////////////////////////////////////////
   // Constructors
   /////////////////////////////////////////////////////////////////////////////////

   public Refiner(ImportContext context)
   {
      super(context);
   }

   /////////////////////////////////////////////////////////////////////////////////
   // General Refinement Methods
   /////////////////////////////////////////////////////////////////////////////////
   
   /**
    * Refines import option for cases where the node has a parent reference
    * that cannot be resolved or whose parent was not imported. In this case
    * it should not be imported since it is missing a parent.
    * <p>
    *    Otherwise the original "importOption" is returned unchanged. 
    * @return the (potentially) revised ImportOption
    */
   public ImportOption refineImportOptionHierarchy(ImportOption importOption, Node node) 
                                                     throws XMLImporterException, XMLProcessingException
   {
      ObjectId parentObjectId;
      String msg;
      
      // DO_NOT_IMPORT is returned as it is, with no lookup of the parent.
      if( ImportOption.DO_NOT_IMPORT == importOption ) // May not occur but check anyway ...
         return importOption;
      
      InternalBOHelper<? extends BusinessObject> helper = m_context.getBOHelper();

      // Access parent reference
      String fieldValue = node.getValue(s_parentFieldName);

      if (fieldValue!=null && fieldValue.length()>0 )
      {
         parentObjectId = ObjectId.fromString(fieldValue);
         
         // A parent is looked up under the node's own class name, so the parent must be of the
         // same class, as in a hierarchy.
         if(m_context.getDbLookup().getNewId(helper.getClassName(), parentObjectId) == null)
         { // The parent is not found in reference nor in the DB
            msg = MessageFormat.format("Unresolved parent reference {0} found when importing {1}", 
                                       parentObjectId.toString(), LogHelper.getDescriptor(node, helper));
             
            m_logger.log(Level.WARNING, msg);   
            
            // The unresolved parent field is removed as well as the node being skipped, so no
            // dangling parent id stays on the node.
            node.removeField(s_parentFieldName);
            return ImportOption.DO_NOT_IMPORT;
         }
         
         ImportOption parentImportOption;	
         // A parent recorded as not imported makes the child not imported too; this carries down
         // the tree as each level records its option.
         parentImportOption = m_context.getObjectStore().getOption(helper.getClassName(), parentObjectId); 
         if (ImportOption.DO_NOT_IMPORT == parentImportOption)
         {
            msg = MessageFormat.format("Import option is being set to do not import for {0} as parent with objectId {1} was not imported.", 
                                       helper.getClassName(), parentObjectId);
            m_logger.log(Level.WARNING, msg);
            return ImportOption.DO_NOT_IMPORT;
         }
    
         // --- There are no remaining symptoms to check ---
         return importOption;
      }
      
      return importOption;
   }
   
   // Name of the field holding the object id of the parent object
   private String getParentObjectObjectIdField(String sParentObjectName) throws XMLImporterException
   {
      String sParentObjectIdField;

      // Relationship is checked first, so for it the parent field is always
      // PredecessorActivityObjectId, whatever the parent class name.
      if ("Relationship".equals(m_context.getBOHelper().getClassName()))
      {
         sParentObjectIdField = "PredecessorActivityObjectId";
      }
      else if (sParentObjectName.endsWith("CodeType"))
      {
         sParentObjectIdField = "CodeTypeObjectId";
      }
      else if (sParentObjectName.equals("UDFType"))
      {
         sParentObjectIdField = "CodeTypeObjectId";
      }
      else
      {
         // Other parents add "ObjectId" to the class name, for example "WBS" gives "WBSObjectId".
         sParentObjectIdField = sParentObjectName + "ObjectId";
      }
      
      return sParentObjectIdField;
   }
   
   // Requires the parent field and skips nodes whose driving references cannot be resolved.
   @Override
   public ImportOption preMatchRefineImportOption(ImportOption importOption, Node node) 
                       throws XMLImporterException, XMLProcessingException
   {
      // This runs before the parent check, so project-specific nodes always carry the current
      // project's id, overwriting any value in the file.
      if (m_context.isProjectSpecific())
         node.setValue("ProjectObjectId", m_context.getProjectObjectId().toString());
        
      String sParentObjectName = m_context.getBOHelper().getDefaultParentClassName(); 
        
      if (sParentObjectName!=null)
      {
         String parentFieldName;
         String parentFieldValue;
         parentFieldName = getParentObjectObjectIdField(sParentObjectName);
         parentFieldValue = node.getValue(parentFieldName);

         // A missing or blank parent field is fatal: it throws and aborts the import instead of
         // skipping the node.
         if (parentFieldValue==null || parentFieldValue.trim().length()==0)
         {
            throw new XMLImporterException(LogHelper.getDescriptor(node, m_context.getBOHelper()) + 
                                                  ": " + parentFieldName + " must be specified.");
         }
      }
      
      if (ImportOption.DO_NOT_IMPORT != importOption)
      {         
         // Only the first combination the node fully supplies is tried; if it is blocked, the
         // break stops the search and the node is skipped.
         String[][] drivingReferences = m_context.getBOHelper().getDrivingReferences();
         if (drivingReferences != null)
         {
            for (String[] references : drivingReferences) 
            {
               if (hasAllReferences(node, references))
               {
                  if (!doReferencesPreventImport(node, references))
                  {
                     return importOption;
                  }
                  break;
               }
            }
            
            // Reached when no combination is fully present or the first complete one is blocked; a
            // null set of driving references lets every node through.
            String msg = MessageFormat.format("{0} is not being imported because not all driving references can be resolved.",
                                              LogHelper.getDescriptor(node, m_context.getBOHelper()));
            m_logger.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
         }
      }
      
      return importOption;        
   }

   /**
    * For an import field node, hasAllReferences() checkes to see if all
    * driving references are fulfilled. However, doReferencesPreventImport()
    * checkes to see if any object ID is un-resolved or should be rejected 
    * for import.
    */
   private boolean doReferencesPreventImport(Node node, String[] fields) 
                 throws XMLImporterException
   {
      InternalBOHelper<? extends BusinessObject> helper = m_context.getBOHelper();
      
      for(String field : fields)
      {
         String reference = node.getValue(field);
         
         // Just search for any NULL references - those should have triggered returning false earlier ...
         if (reference == null || reference.length() == 0)
         {
            return true;
         }

         String boName = helper.getReferencedObject(field);
         if (boName==null || boName.length()==0)
         {  
            m_logger.log(Level.FINE, MessageFormat.format("Unresolved reference {0} on {1}.", field, helper.getClassName()));
            // When the helper has no mapping for the field, the class name is taken from the field
            // name itself; if both are empty the import aborts.
            boName = helper.getClassNameFromObjectIdFieldName(field);
            if (boName==null || boName.length()==0)
            {
               throw new XMLImporterException("Could not find referenced business object name for field " + field);
            }
         }
         ObjectId referenceObjectId = ObjectId.fromString(reference);

         ObjectId dbReferencedObjectId;
         dbReferencedObjectId = m_context.getDbLookup().getNewId(boName, referenceObjectId);  
         if (dbReferencedObjectId == null)
         {
            String msg = MessageFormat.format("Unresolved reference {0} to business object {1} found when importing {2} with objectId {3}", 
                                              referenceObjectId, boName, helper.getClassName(), LogHelper.getDescriptor(node, helper));
            m_logger.log(Level.CONFIG, msg);
         
            // The unresolved field is removed from the node, as well as the node being skipped.
            node.removeField(field);
            return true;
         }
         // A resolvable reference still blocks the import when the referenced object was
         // explicitly skipped in this import.
         if (ImportOption.DO_NOT_IMPORT == m_context.getObjectStore().getOption(boName, 
                                                                                          ObjectId.fromString(reference)))
         {
            String msg = MessageFormat.format("Driving reference combination {0} is being skipped. Parent {1} on field {2} was not imported", 
                                              Arrays.asList( fields ), boName, field); 
            m_logger.log(Level.CONFIG, msg);
            
            return true;
         }
      }
      
      return false;
   }

   
   /**
    * Default implementation doesn't include refining on import option.
    */
   @Override
   public ImportOption postMatchRefineImportOption(Match match, 
                                                   ImportOption importOption, 
                                                   Node node)
                                      throws XMLImporterException, XMLProcessingException
   {
      return importOption;   
   }
   
   /**
    * Default implementation removes the ignored GUID and sequence number fields
    * and the non-driving references that cannot be resolved.
    */
   @Override
   public void preMatchRefineNode(ImportOption importOption, Node node) 
                                    throws XMLImporterException, XMLProcessingException
   {
      // For all cases, the following should be cleaned ...
      ImportPolicy paramHandler = m_context.getImportOptions();
      // GUID and sequence number are removed first, whatever the import option, so they never take
      // part in matching or the update.
      if (paramHandler.isIgnoreGuid())
         node.removeField("GUID");
      if (paramHandler.isIgnoreSeqNo())
         node.removeField("SequenceNumber");

      InternalBOHelper<? extends BusinessObject> helper = m_context.getBOHelper();

      // validate local object Ids
      String[] references = helper.getNonDrivingReferences();
      if (references != null)
      {
         for (String reference : references) 
         {
            String boName = helper.getReferencedObject(reference);
            if (boName==null || boName.length()==0)
            {  
               m_logger.log(Level.FINE, MessageFormat.format("Unresolved reference {0} on {1}.", reference, helper.getClassName()));
               boName = helper.getClassNameFromObjectIdFieldName(reference);
               if (boName==null || boName.length()==0)
               {
                  throw new XMLImporterException("Could not find referenced business object name for field " + reference);
               }
            }

            String value = node.getValue(reference);
            if (value != null && value.length() > 0)
            {
               ObjectId referenceObjectId = ObjectId.fromString(value);

               ObjectId dbReferencedObjectId;
               dbReferencedObjectId = m_context.getDbLookup().getNewId(boName, referenceObjectId);  
               // Only references that do not resolve are examined; resolvable ones stay untouched.
               if (dbReferencedObjectId == null)
               {
                  ImportOption referenceOption = m_context.getObjectStore().getOption(boName, 
                                                                                                referenceObjectId);  
                  // A recorded option other than DO_NOT_IMPORT keeps the field, since the object
                  // is known to the import.
                  if (referenceOption != null)
                  {
                     if (ImportOption.DO_NOT_IMPORT == referenceOption)
                     {
                        String msg = MessageFormat.format("Referenced business object {0} with object id {1} was not imported, ignoring field {2} on business object {3}", 
                                                          boName, referenceObjectId.toString(), reference, 
                                                          LogHelper.getDescriptor(node, helper));
   
                        m_logger.log(Level.CONFIG, msg);
   
                        node.removeField(reference);
                     }
                  }
                  // Resource curves and object id 9 are left as they are.
                  else if (!"ResourceCurve".equals(boName) && referenceObjectId.toInteger().intValue() != 9)
                  {
                     // Just assume that the referenced object ID is not in the import record or file
                     String msg = MessageFormat.format("Referenced business object {0} with object id {1} cannot be found, ignoring field {2} on business object {3}", 
                                                       boName, referenceObjectId, reference, LogHelper.getDescriptor(node, helper));
   
                     m_logger.log(IGNORE_BO_REFERENCES.contains(boName) ? Level.CONFIG : Level.WARNING, msg);
   
                     node.removeField(reference);
                  }
               }
            }
         }
      }
   }
    
   /**
    * The default action is to remove the match fields from the node when
    * a matched node is updated, so that they are ignored in the database
    * update phase.
    */
   @Override
   public void postMatchRefineNode(Match match, 
                                   ImportOption importOption, 
                                   Node node, 
                                   boolean create)
                      throws XMLImporterException, XMLProcessingException
   {
      // On update the match fields are removed so they are not rewritten; on create, or without a
      // match, the node is kept whole.
      if (!create && match != null)
      {
         for(String field : matchFields)
            node.removeField(field);
      }
   }
   
   /**
    * Called so a node can be 'refined' to resolve a unique constraint failure.
    * No default implementation exists.
    */
   @Override
   public void postCreateUniqueConstraintFailure(Node fileNode) throws XMLImporterException, XMLProcessingException
   {
   }
   
   /**
    * Called so a node can be 'refined' after a security failure on update.
    * No default implementation exists.
    */
   @Override
   public void postUpdateSecurityFailure(Node fileNode, Node dbNode) throws XMLImporterException, XMLProcessingException
   {
   }

   /**
    * Called so additional records may be specified or cleaned
    * after the 'convert' for the UPDATE is performed.
    * No default implementation exists.
    */
   @Override
   public void postConvertForUpdate(Node fileNode, Node dbNode, BusinessObject newBO) throws XMLImporterException, XMLProcessingException
   {
   }
   
   /**
    * Called so additional records may be specified or cleaned
    * after the 'convert' for the CREATE is performed.
    * No default implementation exists.
    */
   @Override
   public void postConvertForCreate(Node fileNode, BusinessObject newBO) throws XMLImporterException, XMLProcessingException
   {
   }
   
   /**
    * Called so additional node preparation or cleaning may
    * be provided for update.
    * No default implementation exists.
    */
   @Override
   public boolean preConvertForUpdate(Node fileNode, Node dbNode) throws XMLImporterException, XMLProcessingException
   {
      // continue normal convert (if TRUE)
      return true;
   }
   
   /**
    * Called so additional node preparation or cleaning may
    * be provided for create.
    * No default implementation exists.
    */
   @Override
   public boolean preConvertForCreate(Node fileNode, Match match) throws XMLImporterException, XMLProcessingException
   {
      // continue normal convert (if TRUE)
      return true;
   }
   
   /**
    * If WBS object Id does not exist in reference container and was not
    * skipped, then remove it from the node.
    * @param node
    * @param wbsObjectIdFieldName
    */
   protected void preprocessWBSObjectId(Node node, String wbsObjectIdFieldName)
   {
      // Project/WBS Ids
      String sWbsId = node.getValue(wbsObjectIdFieldName);       
      if (sWbsId == null)
      {
         return;
      }
      ObjectId oldOid = ObjectId.fromString(sWbsId);
      
      ObjectId oid = m_context.getDbLookup().getNewId("WBS", oldOid);
      // An id that maps to nothing is removed only when the WBS was not marked as not created; a
      // WBS marked not created keeps its id on the node.
      if( oid==null && !m_context.getDbLookup().isNotCreated("WBS", oldOid) )
      {
         node.removeField(wbsObjectIdFieldName);
      }
   }

   /**
    * Returns 'true' (without any side effect) if the field value is "Y", "1" or "true".
    */
   protected static boolean isTrue(String sValue)
   {
      // The comparison is exact and case-sensitive: "y", "TRUE" or "yes" give false, and null
      // gives false.
      return "1".equals(sValue) 
          || "Y".equals(sValue)
          || "true".equals(sValue);
   }
   
   /**
    * Returns true if the value is empty or a zero cost.
    */
   protected static boolean isNullOrZeroCost(String value)
   {
      if (value == null || value.equals(""))
         return true;
      else
      {
         // A non-numeric value throws NumberFormatException; a whitespace-only value is not
         // treated as empty.
         double dVal = Double.parseDouble(value);
         if (Cost.ZERO_COST.equals(new Cost(dVal)))
            return true;
         else
            return false;
      }    
   }

   protected static boolean isFieldNotNull(Node node, String field)
   {
      String value = node.getValue(field);
      return (value != null && !value.equals(""));
   }
   /**
    * Removes the finish field when both the start and the duration fields
    * have values.
    */
   protected static void cleanActivityAssignmentDates(Node node, 
                                                      String startField,
                                                      String durationField,
                                                      String finishField)
   {
      // The finish is removed only when both start and duration are non-empty, so the computed
      // finish wins; with either missing the file's finish is kept.
      if (isFieldNotNull(node, startField) && 
         isFieldNotNull(node, durationField))
      {
         // Finish date should not be present since it will be computed.
         if (node.containsField(finishField))
         {
            node.removeField(finishField);
         }
      }
   }

   /**
    * Common method for copying an empty or missing date from the database.
    */
   protected static void mergeFieldToNode(String fieldName, Node dbNode, Node fileNode)
   {
      String sNodeValue = fileNode.getValue(fieldName);
      // The db value fills the node only when the node is empty and the db has a non-empty value;
      // a file value always wins.
      if (sNodeValue == null || sNodeValue.equals(""))
      {
         String sBOValue = dbNode.getValue(fieldName);
         if (sBOValue != null && !sBOValue.equals(""))
            fileNode.setValue(fieldName, sBOValue);
      }           
   }
   
   protected void postMatchRefineNodeCodeType(Match match, 
                                              ImportOption importOption, 
                                              Node node, 
                                              boolean create)
                                throws XMLImporterException, XMLProcessingException
   {
      Node dbNode;
      
      if (!create)
      {
         // This field cannot be changed after creation
         node.removeField("IsSecureCode");
         
         // Don't check for update when node resolved from unique constraints
         dbNode = match.getDBNode();
         if( dbNode!=null )
         {
            // Minimum length check
            String sBOCodeLength   = dbNode.getValue("Length");
            String sNodeCodeLength = node.getValue("Length");
            // The length only grows: a file length below the db length, or a missing one, is
            // replaced by the db length, e.g. db 10 and file 6 give 10. A non-numeric length
            // throws.
            if (sNodeCodeLength==null || 
                sNodeCodeLength.length()==0 ||
                Integer.parseInt(sBOCodeLength) > Integer.parseInt(sNodeCodeLength))
               node.setValue("Length", sBOCodeLength);
         }   
      }
   }
   
   protected static ActivityType getActivityType(Node node)
   {
      ActivityType actType;
      
      actType = null;
      String type = node.getValue("Type");
      if (type!=null && !type.equals(""))
      {
         actType = ActivityType.getActivityType(type);
      }
      return actType;
   }
   
   protected NodeReference convertToNode(BusinessObject bo) throws XMLImporterException
   {
      try
      {
         InternalBOHelper<? extends BusinessObject> boHelper;
         NodeReference node;
         String sValue;
         
         boHelper = m_context.getBOHelper();
         node = new NodeReference(boHelper.getClassName());
         // Only the class's load fields are copied, so the node has the same field set as the db
         // nodes it is compared with.
         for (String sFieldName : LoadFieldHelper.getLoadFields(boHelper.getClassName()).getLoadFields())
         {
            sValue = boHelper.getValue(bo, sFieldName);
            node.setValue(sFieldName, sValue);
         }
         return node;
      }
      catch(BusinessObjectException e)
      {
         // Business object failures are wrapped so callers only handle XMLImporterException.
         throw new XMLImporterException(e.getMessage(),e);
      }	
   }

   protected void removeEmptyFields(Node node, String[] fields)
   {
      String value;
      for (String field : fields) 
      {
         // Fields missing from the node are left alone; only those present with null or empty
         // values are removed.
         if (node.containsField(field))
         {
            value = node.getValue(field);
            if (value == null || value.length() == 0)
               node.removeField(field);
         }
      }
   }

}

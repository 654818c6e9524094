/*
 * Queues business objects from an XML import for deletion, creation and update, along with UDF
 * values and code assignments tied to those objects, and sends them to the server in batches of at
 * most BATCH_LIMIT inside a remote transaction. Callers fill the queues through the add methods
 * and then call persist. persist runs deletes, creates, updates, UDF values and code assignments
 * in that fixed order, clearing each queue once all of its batches succeed. Each created object is
 * registered in the context's reference container under its file ObjectId, and the later UDF and
 * code-assignment steps use that to turn a file id into a database id. persistDeleteUnreferenced
 * separately deletes a given set of ids, but only if the bulk-ops privilege check passes.
 */
package com.pelsavia.integration.client.xml.xmlimporter.persistence;

import com.pelsavia.PrimaveraException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.stat.StatTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PersistenceProviderImpl implements PersistenceProvider
{
  /**
   * Maximum number of objects sent in one server call. For example, 600 queued objects go out as
   * batches of 256, 256 and 88.
   */
  protected static final int BATCH_LIMIT = 256;
  
  protected ImportContext m_context;
  protected Logger m_logger;

  /**
   * One options object is shared by every create, update and unreferenced delete on this instance,
   * so an option set by one call stays in place for later calls. EVENTS_DISABLED, for instance, is
   * only ever set to TRUE here.
   */
  protected PRequestOptions m_reqOption = new PRequestOptions();

  /**
   * Each entry pairs the file-side ObjectId with its object. During persist the UDF and
   * code-assignment steps also append entries here, with a null ObjectId.
   */
  protected List<BusinessObjectInfo> m_bosToCreate = new ArrayList<BusinessObjectInfo>();
  protected List<BusinessObjectInfo> m_bosToUpdate = new ArrayList<BusinessObjectInfo>();
  protected List<BusinessObject> m_bosToDelete = new ArrayList<BusinessObject>();
    
  /**
   * UDF values and code assignments are held in raw form and resolved to database ids only at
   * persist time, because their subject may be created earlier in that same persist.
   */
  private List<UDFValueInfo> m_udfValues = new ArrayList<UDFValueInfo>();
  private List<CodeAssignmentInfo> m_codeAssignments = new ArrayList<CodeAssignmentInfo>();

  public PersistenceProviderImpl(ImportContext context)
  {
    m_context = context;
    m_logger = context.getLogger();
  }
  
  public void addToCreate(Node node, BusinessObject bo)
    throws XMLImporterException, XMLProcessingException
  {
    // The ObjectId read from the XML node is kept so that doCreate can map it to the id the server
    // returns.
    m_bosToCreate.add(new BusinessObjectInfo(node.getObjectIdObject(m_context.getBOHelper()), bo));
  }
    
  public void addToUpdate(Node node, BusinessObject bo)
    throws XMLImporterException, XMLProcessingException
  {
    m_bosToUpdate.add(new BusinessObjectInfo(node.getObjectIdObject(m_context.getBOHelper()), bo));
  }
    
  public void addToDelete(ObjectId objectId)
    throws XMLImporterException
  {
    try
    {
      // The object is built from its id alone, which is all the delete call receives. A
      // BusinessObjectException is rewrapped as an import exception.
      m_bosToDelete.add(m_context.getBOHelper().newBusinessObject(
                                m_context.getSession(), objectId));
    }
    catch(BusinessObjectException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
  }

  /**
   * subjectOid is the file-side id of the owning object and is mapped to a database id during
   * persist. The create flag only changes the error wording and whether the assignment is also
   * queued for deletion before it is recreated.
   */
  public void addCodeAssignment(boolean create, String subjectName, ObjectId subjectOid, 
                                  ObjectId dbCodeTypeOid, ObjectId dbCodeOid)
  {
    CodeAssignmentInfo info = 
      new CodeAssignmentInfo(create, subjectName, subjectOid, dbCodeTypeOid, dbCodeOid);
    
    m_codeAssignments.add(info);
  }

  /**
   * Variant for a UDF whose value is a UDF code, so no data type or text value is stored.
   */
  public void addUDFAssignment(boolean create, String subjectName, ObjectId subjectOid, 
                               ObjectId dbUDFTypeOid, ObjectId dbUDFCodeOid)
  {
    UDFValueInfo udfValueInfo = 
        new UDFValueInfo(create, subjectName, subjectOid, dbUDFTypeOid, dbUDFCodeOid);

    m_udfValues.add(udfValueInfo);
  }
      
  /**
   * Variant for a typed UDF value; the string is converted later by UDFValueInfo.setValue
   * according to udfDataType.
   */
  public void addUDFAssignment(boolean create, String subjectName, ObjectId subjectOid,
                               ObjectId dbUDFTypeOid, UDFDataType udfDataType, String value)
  {
    UDFValueInfo udfValueInfo = 
        new UDFValueInfo(create, subjectName, subjectOid, dbUDFTypeOid, udfDataType, value);

    m_udfValues.add(udfValueInfo);
  }

  /**
   * The order is required. Creates must run before the UDF and code-assignment steps, because
   * those look up ids that doCreate registered. doCreate also empties m_bosToCreate, so the later
   * doCreate calls send only UDF values or code assignments. The three checked exception types are
   * each rewrapped as XMLImporterException.
   */
  public void persist(RemoteTXId txId) throws XMLImporterException
  {
    try
    {
      doDelete(m_context.getSession(), m_context.getBOHelper(), txId, m_bosToDelete);

      doCreate(m_context.getBOHelper(), txId);
      
      doUpdate(m_context.getBOHelper(), txId);

      doCreateAndUpdateUDFValue(txId);

      doCreateAndUpdateCodeAssignment(txId);
    }
    catch(BusinessObjectException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch(ServerException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch(NetworkException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }      
  }

  /**
   * Thin wrapper that rewraps the checked exceptions the same way persist does.
   */
  public void persistDeleteUnreferenced(RemoteTXId txId, Set<ObjectId> deleteUnreferencedSet)
    throws XMLImporterException
  {
    try
    {
      doPersistDeleteUnreferenced(txId, deleteUnreferencedSet);
    }
    catch(BusinessObjectException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch(ServerException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch(NetworkException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
  }

  /**
   * Static so that it can be used with the main helper as well as the UDF and code-assignment
   * helpers. It sends consecutive subList views with null request options. The list is cleared
   * only after every batch succeeds, so a failure leaves it untouched.
   */
  public static void doDelete(Session session, InternalBOHelper<? extends BusinessObject> boHelper,
                              RemoteTXId txId, List<BusinessObject> alToDelete)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    if(alToDelete.size() > 0)
    {
      int iStartIndex = 0;
      int iBatchSize;
      
      for(int iTotalSize=alToDelete.size();
          iTotalSize > 0;
          iTotalSize -= iBatchSize)
      {
        // The batch is the smaller of the remaining count and BATCH_LIMIT. For example, 300
        // objects give 256 and then 44.
        iBatchSize = (iTotalSize > PersistenceProviderImpl.BATCH_LIMIT) ? 
                                        PersistenceProviderImpl.BATCH_LIMIT : iTotalSize;
          
        int iEndIndex = iStartIndex + iBatchSize;
        if(iEndIndex > alToDelete.size())
        {
          iEndIndex = alToDelete.size();
        }

        // subList is a view over the queue, not a copy, so the queue must not change until the
        // call returns.
        List<BusinessObject> boList = alToDelete.subList(iStartIndex, iEndIndex);
        boHelper.delete(session, boList, null, txId);
        iStartIndex += iBatchSize;
      }
      
      alToDelete.clear();
    }
  }
  
  /**
   * Returns the smaller of the whole list's size and BATCH_LIMIT; it does not use the start index
   * or the remaining count. For 600 entries it returns 256 every time. On the third pass the
   * callers' end-index clamp cuts 768 down to 600, which gives the final batch of 88.
   */
  protected int getNextBatchSize(List<BusinessObjectInfo> boInfoList, 
                                 int iStartIndex)
    throws BusinessObjectException
  {
    int iTotalSize = boInfoList.size();
    int iBatchSize = (iTotalSize > PersistenceProviderImpl.BATCH_LIMIT) ? 
                                    PersistenceProviderImpl.BATCH_LIMIT : iTotalSize;

    return iBatchSize;
  }

  /**
   * Sets CREATE_NEW, skips uniqueness checks for project-specific imports, and disables events
   * when eventing is off. It then creates in batches and registers each returned id with its file
   * ObjectId and object, counting one create stat per object.
   */
  protected void doCreate(InternalBOHelper<? extends BusinessObject> boHelper,
                          RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    if(m_bosToCreate.size() > 0)
    {
      ReferenceContainer2 referenceContainer = m_context.getDbLookup();
      StatTracker statTracker = m_context.getStatTracker();

      m_reqOption.setOption(PRequestOptionItem.IMPORT_OPTION, "CREATE_NEW");
      m_reqOption.setOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING, 
                                    (m_context.isProjectSpecific()) ? Boolean.TRUE : Boolean.FALSE);
      if (!m_context.isEventingEnabled())
        m_reqOption.setOption(PRequestOptionItem.EVENTS_DISABLED, Boolean.TRUE);

      int iStartIndex = 0;
      int iBatchSize;
      
      for(int iTotalSize=m_bosToCreate.size();
          iTotalSize > 0;
          iTotalSize -= iBatchSize)
      {
        iBatchSize = getNextBatchSize(m_bosToCreate, iStartIndex);

        int iEndIndex = iStartIndex + iBatchSize;
        if(iEndIndex > m_bosToCreate.size())
        {
          iEndIndex = m_bosToCreate.size();
        }

        List<BusinessObjectInfo> list = m_bosToCreate.subList(iStartIndex, iEndIndex);
        List<BusinessObject> boList = getBOList(list);
        ObjectId[] objIds = boHelper.create(m_context.getSession(), boList, m_reqOption, txId);
 
        // This relies on the server returning ids in the same order as boList, so that objIds[i]
        // belongs to list.get(i).
        for(int i=0; i < objIds.length; i++)
        {
          // The class name comes from the helper passed in, so UDF values are registered under the
          // UDFValue helper's name, with a null file ObjectId.
          referenceContainer.addCreatedFromBo(boHelper.getClassName(), objIds[i], 
                                                list.get(i).getObjectId(), list.get(i).getBusinessObject());
          statTracker.updateCreateStat(boHelper.getClassName(), 1);
        }
        
        iStartIndex += iBatchSize;
      }
      
      // Clearing here is required, because the UDF and code-assignment steps append to this same
      // list and call doCreate again.
      m_bosToCreate.clear();
    }
  }

  /**
   * Uses the same batching as doCreate but with UPDATE_EXISTING. Updates return no ids, so nothing
   * is registered and no stats are counted.
   */
  protected void doUpdate(InternalBOHelper<? extends BusinessObject> boHelper,
                          RemoteTXId txId)
    throws ServerException, NetworkException,  BusinessObjectException, XMLImporterException
  {
    if(m_bosToUpdate.size() > 0)
    {
      m_reqOption.setOption(PRequestOptionItem.IMPORT_OPTION, "UPDATE_EXISTING");
      m_reqOption.setOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING, 
                            (m_context.isProjectSpecific()) ? Boolean.TRUE : Boolean.FALSE);
      if (!m_context.isEventingEnabled())
        m_reqOption.setOption(PRequestOptionItem.EVENTS_DISABLED, Boolean.TRUE);
      
      int iStartIndex = 0;
      int iBatchSize;
      
      for(int iTotalSize=m_bosToUpdate.size();
          iTotalSize > 0;
          iTotalSize -= iBatchSize)
      {
        iBatchSize = getNextBatchSize(m_bosToUpdate, iStartIndex);

        int iEndIndex = iStartIndex + iBatchSize;
        if(iEndIndex > m_bosToUpdate.size())
        {
          iEndIndex = m_bosToUpdate.size();
        }

        List<BusinessObjectInfo> list = m_bosToUpdate.subList(iStartIndex, iEndIndex);
        boHelper.update(m_context.getSession(), getBOList(list), m_reqOption, txId);
        iStartIndex += iBatchSize;
      }
      
      m_bosToUpdate.clear();
    }
  }

  /**
   * Turns each pending UDF value into a UDFValue object on the database id of its subject. Entries
   * not marked create are also sent to delete before all of them are created. It runs even when
   * the queue is empty, and in that case doDelete and doCreate do nothing.
   */
  protected void doCreateAndUpdateUDFValue(RemoteTXId txId) 
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    InternalBOHelper<? extends BusinessObject> udfValueHelper = 
            (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("UDFValue");

    // The error is raised before anything is sent.
    if (null == udfValueHelper)
      throw new XMLImporterException("BOHelper not found for UDFValue.");

    List<BusinessObject> alToDelete = new ArrayList<BusinessObject>();
    ReferenceContainer2 referenceContainer = m_context.getDbLookup();
    
    for (UDFValueInfo info : m_udfValues)
    {
      ObjectId mappedForeignOid = null;
      // Looks up the database id registered for this subject's file id. A null result means the
      // subject was neither created nor matched in this import.
      mappedForeignOid = referenceContainer.getNewId(info.getObjectName(),
                                                        info.getForeignOid());
      
      if (null == mappedForeignOid)
      {
        String sAction = (info.isCreate()) ? "created" : "matched";
        throw new XMLImporterException(
                  "Could not find "+sAction+" "+info.getObjectName()+" for "+
                  info.getForeignOid()+" in the file when creating UDFValue.");
      }

      UDFValue udfValue = (UDFValue) udfValueHelper.newBusinessObject(m_context.getSession());
      udfValue.setForeignObjectId(mappedForeignOid);
      udfValue.setUDFTypeObjectId(info.getUdfTypeOid());
               
      // A UDF code id takes precedence; otherwise the typed string value is parsed into the
      // object. A malformed number surfaces as an unchecked NumberFormatException rather than an
      // import exception.
      if (null != info.getUdfCodeOid())
        udfValue.setUDFCodeObjectId(info.getUdfCodeOid());
      else
        info.setValue(udfValue);

      // Appended to m_bosToCreate, which doCreate already emptied earlier in persist, so only UDF
      // values are created below.
      m_bosToCreate.add(new BusinessObjectInfo(null, udfValue));
                    
      if (!info.isCreate())
        alToDelete.add(udfValue);
    }
    
    // Delete runs before create for the non-create entries collected above.
    doDelete(m_context.getSession(), udfValueHelper, txId, alToDelete);
    
    doCreate(udfValueHelper, txId);
    m_udfValues.clear();
  }

  /**
   * The assignment type is chosen from the class name of the main helper, so every queued
   * assignment is treated as belonging to that type. An empty queue returns before the type check,
   * so other object types fail only when they actually queued assignments.
   */
  protected void doCreateAndUpdateCodeAssignment(RemoteTXId txId) 
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    if (null == m_codeAssignments || m_codeAssignments.isEmpty())
      return;
    
    String sObjectName = m_context.getBOHelper().getClassName();
    List<BusinessObject> alToDelete = new ArrayList<BusinessObject>();
    InternalBOHelper<? extends BusinessObject> codeAssignmentHelper;
    
    if("Activity".equals(sObjectName))
    {
      codeAssignmentHelper = 
        (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ActivityCodeAssignment");
      
      buildActivityCodeAssignment(codeAssignmentHelper, alToDelete);
    }
    else if("Project".equals(sObjectName))
    {
      codeAssignmentHelper = 
        (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ProjectCodeAssignment");

      buildProjectCodeAssignment(codeAssignmentHelper, alToDelete);
    }
    else if("Resource".equals(sObjectName))
    {
      codeAssignmentHelper = 
        (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ResourceCodeAssignment");

      buildResourceCodeAssignment(codeAssignmentHelper, alToDelete);
    }
    else
    {
      // Business Object not supported
      throw new XMLImporterException("Illegal object type "+sObjectName+
                                     " to have code assignments.");
    }
    
    // Same delete-then-create sequence as for UDF values.
    doDelete(m_context.getSession(), codeAssignmentHelper, txId, alToDelete);
    
    doCreate(codeAssignmentHelper, txId);
    m_codeAssignments.clear();
  }

  /**
   * For each queued assignment, it resolves the subject's database id, builds an
   * ActivityCodeAssignment from that id and the code type, sets the code, and queues it for
   * creation. Entries not marked create are also queued for deletion. The first unresolved subject
   * aborts with an exception.
   */
  private void buildActivityCodeAssignment(InternalBOHelper<? extends BusinessObject> codeAssignmentHelper, 
                                              List<BusinessObject> alToDelete) 
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    ReferenceContainer2 referenceContainer = m_context.getDbLookup();

    for (CodeAssignmentInfo info : m_codeAssignments)
    {
      ObjectId mappedForeignOid = null;
      mappedForeignOid = referenceContainer.getNewId(info.getObjectName(),
                                                        info.getForeignOid());

      if (null == mappedForeignOid)
      {
        String sAction = (info.isCreate()) ? "created" : "matched";
        throw new XMLImporterException(
                  "Could not find "+sAction+" "+info.getObjectName()+" for "+
                  info.getForeignOid()+" in the file when creating ActivityCodeAssignment.");
      }

      ActivityCodeAssignment bo = new ActivityCodeAssignment(
                                        m_context.getSession(), mappedForeignOid,
                                        info.getCodeTypeOid());
    
      bo.setActivityCodeObjectId(info.getCodeOid());
      m_bosToCreate.add(new BusinessObjectInfo(null, bo));
                    
      if (!info.isCreate())
        alToDelete.add(bo);
    }
  }

  /**
   * Same steps as buildActivityCodeAssignment, producing ProjectCodeAssignment objects.
   */
  private void buildProjectCodeAssignment(InternalBOHelper<? extends BusinessObject> codeAssignmentHelper, 
                                              List<BusinessObject> alToDelete) 
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    ReferenceContainer2 referenceContainer = m_context.getDbLookup();

    for (CodeAssignmentInfo info : m_codeAssignments)
    {
      ObjectId mappedForeignOid = null;
      mappedForeignOid = referenceContainer.getNewId(info.getObjectName(),
                                                        info.getForeignOid());

      if (null == mappedForeignOid)
      {
        String sAction = (info.isCreate()) ? "created" : "matched";
        throw new XMLImporterException(
                  "Could not find "+sAction+" "+info.getObjectName()+" for "+
                  info.getForeignOid()+" in the file when creating ProjectCodeAssignment.");
      }

      ProjectCodeAssignment bo = new ProjectCodeAssignment(
                                        m_context.getSession(), mappedForeignOid,
                                        info.getCodeTypeOid());
    
      bo.setProjectCodeObjectId(info.getCodeOid());
      m_bosToCreate.add(new BusinessObjectInfo(null, bo));
                    
      if (!info.isCreate())
        alToDelete.add(bo);
    }
  }

  /**
   * Same steps as buildActivityCodeAssignment, producing ResourceCodeAssignment objects.
   */
  private void buildResourceCodeAssignment(InternalBOHelper<? extends BusinessObject> codeAssignmentHelper, 
                                              List<BusinessObject> alToDelete) 
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    ReferenceContainer2 referenceContainer = m_context.getDbLookup();

    for (CodeAssignmentInfo info : m_codeAssignments)
    {
      ObjectId mappedForeignOid = null;
      mappedForeignOid = referenceContainer.getNewId(info.getObjectName(),
                                                        info.getForeignOid());

      if (null == mappedForeignOid)
      {
        String sAction = (info.isCreate()) ? "created" : "matched";
        throw new XMLImporterException(
                  "Could not find "+sAction+" "+info.getObjectName()+" for "+
                  info.getForeignOid()+" in the file when creating ResourceCodeAssignment.");
      }

      ResourceCodeAssignment bo = new ResourceCodeAssignment(
                                        m_context.getSession(), mappedForeignOid,
                                        info.getCodeTypeOid());
    
      bo.setResourceCodeObjectId(info.getCodeOid());
      m_bosToCreate.add(new BusinessObjectInfo(null, bo));
                    
      if (!info.isCreate())
        alToDelete.add(bo);
    }
  }

  /**
   * Preserves order, so that index i in the result matches index i in the info list; doCreate
   * depends on this to map returned ids.
   */
  protected static List<BusinessObject> getBOList(List<BusinessObjectInfo> list)
  {
    List<BusinessObject> boList = new ArrayList<BusinessObject>();
    for(int i = 0; i < list.size(); i++)
    {
      boList.add(list.get(i).getBusinessObject());
    }
    
    return boList;
  }

  /**
   * @param txId remote transaction id.
   * @param deleteUnreferencedSet object ids of the unreferenced objects to delete.
   */
  protected void doPersistDeleteUnreferenced(RemoteTXId txId, Set<ObjectId> deleteUnreferencedSet)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    // if empty then return immediately
    if(deleteUnreferencedSet == null || deleteUnreferencedSet.isEmpty())
    {
      return;
    }

    InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();
    // The class name drives both the privilege check and the log and error messages.
    String sObjectName = boHelper.getClassName();
    // if for some reason we got here and we don't have the DELETE privileges
    // then let the user know we're not going to execute
    if(!m_context.getBulkOps().canDeleteObject(sObjectName, true))
    {
      // Without the delete privilege, the method logs a warning and returns normally, so the
      // import continues with nothing deleted.
      m_logger.log(Level.WARNING, MessageFormat.format(
            "None of the unreferenced {0} objects are being deleted as security privilege is not assigned.",
            sObjectName));

      return;
    }

    //
    // delete at most BATCH_LIMIT oids at a time
    //
    List<BusinessObject> bosToDelete = new ArrayList<BusinessObject>();
    StringBuilder sb = new StringBuilder(1024); // for the reporting purposes of the oids being deleted
    int iCount = 0;
    // Each id is added to both the report string and the batch. After every BATCH_LIMIT ids, the
    // batch is sent. deleteUnreferencedBatch empties both buffers, so each log line lists only its
    // own batch's ids. For example, 600 ids give batches of 256 and 256 in the loop, and 88 after
    // it.
    for(ObjectId objId : deleteUnreferencedSet)
    {
      if(sb.length() > 0) sb.append(',');
      sb.append(objId.toString());

      BusinessObject bo = boHelper.newBusinessObject(m_context.getSession(), objId);
      bosToDelete.add(bo);

      if(++iCount >= PersistenceProviderImpl.BATCH_LIMIT)
      {
        // about to delete the batch
        deleteUnreferencedBatch(boHelper, sb, bosToDelete, txId);
        // The counter restarts because the buffers were just emptied.
        iCount = 0;
      }
    }

    // handle any remaining bos
    if(!bosToDelete.isEmpty())
    {
      // about to delete the last batch
      deleteUnreferencedBatch(boHelper, sb, bosToDelete, txId);
    }
  }

  /**
   * Sets the shared request options, deletes the batch, records its size in the stats, and logs
   * the deleted ids. A PrimaveraException is logged as severe and rewrapped with the failed
   * batch's ids. The finally block empties the caller's list and builder even on failure.
   */
  protected void deleteUnreferencedBatch(InternalBOHelper<? extends BusinessObject> boHelper, 
                          StringBuilder sb, List<BusinessObject> al, RemoteTXId txId)
    throws XMLImporterException
  {
    try
    {
      m_reqOption.setOption(PRequestOptionItem.IMPORT_OPTION, "UPDATE_EXISTING");
      m_reqOption.setOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING, 
                            (m_context.isProjectSpecific()) ? Boolean.TRUE : Boolean.FALSE);
      if (!m_context.isEventingEnabled())
        m_reqOption.setOption(PRequestOptionItem.EVENTS_DISABLED, Boolean.TRUE);

      boHelper.delete(m_context.getSession(), al, m_reqOption, txId);

      // The size is read here, before the finally block clears the list.
      m_context.getStatTracker().updateDeleteUnreferencedStat(boHelper.getClassName(), al.size());
      m_logger.log(Level.CONFIG, "Unreferenced "+boHelper.getClassName()+": "+sb.toString()+" deleted.");
    }
    catch(PrimaveraException e)
    {
      m_logger.log(Level.SEVERE, e.getMessage(), e);
      throw new XMLImporterException(
            "Failed when deleting "+boHelper.getClassName()+": "+sb.toString()+". Caused by: "+e.getMessage(),e);
    }
    finally
    {
      al.clear();
      sb.setLength(0);
    }
  }

  /**
   * Pairs an object with its file-side ObjectId. The id is null for UDF values and code
   * assignments, which are created during persist.
   */
  protected static class BusinessObjectInfo
  {
    private BusinessObject m_bo;
    private ObjectId m_objId;
    
    BusinessObjectInfo(ObjectId objId, BusinessObject bo)
    {
      m_objId = objId;
      m_bo = bo;
    }
    
    BusinessObject getBusinessObject()
    {
      return m_bo;
    }

    ObjectId getObjectId()
    {
      return m_objId;
    }
    
    void setObjectId(ObjectId oid)
    {
      m_objId = oid;
    }
  }
  
  /**
   * Raw code-assignment request: the subject's class name and file-side id, plus the database ids
   * of the code type and the code.
   */
  protected static class CodeAssignmentInfo
  {
    private boolean m_isCreate;
    
    private String m_objectName;
    private ObjectId m_foreignOid;
    
    private ObjectId m_codeTypeOid;
    private ObjectId m_codeOid = null;

    CodeAssignmentInfo(boolean isCreate, String objectName, ObjectId foreignOid,
                       ObjectId codeTypeOid, ObjectId codeOid)
    {
      m_isCreate = isCreate;
      
      m_objectName = objectName;
      m_foreignOid = foreignOid;
      
      m_codeTypeOid = codeTypeOid;
      m_codeOid = codeOid;
    }

    boolean isCreate()
    {
      return m_isCreate;
    }
    
    String getObjectName()
    {
      return m_objectName;
    }
    
    ObjectId getForeignOid()
    {
      return m_foreignOid;
    }
    
    ObjectId getCodeTypeOid()
    {
      return m_codeTypeOid;
    }
    
    ObjectId getCodeOid()
    {
      return m_codeOid;
    }
  }

  /**
   * Raw UDF request in one of two forms: with a UDF code id, in which case the data type stays
   * null, or with a data type and a string value to be parsed.
   */
  protected static class UDFValueInfo
  {
    private boolean m_isCreate;
    
    private String m_objectName;
    private ObjectId m_foreignOid;
    
    private ObjectId m_udfTypeOid;
    private ObjectId m_udfCodeOid = null;
    
    private UDFDataType m_udfDataType = null;
    private String m_value = null;
    
    UDFValueInfo(boolean isCreate, String objectName, ObjectId foreignOid,
                       ObjectId udfTypeOid, ObjectId udfCodeOid)
    {
      m_isCreate = isCreate;
      
      m_objectName = objectName;
      m_foreignOid = foreignOid;
      
      m_udfTypeOid = udfTypeOid;
      m_udfCodeOid = udfCodeOid;
    }

    UDFValueInfo(boolean isCreate, String objectName, ObjectId foreignOid,
                       ObjectId udfTypeOid, UDFDataType udfDataType, String value)
    {
      m_isCreate = isCreate;
      
      m_objectName = objectName;
      m_foreignOid = foreignOid;
      
      m_udfTypeOid = udfTypeOid;
      m_udfDataType = udfDataType;
      m_value = value;
    }

    boolean isCreate()
    {
      return m_isCreate;
    }
    
    String getObjectName()
    {
      return m_objectName;
    }
    
    ObjectId getForeignOid()
    {
      return m_foreignOid;
    }
    
    ObjectId getUdfTypeOid()
    {
      return m_udfTypeOid;
    }
    
    ObjectId getUdfCodeOid()
    {
      return m_udfCodeOid;
    }
    
    UDFDataType getUDFDataType()
    {
      return m_udfDataType;
    }
    
    String getValue()
    {
      return m_value;
    }
    
    /**
     * Does nothing when no data type is set, which is the case for code-based entries. Otherwise
     * it converts the string by data type: dates are parsed with XSDHelper, and numbers with the
     * standard parse methods. A data type that matches none of the branches leaves the object
     * unchanged.
     */
    void setValue(UDFValue udfValue) throws BusinessObjectException
    {
      if (null == m_udfDataType)
        return;
      
      if (m_udfDataType.equals(UDFDataType.TEXT))
      {
        udfValue.setText(m_value);
      }
      else if (m_udfDataType.equals(UDFDataType.START_DATE))
      {
        Date date = XSDHelper.getDateFromString(m_value);
        udfValue.setStartDate(new BeginDate(date));
      }
      else if (m_udfDataType.equals(UDFDataType.FINISH_DATE))
      {
        Date date = XSDHelper.getDateFromString(m_value);
        udfValue.setFinishDate(new EndDate(date));
      }
      else if (m_udfDataType.equals(UDFDataType.COST))
      {
        // A non-numeric string throws NumberFormatException here, and that exception is not caught
        // anywhere in this class.
        double dVal = Double.parseDouble(m_value);
        udfValue.setCost(new Cost(dVal));
      }
      else if (m_udfDataType.equals(UDFDataType.DOUBLE))
      {
        double dVal = Double.parseDouble(m_value);
        udfValue.setDouble(dVal);
      }
      else if (m_udfDataType.equals(UDFDataType.INTEGER))
      {
        int iVal = Integer.parseInt(m_value);
        udfValue.setInteger(iVal);
      }
      else if (m_udfDataType.equals(UDFDataType.INDICATOR))
      {
        UDFIndicator indicator = UDFIndicator.getUDFIndicator(m_value);
        udfValue.setIndicator(indicator);
      }
    }
  }
}

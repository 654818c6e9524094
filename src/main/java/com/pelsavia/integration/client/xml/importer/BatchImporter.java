package com.pelsavia.integration.client.xml.importer;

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
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A helper class to process the import results batch-wise.
 */
public class BatchImporter
  implements ImportEventHandler
{
  // Pointer to the current Session.
  protected Session                    session;

  // The BOHelper that corresponds to the current BO type being processed.
  protected InternalBOHelper<? extends BusinessObject> boHelper;

  // Container to record all the created/matched info for later substitution of cross references.
  protected ImportNodeTracker          referenceContainer;

  // Stat container and request options.
  protected ImportSummary              statTracker;
  /**
   * Reused by every flush, so IMPORT_OPTION is overwritten on each call and EVENTS_DISABLED stays
   * set once it has been set.
   */
  protected PRequestOptions            requestOptions = new PRequestOptions();

  // A list object to hold object to be created/updated and deleted in the end of transaction.
  protected List<PendingObject>    pendingCreates = new ArrayList<PendingObject>();
  protected List<PendingObject>    pendingUpdates = new ArrayList<PendingObject>();
  protected List<BusinessObject>   objectsToDelete = new ArrayList<BusinessObject>();

  private List<UDFValueInfo>       udfValueInfos = new ArrayList<UDFValueInfo>();
  private List<CodeAssignmentInfo> codeAssignmentInfos = new ArrayList<CodeAssignmentInfo>();
    
  protected final boolean eventingEnabled;

  public BatchImporter(
    Session                                            session,
    InternalBOHelper<? extends BusinessObject>                         boHelper, 
    ImportNodeTracker refMap,
    ImportSummary statTracker,
    boolean eventingEnabled)
  {
    this.session = session;
    this.boHelper = boHelper;
    this.referenceContainer = refMap;
    this.statTracker = statTracker; 
    this.eventingEnabled = eventingEnabled;
  }

  
  @Override
  public void 
  onNodeImported (
    ImportNode xmlNode, 
    BusinessObject newBO)
      throws BusinessObjectException
  {
    // Keeps the file's ObjectId next to the new object so that, after the create, the id from the
    // server can be recorded against it for cross-reference lookups.
    pendingCreates.add(new PendingObject(xmlNode.getObjectIdObject(boHelper), newBO));
  }
  
  @Override
  public void
  onNodeMatched (
    ImportNode xmlNode, 
    BusinessObject newBO, 
    BusinessObject exitBO)
      throws BusinessObjectException
  {
    // Updates keep the file's id too, but flushUpdates records no mapping for them.
    pendingUpdates.add(new PendingObject(xmlNode.getObjectIdObject(boHelper), newBO));
  }

  @Override
  public void
  onObjectDeleted (
    ObjectId objectId)
      throws BusinessObjectException
  {
    // Only the ObjectId is needed to delete, so a bare business object is built around it.
    objectsToDelete.add(boHelper.newBusinessObject(session, objectId));
  }
  
  @Override
  public void 
  onRelationshipChanged (
    boolean include,
    String objectName,
    ObjectId foreignOid,
    ObjectId tempCodeTypeOid,
    ObjectId tempCodeOid)
  {
    // The code ObjectIds are still temporary here; they are resolved only when the assignments are
    // flushed on commit.
    CodeAssignmentInfo info = new CodeAssignmentInfo(
      include, objectName, foreignOid, tempCodeTypeOid, tempCodeOid);
    codeAssignmentInfos.add(info);
  }
  
  @Override
  public void 
  onAssignmentChanged (
    boolean include,
    String objectName,
    ObjectId foreignOid,
    ObjectId tempUdfTypeOid,
    ObjectId tempUdfCodeOid)
  {
    // Built with a UDF code and no data type, so applyTo does nothing for it and only the code
    // ObjectId is set.
    UDFValueInfo udfValueInfo = new UDFValueInfo(
      include, objectName, foreignOid, tempUdfTypeOid, tempUdfCodeOid);
    udfValueInfos.add(udfValueInfo);
  }
  
  @Override
  public void 
  onUdfValueChanged (
    boolean include,
    String objectName,
    ObjectId foreignOid,
    ObjectId tempUdfTypeOid,
    UDFDataType dataType,
    String value)
  {
    // Built with a data type and a raw string, so applyTo parses the value when the UDFValue is
    // written.
    UDFValueInfo udfValueInfo = new UDFValueInfo(
      include, objectName, foreignOid, tempUdfTypeOid, dataType, value);
    udfValueInfos.add(udfValueInfo);
  }

  /**
   * Deletes run first, then creates, then updates. UDF values and code assignments come last
   * because they need the ObjectIds that the creates record for the parent objects.
   */
  @Override
  public void 
  onTransactionCommit (
    RemoteTXId remoteTXId)
      throws ServerException, NetworkException, BusinessObjectException,
             XMLImporterException
  {
    // Batch delete the existing entities.
    deleteInBatches(this.session, this.boHelper, remoteTXId, this.objectsToDelete);

    // Create all the pending entities in batches.
    flushCreates(this.boHelper, remoteTXId);
    
    flushUpdates(this.boHelper, remoteTXId);
        
    flushUDFValues(remoteTXId);
    flushCodeAssignments(remoteTXId);      
  }

  /**
   * Batch delete the list of business objects. Note the list will be cleared after delete.
   */
  public static void
  deleteInBatches (
    Session session, 
    InternalBOHelper<? extends BusinessObject> boHelper,
    RemoteTXId remoteTXId, 
    List<BusinessObject> alToDelete)
      throws ServerException, NetworkException, BusinessObjectException,
             XMLImporterException
  {
    // Slices the list into chunks of at most 256 and deletes each chunk in the given transaction.
    // For example, 600 objects go out as 256, 256 and 88. An empty list makes no call, and the
    // list is not cleared.
    if (alToDelete.size() > 0)
    {
      int iBatchSize;
      int iStartIndex = 0;
      int iTotalSize = alToDelete.size();

      while(iTotalSize > 0)
      {
        // Finds out what's the batch size for this iteration (at most 256).
        iBatchSize = (iTotalSize > 256) ?
          256
          : iTotalSize;

        // The end index is capped at the list size. With the batch size worked out as above, it
        // never goes past the end.
        int iEndIndex = iStartIndex + iBatchSize;
        if (iEndIndex > alToDelete.size())
          iEndIndex = alToDelete.size(); // Just in case there is some sort of math flew

        // Gets a sublist of BOs to delete.
        List<BusinessObject> boList = alToDelete.subList(iStartIndex, iEndIndex);
        
        // Batch delete these objects.
        boHelper.delete(session, boList, null, remoteTXId);
        
        // Updates the indexes for next chunk.
        iStartIndex += iBatchSize;
        // The loop stops when the remaining count reaches 0, so the last chunk can be smaller than
        // 256.
        iTotalSize -= iBatchSize;
      }
      
      // Clear the original list so same objects don't get processed again.
      alToDelete.clear();
    }
  }

  /**
   * Returns the number of business objects that are processed in a single batch
   * operation, at most 256. Derived classes may override this behavior.
   */
  protected int
  getBatchSize (
    List<PendingObject> boInfoList, 
    int iStartIndex)
    throws BusinessObjectException
   {
    // Returns the whole list size capped at 256, not the remaining size, and iStartIndex is
    // ignored. The flush loops handle the final short chunk through their end-index cap and their
    // remaining-count loop.
    int iBatchSize;
    int iTotalSize = boInfoList.size();
    
    // Finds out what's the batch size for this iteration.
    iBatchSize = (iTotalSize > 256) ?
      256
      : iTotalSize;
    return iBatchSize;
   }

  /**
   * Flushes pending BO creations in a batch.
   */
  protected void
  flushCreates (
    InternalBOHelper<? extends BusinessObject> boHelper, 
    RemoteTXId remoteTXId) 
      throws ServerException, NetworkException, BusinessObjectException,
             XMLImporterException
  {
    // The same loop also flushes UDF values and code assignments, which are put into
    // pendingCreates just before this is called with their own helper.
    if (pendingCreates.size() > 0)
    {
      int iBatchSize;
      int iStartIndex = 0;
      int iTotalSize = pendingCreates.size();

      // Sets the import option to CREATE_NEW.
      requestOptions.setOption(PRequestOptionItem.IMPORT_OPTION, "CREATE_NEW");
      // Turn off eventing if it is not enabled.
      if (!this.eventingEnabled)
        requestOptions.setOption(PRequestOptionItem.EVENTS_DISABLED, Boolean.TRUE);

      while(iTotalSize > 0)
      {
        iBatchSize = getBatchSize(pendingCreates, iStartIndex);
        int iEndIndex = iStartIndex + iBatchSize;
        if (iEndIndex > pendingCreates.size())
          iEndIndex = pendingCreates.size(); // Just in case there is some sort of math flew

        // Gets a sublist of BOs to save.
        List<PendingObject> list = pendingCreates.subList(iStartIndex, iEndIndex);
        // The PendingObject sublist is kept because its file ObjectIds are matched to the returned
        // ids by position.
        List<BusinessObject> boList = toBusinessObjects(list);

        // Batch create these objects.
        ObjectId[] objIds = boHelper.create(session, boList, requestOptions, remoteTXId);
 
        // Stores the created Object Ids in the container for later cross-reference
        // look up and counts the created objects.
        for (int i=0; i < objIds.length; i++)
        {
          // Assumes create returns ids in the same order and number as boList, so objIds[i]
          // belongs to list.get(i). UDF values and code assignments are recorded with a null file
          // ObjectId.
          this.referenceContainer.setCreatedId (
              boHelper.getClassName(), 
              objIds[i], 
              list.get(i).getObjectId(),
              list.get(i).getBusinessObject());
          this.statTracker.addCreated(boHelper.getClassName(), 1);
        }

        // Updates the indexes for next chunk.
        iStartIndex += iBatchSize;
        iTotalSize -= iBatchSize;
      }

      // The list is cleared only after every chunk has gone through. If a create throws, the
      // objects stay queued.
      pendingCreates.clear();
    }    
  }
  
  /**
   * Flushes pending BO updates in a batch.
   */
  protected void
  flushUpdates (
    InternalBOHelper<? extends BusinessObject> boHelper, 
    RemoteTXId remoteTXId) 
      throws ServerException, NetworkException, BusinessObjectException,
             XMLImporterException
  {
    if (pendingUpdates.size() > 0)
    {
      int iBatchSize;
      int iStartIndex = 0;
      int iTotalSize = pendingUpdates.size();

      // Sets the import option to UPDATE_EXISTING.
      requestOptions.setOption(PRequestOptionItem.IMPORT_OPTION, "UPDATE_EXISTING");
      // Turn off eventing if it is not enabled.
      if (!this.eventingEnabled)
        requestOptions.setOption(PRequestOptionItem.EVENTS_DISABLED, Boolean.TRUE);
      
      while(iTotalSize > 0)
      {
        // Updates return no ids, so there is no mapping to record and only the chunking matters.
        iBatchSize = getBatchSize(pendingUpdates, iStartIndex);
        int iEndIndex = iStartIndex + iBatchSize;
        if (iEndIndex > pendingUpdates.size())
          iEndIndex = pendingUpdates.size(); // Just in case there is some sort of math flew

        // Gets a sublist of BOs to save.
        List<PendingObject> list = pendingUpdates.subList(iStartIndex, iEndIndex);
        List<BusinessObject> boList = toBusinessObjects(list);

        // Batch update these objects.
        boHelper.update(session, boList, requestOptions, remoteTXId);

        // Updates the indexes for next chunk.
        iStartIndex += iBatchSize;
        iTotalSize -= iBatchSize;
      }

      pendingUpdates.clear();
    }    
  }

  /**
   * Deletes the matched UDF values and creates the pending ones.
   */
  protected void 
  flushUDFValues (
    RemoteTXId remoteTXId)
      throws ServerException, NetworkException, BusinessObjectException,
             XMLImporterException
  {
    // The lookup is by simple class name and returns an untyped helper, so it is cast here.
    @SuppressWarnings("unchecked")
    InternalBOHelper<? extends BusinessObject> udfValueHelper =
      (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(UDFValue.class.getSimpleName());
    
    if (udfValueHelper == null)
      throw new XMLImporterException("BOHelper not found for UDFValue.");
    
    List<BusinessObject> alToDelete = new ArrayList<BusinessObject>();
    
    for (UDFValueInfo info : udfValueInfos)
    {
      // Grabs the ObjectId of matched/created object.
      ObjectId mappedForeignOid =
        this.referenceContainer.getNewId(info.getObjectName(), info.getForeignOid());

      // The parent must have been created or matched earlier in this import. Otherwise the whole
      // commit stops with this exception.
      if (mappedForeignOid == null)
      {
        String sAction = (info.isCreate()) ? "created" : "matched";
        throw new XMLImporterException("Could not find " + sAction + " " + info.getObjectName() +
          " for " + info.getForeignOid() + " in the file when creating UDFValue.");
      }

      UDFValue udfValue = (UDFValue)udfValueHelper.newBusinessObject(session);
      udfValue.setForeignObjectId(mappedForeignOid);
      udfValue.setUDFTypeObjectId(info.getUdfTypeOid());
      // A code-backed value takes only the code ObjectId. Any other value is filled from its type
      // and string.
      if (info.getUdfCodeOid() != null) {
        udfValue.setUDFCodeObjectId(info.getUdfCodeOid());        
      }
      else {
        info.applyTo(udfValue);
      }
      
      // Matched values are deleted and then created again instead of updated. The same new object
      // is used as the delete target, keyed by its parent and UDF type.
      pendingCreates.add(new PendingObject(null, udfValue));

      // Delete values only if they are matched.
      if (!info.isCreate()) {
        alToDelete.add(udfValue);
      }
    }

    // Batch delete.
    deleteInBatches(this.session, udfValueHelper, remoteTXId, alToDelete);

    // Create the new UDF values immediately.
    this.flushCreates(udfValueHelper, remoteTXId);

    // Clears the existing list of UDF value info.
    udfValueInfos.clear();
  }

  /**
   * Deletes the matched code assignments and creates the pending ones.
   */
  protected void 
  flushCodeAssignments (
    RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException,
           XMLImporterException
  {
    // Nothing to do when no relationships were reported, so no helper lookup is needed for object
    // types that have no codes.
    if (codeAssignmentInfos == null || codeAssignmentInfos.isEmpty())
      return;

    String sObjectName = boHelper.getClassName();
    InternalBOHelper<? extends BusinessObject> codeAssignmentHelper;
    List<BusinessObject> alToDelete = new ArrayList<BusinessObject>();

    // Only Activity, Project and Resource importers can carry code assignments. Any other type
    // with pending assignments stops the import.
    if ("Activity".equals(sObjectName))
    {
      codeAssignmentHelper = 
        (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(
          ActivityCodeAssignment.class.getSimpleName());
      addActivityCodeAssignments(codeAssignmentHelper, alToDelete);
    }
    else if ("Project".equals(sObjectName))
    {
      codeAssignmentHelper = 
        (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(
          ProjectCodeAssignment.class.getSimpleName());
      addProjectCodeAssignments(codeAssignmentHelper, alToDelete);
    }
    else if ("Resource".equals(sObjectName))
    {
      codeAssignmentHelper = 
        (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(
          ResourceCodeAssignment.class.getSimpleName());
      addResourceCodeAssignments(codeAssignmentHelper, alToDelete);
    }
    else
    {
      throw new XMLImporterException("Illegal object type " + sObjectName + " to have code assignments.");
    }

    // Batch delete.
    deleteInBatches(this.session, codeAssignmentHelper, remoteTXId, alToDelete);
    
    // Batch create.
    this.flushCreates(codeAssignmentHelper, remoteTXId);
    
    // Clear!
    codeAssignmentInfos.clear();
  }

  /**
   * Queues an activity code assignment for every entry, keyed by the resolved activity and its
   * code type. Matched ones are queued for deletion too.
   */
  private void 
  addActivityCodeAssignments (
    InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
    List<BusinessObject> alToDelete)
    throws ServerException, NetworkException, BusinessObjectException,
           XMLImporterException
  {
    // Add the created code assignments.
    for (CodeAssignmentInfo info : codeAssignmentInfos)
    {
      // Grabs the ObjectId of matched/created activity.
      ObjectId mappedForeignOid =
        this.referenceContainer.getNewId(info.getObjectName(), info.getForeignOid());

      if (mappedForeignOid == null)
      {
        String sAction = (info.isCreate()) ? "created" : "matched";
        throw new XMLImporterException("Could not find " + sAction + " " + info.getObjectName() +
          " for " + info.getForeignOid() + " in the file when creating ActivityCodeAssignment.");
      }

      // Create the activity code assignment from the info and queue it up.
      ActivityCodeAssignment bo =
        new ActivityCodeAssignment(session, mappedForeignOid, info.getCodeTypeOid());
      bo.setActivityCodeObjectId(info.getCodeOid());
      pendingCreates.add(new PendingObject(null, bo));

      // Delete relationships only if they are matched.
      if (!info.isCreate()) {
        alToDelete.add(bo);
      }
    }
  }

  /**
   * Same as the activity case, for projects. The error text still names ActivityCodeAssignment.
   */
  private void 
  addProjectCodeAssignments (
    InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
    List<BusinessObject> alToDelete)
    throws ServerException, NetworkException, BusinessObjectException,
           XMLImporterException
  {
    // Add the created code assignments.
    for (CodeAssignmentInfo info : codeAssignmentInfos)
    {
      // Grabs the ObjectId of matched/created project.
      ObjectId mappedForeignOid =
        this.referenceContainer.getNewId(info.getObjectName(), info.getForeignOid());

      if (mappedForeignOid == null)
      {
        String sAction = (info.isCreate()) ? "created" : "matched";
        throw new XMLImporterException("Could not find " + sAction + " " + info.getObjectName() +
          " for " + info.getForeignOid() + " in the file when creating ActivityCodeAssignment.");
      }

      // Create the project code assignment from the info and queue it up.
      ProjectCodeAssignment bo =
        new ProjectCodeAssignment(session, mappedForeignOid, info.getCodeTypeOid());
      bo.setProjectCodeObjectId(info.getCodeOid());
      pendingCreates.add(new PendingObject(null, bo));

      // Delete relationships only if they are matched.
      if (!info.isCreate()) {
        alToDelete.add(bo);
      }
    }
  }

  /**
   * Same as the activity case, for resources. The error text still names ActivityCodeAssignment.
   */
  private void
  addResourceCodeAssignments (
    InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
    List<BusinessObject> alToDelete)
    throws ServerException, NetworkException, BusinessObjectException,
           XMLImporterException
  {
    // Add the created code assignments.
    for (CodeAssignmentInfo info : codeAssignmentInfos)
    {
      // Grabs the ObjectId of matched/created resource.
      ObjectId mappedForeignOid =
        this.referenceContainer.getNewId(info.getObjectName(), info.getForeignOid());

      if (mappedForeignOid == null)
      {
        String sAction = (info.isCreate()) ? "created" : "matched";
        throw new XMLImporterException("Could not find " + sAction + " " + info.getObjectName() +
          " for " + info.getForeignOid() + " in the file when creating ActivityCodeAssignment.");
      }

      // Create the resource code assignment from the info and queue it up.
      ResourceCodeAssignment bo =
        new ResourceCodeAssignment(session, mappedForeignOid, info.getCodeTypeOid());
      bo.setResourceCodeObjectId(info.getCodeOid());
      pendingCreates.add(new PendingObject(null, bo));

      // Delete relationships only if they are matched.
      if (!info.isCreate()) {
        alToDelete.add(bo);
      }
    }
  }
  
  /**
   * Helper method to convert the input list to a list of BOs.
   */
  protected static List<BusinessObject>
  toBusinessObjects (
    List<PendingObject> list)
  {
    // Keeps the input order, since the positional id mapping in flushCreates relies on it.
    List<BusinessObject> boList = new ArrayList<BusinessObject>();
    for (int i=0; i < list.size(); i++)
      boList.add(list.get(i).getBusinessObject());
    return boList;
  }
    
  /**
   * Pairs a business object with the ObjectId it had in the file. The ObjectId is null for derived
   * objects such as UDF values.
   */
  protected static class PendingObject
  {
    private BusinessObject businessObject;
    private ObjectId objectId;

    PendingObject(ObjectId objId, BusinessObject bo) 
    {
      objectId = objId;
      businessObject = bo;
    }

    BusinessObject getBusinessObject() {
      return this.businessObject;
    }

    ObjectId getObjectId() {
      return this.objectId;
    }    
  }

  protected static class CodeAssignmentInfo
  {
    private boolean include;
    private String objectName;
    private ObjectId foreignOid;
    private ObjectId codeTypeOid;
    private ObjectId codeOid = null;

    CodeAssignmentInfo(
      boolean include, 
      String objectName, 
      ObjectId foreignOid, 
      ObjectId codeTypeOid,
      ObjectId codeOid)
    {
      this.include = include;
      this.objectName = objectName;
      this.foreignOid = foreignOid;
      this.codeTypeOid = codeTypeOid;
      this.codeOid = codeOid;
    }
    
    /**
     * The include flag means the parent was created, not matched. A false value makes the flush
     * delete the old relationship first.
     */
    boolean isCreate() { return this.include; }
    String getObjectName() { return this.objectName; }
    ObjectId getForeignOid() { return this.foreignOid; }
    ObjectId getCodeTypeOid() { return this.codeTypeOid; }
    ObjectId getCodeOid() { return this.codeOid; }
  }
  
  protected static class UDFValueInfo
  {
    private boolean include;
    private String objectName;
    private ObjectId foreignOid;
    private ObjectId udfTypeOid;
    private ObjectId udfCodeOid = null;
    
    private UDFDataType udfDataType = null;
    private String value = null;    

    UDFValueInfo(
      boolean include, 
      String objectName, 
      ObjectId foreignOid, 
      ObjectId udfTypeOid,
      ObjectId udfCodeOid)
    {
      this.include = include;
      this.objectName = objectName;
      this.foreignOid = foreignOid;
      this.udfTypeOid = udfTypeOid;
      this.udfCodeOid = udfCodeOid;
    }

    UDFValueInfo(
      boolean include, 
      String objectName, 
      ObjectId foreignOid, 
      ObjectId udfTypeOid,
      UDFDataType udfDataType,
      String value)
    {
      this.include = include;
      this.objectName = objectName;
      this.foreignOid = foreignOid;
      this.udfTypeOid = udfTypeOid;
      this.udfDataType = udfDataType;
      this.value = value;
    }
    
    boolean isCreate() { return this.include; }
    String getObjectName() { return this.objectName; }
    ObjectId getForeignOid() { return this.foreignOid; }
    ObjectId getUdfTypeOid() { return this.udfTypeOid; }
    ObjectId getUdfCodeOid() { return this.udfCodeOid; }
    
    void
    applyTo(
      UDFValue udfValue)
    throws BusinessObjectException
    {
      // Values that carry a UDF code have no data type and are left untouched.
      if (this.udfDataType == null)
      {
        return;
      }
      
      if (this.udfDataType.equals(UDFDataType.TEXT)) {
        udfValue.setText(this.value);
      }
      else if (this.udfDataType.equals(UDFDataType.START_DATE)) {
        // Parsing failures are not caught here. A bad date or number string ends the commit with
        // the parser's exception.
        Date date = XSDHelper.getDateFromString(this.value);
        udfValue.setStartDate(new BeginDate(date));
      }
      else if (this.udfDataType.equals(UDFDataType.FINISH_DATE)) {
        Date date = XSDHelper.getDateFromString(this.value);
        udfValue.setFinishDate(new EndDate(date));
      }
      else if (this.udfDataType.equals(UDFDataType.COST)) {
        double dVal = Double.parseDouble(this.value);
        udfValue.setCost(new Cost(dVal));
      }
      else if (this.udfDataType.equals(UDFDataType.DOUBLE)) {
        double dVal = Double.parseDouble(this.value);
        udfValue.setDouble(dVal);
      }
      else if (this.udfDataType.equals(UDFDataType.INTEGER)) {
        int iVal = Integer.parseInt(this.value);
        udfValue.setInteger(iVal);
      }
      else if (this.udfDataType.equals(UDFDataType.INDICATOR)) {
        // Indicators arrive as integers and are mapped through UDFIndicator.
        int iUDFIndicator = Integer.parseInt(this.value);
        UDFIndicator indicator = UDFIndicator.getUDFIndicator(iUDFIndicator);
        udfValue.setIndicator(indicator);
      }
    }
  }

}

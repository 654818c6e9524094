/*
 * Collects the objects, deletions, UDF values and code assignments that an XML import reports
 * through its listener callbacks, and writes them to the server in batches when the transaction
 * ends. The callbacks only queue work in instance lists. onTransactionEnd drains those lists in a
 * fixed order: unreferenced project objects, queued deletions, creates, updates, and finally UDF
 * values and code assignments, which are built against ids recorded in the context's ObjectIdMap.
 * Created ids are registered in that map next to the file's ids, and creation counts go to the
 * StatTracker. Each list is cleared when its stage finishes, so one instance can serve successive
 * transactions.
 */
package com.pelsavia.integration.client.xml.xmlimporter.batch;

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
import com.pelsavia.integration.client.bo.BOIterator;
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
import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.xmlimporter.ComparisonContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.mapping.ObjectIdMap;
import com.pelsavia.integration.client.xml.xmlimporter.persistence.PersistenceProviderImpl$BusinessObjectInfo;
import com.pelsavia.integration.client.xml.xmlimporter.persistence.PersistenceProviderImpl$CodeAssignmentInfo;
import com.pelsavia.integration.client.xml.xmlimporter.persistence.PersistenceProviderImpl$UDFValueInfo;
import com.pelsavia.integration.client.xml.xmlimporter.stat.StatTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ObjectImporter
  implements ImportListener
{
  /**
   * Upper bound on the number of objects sent to the server in one create, update or delete call;
   * the batching code below caps at the same value, 256.
   */
  protected static final int MAX_BATCH_SIZE = 256;
  protected ComparisonContext context;
  protected Logger logger;
  /**
   * Shared by createPending and updatePending. Each of them overwrites the import option and the
   * uniqueness flag before its calls, so a call sees whatever the last of them set.
   */
  protected PRequestOptions requestOptions = new PRequestOptions();

  /**
   * Objects waiting to be created, held as PendingObject entries that pair the file's object id
   * with the business object. createUdfValues and the code assignment builders reuse this list for
   * their own create pass, which depends on createPending emptying it after each run.
   */
  protected List<PersistenceProviderImpl$BusinessObjectInfo> newObjects = new ArrayList();

  /**
   * Objects waiting to be updated; updatePending drains this list.
   */
  protected List<PersistenceProviderImpl$BusinessObjectInfo> updatedObjects = new ArrayList();

  /**
   * Objects to delete, built from deleted ids; deleteInBatches drains this list in
   * onTransactionEnd.
   */
  protected List<BusinessObject> businessObjects = new ArrayList();

  private List<PersistenceProviderImpl$UDFValueInfo> pendingUdfValues = new ArrayList();

  private List<PersistenceProviderImpl$CodeAssignmentInfo> pendingCodeAssignments = new ArrayList();

  public ObjectImporter(ComparisonContext context)
  {
    this.context = context;
    // The logger is taken from the context once, here, and is used for warnings and for the batch
    // deletion messages.
    this.logger = context.getLogger();
  }

  /**
   * Queues the loaded object for creation under the id the node reports for the context's helper;
   * nothing reaches the server until onTransactionEnd.
   */
  public void onObjectLoaded(XmlNode node, BusinessObject businessObject)
    throws XMLImporterException, XMLProcessingException
  {
    ((List) this.newObjects).add(new PendingObject(node.getObjectId(this.context.getBOHelper()), businessObject));
  }

  /**
   * Queues the object for update, keyed the same way as in onObjectLoaded.
   */
  public void onObjectSaved(XmlNode node, BusinessObject businessObject)
    throws XMLImporterException, XMLProcessingException
  {
    ((List) this.updatedObjects).add(new PendingObject(node.getObjectId(this.context.getBOHelper()), businessObject));
  }

  /**
   * Builds a business object that carries only the given id, so it can be deleted in a batch at
   * transaction end. Helper errors are rethrown as XMLImporterException with the same message.
   */
  public void onObjectDeleted(ObjectId objectId) throws XMLImporterException {
    try { this.businessObjects.add(this.context.getBOHelper().newBusinessObject(this.context.getSession(), objectId));
    } catch (BusinessObjectException e) {
      throw new XMLImporterException(e.getMessage(), e);
    } }


  /**
   * Records a code assignment to be built in createCodeAssignments. The created flag tells whether
   * the owning object was created by this import rather than matched to an existing one, and that
   * decides whether the assignment also goes through the delete step there.
   */
  public void onAssignmentChanged(boolean created, String objectType, ObjectId objectId, ObjectId foreignObjectId, ObjectId codeValueObjectId)
  {
    PendingCodeAssignment assignment = new PendingCodeAssignment(created, objectType, objectId, foreignObjectId, codeValueObjectId);
    ((List) this.pendingCodeAssignments).add(assignment);
  }

  /**
   * Queues a UDF value that carries a UDF code id instead of a literal value; createUdfValues sets
   * the code id and skips applyValue for such an entry.
   */
  public void onAssignmentRemoved(boolean created, String objectType, ObjectId objectId, ObjectId udfTypeObjectId, ObjectId udfCodeObjectId)
  {
    PendingUdfValue udfValue = new PendingUdfValue(created, objectType, objectId, udfTypeObjectId, udfCodeObjectId);
    ((List) this.pendingUdfValues).add(udfValue);
  }

  /**
   * Queues a UDF value that holds a typed literal, which PendingUdfValue.applyValue converts when
   * the UDFValue object is built.
   */
  public void onUdfValueChanged(boolean created, String objectType, ObjectId objectId, ObjectId udfTypeObjectId, UDFDataType dataType, String value)
  {
    PendingUdfValue udfValue = new PendingUdfValue(created, objectType, objectId, udfTypeObjectId, dataType, value);
    ((List) this.pendingUdfValues).add(udfValue);
  }

  public void onTransactionEnd(RemoteTXId txId)
    throws XMLImporterException
  {
    try
    {
      // The order matters. Deletions run before creates and updates, and UDF values and code
      // assignments run last, so the objects they attach to already have their ids in the
      // ObjectIdMap those steps consult.
      deleteUnreferencedObjects(txId);
      deleteInBatches(this.context.getSession(), this.context.getBOHelper(), txId, this.businessObjects);
      createPending(this.context.getBOHelper(), txId);
      updatePending(this.context.getBOHelper(), txId);
      createUdfValues(txId);
      createCodeAssignments(txId);
    }
    catch (BusinessObjectException e) {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch (ServerException e) {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch (NetworkException e) {
      throw new XMLImporterException(e.getMessage(), e);
    }
  }

  /**
   * Deletes the list in consecutive slices of at most 256 and then empties it; an empty list makes
   * no call. For 600 objects the slices are [0,256), [256,512) and [512,600). Because the caller's
   * list is cleared, its contents are gone once this returns.
   */
  public static void deleteInBatches(Session session, InternalBOHelper<? extends BusinessObject> helper, RemoteTXId txId, List<BusinessObject> objects)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    int i = 0;

    if (objects.size() > 0) {
      for (int j = objects.size(); j > 0; ) {
        int k = j > 256 ? 256 : j;
        int m = i + k;
        if (m > objects.size()) {
          m = objects.size();
        }
        helper.delete(session, objects.subList(i, m), null, txId);
        i += k;
        j -= k;
      }
      objects.clear();
    }
  }

  /**
   * Returns the size of the next batch for createPending and updatePending: the whole list size
   * capped at 256, without regard to start. The callers clamp the end index to the list size. For
   * 300 entries the second call also returns 256, but the slice stops at 300 and the remaining
   * count falls below zero, which ends the loop.
   */
  protected int batchSize(List<PersistenceProviderImpl$BusinessObjectInfo> infos, int start)
    throws BusinessObjectException
  {
    int i = infos.size();

    return i > 256 ? 256 : i;
  }

  /**
   * Creates every queued new object in batches using CREATE_NEW. Each returned id is then
   * registered in the ObjectIdMap against the file id and business object at the same position in
   * the batch, and counted in the StatTracker. This pairing by index relies on helper.create
   * returning ids in input order. Entries queued by the UDF and code assignment builders carry a
   * null file id.
   */
  protected void createPending(InternalBOHelper<? extends BusinessObject> helper, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    if (this.newObjects.size() > 0) {
      ObjectIdMap idMap = this.context.getObjectIdMap();
      StatTracker statTracker = this.context.getStatTracker();

      this.requestOptions.setOption(PRequestOptionItem.IMPORT_OPTION, "CREATE_NEW");
      this.requestOptions.setOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING, this.context.isSkipUniquenessChecking() ? Boolean.TRUE : Boolean.FALSE);

      int i = 0;
      for (int j = this.newObjects.size(); j > 0; ) {
        int k = batchSize(this.newObjects, i);
        int m = i + k;
        if (m > this.newObjects.size()) {
          m = this.newObjects.size();
        }
        // A subList view over newObjects; it stays valid because the list is not modified until
        // the clear after the loop.
        List batch = this.newObjects.subList(i, m);

        List batchObjects = toBusinessObjects(batch);

        ObjectId[] createdIds = helper.create(this.context.getSession(), batchObjects, this.requestOptions, txId);

        for (int n = 0; n < createdIds.length; n++) {
          idMap.registerCreated(helper.getClassName(), createdIds[n], ((PendingObject)batch.get(n)).getObjectId(), ((PendingObject)batch.get(n)).getBusinessObject());

          statTracker.updateCreateStat(helper.getClassName(), 1);
        }
        i += k;
        j -= k;
      }
      this.newObjects.clear();
    }
  }

  /**
   * Uses the same batching as createPending, but with UPDATE_EXISTING; the helper's results are
   * not used, and nothing is registered or counted.
   */
  protected void updatePending(InternalBOHelper<? extends BusinessObject> helper, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    if (this.updatedObjects.size() > 0) {
      this.requestOptions.setOption(PRequestOptionItem.IMPORT_OPTION, "UPDATE_EXISTING");
      this.requestOptions.setOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING, this.context.isSkipUniquenessChecking() ? Boolean.TRUE : Boolean.FALSE);

      int i = 0;
      for (int j = this.updatedObjects.size(); j > 0; ) {
        int k = batchSize(this.updatedObjects, i);
        int m = i + k;
        if (m > this.updatedObjects.size()) {
          m = this.updatedObjects.size();
        }
        List batch = this.updatedObjects.subList(i, m);
        helper.update(this.context.getSession(), toBusinessObjects(batch), this.requestOptions, txId);

        i += k;
        j -= k;
      }
      this.updatedObjects.clear();
    }
  }

  /**
   * Builds a UDFValue for each queued entry, attached to the server id that the ObjectIdMap gives
   * for its owner's type and file id, and queues it in newObjects. Values whose owner was matched
   * rather than created are also passed to deleteInBatches before the shared createPending run
   * creates them all. A missing owner mapping aborts the whole step with an exception that names
   * the owner's state.
   */
  protected void createUdfValues(RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    // UDF values use their own helper from BOHelperMap rather than the context's helper, so
    // without it nothing can be created.
    InternalBOHelper udfValueHelper = (InternalBOHelper)BOHelperMap.getBOHelper("UDFValue");

    if (udfValueHelper == null) {
      throw new XMLImporterException("BOHelper not found for UDFValue.");
    }
    List existingValues = new ArrayList();
    ObjectIdMap idMap = this.context.getObjectIdMap();

    for (PendingUdfValue pendingUdfValue : (List<PendingUdfValue>) (List) this.pendingUdfValues) {
      ObjectId foreignObjectId = idMap.getMappedObjectId(pendingUdfValue.getObjectType(), pendingUdfValue.getObjectId());

      if (foreignObjectId == null) {
        String state = pendingUdfValue.isCreated() ? "created" : "matched";

        throw new XMLImporterException("Could not find " + state + " " + pendingUdfValue.getObjectType() + " for " + pendingUdfValue.getObjectId() + " in the file when creating UDFValue.");
      }

      UDFValue udfValue = (UDFValue)udfValueHelper.newBusinessObject(this.context.getSession());
      udfValue.setForeignObjectId(foreignObjectId);
      udfValue.setUDFTypeObjectId(pendingUdfValue.getUdfTypeObjectId());
      // A code id takes precedence; only entries without one get their typed literal applied.
      if (pendingUdfValue.getUdfCodeObjectId() != null)
        udfValue.setUDFCodeObjectId(pendingUdfValue.getUdfCodeObjectId());
      else {
        pendingUdfValue.applyValue(udfValue);
      }
      ((List) this.newObjects).add(new PendingObject(null, udfValue));

      // values of matched objects replace the existing ones
      if (!pendingUdfValue.isCreated()) {
        existingValues.add(udfValue);
      }
    }
    deleteInBatches(this.context.getSession(), udfValueHelper, txId, existingValues);
    createPending(udfValueHelper, txId);
    // createPending has already emptied newObjects, so only this queue still needs clearing.
    this.pendingUdfValues.clear();
  }

  /**
   * Picks the assignment helper and builder from the class handled by the context's helper:
   * Activity, Project and Resource are supported, and any other class throws. As with UDF values,
   * assignments of matched owners go through deleteInBatches, and then all of them are created
   * through createPending with the assignment helper.
   */
  protected void createCodeAssignments(RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    // Returns early, with no server call, when nothing is queued.
    if ((this.pendingCodeAssignments == null) || (this.pendingCodeAssignments.isEmpty())) {
      return;
    }
    String className = this.context.getBOHelper().getClassName();

    InternalBOHelper helper = null;
    ArrayList existingAssignments = new ArrayList();
    if ("Activity".equals(className)) {
      helper = (InternalBOHelper)BOHelperMap.getBOHelper("ActivityCodeAssignment");
      createActivityCodeAssignments(helper, existingAssignments);
    } else if ("Project".equals(className)) {
      helper = (InternalBOHelper)BOHelperMap.getBOHelper("ProjectCodeAssignment");
      createProjectCodeAssignments(helper, existingAssignments);
    } else if ("Resource".equals(className)) {
      helper = (InternalBOHelper)BOHelperMap.getBOHelper("ResourceCodeAssignment");
      createResourceCodeAssignments(helper, existingAssignments);
    } else {
      throw new XMLImporterException("Illegal object type " + className + " to have code assignments.");
    }

    deleteInBatches(this.context.getSession(), helper, txId, existingAssignments);
    createPending(helper, txId);
    this.pendingCodeAssignments.clear();
  }

  /**
   * Builds one ActivityCodeAssignment per queued entry from the owner's mapped server id and the
   * foreign id, sets the code value id, and queues the assignment for creation. Entries whose
   * owner was matched are also collected for deletion. Throws when the owner has no mapping.
   */
  private void createActivityCodeAssignments(InternalBOHelper<? extends BusinessObject> helper, List<BusinessObject> existingAssignments) throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    ObjectIdMap idMap = this.context.getObjectIdMap();

    for (PendingCodeAssignment pendingAssignment : (List<PendingCodeAssignment>) (List) this.pendingCodeAssignments) {
      ObjectId objectId = idMap.getMappedObjectId(pendingAssignment.getObjectType(), pendingAssignment.getObjectId());

      if (objectId == null) {
        String state = pendingAssignment.isCreated() ? "created" : "matched";

        throw new XMLImporterException("Could not find " + state + " " + pendingAssignment.getObjectType() + " for " + pendingAssignment.getObjectId() + " in the file when creating ActivityCodeAssignment.");
      }

      ActivityCodeAssignment assignment = new ActivityCodeAssignment(this.context.getSession(), objectId, pendingAssignment.getForeignObjectId());

      assignment.setActivityCodeObjectId(pendingAssignment.getCodeValueObjectId());
      ((List) this.newObjects).add(new PendingObject(null, assignment));

      if (!pendingAssignment.isCreated())
        existingAssignments.add(assignment);
    }
  }

  /**
   * Follows the same steps as createActivityCodeAssignments, building ProjectCodeAssignment
   * objects.
   */
  private void createProjectCodeAssignments(InternalBOHelper<? extends BusinessObject> helper, List<BusinessObject> existingAssignments)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    ObjectIdMap idMap = this.context.getObjectIdMap();

    for (PendingCodeAssignment pendingAssignment : (List<PendingCodeAssignment>) (List) this.pendingCodeAssignments) {
      ObjectId objectId = idMap.getMappedObjectId(pendingAssignment.getObjectType(), pendingAssignment.getObjectId());

      if (objectId == null) {
        String state = pendingAssignment.isCreated() ? "created" : "matched";

        throw new XMLImporterException("Could not find " + state + " " + pendingAssignment.getObjectType() + " for " + pendingAssignment.getObjectId() + " in the file when creating ProjectCodeAssignment.");
      }

      ProjectCodeAssignment assignment = new ProjectCodeAssignment(this.context.getSession(), objectId, pendingAssignment.getForeignObjectId());

      assignment.setProjectCodeObjectId(pendingAssignment.getCodeValueObjectId());
      ((List) this.newObjects).add(new PendingObject(null, assignment));

      if (!pendingAssignment.isCreated())
        existingAssignments.add(assignment);
    }
  }

  /**
   * Follows the same steps as createActivityCodeAssignments, building ResourceCodeAssignment
   * objects.
   */
  private void createResourceCodeAssignments(InternalBOHelper<? extends BusinessObject> helper, List<BusinessObject> existingAssignments)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    ObjectIdMap idMap = this.context.getObjectIdMap();

    for (PendingCodeAssignment pendingAssignment : (List<PendingCodeAssignment>) (List) this.pendingCodeAssignments) {
      ObjectId objectId = idMap.getMappedObjectId(pendingAssignment.getObjectType(), pendingAssignment.getObjectId());

      if (objectId == null) {
        String state = pendingAssignment.isCreated() ? "created" : "matched";

        throw new XMLImporterException("Could not find " + state + " " + pendingAssignment.getObjectType() + " for " + pendingAssignment.getObjectId() + " in the file when creating ResourceCodeAssignment.");
      }

      ResourceCodeAssignment assignment = new ResourceCodeAssignment(this.context.getSession(), objectId, pendingAssignment.getForeignObjectId());

      assignment.setResourceCodeObjectId(pendingAssignment.getCodeValueObjectId());
      ((List) this.newObjects).add(new PendingObject(null, assignment));

      if (!pendingAssignment.isCreated())
        existingAssignments.add(assignment);
    }
  }

  /**
   * Unwraps the business objects from a slice of PendingObject entries, keeping their order so
   * that created ids can be matched back by position.
   */
  protected static List<BusinessObject> toBusinessObjects(List<PersistenceProviderImpl$BusinessObjectInfo> infos)
  {
    ArrayList businessObjectList = new ArrayList();

    for (int i = 0; i < infos.size(); i++) {
      businessObjectList.add(((PendingObject)infos.get(i)).getBusinessObject());
    }
    return businessObjectList;
  }

  /**
   * Deletes objects of the context's class that belong to the file's matched project but are not
   * referenced by the file. It runs only when an import option exists for the class, uniqueness
   * checking is skipped, the option is KEEP_EXISTING or UPDATE_EXISTING, and the file's project
   * was matched to an existing one rather than created. In every other case it returns without any
   * server call.
   */
  protected void deleteUnreferencedObjects(RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
  {
    InternalBOHelper helper = this.context.getBOHelper();
    String className = helper.getClassName();
    ObjectIdMap idMap = this.context.getObjectIdMap();

    if (!this.context.getImportOptions().hasImportOption(className)) {
      return;
    }
    if (!this.context.isSkipUniquenessChecking()) {
      return;
    }
    ImportOption importOption = this.context.getImportOptions().getImportOption(className, true);

    if ((!importOption.equals(ImportOption.KEEP_EXISTING)) && (!importOption.equals(ImportOption.UPDATE_EXISTING)))
    {
      return;
    }

    ObjectId fileProjectId = ObjectId.fromString(this.context.getProjectObjectId());
    // A project created by this import has no earlier objects to clean up.
    if (idMap.getCreatedObjectId("Project", fileProjectId) != null) {
      return;
    }

    ObjectId projectId = idMap.getMatchedObjectId("Project", fileProjectId);
    if (projectId == null) {
      return;
    }
    String whereClause;
    // A relationship can belong to the project at either end, so both project ids are tested. For
    // a project id whose string form is 42, the clause is "SuccessorProjectObjectId = 42 or
    // PredecessorProjectObjectId = 42".
    if ("Relationship".equals(className))
      whereClause = "SuccessorProjectObjectId = " + projectId.toString() + " or " + "PredecessorProjectObjectId" + " = " + projectId.toString();
    else {
      whereClause = "ProjectObjectId" + " = " + projectId.toString();
    }
    BOIterator iterator = helper.load(this.context.getSession(), null, whereClause, null, null, txId);

    ArrayList batch = new ArrayList();
    StringBuilder ids = new StringBuilder(1024);
    int i = 0;
    if ((iterator != null) && (iterator.hasNext())) {
      Set referencedIds = idMap.getReferencedObjectIds(className);
      // Looked up once. Without delete privilege, the first unreferenced object ends the method
      // with a warning, so nothing at all is deleted in that case.
      boolean canDelete = this.context.getPrivileges().hasDeletePrivilege(className, true);
      while (iterator.hasNext()) {
        BusinessObject businessObject = (BusinessObject)iterator.next();
        ObjectId objectId = businessObject.getObjectId();

        // A null referenced set means no object of this class is referenced, so every loaded
        // object qualifies.
        if ((referencedIds == null) || (!referencedIds.contains(objectId))) {
          if (!canDelete) {
            this.logger.log(Level.WARNING, MessageFormat.format("None of the unreferenced {0} objects are being deleted as security privilege is not assigned.", new Object[] { className }));
            return;
          }
          else {
            if (ids.length() > 0) {
              ids.append(',');
            }

            ids.append(objectId.toString());
            batch.add(businessObject);

            // Flushes after every 256 collected objects; deleteBatch empties both batch and ids,
            // so the same buffers go on collecting.
            if (++i >= 256) {
              deleteBatch(helper, ids, batch, txId);

              i = 0;
            }
          }
        }
      }
      // Deletes the remainder of fewer than 256 objects.
      if (!batch.isEmpty())
        deleteBatch(helper, ids, batch, txId);
    }
  }

  /**
   * Deletes one collected batch, counts it as deleted-unreferenced, and logs the comma-separated
   * ids at CONFIG level. On failure it logs at SEVERE and rethrows with the ids in the message.
   * The finally block empties both buffers whether or not the delete succeeds, and the caller's
   * reuse of them depends on that.
   */
  private void deleteBatch(InternalBOHelper<? extends BusinessObject> helper, StringBuilder ids, List<BusinessObject> batch, RemoteTXId txId)
    throws XMLImporterException
  {
    try
    {
      helper.delete(this.context.getSession(), batch, null, txId);
      this.context.getStatTracker().updateDeleteUnreferencedStat(helper.getClassName(), batch.size());

      this.logger.log(Level.CONFIG, "Unreferenced " + helper.getClassName() + ": " + ids.toString() + " deleted.");
    }
    catch (PrimaveraException e) {
      this.logger.log(Level.SEVERE, e.getMessage(), e);

      throw new XMLImporterException("Failed when deleting " + helper.getClassName() + ": " + ids.toString() + ". Caused by: " + e.getMessage(), e);
    }
    finally
    {
      batch.clear();
      ids.setLength(0);
    }
  }

  /**
   * A queued code assignment: the owner's type and file id, the foreign id and the code value id,
   * plus whether the owner was created in this import.
   */
  protected static class PendingCodeAssignment
  {
    private boolean created;
    private String objectType;
    private ObjectId objectId;
    private ObjectId foreignObjectId;
    private ObjectId codeValueObjectId = null;

    PendingCodeAssignment(boolean created, String objectType, ObjectId objectId, ObjectId foreignObjectId, ObjectId codeValueObjectId)
    {
      this.created = created;
      this.objectType = objectType;
      this.objectId = objectId;
      this.foreignObjectId = foreignObjectId;
      this.codeValueObjectId = codeValueObjectId;
    }

    boolean isCreated()
    {
      return this.created;
    }

    String getObjectType() {
      return this.objectType;
    }

    ObjectId getObjectId() {
      return this.objectId;
    }

    ObjectId getForeignObjectId() {
      return this.foreignObjectId;
    }

    ObjectId getCodeValueObjectId() {
      return this.codeValueObjectId;
    }
  }

  /**
   * A queued UDF value that holds either a UDF code id (five-argument constructor) or a data type
   * with its literal text (six-argument constructor); the unused pair stays null.
   */
  protected static class PendingUdfValue
  {
    private boolean created;
    private String objectType;
    private ObjectId objectId;
    private ObjectId udfCodeObjectId = null;
    private ObjectId udfTypeObjectId;
    private UDFDataType dataType = null;
    private String value = null;

    PendingUdfValue(boolean created, String objectType, ObjectId objectId, ObjectId udfTypeObjectId, ObjectId udfCodeObjectId)
    {
      this.created = created;
      this.objectType = objectType;
      this.objectId = objectId;
      this.udfTypeObjectId = udfTypeObjectId;
      this.udfCodeObjectId = udfCodeObjectId;
    }

    PendingUdfValue(boolean created, String objectType, ObjectId objectId, ObjectId udfTypeObjectId, UDFDataType dataType, String value) {
      this.created = created;
      this.objectType = objectType;
      this.objectId = objectId;
      this.udfTypeObjectId = udfTypeObjectId;
      this.dataType = dataType;
      this.value = value;
    }

    boolean isCreated() {
      return this.created;
    }

    String getObjectType() {
      return this.objectType;
    }

    ObjectId getObjectId() {
      return this.objectId;
    }

    ObjectId getUdfCodeObjectId() {
      return this.udfCodeObjectId;
    }

    ObjectId getUdfTypeObjectId() {
      return this.udfTypeObjectId;
    }

    UDFDataType getDataType() {
      return this.dataType;
    }

    String getValue() {
      return this.value;
    }

    /**
     * Converts the stored text according to the data type and sets the matching field. Dates go
     * through XSDHelper, cost and double through Double.parseDouble, integer through
     * Integer.parseInt, and indicator through UDFIndicator. A null type sets nothing, and so does
     * a type not listed here. For numeric types, text that does not parse throws
     * NumberFormatException. For COST with "12.5", the UDFValue gets new Cost(12.5).
     */
    void applyValue(UDFValue udfValue) throws BusinessObjectException
    {
      if (this.dataType == null)
        return;
      if (this.dataType.equals(UDFDataType.TEXT)) {
        udfValue.setText(this.value);
      } else if (this.dataType.equals(UDFDataType.START_DATE)) {
        Date date = XSDHelper.getDateFromString(this.value);
        udfValue.setStartDate(new BeginDate(date));
      } else if (this.dataType.equals(UDFDataType.FINISH_DATE)) {
        Date date = XSDHelper.getDateFromString(this.value);
        udfValue.setFinishDate(new EndDate(date));
      } else if (this.dataType.equals(UDFDataType.COST)) {
        double d = Double.parseDouble(this.value);
        udfValue.setCost(new Cost(d));
      } else if (this.dataType.equals(UDFDataType.DOUBLE)) {
        udfValue.setDouble(Double.parseDouble(this.value));
      } else if (this.dataType.equals(UDFDataType.INTEGER)) {
        udfValue.setInteger(Integer.parseInt(this.value));
      } else if (this.dataType.equals(UDFDataType.INDICATOR))
        udfValue.setIndicator(UDFIndicator.getUDFIndicator(this.value));
    }
  }

  /**
   * Pairs a business object with the file's object id. Entries are stored in the info-typed lists
   * through raw List views, and every reader casts them back to PendingObject.
   */
  protected static class PendingObject
  {
    private BusinessObject businessObject;
    private ObjectId objectId;

    PendingObject(ObjectId objectId, BusinessObject businessObject)
    {
      this.objectId = objectId;
      this.businessObject = businessObject;
    }

    BusinessObject getBusinessObject() {
      return this.businessObject;
    }

    ObjectId getObjectId() {
      return this.objectId;
    }

    void setObjectId(ObjectId objectId) {
      this.objectId = objectId;
    }
  }
}

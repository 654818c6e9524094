/*
 * Writes an activity-code editing session back to the server inside one transaction: dictionary
 * views are created or updated, deleted codes and code types are removed, code types are created
 * or updated, then codes. Objects with a negative primary key are client-side temporaries; each
 * one is created with its key cleared and gets a real id. For each business-object class the saver
 * records a map from the id now stored to the id the client had. saveActivityCodeTypes fills a
 * temporary-to-real map that saveActivityCodes reads to rewrite the type ids of new codes, so that
 * order is fixed. updateStore reloads every saved row by its new id and returns it with the id
 * maps, so the client can swap temporaries for stored objects.
 */
package com.pelsavia.guisupport.actvcodes.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.DictionaryView;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActvCodesDataSaver extends AbstractRemoteDataSaver
{

  private static final long serialVersionUID = 2863037525942679177L;
  /**
   * Field list loaded for the Projwbs rows that give each project its WBS id in
   * saveActivityCodeTypes.
   */
  public static final String DEFAULT_PROJWBS_FIELDS = "ProjectId" + "," + "WbsId";

  /**
   * Appended after the ProjectId OR clause; its single ? is bound to 'Y'. The ordering decides
   * which row wins when a project has several, since later rows overwrite earlier ones in the
   * project-to-WBS map.
   */
  public static final String PROJECTFILTER = " and ProjectFlag = ? and ProjectOriginalId IS NULL order by ProjectProjectFlag desc, SequenceNum";

  public ActvCodesDataSaver()
  {
    super();
  }

  public void save(final RemoteDataStore store) throws RemoteDataException
  {
    // Runs the full save but drops the id maps; updateStore is the path that returns them.
    this.saveInTransaction(store);
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> saveInTransaction(final RemoteDataStore store)
      throws RemoteDataException
  {
    // Keyed by business-object class; each value maps stored id to client id. For example, a view
    // sent as -5 and created as 1200 gives 1200 -> -5, while an updated object maps to itself.
    final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> updatedBOs = new HashMap<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>>();
    final PSessionCommands session = store.getSession();
    RemoteTXId txId = null;

    try
    {
      // Every DAO call below takes this txId, so the commit at the end publishes all steps
      // together or none.
      txId = session.beginTransaction();
      // save dictionary views
      final Map<ObjectId, ObjectId> tempToRealDViewIds = new HashMap<ObjectId, ObjectId>();
      final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> updatedBOsDictionaryView = this.saveDictionaryViews(
          store, txId, tempToRealDViewIds);
      updatedBOs.putAll(updatedBOsDictionaryView);

      // delete removed codes and code types, then save code types
      this.deleteActivityCodes(session, store, txId);
      // Codes are deleted before code types. Types are saved before codes because
      // saveActivityCodes needs tempToRealCodeTypeIds to point new codes at types created in this
      // same transaction.
      this.deleteActivityCodeTypes(session, store, txId);
      final Map<ObjectId, ObjectId> tempToRealCodeTypeIds = new HashMap<ObjectId, ObjectId>();
      final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> updatedBOsCodeTypes = this
          .saveActivityCodeTypes(store, txId, tempToRealCodeTypeIds);
      updatedBOs.putAll(updatedBOsCodeTypes);

      final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> updatedBOsCodeValues = this.saveActivityCodes(store,
          txId, tempToRealCodeTypeIds);
      updatedBOs.putAll(updatedBOsCodeValues);
      session.commitTransaction(txId);

    }
    catch (final Exception e)
    {
      try
      {
        if (txId != null)
        {
          // Rollback runs only when the transaction was opened; a failure in beginTransaction
          // leaves txId null.
          session.rollbackTransaction(txId);
        }
      }
      catch (final Exception rolbackEx)
      {
        // do nothing
      }
      // A failing rollback is swallowed so that the original exception is the cause wrapped here
      // with the localized can't-save message.
      throw new RemoteDataException(session.getStringLocalizer().getLocalString("activitycodes.exception.cantsavedata"), e); //$NON-NLS-1$
    }
    return updatedBOs;
  }

  /**
   * Opens a transaction, and returns a RemoteDataStore containing the saved objects reloaded after the save.
   */
  @Override
  public RemoteDataStore updateStore(final RemoteDataStore store) throws RemoteDataException
  {
    try
    {
      final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> results = this.saveInTransaction(store);
      final PSessionCommands session = store.getSession();
      final DefaultRemoteDataStore updatedStore = new DefaultRemoteDataStore(session);
      if (results != null && results.size() > 0)
      {
        final Set<Map.Entry<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>>> entries = results.entrySet();
        for (final Map.Entry<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> entry : entries)
        {
          final Class<? extends BusinessObject> boType = entry.getKey();
          // The keys are ids as now stored, so the reload finds newly created rows by their real
          // ids.
          final Collection<ObjectId> oids = entry.getValue().keySet();
          final ObjectId[] keyArray = oids.toArray(new ObjectId[oids.size()]);
          // Each save step puts its class even when nothing was saved, so empty maps occur and
          // this check skips them.
          if (keyArray != null && keyArray.length > 0)
          {
            final String fields = store.getLoadedFields(boType);
            // Builds an OR of key-field matches over all saved ids, so one load per class fetches
            // them with the same fields the client store had loaded.
            final String filter = SQLStatementUtil.getOrClause(BODefFactory.getBODef(boType).getKeyFieldNames(), keyArray);
            final BusinessObject[] bos = ClientDAOFactory.getInstance().getDAO(boType).load(session, fields, filter);
            updatedStore.addBusinessObjects(bos);
            updatedStore.setLoadedFields(boType, fields);
            // Hands back the stored-to-client id map so the caller can match each reloaded object
            // to the temporary it replaces.
            updatedStore.setUpdatedObjectIdMap(boType, entry.getValue());
          }
        }
      }
      return updatedStore;
    }
    catch (final PhoenixException ex)
    {
      // A PhoenixException from the reload leaves as an unchecked RuntimeException carrying the
      // same message.
      throw new RuntimeException(ex.getMessage(), ex);
    }
  }

  /**
   * Drops SecureCodeFlag from an existing code type whose flag the user did not change; a changed
   * flag stays and goes to updateWithTransactionAndOptions with the rest.
   */
  private void removeSecureCodeFlag(final ActivityCodeType codeType)
  {
    if (!codeType.isModified(ActivityCodeTypeDef.FLD_SecureCodeFlag))
    {
      try
      {
        codeType.removeField(ActivityCodeTypeDef.FLD_SecureCodeFlag);
      }
      catch (final PrmRowSetException e)
      {
        throw new RuntimeException(e.getMessage(), e);
      }
    }
  }

  private Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> saveDictionaryViews(final RemoteDataStore store,
      final RemoteTXId txId, final Map<ObjectId, ObjectId> tempToRealViewIds) throws PhoenixException, MultipartObjectIdException
  {
    final Set<DictionaryView> dictViews = store.getBusinessObjects(DictionaryView.class);
    final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> updatedBOs = new HashMap<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>>();
    final Map<ObjectId, ObjectId> newToOldIds = new HashMap<ObjectId, ObjectId>();
    updatedBOs.put(DictionaryView.class, newToOldIds);
    for (final DictionaryView dview : dictViews)
    {
      final ObjectId oldId = dview.getObjectId();

      ObjectId newId = oldId;
      // A null or negative id marks a view made on the client. Its key fields are nulled and
      // unmarked and its read-only fields cleared, so the create assigns a fresh key.
      if (oldId == null || oldId.getPrimaryKeyValue() < 0)
      {
        final String[] keyNames = dview.getBODef().getKeyFieldNames();
        for (final String element : keyNames)
        {
          dview.setRawValue(element, null);
          dview.clearModifiedField(element);
        }
        dview.clearReadOnlyFields();
        final Class clazz = dview.getClass();
        newId = ClientDAOFactory.getInstance().getDAO(clazz).createWithTransactionAndOptions(dview, txId, null);
      }
      else
      {
        ClientDAOFactory.getInstance().getDAO(DictionaryView.class).updateWithTransactionAndOptions(dview, txId, null);
      }
      // Both directions are kept: newToOldIds feeds the result, and tempToRealViewIds is the
      // caller's lookup.
      newToOldIds.put(newId, oldId);
      tempToRealViewIds.put(oldId, newId);

    }
    return updatedBOs;
  }

  private Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> saveActivityCodes(final RemoteDataStore store,
      final RemoteTXId txId, final Map<ObjectId, ObjectId> tempToRealCodeIds) throws PhoenixException,
      MultipartObjectIdException
  {
    final Set<ActivityCode> actvCodes = store.getBusinessObjects(ActivityCode.class);
    final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> updatedBOs = new HashMap<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>>();
    final Map<ObjectId, ObjectId> newToOldIds = new HashMap<ObjectId, ObjectId>();
    updatedBOs.put(ActivityCode.class, newToOldIds);
    // SecureCodeFlag and MaxCodeLength are stripped from every code before any create or update.
    this.removeCodeFields(actvCodes);
    if (actvCodes.size() > 0)
    {
      final Set<ActivityCode> codes = new HashSet<ActivityCode>();
      final Set<ActivityCode> newCodes = new LinkedHashSet<ActivityCode>();
      for (final ActivityCode code : actvCodes)
      {
        // Negative ids are temporaries to insert; all others are existing rows to update.
        if (code.getObjectId().toInteger().intValue() < 0)
        {
          final ObjectId codeTypeId = ObjectId.fromString(code.getActivityCodeTypeId());
          // A new code under a new type takes the real type id recorded by saveActivityCodeTypes,
          // so that type must have been saved earlier in the same call.
          if (codeTypeId.getPrimaryKeyValue() < 0)
          {
            code.setActivityCodeTypeId(tempToRealCodeIds.get(codeTypeId).toString());
          }
          newCodes.add(code);
        }
        else
        {
          codes.add(code);
        }
      }

      if (codes.size() > 0)
      {
        for (final ActivityCode actvCodeValue : codes)
        {
          ClientDAOFactory.getInstance().getDAO(ActivityCode.class).updateWithTransactionAndOptions(actvCodeValue, txId, null);
          // Existing codes keep their id, so they map to themselves.
          newToOldIds.put(actvCodeValue.getObjectId(), actvCodeValue.getObjectId());
        }
      }

      if (newCodes.size() > 0)
      {
        final Map<ObjectId, ObjectId> newParentIds = new HashMap<ObjectId, ObjectId>();
        // Inserts in passes so that every parent exists before its children. A code with a
        // temporary parent waits until that parent's temporary id appears in newParentIds, then is
        // pointed at the real id. Example with set order -3 (parent -2), -2 (parent -1), -1 (no
        // parent): pass one inserts only -1, pass two inserts -2, and pass three inserts -3. Each
        // insert removes the code from newCodes, which ends the loop.
        do
        {
          final Iterator<ActivityCode> iter = newCodes.iterator();
          while (iter.hasNext())
          {
            final ActivityCode actvCodeValue = iter.next();
            if (actvCodeValue.getParentActivityCodeId() != null && actvCodeValue.getParentActivityCodeId().length() != 0)
            {
              final ObjectId parentId = ObjectId.fromString(actvCodeValue.getParentActivityCodeId());
              if (parentId.getPrimaryKeyValue() < 0)
              {
                if (newParentIds.containsKey(parentId))
                {
                  actvCodeValue.setParentActivityCodeId(newParentIds.get(parentId).toString());
                  this.insertActivityCode(newParentIds, newToOldIds, iter, actvCodeValue, txId);
                }
              }
              else
              {
                // A parent with a non-negative id is already stored, so the code is inserted at
                // once.
                this.insertActivityCode(newParentIds, newToOldIds, iter, actvCodeValue, txId);
              }
            }
            else
            {
              this.insertActivityCode(newParentIds, newToOldIds, iter, actvCodeValue, txId);
            }
          }
        }
        while (newCodes.size() > 0);
      }
    }
    return updatedBOs;
  }

  private void removeCodeFields(final Set<ActivityCode> codeValues)
  {
    for (final ActivityCode codeValue : codeValues)
    {
      if (codeValue.fieldExists(ActivityCodeDef.FLD_SecureCodeFlag))
      {
        try
        {
          codeValue.removeField(ActivityCodeDef.FLD_SecureCodeFlag);
        }
        catch (final PrmRowSetException e)
        {
          throw new RuntimeException(e.getMessage(), e);
        }
      }
      if (codeValue.fieldExists(ActivityCodeDef.FLD_MaxCodeLength))
      {
        try
        {
          codeValue.removeField(ActivityCodeDef.FLD_MaxCodeLength);
        }
        catch (final PrmRowSetException e)
        {
          throw new RuntimeException(e.getMessage(), e);
        }
      }
    }
  }

  private void insertActivityCode(final Map<ObjectId, ObjectId> newParentIds, final Map<ObjectId, ObjectId> newToOldIds,
      final Iterator<ActivityCode> iter, final ActivityCode actvCodeValue, final RemoteTXId txId) throws PhoenixException
  {
    // The temporary id is taken before resetKeyFields clears the keys, because it becomes the key
    // in newParentIds that children look up.
    final ObjectId oldId = actvCodeValue.getObjectId();
    this.resetKeyFields(actvCodeValue);
    final ObjectId newId = ClientDAOFactory.getInstance().getDAO(ActivityCode.class)
        .createWithTransactionAndOptions(actvCodeValue, txId, null);
    newParentIds.put(oldId, newId);
    newToOldIds.put(newId, oldId);
    // Removing through the iterator keeps the running loop in saveActivityCodes valid and shrinks
    // newCodes toward the exit condition.
    iter.remove();

  }

  /**
   * Same reset as the inline create paths: keys are nulled and unmarked and read-only fields
   * cleared, so the DAO create assigns the key.
   */
  private void resetKeyFields(final BusinessObject bo) throws PhoenixException
  {
    final String[] keyNames = bo.getBODef().getKeyFieldNames();
    for (final String element : keyNames)
    {
      bo.setRawValue(element, null);
      bo.clearModifiedField(element);
    }
    bo.clearReadOnlyFields();
  }

  private Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> saveActivityCodeTypes(final RemoteDataStore store,
      final RemoteTXId txId, final Map<ObjectId, ObjectId> tempToRealCodeTypeIds) throws PhoenixException,
      MultipartObjectIdException
  {
    final Set<ActivityCodeType> actvCodeTypes = store.getBusinessObjects(ActivityCodeType.class);
    final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> updatedBOs = new LinkedHashMap<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>>();
    final Map<ObjectId, ObjectId> newToOldIds = new LinkedHashMap<ObjectId, ObjectId>();
    updatedBOs.put(ActivityCodeType.class, newToOldIds);

    if (actvCodeTypes.size() > 0)
    {
      final Map<String, String> projectWbsIds = new HashMap<String, String>();
      // Distinct non-empty project ids across all code types, so one Projwbs query covers them.
      final Set<Object> projectIds = new LinkedHashSet<Object>();
      for (final ActivityCodeType codeType : actvCodeTypes)
      {
        if (codeType.getProjectId() != null && codeType.getProjectId().length() != 0)
        {
          projectIds.add(codeType.getProjectId());
        }
      }

      final PRequestOptions options = new PRequestOptions();
      // Binds 'Y' to the ProjectFlag placeholder in PROJECTFILTER.
      options.addBindParam(Types.CHAR, Character.valueOf('Y'));
      if (projectIds.size() > 0)
      {
        final String filter = new StringBuilder(SQLStatementUtil.getKeyORClause("ProjectId", projectIds))
            .append(PROJECTFILTER).toString();
        final Projwbs[] projwbs = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(store.getSession(),
            DEFAULT_PROJWBS_FIELDS, filter, options);
        for (final Projwbs element : projwbs)
        {
          // Keeps one WBS id per project; when several rows match, the last in query order wins.
          projectWbsIds.put(element.getProjectId(), element.getWbsId());
        }
      }

      for (final ActivityCodeType codeType : actvCodeTypes)
      {
        final String wbsId = projectWbsIds.get(codeType.getProjectId());
        // A non-empty ProjectId with no project row means the project is gone, so the save fails
        // with a not-found error. A null or empty ProjectId marks a global code type and skips it.
        if (codeType.getProjectId() != null && codeType.getProjectId().length() != 0 && wbsId == null)
        {
          final PSessionCommands session = store.getSession();
          final String objName = session.getStringLocalizer().getLocalString("obj." + codeType.getBOName());
          final String message = session.getStringLocalizer().getFormattedLocalString("err.objectDeletedByUSer",
              new String[] { objName });
          throw new BONotFoundException(codeType.getBODef(), message);
        }
        else
        {
          if (wbsId != null)
          {
            // Project code types get their project's WBS as context; global ones are left as they
            // are.
            codeType.setWbsContextId(ObjectId.fromString(wbsId));
          }
        }
        final ObjectId oldId = codeType.getObjectId();
        ObjectId newId = oldId;
        // New code types have their keys cleared as for views, then are created and their real id
        // recorded.
        if (oldId == null || oldId.getPrimaryKeyValue() < 0)
        {
          for (final String keyField : codeType.getBODef().getKeyFieldNames())
          {
            codeType.setRawValue(keyField, null);
            codeType.clearModifiedField(keyField);
          }
          codeType.clearReadOnlyFields();
          newId = ClientDAOFactory.getInstance().getDAO(ActivityCodeType.class).createWithTransactionAndOptions(codeType, txId, null);
        }
        else
        {
          this.removeSecureCodeFlag(codeType);
          // When SequenceNum is the only one of these four fields changed, the update carries
          // ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID as its WBS context instead of the project WBS
          // set above.
          if (codeType.isModified(ActivityCodeTypeDef.FLD_SequenceNum)
              && !codeType.isModified(ActivityCodeTypeDef.FLD_ActivityCodeType)
              && !codeType.isModified(ActivityCodeTypeDef.FLD_MaxCodeLength)
              && !codeType.isModified(ActivityCodeTypeDef.FLD_SecureCodeFlag))
          {
            codeType.setWbsContextId(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID);
          }

          ClientDAOFactory.getInstance().getDAO(ActivityCodeType.class).updateWithTransactionAndOptions(codeType, txId, null);
        }
        newToOldIds.put(newId, oldId);
        // tempToRealCodeTypeIds is what saveActivityCodes reads to relink new codes.
        tempToRealCodeTypeIds.put(oldId, newId);
      }
    }
    return updatedBOs;
  }

  private void deleteActivityCodeTypes(final PSessionCommands session, final RemoteDataStore store, final RemoteTXId txId)
      throws PhoenixException
  {
    final Set<ActivityCodeType> deletedCodeTypes = store.getDeletedBusinessObjects(ActivityCodeType.class);
    if (deletedCodeTypes != null)
    {
      final List<ObjectId> idsToBeDeleted = new ArrayList<ObjectId>();
      for (final ActivityCodeType codeType : deletedCodeTypes)
      {
        // Only ids above zero are sent, because temporaries deleted before ever being saved have
        // nothing to remove. All deletions go in one DAO call.
        if (codeType.getObjectId().toInteger().intValue() > 0)
        {
          idsToBeDeleted.add(codeType.getObjectId());
        }

      }
      if (idsToBeDeleted.size() > 0)
      {
        final ObjectId[] objs = new ObjectId[idsToBeDeleted.size()];
        ClientDAOFactory.getInstance().getDAO(ActivityCodeType.class)
            .deleteWithTransactionAndOptions(session, idsToBeDeleted.toArray(objs), txId, null);
      }
    }
  }

  private void deleteActivityCodes(final PSessionCommands session, final RemoteDataStore store, final RemoteTXId txId)
      throws PhoenixException
  {
    final Set<ActivityCode> deletedCodes = store.getDeletedBusinessObjects(ActivityCode.class);
    if (deletedCodes != null)
    {
      final List<ObjectId> idsToBeDeleted = new ArrayList<ObjectId>();
      for (final ActivityCode codeValue : deletedCodes)
      {
        // As for code types, only stored ids are collected, and they are deleted in one batch.
        if (codeValue.getObjectId().toInteger().intValue() > 0)
        {
          idsToBeDeleted.add(codeValue.getObjectId());
        }
      }
      if (idsToBeDeleted.size() > 0)
      {
        final ObjectId[] objs = new ObjectId[idsToBeDeleted.size()];
        ClientDAOFactory.getInstance().getDAO(ActivityCode.class)
            .deleteWithTransactionAndOptions(session, idsToBeDeleted.toArray(objs), txId, null);
      }
    }
  }

}

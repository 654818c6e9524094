package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.server.ServerSession;

import java.util.List;

/**
 * Mediates the integrating of Project objects by setting the projwbs type
 * appropriately.
 * 
 * @see BusinessObjectMediator
 */
public class ProjectMediator extends BusinessObjectMediator
{

  /**
   * Load a PrmRowSet containing mediated "project" data as defined by the
   * provided arguements.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object whose definition is used for the
   *          field list; projects are mediated data loaded from the Projwbs
   *          table
   * @param aIntgFieldName The integration names of the fields to be loaded
   * @param sWhereClause The select criteria
   * @param sOrderBy The order by clause
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @return Integration record PrmRowSet as defined by the call load request
   * @throws ServerException
   */
  PrmRowSet loadProjects(
    ServerSession session,
    String sBOName,
    String[] aIntgFieldName,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    PrmRowSet rowSet = null;
    BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

    // setup the filter
    String sFilter = "";

    if (sWhereClause != null && sWhereClause.length() > 0)
    {
      // Parentheses keep any "or" in the caller's criteria from binding to the project conditions
      // appended below.
      sFilter = "(" + sWhereClause + ") and ";
    }

    // Restricts the rows to project rows of Projwbs with no original id.
    sFilter += "ProjectFlag = 'Y' "
      + "and ProjectProjectFlag = 'Y' "
      + "and ProjectOriginalId is null ";

    String etlProjectFilter = getEtlIncrementalFilter();
    if (etlProjectFilter != null && aIntgFieldName != null)
    {
      for (int i = 0; i < aIntgFieldName.length; i++)
      {
        if ("ADD_ETL_INCR_FILTER".equals(aIntgFieldName[i]))
        {
          StringBuilder sb = new StringBuilder(etlProjectFilter);
          if (sFilter.trim().length() > 0)
          {
            sb.append(" and (");
            sb.append(sFilter);
            sb.append(')');
          }
          sFilter = sb.toString();

          // Drops only the first marker entry so it is not sent as a field name. For example,
          // ["A", "ADD_ETL_INCR_FILTER", "B"] with i = 1 becomes ["A", "B"]: the first copy takes
          // index 0, the second takes indexes 2 onward.
          String[] newIntgFieldName = new String[aIntgFieldName.length - 1];
          if (i > 0)
          {
            System.arraycopy(aIntgFieldName, 0, newIntgFieldName, 0, i);
          }
          if (i < aIntgFieldName.length - 1)
          {
            System.arraycopy(
              aIntgFieldName,
              i + 1,
              newIntgFieldName,
              i,
              aIntgFieldName.length - i - 1);
          }
          aIntgFieldName = newIntgFieldName;
          break;
        }
      }
    }

    // The order by clause must be appended after the ETL wrapping above; otherwise it would end up
    // inside the parentheses.
    if (sOrderBy != null && !sOrderBy.equals(""))
    {
      sFilter += " order by " + sOrderBy;
    }

    // setup the field list (add key fields if they are not present in the
    // incoming aIntgFieldName)
    // add UDF integration names
    String[] webNonCodeFields = toUdfIntegrationNames(aIntgFieldName);
    String sFieldNames = toSchemaFieldList(boDef, "Projwbs", webNonCodeFields);

    // load the mediated project
    rowSet = ReqMgrFactory.getReqMgr().getObjects(
      session.getPRequest(opts, txId),
      "Projwbs",
      sFieldNames,
      sFilter);

    // Rename UDF columns
    renameUdfColumns(rowSet, aIntgFieldName);

    return rowSet;
  }

  /**
   * Load a PrmRowSet containing mediated "project" data as defined by the
   * caller.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object to be loaded; projects are mediated
   *          data loaded from the Projwbs table
   * @param aIntgFieldName The integration names of the fields to be loaded
   * @param sWhereClause The select criteria
   * @param sOrderBy The order by clause
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @return Integration record PrmRowSet as defined by the load request
   * @throws ServerException
   */
  @Override
  public PrmRowSet load(
    ServerSession session,
    String sBOName,
    String[] aIntgFieldName,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    // split the requested fields into main fields and code fields
    List<String> mainFields = null;
    List<String> codeFields = null;
    // partitionFields fills three slots: main fields at 0 and code fields at 2. Slot 1 is not used
    // by this mediator.
    List<String>[] filterResults = new List[3];
    partitionFields(aIntgFieldName, filterResults);
    codeFields = filterResults[2];
    mainFields = filterResults[0];

    // Get all of the fields that are not code
    String[] aNonCodeField = mainFields.toArray(new String[mainFields.size()]);

    PrmRowSet projRowSet;
    try
    {
      // load the mediated project
      projRowSet = loadProjects(session, sBOName, aNonCodeField, sWhereClause, sOrderBy, opts, txId);

      // Now load the Project Codes for the Projects found above
      if (projRowSet == null || projRowSet.size() == 0)
      {
        return projRowSet;
      }
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }

    if (codeFields != null && codeFields.size() > 0)
    {
      String[] aCodeField = codeFields.toArray(new String[codeFields.size()]);
      // The {0} placeholder is passed to getObjectsForIds together with the ProjectId values of
      // the loaded projects.
      String sFilter = "ProjectId in ({0}) and "
        + buildCodeIdClause("ProjectCodeTypeId", aCodeField);

      String sFieldNames = "ProjectId, ProjectCodeTypeId, ProjectCodeId";
      // ShortName is fetched only when a code value field was requested.
      if (hasCodeValueField(aCodeField))
      {
        sFieldNames += ", ShortName";
      }
      PrmRowSet codeRowSet = getObjectsForIds(
        session.getPRequest(null, txId),
        "ProjectProjectCode",
        sFieldNames,
        sFilter,
        getColumnFilters(projRowSet, "ProjectId"));

      applyCodeValues(
        projRowSet,
        codeRowSet,
        aCodeField,
        "ProjectId",
        "ProjectCodeTypeId",
        "ProjectCodeId",
        "ShortName");
    }

    return projRowSet;
  }

  ObjectId[] createProjectRows(
    ServerSession session,
    String sBOName,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    try
    {
      // Incoming key columns are removed before creation. The returned keys come from the create
      // result instead.
      rowSet.removeColumn("ProjectId");
      rowSet.removeColumn("WbsId");

      int fldIndex = rowSet.getColumnIndex("ProjwbsType");
      // A column index below 1 means the column is absent, so it is added as an ENUM field.
      if (fldIndex <= 0)
      {
        fldIndex = rowSet.appendField("ProjwbsType", FieldType.getSQLType(FieldType.ENUM));
      }

      rowSet.beforeFirst();
      while (rowSet.next())
      {
        // Every row is forced to the PROJECT type, whatever value it arrived with.
        rowSet.updateString(fldIndex, ProjwbsType.PROJECT.toString());
        defaultStrategicPriority(rowSet);
      }
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }

    // create returns WBS ids, one per row in row order. These are mapped to project ids so callers
    // get project keys at the same positions.
    ObjectId[] wbsIds = super.create(session, "Projwbs", rowSet, opts, txId);
    return getProjIdsForWbs(session, wbsIds, txId);
  }

  /**
   * Create mediated "project" data from the supplied PrmRowSet.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object for the rowSet (ignored)
   * @param rowSet The rowSet to be used to create new mediated project rows
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @return an optional array of created key ObjectIds, one for each row.
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#create
   */
  @Override
  public ObjectId[] create(
    ServerSession session,
    String sBOName,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    try
    {
      applyUdfMetadata(session, rowSet);
      // Code columns must be split off before createProjectRows, which removes ProjectId and
      // creates the rows against Projwbs.
      PrmRowSet codeRowSet = extractCodeRows(
        rowSet,
        "ProjectId",
        "ProjectCodeTypeId",
        "ProjectCodeId",
        true);
      ObjectId[] keyIds = createProjectRows(session, sBOName, rowSet, opts, txId);

      // create any associated code records using parent key
      if (codeRowSet != null)
      {
        int iColKey = codeRowSet.findColumn("ProjectId");
        if (iColKey <= 0)
        {
          iColKey = codeRowSet.appendField("ProjectId", FieldType
            .getSQLType(FieldType.OBJECTID));
        }
        // index$$ holds the 1-based position of the parent row. For example, index$$ = 3 takes its
        // key from keyIds[2].
        int iColIndex = codeRowSet.findColumn("index$$");
        codeRowSet.beforeFirst();
        while (codeRowSet.next())
        {
          int iRow = codeRowSet.getInt(iColIndex);
          codeRowSet.updateInt(iColKey, keyIds[iRow - 1].getPrimaryKeyValue());
        }

        // The helper column is removed so it is not sent as a field of ProjectProjectCode.
        codeRowSet.removeColumn(iColIndex);

        try
        {
          createInBatches(session, "ProjectProjectCode", codeRowSet, 512, opts, txId);
        }
        catch (BatchException e)
        {
          // Code row errors are mapped back to the parent project rows before the exception is
          // rethrown.
          mapBatchErrors(e, "ProjectId", rowSet, codeRowSet);
          throw e;
        }
      }

      return keyIds;
    }
    catch (MultipartObjectIdException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
  }

  /**
   * Update given project information in rowSet, filling in the root wbs id of
   * each project.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object for the rowSet (ignored)
   * @param rowSet The rowSet to be used to update existing mediated project
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#update
   */
  void updateWithRootWbsId(
    ServerSession session,
    String sBOName,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    BatchException batchException = null;

    // When BATCH_PROCESS_ALL_RECORDS is true, per-row failures are collected and thrown together
    // after the loop. Otherwise the first failure is thrown at once.
    boolean processAllRecords = false;
    if (opts != null)
    {
      Object opt = opts.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
      if (opt != null && opt instanceof Boolean)
      {
        processAllRecords = ((Boolean) opt).booleanValue();
      }
    }

    // ProjectFlag = 'Y' limits the lookup to project rows, so each ProjectId resolves to its root
    // WBS row.
    String sFilter = buildKeyClause(rowSet, "ProjectId") + " and ProjectFlag = 'Y' ";
    PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(
      session.getPRequest(opts, txId),
      "Projwbs",
      "ProjectId, WbsId",
      sFilter);

    try
    {
      PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(rs);
      keyColumn.setKeyColumn("ProjectId");

      int iRootWbsIdCol = rs.getColumnIndex("WbsId");
      int iProjIdCol = rowSet.getColumnIndex("ProjectId");
      int iWbsIdCol = rowSet.getColumnIndex("WbsId");

      if (iWbsIdCol <= 0)
      {
        iWbsIdCol = rowSet.appendField("WbsId", FieldType.getSQLType(FieldType.OBJECTID));
      }

      // index is the 0-based row position recorded with each batch failure.
      int index = -1;
      rowSet.beforeFirst();
      while (rowSet.next())
      {
        index++;
        try
        {
          int iProjId = rowSet.getInt(iProjIdCol);
          int iRow = keyColumn.findRowByKey(iProjId);
          // findRowByKey gives a positive row number only when the project was loaded above.
          if (iRow > 0)
          {
            rs.absolute(iRow);
            rowSet.updateInt(iWbsIdCol, rs.getInt(iRootWbsIdCol));
            defaultStrategicPriority(rowSet);
          }
          else
          {
            throw new MediatorException("Failed to find the project " + iProjId);
          }
        }
        catch (ServerException e)
        {
          if (processAllRecords == false)
          {
            throw e;
          }
          batchException = BatchException.addBatchException(batchException, e, index);
        }
      }
      // If any row failed, the exception is thrown here and super.update is never reached, so no
      // project is updated.
      if (batchException != null)
      {
        throw batchException;
      }

    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
    super.update(session, "Projwbs", rowSet, opts, txId);
  }

  /**
   * Update given project information in rowSet
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object for the rowSet (ignored)
   * @param rowSet The rowSet to be used to update existing mediated project
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#update
   */
  @Override
  public void update(
    ServerSession session,
    String sBOName,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    try
    {
      applyUdfMetadata(session, rowSet);

      // ensure the projwbs_type is set for projects (may not have been
      // included in rowSet being integrated)
      setProjwbsType(rowSet, ProjwbsType.PROJECT.toString());

      PrmRowSet codeRowSet = extractCodeRows(
        rowSet,
        "ProjectId",
        "ProjectCodeTypeId",
        "ProjectCodeId",
        false);

      // now update the project information (must do before code rows since ids
      // are needed from master rows)
      updateWithRootWbsId(session, sBOName, rowSet, opts, txId);

      //Check the actuals flag field of this project.
      if (!isActualSyncDisabled() && hasColumn(rowSet, ProjectDef.PROJECT_DEF.getFieldName(ProjectDef.ID_ProjectActualThisPeriod)))
      {
        rowSet.beforeFirst();
        while (rowSet.next())
        {
          if ("Y".equals(rowSet.getString(ProjectDef.PROJECT_DEF.getFieldName(ProjectDef.ID_ProjectActualThisPeriod))))
          {
            //Sync this project's actual this period added from another application to activity and cost
            new ProjectJobMediator().createJob(session, JobProperties.getSyncActualThisPeriodJobProperties(
              new ObjectId[]{
                new ObjectId(rowSet.getInt(ProjectDef.PROJECT_DEF.getFieldName(ProjectDef.ID_ProjectId)))
              }));
          }
        }
      }

      // Without code columns there is nothing more to update.
      if (codeRowSet == null)
      {
        return;
      }

      String sFilter = buildKeyClause(codeRowSet, "ProjectId") + " and "
        + buildKeyClause(codeRowSet, "ProjectCodeTypeId");

      PrmRowSet loadedRowSet = ReqMgrFactory.getReqMgr().getObjects(
        session.getPRequest(opts, txId),
        "ProjectProjectCode",
        "ProjectId, ProjectCodeTypeId, ProjectCodeId",
        sFilter);

      // From its use below, slot 0 holds code rows to update, slot 1 holds rows to create, and
      // slot 2 holds ObjectIds to delete.
      Object[] splitCodeRowSet = this.diffCodeRows(
        codeRowSet,
        loadedRowSet,
        "ProjectId",
        "ProjectCodeTypeId",
        "ProjectCodeId");

      // Tracks the set in progress so batch errors are mapped against the rowset that failed.
      PrmRowSet batchCodeRowSet = null;
      try
      {
        if (splitCodeRowSet[0] != null)
        {
          batchCodeRowSet = (PrmRowSet) splitCodeRowSet[0];
          updateInBatches(
            session,
            "ProjectProjectCode",
            (PrmRowSet) splitCodeRowSet[0],
            512,
            opts,
            txId);
        }
        if (splitCodeRowSet[1] != null)
        {
          batchCodeRowSet = (PrmRowSet) splitCodeRowSet[1];
          createInBatches(
            session,
            "ProjectProjectCode",
            (PrmRowSet) splitCodeRowSet[1],
            512,
            opts,
            txId);
        }
      }
      catch (BatchException e)
      {
        mapBatchErrors(e, "ProjectId", rowSet, batchCodeRowSet);
        throw e;
      }
      // Deletes run after updates and creates, outside the error mapping above.
      if (splitCodeRowSet[2] != null)
      {
        deleteInBatches(
          session,
          "ProjectProjectCode",
          (ObjectId[]) splitCodeRowSet[2],
          512,
          opts,
          txId);
      }

    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
  }

  /**
   * Delete specified project.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object to be deleted (ignored)
   * @param objId ObjectId to be deleted
   * @param repObjId Replacement ObjectId for related data
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#delete
   */
  @Override
  public void delete(
    ServerSession session,
    String sBOName,
    ObjectId objId,
    ObjectId repObjId,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    // map objId to wbsId
    ObjectId wbsId = getWbsIdForProject(session, objId, txId);
    // A project with no WBS row is skipped without error.
    if (wbsId == null)
    {
      return;
    }

    ObjectId repWbsId = getWbsIdForProject(session, repObjId, txId);
    super.delete(session, "Projwbs", wbsId, repWbsId, opts, txId);
  }

  /**
   * Delete specified list of projects.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object to be deleted (ignored)
   * @param aObjIds The list of ObjectIds to be deleted
   * @param repObjId Replacement ObjectId for related data
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#delete
   */
  @Override
  public void delete(
    ServerSession session,
    String sBOName,
    ObjectId[] aObjIds,
    ObjectId repObjId,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    // map all objIds to their corresponding wbsIds and drop null values
    ObjectId[] wbsIds = getWbsIdsForProjects(session, aObjIds, txId);
    if (wbsIds == null)
    {
      return;
    }

    // Projects with no WBS row come back as null entries and are dropped. For example, [w1, null,
    // w3] becomes [w1, w3].
    int iNullCount = 0;
    for (int i = 0; i < wbsIds.length; i++)
    {
      if (wbsIds[i] == null)
      {
        iNullCount++;
      }
    }
    if (iNullCount > 0)
    {
      // If every entry is null, nothing is deleted.
      if (wbsIds.length == iNullCount)
      {
        return;
      }

      // some matches were found - only attempt delete on wbsIds found
      ObjectId[] newWbsIds = new ObjectId[wbsIds.length - iNullCount];
      int iIndex = 0;
      for (int i = 0; i < wbsIds.length; i++)
      {
        if (wbsIds[i] != null)
        {
          newWbsIds[iIndex++] = wbsIds[i];
        }
      }
      wbsIds = newWbsIds;
    }

    ObjectId repWbsId = getWbsIdForProject(session, repObjId, txId);
    super.delete(session, "Projwbs", wbsIds, repWbsId, opts, txId);
  }

  /**
   * Returns false here, so actual-this-period sync jobs are created. Subclasses may override it to
   * suppress them.
   */
  protected boolean isActualSyncDisabled()
  {
    return false;
  }

  /**
   * Defaults the strategic priority of the current row to 500 when the
   * column is present but has no value.
   * 
   * @param rowSet
   */
  private void defaultStrategicPriority(PrmRowSet rowSet)
  {
    //Default the Strategic Priority 
    try
    {
      int iProjectStrategicPriorityCol = rowSet.getColumnIndex("ProjectStrategicPriority");
      // A column index below 1 means the rowset has no strategic priority column, and the row is
      // left unchanged.
      if (iProjectStrategicPriorityCol < 1) return;
      Object oValue = rowSet.getObject(iProjectStrategicPriorityCol);
      // Both Java null and PrmNull.NULL count as having no value.
      if (null == oValue || PrmNull.NULL.equals(oValue))
      {
        rowSet.updateInt(iProjectStrategicPriorityCol, 500);
      }
    }
    catch (PrmRowSetException ex)
    {
      // A rowset failure is only printed. The row keeps its value and processing continues.
      ex.printStackTrace();
    }
  }

  /**
   * @return Incremental Filter for ETL
   */
  @Override 
  String getEtlIncrementalFilter()
  {
    // Joins project rows to the ETL change table. loadProjects places this condition first when
    // the caller's field list contains ADD_ETL_INCR_FILTER.
    return "project.proj_id=etl_projectchanges.projectid";
  }
}

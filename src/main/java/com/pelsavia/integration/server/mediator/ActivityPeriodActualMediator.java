/*
 * Rejects activity period actual fields that don't fit the row's activity, then hands creation or
 * update to the base mediator. Both create and update run validateFieldScope first. Unless the
 * request is a CREATE_NEW or UPDATE_EXISTING import, validateFieldScope collects the activity ids
 * of rows that carry labor, non-labor or restricted fields. It then queries labor assignments,
 * non-labor assignments or milestone activities for those ids and maps each hit back to its data
 * row. Errors from all three checks gather in one BOFieldException, which is thrown once, so the
 * base call never runs when any check fails.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.integration.server.ServerSession;

import java.util.ArrayList;
import java.util.List;

public class ActivityPeriodActualMediator extends BusinessObjectMediator
{
  /**
   * Labor units and cost; these are flagged on rows whose activity has a LABOR resource
   * assignment.
   */
  private static final String[] laborFieldNames =
  {
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualWorkUnits),
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualWorkCost),
  };

  /**
   * Non-labor units and cost; these are flagged on rows whose activity has a NONLABOR resource
   * assignment.
   */
  private static final String[] nonLaborFieldNames =
  {
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualNonLaborUnits),
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualNonLaborCost),
  };

  /**
   * Every actual and value field that a milestone activity may not carry. It overlaps the two
   * lists above, so ActualWorkUnits on one row can draw both a labor error and a milestone error.
   */
  private static final String[] restrictedFieldNames =
  {
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualWorkUnits),
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualWorkCost),
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualNonLaborUnits),
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualNonLaborCost),
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActualMaterialCost),
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_EarnedValueLaborUnits),
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_PlannedValueLaborUnits),
  };

  @Override
  public ObjectId[] create(ServerSession session,
    String sBOName,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    // Validation runs before the base call, so a rejected row set throws before any object is
    // created.
    validateFieldScope(session, rowSet, opts, txId);

    return super.create(session, sBOName, rowSet, opts, txId);
  }

  @Override
  public void update(ServerSession session,
    String sBOName,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    // Same guard as create; a failing check stops the update before the base mediator sees the
    // rows.
    validateFieldScope(session, rowSet, opts, txId);

    super.update(session, sBOName, rowSet, opts, txId);
  }

  private void validateFieldScope(ServerSession session,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws PhoenixException
  {
    // Imports that create new or update existing objects skip this validation.
    if (opts != null)
    {
      String importOption =
        (String) opts.getOption(PRequestOptionItem.IMPORT_OPTION);

      // Putting the constant first keeps a missing or null option from throwing; such a request
      // goes through full validation.
      if ("CREATE_NEW".equals(importOption)
        || "UPDATE_EXISTING".equals(importOption))
      {
        return;
      }
    }

    // bfe is passed into and returned from each addFieldErrors call; it stays null when no check
    // finds a conflict.
    BOFieldException bfe = null;
    List<Object> activityIds = null;
    PrmRowSet assignmentSet = null;
    PrmRowSet activitySet = null;

    activityIds = findActivityIdsWithFields(rowSet, laborFieldNames);

    // An empty id list skips the query, so row sets without these fields cost no database lookup.
    if (activityIds != null && activityIds.size() > 0)
    {
      assignmentSet = loadAssignments(session, activityIds,
        ResourceType.LABOR, txId);

      bfe = addFieldErrors(bfe, assignmentSet, rowSet, laborFieldNames,
        " may only be set on the associated labor resource assignment's period actual business object.");
    }

    activityIds = findActivityIdsWithFields(rowSet, nonLaborFieldNames);

    if (activityIds != null && activityIds.size() > 0)
    {
      assignmentSet = loadAssignments(session, activityIds,
        ResourceType.NONLABOR, txId);

      bfe = addFieldErrors(bfe, assignmentSet, rowSet, nonLaborFieldNames,
        " may only be set on the associated non-labor resource assignment's period actual business object.");
    }

    activityIds = findActivityIdsWithFields(rowSet, restrictedFieldNames);

    if (activityIds != null && activityIds.size() > 0)
    {
      activitySet = loadMilestones(session, activityIds, txId);

      bfe = addFieldErrors(bfe, activitySet, rowSet, restrictedFieldNames,
        " is not applicable to activities of type 'MileStone'");
    }

    if (bfe != null)
    {
      throw bfe;
    }
  }

  /**
   * Adds a field error for every given field that is set on a data row whose
   * activity appears in the verification set.
   */
  private BOFieldException addFieldErrors(BOFieldException bfe,
    PrmRowSet verificationSet,
    PrmRowSet dataSet,
    String[] fields,
    String msg)
    throws PhoenixException
  {
    try
    {
      // Rewinds the cursor so every verification row is read, whatever its position was before.
      verificationSet.beforeFirst();

      PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(dataSet);

      // Keying on ActivityId lets each activity id returned by the query be located in the
      // incoming rows.
      keyColumn.setKeyColumn("ActivityId");

      while (verificationSet.next())
      {
        int activityId = verificationSet.getInt("ActivityId");

        int rowIndex = keyColumn.findRowByKey(activityId);

        // A result of 0 means no data row matched. Any other result is passed straight to
        // absolute, so positions are 1-based.
        if (rowIndex != 0)
        {
          dataSet.absolute(rowIndex);

          int startIndex = 0;

          // Each pass resumes one past the last hit. With laborFieldNames and both fields present,
          // the indexes go 0, then 1, then -1 ends the loop. With only ActualWorkCost present, the
          // first call returns 1 and the next starts at 2 and returns -1.
          for (startIndex = indexOfSetField(dataSet, fields, 0);
            startIndex != -1;
            startIndex = indexOfSetField(dataSet, fields, startIndex + 1))
          {
            // The message is prefixed with the field name, so each error reads as a full sentence
            // about that field.
            bfe = BOFieldException.addFieldError(bfe,
              fields[startIndex],
              fields[startIndex] + msg);
          }
        }
      }

      return bfe;
    }
    catch (PrmRowSetException e)
    {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private PrmRowSet loadAssignments(
    ServerSession session, List<Object> activityIds, ResourceType type,
    RemoteTXId txId)
    throws PhoenixException
  {
    try
    {
      // The OR clause over the collected ids is narrowed below to one resource type.
      StringBuffer whereClause = new StringBuffer(SQLStatementUtil.getKeyORClause(
        "ActivityId", activityIds));

      whereClause.append(" and ResourceType = '");
      // The enum is appended through its string form, inside single quotes, as a literal to
      // compare against.
      whereClause.append(type);
      whereClause.append("'");

      return load(session, AssignmentDef.ASSIGNMENT_BO_NAME, new String[]
        {
          "ActivityObjectId",
          "ResourceAssignmentObjectId"
        }, whereClause.toString(), null, null, txId);
    }
    catch (ServerException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  private List<Object> findActivityIdsWithFields(PrmRowSet rowSet, String[] fields)
    throws PhoenixException
  {
    // The list holds one entry per matching row, so rows sharing an activity add that id more than
    // once. It is empty rather than null when nothing matches.
    List<Object> activityList = new ArrayList<Object>();

    try
    {
      rowSet.beforeFirst();

      while (rowSet.next())
      {
        // Any one of the fields is enough, and the row's activity id is added once no matter how
        // many fields it carries.
        if (indexOfSetField(rowSet, fields, 0) != -1)
        {
          activityList.add(rowSet.getObject(
            ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(ActivityPeriodActualDef.ID_ActivityId)));
        }
      }

      return activityList;
    }
    catch (PrmRowSetException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  private PrmRowSet loadMilestones(ServerSession session,
    List<Object> activityIds, RemoteTXId txId)
    throws PhoenixException
  {
    try
    {
      StringBuffer whereClause = new StringBuffer(SQLStatementUtil.getKeyORClause(
        "ActivityId", activityIds));

      // The parentheses keep the OR inside the AND. Without them, AND binds tighter, and every
      // FINISH_MILESTONE activity would match whatever its id.
      whereClause.append(" and (ActivityType = '");
      whereClause.append(ActivityType.MILESTONE);
      whereClause.append("' or ActivityType = '");
      whereClause.append(ActivityType.FINISH_MILESTONE);
      whereClause.append("')");

      return load(session, ActivityDef.ACTIVITY_BO_NAME, new String[]
        {
          "ActivityId"
        }, whereClause.toString(), null, null, txId);
    }
    catch (ServerException e)
    {
      throw new PhoenixException(e.getMessage());
    }
  }

  /**
   * Returns the index of the first field from startIndex on that is present
   * in the current row, or -1 if there is none.
   */
  private int indexOfSetField(PrmRowSet rowSet, String[] fields, int startIndex)
    throws PrmRowSetException
  {
    // A field counts as set only when hasColumn reports it for the current row.
    for (int i = startIndex; i < fields.length; i++)
    {
      if (hasColumn(rowSet, fields[i]))
        return i;
    }
    return -1;
  }

  /**
   * Join condition for incremental ETL that ties taskfin rows to etl_projectchanges through the
   * project id.
   */
  @Override
  String getEtlIncrementalFilter()
  {
    return "taskfin.proj_id=etl_projectchanges.projectid";
  }
}

/*
 * Validates activity code assignments as they are saved. On an update it rejects any change to the
 * code type and checks that a changed code value belongs to the assignment's type. When called by
 * CreateEngine it instead checks that the code type's scope allows the activity's project. Code
 * rows and code type rows are each cached per engine instance, keyed by id, so several rows with
 * the same id cost one query. IO and row set failures are rethrown wrapped in PhoenixException.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Update engine for ActivityActivityCode objects.
 * <p/>
 * Validates the code type and the scope of activity code assignments.
 */

public class ActivityActivityCodeUE extends UpdateEngineImpl
{
  /**
   * Maps a code id to its actvcode row, which holds the code's type id; entries stay for the life
   * of this engine and are never refreshed.
   */
  private final Map<Object, PrmRowSet> activityCodeRowSets = new HashMap<Object, PrmRowSet>();
  /**
   * Maps a code type id to its actvtype row with scope and owning project; filled only when called
   * by CreateEngine.
   */
  private final Map<Object, PrmRowSet> codeTypeRowSets = new HashMap<Object, PrmRowSet>();
      
  /*
   * Constructor that takes a PTransaction object.
   */
  public ActivityActivityCodeUE(PTransaction pTran)
  {
    super(pTran);
  }

  //Overrides the method in the base-class to add extra fields
  @Override
  protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
  {
    // These fields are added whether or not they changed, because the validations below read all
    // of them.
    fieldSet.add(ActivityActivityCodeDef.FLD_ActivityCodeTypeId);
    fieldSet.add(ActivityActivityCodeDef.FLD_ProjectId);
    fieldSet.add(ActivityActivityCodeDef.FLD_ActivityCodeTypeScope);      
    fieldSet.add(ActivityActivityCodeDef.FLD_ActivityCodeTypeProjectId);      
    fieldSet.add(ActivityActivityCodeDef.FLD_ActivityCodeId);
    fieldSet.add(ActivityActivityCodeDef.FLD_ActivityId);
  }

  //Overrides the method in the base-class to perform validation for fields
  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
    throws PhoenixException
  {
    // Base validation runs first so its errors and these accumulate in the same exception.
    bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

    try
    {
      // A new assignment only gets the scope check; an existing one gets the immutability and
      // type-match checks.
      if (!calledByCreateEngine)
      {
        if (bo.isFieldChanged(ActivityActivityCodeDef.ID_ActivityCodeTypeId))
        {
          // Marks the error on the type field without stopping, so later checks can still add
          // errors.
          bfe = BOFieldException.addFieldError(bfe, ActivityActivityCodeDef.FLD_ActivityCodeTypeId,
            "Cannot modify the type of an existing code assignment");
        }
        
        // A value-only change is verified against the database, since the new code must share the
        // assignment's existing type.
        if (bo.isFieldChanged(ActivityActivityCodeDef.ID_ActivityCodeId))
          bfe = validateCodeTypeMatch(bfe, bo);
      }
      else
      {
        bfe = validateCodeTypeScope(bfe, bo);
      }
    }
    catch (IOException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
    catch (PrmRowSetException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
    return bfe;
  }

  /*
   * Checks that the assigned code value belongs to the assignment's
   * activity code type.
   */
  private BOFieldException validateCodeTypeMatch(BOFieldException bfe, BusinessObject bo) throws PhoenixException, IOException,
    BONotFoundException, PrmRowSetException
  {
    Object codeId = bo.getValue(ActivityActivityCodeDef.ID_ActivityCodeId);
    PrmRowSet rowSet = activityCodeRowSets.get(codeId);
    if (rowSet == null)
    {
      //Load the codeType for the Code
      rowSet = executeSelect("select actvcode.actv_code_type_id from actvcode where actvcode.actv_code_id = ?", Types.INTEGER, codeId);
      // An empty result means the code id no longer exists, which is a hard failure rather than a
      // field error.
      if ((rowSet == null) || (rowSet.size() == 0))
        throw new BONotFoundException(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF,
          "Unable to load the code type for the code value");
      activityCodeRowSets.put(codeId, rowSet);
    }
    // A cached rowset may be read again for later rows, so its cursor is reset before reading
    // column 1.
    rowSet.first();
    // Column 1 is the code's type id, so code 7 of type 3 placed on an assignment of type 5 fails.
    if (rowSet.getInt(1) != bo.getInt(ActivityActivityCodeDef.ID_ActivityCodeTypeId))
    {
      String sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.ActivityCodeValueFromWrongType",
        new String[] { bo.getString(ActivityActivityCodeDef.ID_ActivityCodeId),
          bo.getString(ActivityActivityCodeDef.ID_ActivityCodeTypeId) });
      bfe = BOFieldException.addFieldError(bfe, ActivityActivityCodeDef.FLD_ActivityCodeTypeId, sError);
    }
    return bfe;
  }

  /*
   * Checks that the scope of the code type allows the assignment in the
   * activity's project.
   */
  private BOFieldException validateCodeTypeScope(BOFieldException bfe, BusinessObject bo) throws PhoenixException, IOException,
    BONotFoundException, PrmRowSetException, BusinessRuleException
  {
    ActivityCodeTypeScope codeTypeScope;
    int codeTypeProjId;
    // On create, scope and owning project are read from actvtype, cached per code type id;
    // otherwise they come from the object's own fields.
    if (this.calledByCreateEngine)
    {
      Object codeTypeId = bo.getValue(ActivityActivityCodeDef.ID_ActivityCodeTypeId);
      PrmRowSet rowSet = codeTypeRowSets.get(codeTypeId);
      if (rowSet == null)
      {
        //Load the codeType Scope and projectId
        rowSet = executeSelect("select actvtype.actv_code_type_scope, actvtype.proj_id from actvtype where actvtype.actv_code_type_id = ?",
            4, codeTypeId);
        if ((rowSet == null) || (rowSet.size() == 0))
          throw new BONotFoundException(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
            "Unable to load the associated activity code type");
        codeTypeRowSets.put(codeTypeId, rowSet);
      }
      // Column 1 is the scope text and column 2 the owning project id, matching the select list.
      rowSet.first();
      codeTypeScope = ActivityCodeTypeScope.getActivityCodeTypeScope(rowSet.getString(1));
      codeTypeProjId = rowSet.getInt(2);
    }
    else
    {
      codeTypeScope = ActivityCodeTypeScope.getActivityCodeTypeScope(bo.getString(ActivityActivityCodeDef.ID_ActivityCodeTypeScope));
      codeTypeProjId = bo.getInt(ActivityActivityCodeDef.ID_ProjectId);
    }
    // A GLOBAL type passes with no check; PROJECT needs identical project ids; any other scope
    // needs the activity's project inside the type's EPS hierarchy.
    if (codeTypeScope != ActivityCodeTypeScope.GLOBAL)
    {
      if (codeTypeScope == ActivityCodeTypeScope.PROJECT)
      {
        //codeType should belong to project
        if (codeTypeProjId != bo.getInt(ActivityActivityCodeDef.ID_ProjectId))
        {
          String sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.InvalidProjectSpecificActivityCodeValue",
            new String[] { bo.getString(ActivityActivityCodeDef.ID_ActivityCodeId),
              bo.getString(ActivityActivityCodeDef.ID_ActivityId) });
          bfe = BOFieldException.addFieldError(bfe, ActivityActivityCodeDef.FLD_ActivityCodeTypeScope, sError);
        }
      }
      else
      {
        //codeType should be available in activity's EPS.
        if (!engineUtils.isProjectInEPSHierarchy(getPTransaction(), new ObjectId(codeTypeProjId), new ObjectId(bo.getInt(ActivityActivityCodeDef.ID_ProjectId))))
        {
          String sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.InvalidEPSSpecificActivityCodeValue",
            new String[] { bo.getString(ActivityActivityCodeDef.ID_ActivityCodeId),
              bo.getString(ActivityActivityCodeDef.ID_ActivityId) });
          bfe = BOFieldException.addFieldError(bfe, ActivityActivityCodeDef.FLD_ActivityCodeTypeScope, sError);
        }
      }
    }
    return bfe;
  }
}

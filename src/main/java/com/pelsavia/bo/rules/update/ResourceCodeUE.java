package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * UpdateEngine class Resource Code objects
 */
public class ResourceCodeUE
    extends UpdateEngineImpl
{
  /**
   * Cache of code-type rows keyed by type id, filled only on the sync path; entries live as long
   * as this engine, so a type changed in between is not re-read.
   */
  Map<Object, PrmRowSet> typeRowSets = new HashMap<Object, PrmRowSet>();
  /**
   * Cache of parent-code rows keyed by parent id, read by validateParentCode; same lifetime as
   * typeRowSets.
   */
  Map<Object, PrmRowSet> parentRowSets = new HashMap<Object, PrmRowSet>();

  public ResourceCodeUE(PTransaction pTran) throws PhoenixException {
    super(pTran);
  }

  @Override
  protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
  {
    // A change to the code type pulls in both the type id and the max length, because it triggers
    // both the parent check and the length check.
    if (bo.isFieldChanged(ResourceCodeDef.ID_ResourceCodeTypeId)) {
      fieldSet.add(ResourceCodeDef.FLD_MaxCodeLength);
      fieldSet.add(ResourceCodeDef.FLD_ResourceCodeTypeId);
    }
    if (bo.isFieldChanged(ResourceCodeDef.ID_ResourceCodeShortName)) {
      fieldSet.add(ResourceCodeDef.FLD_MaxCodeLength);
    }
    if (bo.isFieldChanged(ResourceCodeDef.ID_ParentResourceCodeId)) {
      fieldSet.add(ResourceCodeDef.FLD_ResourceCodeTypeId);
    }
  }

  /**
   * performFieldValidationRow Validate the Resource Code
   */
  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject bo,
                                                      boolean bUserChanged,
                                                      BOFieldException bfe) throws
      PhoenixException
  {
    // Call the base implementation first.
    bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
    // Outside sync, a change to the code type re-runs both checks even when the parent and the
    // short name are unchanged, since both depend on it; under sync only direct changes to the
    // parent and the short name are checked.
    if (!isSyncService()) {
      if (bo.isFieldChanged(ResourceCodeDef.ID_ResourceCodeTypeId)) {
        bfe = validateParentCode(bo, bfe);
        bfe = validateCodeValue(bo, bfe, bo.getString(ResourceCodeDef.ID_ResourceCodeShortName));
      }
      else {
        if (bo.isFieldChanged(ResourceCodeDef.ID_ParentResourceCodeId)) {
          bfe = validateParentCode(bo, bfe);
        }
        if (bo.isFieldChanged(ResourceCodeDef.ID_ResourceCodeShortName)) {
          bfe = validateCodeValue(bo, bfe, bo.getString(ResourceCodeDef.ID_ResourceCodeShortName));
        }
      }
    }
    else {
      if (bo.isFieldChanged(ResourceCodeDef.ID_ParentResourceCodeId)) {
        bfe = validateParentCode(bo, bfe);
      }
      if (bo.isFieldChanged(ResourceCodeDef.ID_ResourceCodeShortName)) {
        bfe = validateCodeValue(bo, bfe, bo.getString(ResourceCodeDef.ID_ResourceCodeShortName));
      }
    }

    return bfe;
  }

  /**
   * validateCodeValue
   * Validate that the length of code value does not exceed the
   * maximum length specified in the Resource Code Type
   */
  private BOFieldException validateCodeValue(BusinessObject bo, BOFieldException bfe, String codeValue) throws PhoenixException,
      BONotFoundException
  {
    try {
      // Null or whitespace-only values fall to the else branch and get the "non-empty" error; the
      // length test itself counts untrimmed characters.
      if (codeValue != null && codeValue.trim().length() > 0) {
        if (!isSyncService()) {
          // Outside sync the limit comes from the max code length on the row itself, which
          // addExtraFields makes sure is fetched.
          int maxCodeValueLength = bo.getInt(ResourceCodeDef.ID_MaxCodeLength);
          if (codeValue.length() > maxCodeValueLength) {
            bfe = BOFieldException.addFieldError(bfe,
                                                 ResourceCodeDef.FLD_ResourceCodeShortName,
                                                 new StringBuffer("Code Value cannot exceed the maximum length of ").append(maxCodeValueLength).append(
                " specified in the code type").toString());
          }

        }
        else {
          // Under sync the limit is read from rcattype for the row's code type, once per type id
          // per engine.
          Object value = bo.getObject(ResourceCodeDef.ID_ResourceCodeTypeId);
          PrmRowSet rowSet = typeRowSets.get(value);
          if (rowSet == null) {
            rowSet = executeSelect("select rcattype.rsrc_catg_short_len from rcattype where rcattype.rsrc_catg_type_id = ?",
                                   Types.INTEGER, value);
            // A missing type is an error for the whole operation rather than a field error.
            if (rowSet == null || rowSet.size() == 0)
              throw new BONotFoundException(ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
                                            "Unable to load the associated resource code type");
            typeRowSets.put(value, rowSet);
          }
          // Rewinds the row set, which may come from the cache and may already have been read.
          rowSet.first();
          // For example, with a limit of 4, the value "ABCDE" (5 characters) adds one field error
          // and "ABCD" passes.
          int maxCodeValueLength = rowSet.getInt(1);
          if (codeValue.length() > maxCodeValueLength) {
            bfe = BOFieldException.addFieldError(bfe,
                                                 ResourceCodeDef.FLD_ResourceCodeShortName,
                                                 new StringBuffer("Code Value cannot exceed the maximum length of ").append(maxCodeValueLength).append(
                " specified in the code type").toString());
          }
        }
      }
      else {
        bfe = BOFieldException.addFieldError(bfe, ResourceCodeDef.FLD_ResourceCodeShortName,
                                             "Code should have a non-empty value");
      }
      return bfe;
    }
    catch (IOException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
    catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }


  /**
   * validateParentCode
   * Validate that parent code when specified is of the same type
   */
  private BOFieldException validateParentCode(BusinessObject bo, BOFieldException bfe) throws PhoenixException, BONotFoundException
  {
    try {
      // No parent means a root code, so there is nothing to check and bfe comes back unchanged.
      Object parentCodeId = bo.getObject(ResourceCodeDef.ID_ParentResourceCodeId);
      if (parentCodeId != null) {
        PrmRowSet rowSet = parentRowSets.get(parentCodeId);
        if (rowSet == null) {
          // Loads the parent's own type id once per parent id; a parent id that does not exist
          // throws instead of adding a field error.
          rowSet = executeSelect("select rcatval.rsrc_catg_type_id from rcatval where rcatval.rsrc_catg_id = ?",
                                 Types.INTEGER, parentCodeId);
          if (rowSet == null || rowSet.size() == 0)
            throw new BONotFoundException(ResourceCodeDef.RESOURCECODE_DEF,
                                          "Unable to load the parent resource code");
          parentRowSets.put(parentCodeId, rowSet);
        }
        rowSet.first();
        // The parent must have the same type id as this code; otherwise an error naming
        // the parent's type and the parent id is added.
        if (rowSet.getInt(1) != bo.getInt(ResourceCodeDef.ID_ResourceCodeTypeId)) {
          bfe = BOFieldException.addFieldError(bfe, ResourceCodeDef.FLD_ParentResourceCodeId,
                                               getPTransaction().getStringLocalizer().
                                               getFormattedLocalString("err.invalidresourcecodeparentype", new Object[] {rowSet.getObject(1), bo.getObject(ResourceCodeDef.ID_ParentResourceCodeId)}));

        }
      }
      return bfe;
    }
    catch (IOException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
    catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }

  }

}

/*
 * Validates activity code rows: a code's value must be non-blank and fit the length limit of its
 * code type, and a parent code must belong to the same code type as the child. addExtraFields asks
 * for companion fields whenever the type, value or parent changes, so that
 * performFieldValidationRow can read them from the business object. Outside an import the length
 * limit is read from the object itself. During an import it is queried from the code type table
 * instead. The parent's type is always queried from the activity code table, and query results are
 * cached per id on this engine instance so repeated rows reuse one query.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The ActivityCodeUE defines functionality specific to the ActivityCode
 * business object.
 */
public class ActivityCodeUE extends UpdateEngineImpl
{
    // Field indexes: 1 max code length, 3 parent code id, 4 code type id, 7 code value
    Map<Object, PrmRowSet> codeTypeRowSets = new HashMap<Object, PrmRowSet>();
    /**
     * Holds the single-column rowset with a parent code's type id, keyed by the parent code id;
     * validateParentCode fills and reuses it for the life of this engine, while codeTypeRowSets
     * plays the same role for code type length limits during import only.
     */
    Map<Object, PrmRowSet> parentCodeRowSets = new HashMap<Object, PrmRowSet>();

    public ActivityCodeUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // A type change needs the max length and the parent id loaded, because validation then
        // rechecks both the value and the parent against the new type.
        if (bo.isFieldChanged(ActivityCodeDef.ID_ActivityCodeTypeId))
        {
            fieldSet.add(ActivityCodeDef.FLD_MaxCodeLength);
            fieldSet.add(ActivityCodeDef.FLD_ParentActivityCodeId);
        }

        // A changed code value only needs the max length for the length check.
        if (bo.isFieldChanged(ActivityCodeDef.ID_ShortName))
        {
            fieldSet.add(ActivityCodeDef.FLD_MaxCodeLength);
        }
        // A changed parent needs this code's type id so the parent's type can be compared with it.
        if (bo.isFieldChanged(ActivityCodeDef.ID_ParentActivityCodeId))
        {
            fieldSet.add(ActivityCodeDef.FLD_ActivityCodeTypeId);
        }
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo,
            boolean bUserChanged, BOFieldException bfe) throws PhoenixException
    {
        // Base validation runs first; each later check takes and returns the accumulated bfe, so
        // errors found earlier are kept.
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        //Validate the Code Value against the Code definition
        if (!isImporting())
        {
            //Revalidate the parent code and the code value if the code type changed.
            if (bo.isFieldChanged(ActivityCodeDef.ID_ActivityCodeTypeId))
            {
                // A new type can make an unchanged parent or unchanged value invalid, so both are
                // checked here whatever their own change flags say.
                bfe = validateParentCode(bo, bfe);
                bfe = validateCodeValue(bo, bfe, bo.getString(ActivityCodeDef.ID_ShortName));
            }
            else
            {
                if (bo.isFieldChanged(ActivityCodeDef.ID_ParentActivityCodeId))
                    bfe = validateParentCode(bo, bfe);
                
                if (bo.isFieldChanged(ActivityCodeDef.ID_ShortName))
                    bfe = validateCodeValue(bo, bfe, bo.getString(ActivityCodeDef.ID_ShortName));
            }
        }
        else
        {
            // During import a type change alone triggers no recheck; only a changed parent or a
            // changed value is validated.
            if (bo.isFieldChanged(ActivityCodeDef.ID_ParentActivityCodeId))
                bfe = validateParentCode(bo, bfe);
            
            if (bo.isFieldChanged(ActivityCodeDef.ID_ShortName))
                bfe = validateCodeValue(bo, bfe, bo.getString(ActivityCodeDef.ID_ShortName));
        }
        return bfe;
    }

    private BOFieldException validateCodeValue(BusinessObject bo,
            BOFieldException bfe, String codeValue) throws PhoenixException
    {
        // Null, empty or whitespace-only values fail with the non-empty error. The length test
        // uses the untrimmed string: with a limit of 4, "ABCD" passes, while "ABCDE" (length 5)
        // adds "Code Value cannot exceed the maximum length of 4 specified in the code type".
        if (codeValue != null && codeValue.trim().length() > 0)
        {
            if (!isImporting())
            {
                // Outside import the limit comes from the max code length, loaded alongside by
                // addExtraFields.
                int maxCodeValueLength = bo.getInt(ActivityCodeDef.ID_MaxCodeLength);
    
                if (codeValue.length() > maxCodeValueLength)
                    bfe = BOFieldException.addFieldError(bfe,
                            ActivityCodeDef.FLD_ShortName,
                            new StringBuffer(
                                    "Code Value cannot exceed the maximum length of ").append(
                                    maxCodeValueLength).append(
                                    " specified in the code type").toString());
            }
            else
            {
                try
                {
                    // While importing, the limit is read from the code type row instead of the max
                    // code length.
                    Object codeTypeId = bo.getObject(ActivityCodeDef.ID_ActivityCodeTypeId);
                    
                    // A cache miss runs the query once and stores the rowset under the code type
                    // id. An empty or null result throws BONotFoundException, which aborts
                    // validation instead of recording a field error.
                    PrmRowSet rowSet = codeTypeRowSets.get(codeTypeId);
                            
                    if (rowSet == null)
                    {
                        rowSet = executeSelect(
                                "select actvtype.actv_short_len from actvtype where actvtype.actv_code_type_id = ?", 
                                Types.INTEGER,
                                codeTypeId
                            );
                        
                        if (rowSet == null || rowSet.size() == 0)
                            throw new BONotFoundException(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
                                "Unable to load the associated activity code type");
                        
                        codeTypeRowSets.put(codeTypeId, rowSet);
                    }
                    // Positions on the first row before reading column 1, which also covers a
                    // rowset reused from the cache.
                    rowSet.first();
                    
                    int maxCodeValueLength = rowSet.getInt(1);
                    
                    if (codeValue.length() > maxCodeValueLength)
                        bfe = BOFieldException.addFieldError(bfe,
                                ActivityCodeDef.FLD_ShortName,
                                new StringBuffer(
                                        "Code Value cannot exceed the maximum length of ").append(
                                        maxCodeValueLength).append(
                                        " specified in the code type").toString());
                }
                catch (IOException ex)
                {
                    // IO and rowset failures are rethrown as PhoenixException with the original as
                    // cause.
                    throw new PhoenixException(ex.getMessage(), ex);
                }
                catch (PrmRowSetException ex)
                {
                    throw new PhoenixException(ex.getMessage(), ex);
                }
                
            }
        }
        else
        {
            bfe = BOFieldException.addFieldError(bfe,
                    ActivityCodeDef.FLD_ShortName,
                    "Code should have a non-empty value");
        }
        return bfe;
    }

    private BOFieldException validateParentCode(BusinessObject bo,
            BOFieldException bfe) throws PhoenixException, BONotFoundException
    {
        try
        {
        //Validate the code type of the parent code against the code type
        Object parentCodeId = bo.getObject(ActivityCodeDef.ID_ParentActivityCodeId);
        
        // A code without a parent passes with no query. Otherwise the parent's type id is compared
        // as an int with this code's type id. For example, parent type 12 against code type 15
        // adds a localized error that receives both values.
        if (parentCodeId != null)
        {
            PrmRowSet rowSet = parentCodeRowSets.get(parentCodeId);
            
            if (rowSet == null)
            {
            rowSet = executeSelect(
                "select actvcode.actv_code_type_id from actvcode where actvcode.actv_code_id = ?", 
                Types.INTEGER,
                parentCodeId
                );
            
            // A parent id with no row throws BONotFoundException rather than adding a field error.
            if (rowSet == null || rowSet.size() == 0)
                throw new BONotFoundException(ActivityCodeDef.ACTIVITYCODE_DEF,
                "Unable to load the parent activity code");
            
                parentCodeRowSets.put(parentCodeId, rowSet);
			}
            rowSet.first();
            
            if (rowSet.getInt(1) != bo.getInt(ActivityCodeDef.ID_ActivityCodeTypeId))
                bfe = BOFieldException.addFieldError(bfe, ActivityCodeDef.FLD_ParentActivityCodeId,
                    getPTransaction().getStringLocalizer().getFormattedLocalString("err.invalidactivitycodeparenttype",
                        new Object[] { rowSet.getObject(1), bo.getObject(ActivityCodeDef.ID_ActivityCodeTypeId) }));
        }
        }
        catch (IOException ex)
        {
            // Both exception kinds are wrapped the same way, keeping the message and cause.
            throw new PhoenixException(ex.getMessage(), ex);
        }
        catch (PrmRowSetException ex)
        {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        return bfe;
    }

}

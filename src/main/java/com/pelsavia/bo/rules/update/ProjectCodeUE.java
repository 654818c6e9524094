package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectCodeUE extends UpdateEngineImpl
{
    // Cached query results, keyed by code type id and by parent code id.
    Map<Object, PrmRowSet> codeTypeRowSets = new HashMap<Object, PrmRowSet>();
    /**
     * Both caches live as long as the engine instance, so each code type or parent code is queried
     * at most once per instance.
     */
    Map<Object, PrmRowSet> parentCodeRowSets = new HashMap<Object, PrmRowSet>();

    /**
     * Constructor.
     *
     * @param pTran PTransaction
     */
    public ProjectCodeUE(final PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Called to indicate if we need to change any additional fields.
     *
     * @param bo business object to be updated
     * @param fieldSet Fields changed by user
     */
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // A change of code type makes length, parent and weight depend on the new type,
        // so they are revalidated too.
        if (bo.isFieldChanged(ProjectCodeDef.ID_ProjectCodeTypeId) == true) {
            fieldSet.add(ProjectCodeDef.FLD_MaxCodeLength);
            fieldSet.add(ProjectCodeDef.FLD_ParentProjectCodeId);
            fieldSet.add(ProjectCodeDef.FLD_CodeValueWeight);
        }
        if (bo.isFieldChanged(ProjectCodeDef.ID_ShortName) == true) {
            fieldSet.add(ProjectCodeDef.FLD_MaxCodeLength);
        }
        // A weight or parent change adds the type id to the set.
        if (bo.isFieldChanged(ProjectCodeDef.ID_CodeValueWeight) == true ||
            bo.isFieldChanged(ProjectCodeDef.ID_ParentProjectCodeId) == true) {
             fieldSet.add(ProjectCodeDef.FLD_ProjectCodeTypeId);
         }
    }


    /**
     * Validate field for <B>ProjectCode</B>.
     *
     * @param bo business object
     * @param bUserChanged if changed by user
     * @param bfe FieldException
     * @return BOFieldException
     * @throws PhoenixException if error occurs
     */
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged,
        BOFieldException bfe)
        throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        // On update, a type change checks both parent and value length, since both depend on the
        // type; otherwise only the changed parts are checked.
        if (!calledByCreateEngine) {
            // validation on values: Max Length, and parent/child
            if (bo.isFieldChanged(ProjectCodeDef.ID_ProjectCodeTypeId) == true) {
                bfe = validateParentCode(bo, bfe);
                bfe = validateCodeValue(bo, bfe, bo.getString(ProjectCodeDef.ID_ShortName));
            } else {
                if (bo.isFieldChanged(ProjectCodeDef.ID_ParentProjectCodeId) == true) {
                    bfe = validateParentCode(bo, bfe);
                }
                if (bo.isFieldChanged(ProjectCodeDef.ID_ShortName) == true) {
                    bfe = validateCodeValue(bo, bfe, bo.getString(ProjectCodeDef.ID_ShortName));
                }
            }
        } else {
            if (bo.isFieldChanged(ProjectCodeDef.ID_ParentProjectCodeId) == true) {
                bfe = validateParentCode(bo, bfe);
            }
            if (bo.isFieldChanged(ProjectCodeDef.ID_ShortName) == true) {
                bfe = validateCodeValue(bo, bfe, bo.getString(ProjectCodeDef.ID_ShortName));
            }
        }

        return bfe;
    }

    private BOFieldException validateCodeValue(BusinessObject bo, BOFieldException bfe, String codeValue)
        throws PhoenixException, BONotFoundException
    {
        // Blank or whitespace-only values are rejected before the length check, so trim() never
        // runs on null.
        if (codeValue == null || codeValue.trim().length() <= 0) {
            // Error format: codevalueemptyvalue
            bfe = BOFieldException.addFieldError(bfe, ProjectCodeDef.FLD_ShortName, "Code should have a non-empty value");
        } else if (!calledByCreateEngine) {
            // On update the max length is read from the business object.
            int maxCodeValueLength = bo.getInt(ProjectCodeDef.ID_MaxCodeLength);
            // For example, with a max length of 4, "ABCDE" (5 characters) fails and "ABCD" passes.
            if (codeValue.length() > maxCodeValueLength) {
                bfe = BOFieldException.addFieldError(bfe, ProjectCodeDef.FLD_ShortName,
                    new StringBuffer("Code Value cannot exceed the maximum length of ").
                        append(maxCodeValueLength).append(" specified in the code type").toString());
            }
        } else {
            // On create, the max length is read from pcattype for the row's code type.
            try {
                Object codeTypeId = bo.getObject(ProjectCodeDef.ID_ProjectCodeTypeId);
                // Load the max length of the code type.
                PrmRowSet rowSet = codeTypeRowSets.get(codeTypeId);
                if (rowSet == null) {
                    String selectSql = "select pcattype.proj_catg_short_len from pcattype "
                        + "where pcattype.proj_catg_type_id = ?";
                    rowSet =
                        executeSelect(selectSql, Types.INTEGER,
                            codeTypeId);
                    // A missing code type is a hard failure instead of a field error, and an empty
                    // result is never cached.
                    if (rowSet == null || rowSet.size() == 0) {
                        throw new BONotFoundException(ProjectCodeTypeDef.PROJECTCODETYPE_DEF,
                            "Unable to load the associated project code type");
                    }
                    codeTypeRowSets.put(codeTypeId, rowSet);
                }

                rowSet.first();
                int maxCodeValueLength = rowSet.getInt(1);
                if (codeValue.length() > maxCodeValueLength) {
                    bfe = BOFieldException.addFieldError(bfe, ProjectCodeDef.FLD_ShortName,
                        new StringBuffer("Code Value cannot exceed the maximum length of ").
                            append(maxCodeValueLength).append(" specified in the code type").toString());
                }
            } catch (IOException ex) {
                throw new PhoenixException(ex.getMessage(), ex);
            } catch (PrmRowSetException ex) {
                throw new PhoenixException(ex.getMessage(), ex);
            }
        }
        return bfe;
    }

    private BOFieldException validateParentCode(BusinessObject bo, BOFieldException bfe)
        throws PhoenixException, BONotFoundException
    {
        try {
            Object parentCodeId = bo.getObject(ProjectCodeDef.ID_ParentProjectCodeId);
            // A null parent marks a root code, so no parent/type check is done.
            if (parentCodeId != null) {
                // If the ParentCodeId has been set, need to check for parent/child relation.
                PrmRowSet rowSet = parentCodeRowSets.get(parentCodeId);
                if (rowSet == null) {
                    String selectSql = "select pcatval.proj_catg_type_id from pcatval "
                        + "where pcatval.proj_catg_id = ?";
                    rowSet =
                        executeSelect(selectSql, Types.INTEGER,
                            parentCodeId);
                    // A parent id with no pcatval row throws rather than adding a field error.
                    if (rowSet == null || rowSet.size() == 0) {
                        throw new BONotFoundException(ProjectCodeDef.PROJECTCODE_DEF, "Unable to load the parent project code");
                    }
                    parentCodeRowSets.put(parentCodeId, rowSet);
                }
                rowSet.first();
                // Parent and child must belong to the same code type; the error message reports
                // both type ids.
                if (rowSet.getInt(1) != bo.getInt(ProjectCodeDef.ID_ProjectCodeTypeId)) {
                    // Error format: invalid projectcodeparenttype
                    bfe = BOFieldException.addFieldError(bfe, ProjectCodeDef.FLD_ParentProjectCodeId, 
                        getPTransaction().getStringLocalizer().getFormattedLocalString("err.invalidprojectcodeparenttype", new Object[]{rowSet.getObject(1), bo.getObject(ProjectCodeDef.ID_ProjectCodeTypeId)}));
                }
            }     
        } catch (IOException ex) {
            throw new PhoenixException(ex.getMessage(), ex);
        } catch (PrmRowSetException ex) {
            throw new PhoenixException(ex.getMessage(), ex);
        }

        return bfe;
    }

    /**
     * Implementation of domain-specific business rules.
     *
     * @param bos Business Objects
     * @return Objects
     * @exception PhoenixException if an error occurs
     */
    @Override
    public List<BusinessObject> performBizRuleBatch(BusinessObject[] bos) throws
        PhoenixException
    {
        // update the max weight of the affected code types
        updateMaxCodeWeights(bos);
        return null;
    }  
    
    private void updateMaxCodeWeights(BusinessObject[] bos) throws PhoenixException
    {
        // track the changes of new projectcode's weight value or a change of projectcode's type
        // if there is any change of weight, compare to the max weight value and update the max weight if required.
        Map<ObjectId, Double> codeTypeWeight = new HashMap<ObjectId, Double>();
        // Builds the highest new weight seen for each code type in this batch.
        for (int i = 0; i < bos.length; i++) {
            if (!calledByCreateEngine) {
                // track only the change to weight or code type.
                if (bos[i].isFieldChanged(ProjectCodeDef.ID_CodeValueWeight) ||
                    bos[i].isFieldChanged(ProjectCodeDef.ID_ProjectCodeTypeId)) {
                    ObjectId codeTypeId = bos[i].getId(ProjectCodeDef.ID_ProjectCodeTypeId);
                    Double weight = codeTypeWeight.get(codeTypeId);
                    // On the first row of a type, only a changed weight is recorded; a type change
                    // without a weight change leaves that type untracked until a later row sets
                    // one.
                    if (weight == null) {
                        // if weight for the code type haven't been changed previous, track the weight for the code type.
                        if (bos[i].isFieldChanged(ProjectCodeDef.ID_CodeValueWeight)) {
                            codeTypeWeight.put(codeTypeId, bos[i].getDouble(ProjectCodeDef.ID_CodeValueWeight));
                        }
                    } else { // check if we need to update the weight.
                        Double newWeight = bos[i].getDouble(ProjectCodeDef.ID_CodeValueWeight);
                        // if the weight is greater then currently tracking weight, need to change the weight value.
                        if (newWeight != null && newWeight > weight) {
                            codeTypeWeight.put(codeTypeId, newWeight);
                        }
                    }
                }
            } else {
                //create action. if weight changed, change the weight on the codetype map.
                if (bos[i].isFieldChanged(ProjectCodeDef.ID_CodeValueWeight)) {
                    ObjectId codeTypeId = bos[i].getId(ProjectCodeDef.ID_ProjectCodeTypeId);
                    Double weight = codeTypeWeight.get(codeTypeId);
                    Double newWeight = bos[i].getDouble(ProjectCodeDef.ID_CodeValueWeight);
                    if (weight == null || (newWeight != null && newWeight > weight)) {
                        codeTypeWeight.put(codeTypeId, newWeight);
                    }
                }
            }
        }
        // iterate through the value in the map and update if required
        if (codeTypeWeight.size() > 0) {
            Iterator<Map.Entry<ObjectId, Double>> iter = codeTypeWeight.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<ObjectId, Double> entry = iter.next();
                ObjectId objId = entry.getKey();
                Double weight = entry.getValue();
                
                // The "max < ?" guard makes this update raise the stored max only, never lower it.
                String sql = "update pcattype set pcattype.max_proj_catg_wt = ? where pcattype.proj_catg_type_id = ? and pcattype.max_proj_catg_wt < ?";
                addParameterizedSQL(sql, 
                        new int[]{Types.DOUBLE, Types.INTEGER, Types.DOUBLE},
                        new Object[]{weight, objId, weight});
            }
        }
    }    
}

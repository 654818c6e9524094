package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.server.ProjectCodeType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * UpdateEngine of ProjectCodeType object. This class extends the UpdateEngine base
 * class and implements the complex field validation rules. <P>
 *
 *
 */
public class ProjectCodeTypeUE extends UpdateEngineImpl
{
    /**
     * Caches the max assigned weight per code type for this engine instance, so a batch with many
     * rows of one type queries only once.
     */
    private Map<ObjectId, PrmRowSet> weightRowSets = new HashMap<ObjectId, PrmRowSet>();

    /**
     * Constructor.
     * @param pTran PTransaction
     */
    public ProjectCodeTypeUE(final PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Called to indicate if we need to change any additional fields.<p>
     * Adds the code type name when the max code weight has changed.<p>
     *  @param bo business object to be updated
     *  @param fieldSet Fields changed by user
     */
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        if (bo.isFieldChanged(ProjectCodeTypeDef.ID_MaxCodeWeight)) {
            fieldSet.add(ProjectCodeTypeDef.FLD_ProjectCodeType);
        }
    }


    /**
     * Validate field for ProjectCodeType.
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
        
        ProjectCodeType pct = (ProjectCodeType) bo;
        // Rows from the create engine skip this check.
        if (pct.isFieldChanged(ProjectCodeTypeDef.ID_MaxCodeWeight) && !calledByCreateEngine) {
            try {
                // then validate that the max weight is not below the current max weight
                // of assigned code values.
                ObjectId typeId = pct.getProjectCodeTypeId();
                PrmRowSet rowSet = weightRowSets.get(typeId);
                // A cached result is reused even if the data changed later in the same engine
                // instance.
                if (rowSet == null) {
                    String selectSql = "select max(pcatval.proj_catg_wt) from pcatval "
                        + "where pcatval.proj_catg_type_id = ?";
                    rowSet =
                        executeSelect(selectSql, Types.INTEGER,
                            typeId);
                    weightRowSets.put(typeId, rowSet);
                }    
                // With no rows or an empty result, no lower bound applies and any max weight is
                // accepted.
                if (rowSet != null && rowSet.size() > 0) {
                    rowSet.first();
                    // Where max() finds no values this reads a SQL NULL, which getDouble is
                    // expected to give back as 0.
                    double dMaxWt = rowSet.getDouble(1);
                    // For example, values weighted 3 and 7 reject a new max of 5 and accept 7.
                    if (pct.getMaxCodeWeight() < dMaxWt) {
                        // Error format: invalid projectcodetypeweight
                        bfe = BOFieldException.addFieldError(bfe, ProjectCodeTypeDef.FLD_MaxCodeWeight, 
                            getPTransaction().getStringLocalizer().getFormattedLocalString("err.invalidprojectcodetypeweight", new String[]{pct.getProjectCodeType()}));
                    }                
                }    
            } catch (SQLException ex) {
                throw new PhoenixException(ex.getMessage(), ex);
            } catch (IOException ex) {
                throw new PhoenixException(ex.getMessage(), ex);
            }
        }

        return bfe;
    }
}

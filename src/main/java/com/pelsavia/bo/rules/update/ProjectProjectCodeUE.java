package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Update engine for project code assignments. An existing assignment keeps its code type, and a
 * changed code value must belong to that type.
 */
public class ProjectProjectCodeUE extends UpdateEngineImpl
{
    /**
     * Cache containing a mapping of project code value to the PrmRowSet containing the type of the value.
     */
    private final Map<Object, PrmRowSet> codeTypeCache = new HashMap<Object, PrmRowSet>();

    public ProjectProjectCodeUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(final BusinessObject bo, final Set<String> fieldSet) throws PhoenixException
    {
        // All three are always added, so the type check can read ProjectCodeTypeId even when only
        // the code changed.
        fieldSet.add(ProjectProjectCodeDef.FLD_ProjectCodeId);
        fieldSet.add(ProjectProjectCodeDef.FLD_ProjectCodeTypeId);
        fieldSet.add(ProjectProjectCodeDef.FLD_ProjectId);
    }


    @Override
    protected BOFieldException performFieldValidationRow(final BusinessObject bo, final boolean bUserChanged, BOFieldException bfe) throws PhoenixException
    {
        // Run base field validations first.  Something else could have had an error, and we don't want to clear out the 
        // error later.  
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        // Called by the create engine?  Don't check anything.  Get out.
        if (calledByCreateEngine)
            return bfe;

        /*
         * When modifying (through update) a project code assignment, check if the identity changed
         *
         * Can't update an existing assignment and pick a code from a different code type.
         */
        if (bo.isFieldChanged(ProjectProjectCodeDef.ID_ProjectCodeTypeId))
        {
            final String sError = "Cannot modify the type of an existing project code assignment";
            // Added, not thrown, so the code value check below still runs.
            bfe = BOFieldException.addFieldError(bfe, ProjectProjectCodeDef.FLD_ProjectCodeTypeId, sError);
        }

        // Make sure the code value comes from the correct code type.
        if (bo.isFieldChanged(ProjectProjectCodeDef.ID_ProjectCodeId))
        {
            try
            {
                final Object codeId = bo.getValue(ProjectProjectCodeDef.ID_ProjectCodeId);
                // The cache lives as long as this engine, so each code value is queried once
                // across rows. Cached row sets are reused, hence rs.first() before each read.
                PrmRowSet rs = codeTypeCache.get(codeId);

                if (rs == null)
                {
                    rs = executeSelect("select pcatval.proj_catg_type_id from pcatval where pcatval.proj_catg_id = ?",
                                       Types.INTEGER,
                                       codeId);

                    // An unknown code value fails the row with an exception rather than a field
                    // error.
                    if (rs == null || rs.size() == 0)
                        throw new BONotFoundException(ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
                                                      "Unable to load the code type for the code value");

                    codeTypeCache.put(codeId, rs);
                }

                rs.first();

                // Compared with the assignment's current type, e.g. a code whose pcatval type is 7
                // on an assignment of type 9 is rejected.
                if (rs.getInt(1) != bo.getInt(ProjectProjectCodeDef.ID_ProjectCodeTypeId))
                {
                    final String sError;
                    sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.ProjectCodeValueFromWrongType",
                                                                                            new String[]{ bo.getString(ProjectProjectCodeDef.ID_ProjectCodeId),
                                                                                                          bo.getString(ProjectProjectCodeDef.ID_ProjectCodeTypeId) });
                    // The mismatch is reported on ProjectCodeTypeId, not on the code field.
                    bfe = BOFieldException.addFieldError(bfe, ProjectProjectCodeDef.FLD_ProjectCodeTypeId, sError);
                }
            }
            catch (SQLException ex)
            {
                throw new PhoenixException(ex.getMessage(), ex);
            }
            catch (IOException ex)
            {
                throw new PhoenixException(ex.getMessage(), ex);
            }
        }

        return bfe;
    }
}

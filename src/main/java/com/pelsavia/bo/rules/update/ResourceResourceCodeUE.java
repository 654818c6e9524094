/*
 * Checks that a changed resource code id on a resource-to-code row names an existing code value
 * whose type matches the row's ResourceCodeTypeId. It looks up the type with a parameterised query
 * on rcatval and keeps the result per code id in rowSetCache for later rows handled by the same
 * engine object. addExtraFields makes sure the code id, code type id and resource id are all
 * present for this check.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ResourceResourceCodeUE
    extends UpdateEngineImpl
{

    /**
     * Keyed by the code id string. It lives as long as this engine object, so a code id seen again
     * skips the query; only lookups that returned rows are stored.
     */
    private final Map<Object, PrmRowSet> rowSetCache = new HashMap<Object, PrmRowSet>();
    
    public ResourceResourceCodeUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(final BusinessObject bo, Set<String> fieldSet)
        throws PhoenixException
    {
        fieldSet.add(ResourceResourceCodeDef.FLD_ResourceCodeId);
        fieldSet.add(ResourceResourceCodeDef.FLD_ResourceCodeTypeId);
        fieldSet.add(ResourceResourceCodeDef.FLD_ResourceId);
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, 
                                                         boolean bUserChanged,
                                                         BOFieldException bfe)
        throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        // The code value of the resource code id must exist and belong to the code type on the
        // row.
        if ( bo.isFieldChanged(ResourceResourceCodeDef.ID_ResourceCodeId) )
        {
            try
            {
                Object codeId = bo.getString(ResourceResourceCodeDef.ID_ResourceCodeId);
                PrmRowSet rs = rowSetCache.get(codeId);
                if ( rs == null )
                {
                    rs = executeSelect("select rcatval.rsrc_catg_type_id from rcatval where rcatval.rsrc_catg_id = ?",
                            Types.INTEGER,
                            codeId);

                    // An unknown code value throws BONotFoundException at once instead of adding a
                    // field error, so this row's validation stops here and nothing is cached.
                    if ( rs == null || rs.size() == 0 )
                    {
                        String sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.InvalidResourceCodeValue",
                                new String[] { 
                                bo.getString(ResourceResourceCodeDef.ID_ResourceId), 
                                getPTransaction().getFieldTitle("ResourceCode", "ResourceCodeId"), 
                                getPTransaction().getObjectTitle("ResourceCode")
                                });
                        throw new BONotFoundException(ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,sError);
                    }
                    rowSetCache.put(codeId, rs);
                }
            
                // Moves to the first row before getInt(1) reads the code value's type id; this
                // also applies to a cached rowset that was read before.
                rs.first();
                // Compares the code value's type with the code type given on the row.
                if ( rs.getInt(1) != bo.getInt(ResourceResourceCodeDef.ID_ResourceCodeTypeId) )
                {
                    String sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.ResourceCodeValueFromWrongType",
                            new String[] { 
                            bo.getString(ResourceResourceCodeDef.ID_ResourceCodeId),
                            bo.getString(ResourceResourceCodeDef.ID_ResourceCodeTypeId)
                            });
                    bfe = BOFieldException.addFieldError(bfe, 
                                                         ResourceResourceCodeDef.FLD_ResourceCodeId,
                                                         sError);
                }
            } 
            catch (SQLException e)
            {
                // SQL and I/O failures from the lookup are rethrown as PhoenixException with the
                // same message.
                throw new PhoenixException(e.getMessage(), e);
            } 
            catch (IOException ioe)
            {
                throw new PhoenixException(ioe.getMessage(), ioe);
            }
        }        
        
        return bfe;
    }
}

/*
 * Builds the default object for a new ProjectProjectCode. CreateEngineImpl builds it first, then
 * the pcatval table is queried for the type of the project code the new object names, and that
 * type is stored as ProjectCodeTypeId. Database and I/O failures are rewrapped as
 * PhoenixException.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;

public class CreateProjectProjectCodeEngine
	extends CreateEngineImpl
{
// ===========================================================================
// Constructor
// ===========================================================================
    public CreateProjectProjectCodeEngine(PTransaction pTran)
    {
        super(pTran);
    }
    
    /**
     * This sets the default project code type of the ProjectProjectCode
     * from the project code value it refers to.
     * 
     * @param newBO
     * @throws PhoenixException
     */
    @Override
    protected BusinessObject createDefaultBO(BusinessObject newBO)
        throws PhoenixException
    {
        // The inherited default object is built first so that the looked-up type is layered on top
        // of it.
        BusinessObject defaultBO = super.createDefaultBO(newBO);
              
        // The ProjectCodeId on newBO is the only query parameter, so it must already be set when
        // this runs.
        try
        {
            // look up the type of the new object's project code for the default object
            PrmRowSet rowSet = 
                executeSelect("select pcatval.proj_catg_type_id from pcatval "
                    + "where pcatval.proj_catg_id = ?", 4, newBO.
                                                getValue(ProjectProjectCodeDef.ID_ProjectCodeId));
    
                // A null row set is reported as a missing project code type rather than left to
                // fail later.
                if(rowSet == null)
                {
                    throw new BONotFoundException(
                        ProjectCodeTypeDef.PROJECTCODETYPE_DEF,
                        "Unable to load the associated project code type");
                }
                // Only the first row is read, and the integer in column 1 is wrapped as an
                // ObjectId.
                rowSet.first();
                defaultBO.setValue(ProjectProjectCodeDef.ID_ProjectCodeTypeId,
                                   new ObjectId(rowSet.getInt(1)));
                return defaultBO;
        }
        catch (IOException ex)
        {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        catch(PrmRowSetException ex)
        {
            // Both checked exception types are rethrown with their message and original cause.
            throw new PhoenixException(ex.getMessage(), ex);
        }        
    }    
}

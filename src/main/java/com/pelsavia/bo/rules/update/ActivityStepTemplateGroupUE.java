package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.server.ActivityStepTemplateGroup;

/**
 * UpdateEngine object for ActivityStepTemplateGroup.
 */
public class ActivityStepTemplateGroupUE extends UpdateEngineImpl
{
    
    /***************************************************************************
     * Creates a new instance of ActivityStepTemplateGroupUE.
     * 
     * Constructor
     *
     * @param pTran  transaction context
     */
    public ActivityStepTemplateGroupUE(PTransaction pTran) {
        super(pTran);
    }
    
    /***************************************************************************
     * Validations performed per record.
     * 
     * @param bo the business object to validate
     * 
     * @param bUserChanged true if called to validate values were change by the user
     * 
     * @param bfe an BOFieldException to store validation messages (hopefully null)
     *
     * @throws com.pelsavia.PhoenixException 
     * 
     * @return an BOFieldException
     */
    @Override
    protected BOFieldException performFieldValidationRow(
        BusinessObject bo, 
        boolean bUserChanged, 
        BOFieldException bfe) 
        throws PhoenixException
    {
        //field validations
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
        
        //validate the "Name" field
        ActivityStepTemplateGroup stepGroup = (ActivityStepTemplateGroup)bo;
        // The name is checked only when it changes, so records that already hold a blank name
        // still pass other edits.
        if (stepGroup.isFieldChanged(ActivityStepTemplateGroupDef.ID_Name)) {
            // Null and the empty string are rejected; a name made only of spaces is not equal to
            // "", so it is accepted.
            if (stepGroup.getName() == null || stepGroup.getName().equals("")) {
               // The error is added to any errors from the base validation, not put in their
               // place.
               bfe = BOFieldException.addFieldError(
                    bfe,
                    "ActivityStepTemplateGroupName",
                    "Step Template Group Name cannot be NULL or BLANK");

            }
        }
        
        return bfe; 
    }
}

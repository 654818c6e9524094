package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.bo.schema.server.ActivityStepTemplateItem;

/**
 * UpdateEngine object for ActivityStepTemplateItem.
 */
public class ActivityStepTemplateItemUE extends UpdateEngineImpl
{
    
    /***************************************************************************
     * Creates a new instance of ActivityStepTemplateItemUE.
     * 
     * Constructor
     *
     * @param pTran  transaction context
     */
    public ActivityStepTemplateItemUE(PTransaction pTran) {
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
        ActivityStepTemplateItem stepItem = (ActivityStepTemplateItem)bo;
        // The name is checked only when it changes, so an unchanged blank name does not block
        // other edits.
        if (stepItem.isFieldChanged(ActivityStepTemplateItemDef.ID_Name)) {
            // Null and "" are rejected; whitespace-only names pass this check.
            if (stepItem.getName() == null || stepItem.getName().equals("")) {
               // The error is added to any errors already returned by the base validation.
               bfe = BOFieldException.addFieldError(
                    bfe,
                    "Name",
                    "Step Template Item Name cannot be NULL or BLANK");

            }
        }

        return bfe; 
    }
}

package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.bo.schema.server.WPDocumentCategory;

public class WPDocumentCategoryUE extends UpdateEngineImpl
{
  /**
   * Construct a new rules class
   * 
   * @param pTran
   */
  public WPDocumentCategoryUE( PTransaction pTran )
  {
    super(pTran);
  }
  
  /**
   * This method is called to validate the field settings per row (DB transaction)
   * 
   * @param bo the business object to validate
   * @param bUserChanged true if the validation result field errors should be user changed
   * @param bfe the field exception (may never be null)
   * @return the field exception (may have changed)
   */
  @Override
  protected BOFieldException performFieldValidationRow( BusinessObject bo, boolean bUserChanged, BOFieldException bfe ) throws PhoenixException
  {
    bfe = super.performFieldValidationRow( bo, bUserChanged, bfe );
    
    WPDocumentCategory dc = (WPDocumentCategory)bo;
    // The category name is checked only when changed, and null or blank (whitespace
    // only) names are rejected.
    if ( dc.isFieldChanged( WPDocumentCategoryDef.ID_DocumentCategoryName ))
    {
      String sName = dc.getDocumentCategoryName();
      // Trimmed, so a name of only spaces counts as empty and adds a field error.
      if ( (sName == null) || (sName.trim().length() <= 0) )
      {
        String sError = this.getPTransaction().getStringLocalizer().getLocalString("err.MustProvideDocumentCategoryName");
        bfe = BOFieldException.addFieldError( bfe, "DocumentCategoryName", sError );
      }
    }
    return bfe;
  }



}

package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.bo.schema.server.WPDocumentStatus;

public class WPDocumentStatusUE extends UpdateEngineImpl
{
  /**
   * Construct a new rules class
   * 
   * @param pTran
   */
  public WPDocumentStatusUE( PTransaction pTran )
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
    
    WPDocumentStatus dc = (WPDocumentStatus)bo;
    // The status name is checked only when changed, and null or blank names are
    // rejected.
    if ( dc.isFieldChanged( WPDocumentStatusDef.ID_DocumentStatusName ))
    {
      String sName = dc.getDocumentStatusName();
      // Trimmed, so a name of only spaces counts as empty and adds a field error.
      if ( (sName == null) || (sName.trim().length() <= 0) )
      {
        String sError = this.getPTransaction().getStringLocalizer().getLocalString("err.MustProvideDocumentStatusName");
        bfe = BOFieldException.addFieldError( bfe, "DocumentStatusName", sError );
      }
    }
    return bfe;
  }
}

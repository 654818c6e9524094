/*
 * Accepts a product key only when ProductCodeInfo.isValid approves it, and passes the key on in
 * lower case.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.ProductCodeInfo;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class ProcessProductKey implements FieldProcessor
{

  /**
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties properties)
      throws Exception
  {
    return(value.toLowerCase());
  }

  /**
   * @{inheritDoc
   */
  @Override
  public boolean validateValue(String productKey)
  {
    // Validation sees the key as typed, before any lower-casing, so "ABC" is checked as "ABC" but
    // later yields "abc".
    return ProductCodeInfo.isValid(productKey);
  }

}

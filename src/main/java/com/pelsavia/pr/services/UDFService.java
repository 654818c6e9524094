package com.pelsavia.pr.services;

import com.pelsavia.pr.common.UDFModificationFlags;
import com.pelsavia.pr.common.dataif.IDrUDFValue;

import java.util.List;

/**
 * Service to retrieve and update UDFs (User Defined Field)
 */
public interface UDFService extends Service {

  /**
   * Returns every UDF type.
   */
  public List getUDFTypes();

  /**
   * Tells which modifications are permitted for the given UDF type.
   */
  public UDFModificationFlags getUDFModificationFlags(int udfTypeId);

  /**
   * Stores one value under the given UDF type id.
   */
  public void updateUdfValue(int udfTypeId, IDrUDFValue udfValue);

  public List getUDFValues(int udfTypeId);

}

package com.pelsavia.integration.client.xml.xmlimporter.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;

/**
 * <br>
 * Container of ImportOption values, keyed by business object name and object id. <br>
 *
 */
public interface OptionContainer
{

  /**
   * get ImportOption by business object's name and its obejct id
   *
   * @param boName
   * @param objId
   * @return ImportOption object or null if it is not set.
   */
  public ImportOption getImportOption(String boName, ObjectId objId);

  /**
   * set ImportOption object of a business object defined by business object
   * name and object id.
   *
   * @param boName
   * @param objId
   * @param option
   */
  public void setImportOption(String boName, ObjectId objId, ImportOption option);

}

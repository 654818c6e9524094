package com.pelsavia.integration.client.xml.importer.tracking;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.importer.ImportOption;

/**
 * An ImportOptionStore is used to store the mapping of imported
 * object and its import option.
 *
 */
public interface ImportOptionStore
{
    /**
     * Gets the import option of an imported object.
     *
     * @param boName  name of BO
     * @param objId   ObjectId of BO
     */
    public ImportOption getOption(String boName, ObjectId objId);

    /**
     * Store the import option of an imported object.
     *
     * @param boName  name of BO
     * @param objId   ObjectId of BO
     * @param option  ImportOption
     */
    public void putOption(String boName, ObjectId objId, ImportOption option);

}

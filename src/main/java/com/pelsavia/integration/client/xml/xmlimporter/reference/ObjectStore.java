/*
 * Stores and returns one import option per business object name and object id.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reference;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;

/**
 * Хранилище параметров импорта объектов
 */
public interface ObjectStore
{
    public ImportOption getOption(String boName, ObjectId objId);
    
    public void setOption(String boName, ObjectId objId, ImportOption option);
}

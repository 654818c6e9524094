package com.pelsavia.integration.client.xml.importer.tracking;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.importer.ImportOption;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the map implementation for mapping a subject with its import options.
 * Options are stored per business object name and ObjectId.
 */
public class ImportOptionMap implements ImportOptionStore
{
    /**
     * { BO Name, { ObjectId => ImportOption} }
     */
    private Map<String, Map<ObjectId, ImportOption>> optionsByBo = new HashMap<String, Map<ObjectId, ImportOption>>();

    /**
     * Returns the import option.
     * @param boName
     * @param objId
     * @return ImportOption
     */
    @Override
    public ImportOption getOption(String boName, ObjectId objId)
    {
        // A missing business object name and a missing ObjectId both end in null, so callers
        // cannot tell the two cases apart.
        Map<ObjectId, ImportOption> optionsByIds = optionsByBo.get(boName);

        if (optionsByIds != null) {
            return optionsByIds.get(objId);
        }

        return null;
    }

    /**
     * Saves the import option
     */
    @Override
    public void putOption(String boName, ObjectId objId, ImportOption option)
    {
        Map<ObjectId, ImportOption> optionsByIds = optionsByBo.get(boName);

        // The inner map is created lazily on the first put for a name, so getOption never sees an
        // empty inner map that has not been stored.
        if (optionsByIds == null) {
            optionsByIds = new HashMap<ObjectId, ImportOption>();
            optionsByBo.put(boName, optionsByIds);
        }

        // A second put for the same name and ObjectId replaces the earlier option.
        optionsByIds.put(objId, option);
    }
}

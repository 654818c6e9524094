/*
 * Stores import options in a two-level map, first by business object type name and then by key
 * object id. setImportOption creates the inner map for a name on first use, and getImportOption
 * walks the same two levels, so an option is found only under the exact name and id pair it was
 * registered with.
 */
package com.pelsavia.integration.client.xml.importer.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.importer.ImportOption;

import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of OptionContainer interface
 */
public class OptionContainerImpl implements OptionContainer
{
    /**
     * The outer key is the type name and the inner key is the object id; an inner map exists only
     * for names that have had at least one option set.
     */
    private Map<String, Map<ObjectId, ImportOption>> m_optionsByNameAndIds =
        new HashMap<String, Map<ObjectId, ImportOption>>();

    /**
     * Empty OptionContainerImpl constructor
     */
    public OptionContainerImpl()
    {
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.OptionContainer#getImportOption(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ImportOption getImportOption(String sBoName,ObjectId objId)
    {
        Map<ObjectId, ImportOption> optionsByIds =
            m_optionsByNameAndIds.get(sBoName);

        // An unknown name gives null, the same result as a known name with no option for this id.
        if (optionsByIds != null)
            return optionsByIds.get(objId);

        return null;
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.OptionContainer#setImportOption(java.lang.String, com.pelsavia.common.value.ObjectId, com.pelsavia.integration.client.xml.importer.ImportOption)
     */
    public void setImportOption(
        String sBoName,
        ObjectId objId,
        ImportOption optn)
    {
        Map<ObjectId, ImportOption> optionsByIds =
            m_optionsByNameAndIds.get(sBoName);

        if (optionsByIds == null)
        {
            optionsByIds = new HashMap<ObjectId, ImportOption>();

            m_optionsByNameAndIds.put(sBoName, optionsByIds);
        }

        // A second call with the same name and id replaces the earlier option.
        optionsByIds.put(objId, optn);
    }
}

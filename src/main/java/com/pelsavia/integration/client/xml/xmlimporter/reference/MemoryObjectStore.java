/*
 * Keeps import options in memory in a two-level map, first by business object name and then by
 * object id. setOption makes the inner map on first use and overwrites any earlier option for the
 * same pair.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reference;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;

import java.util.HashMap;
import java.util.Map;

/**
 * Хранит параметры импорта в памяти по типу объекта и идентификатору.
 */
public class MemoryObjectStore implements ObjectStore
{
    private Map<String, Map<ObjectId, ImportOption>> optionsByBo = new HashMap<>();
    
    @Override
    public ImportOption getOption(String boName, ObjectId objId)
    {
        Map<ObjectId, ImportOption> optionsByIds = optionsByBo.get(boName);
        
        if (optionsByIds != null)
        {
            // Returns null both for an unknown name and for an id with no option stored.
            return optionsByIds.get(objId);
        }
        
        return null;
    }
    
    @Override
    public void setOption(String boName, ObjectId objId, ImportOption option)
    {
        Map<ObjectId, ImportOption> optionsByIds = optionsByBo.get(boName);
        
        if (optionsByIds == null)
        {
            optionsByIds = new HashMap<>();
            optionsByBo.put(boName, optionsByIds);
        }
        
        optionsByIds.put(objId, option);
    }
}

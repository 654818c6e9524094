/*
 * Stores ImportOption values in a two-level map: the outer level is keyed by business object name
 * and the inner level by ObjectId. The inner map for a name is created on the first set for that
 * name. A lookup for an unknown name or id returns null, and setting the same name and id again
 * replaces the earlier option.
 */
package com.pelsavia.integration.client.xml.xmlimporter.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;

import java.util.HashMap;
import java.util.Map;

/**
 * <br>
 * A map based ImportOption container, keyed by business object name and object id. <br>
 *
 */
public class OptionContainerImpl implements OptionContainer
{

  private Map<String, Map<ObjectId, ImportOption>> m_optionsByNameAndIds;

  public OptionContainerImpl()
  {
    m_optionsByNameAndIds = new HashMap<String, Map<ObjectId, ImportOption>>();
  }

  @Override
  public ImportOption getImportOption(String boName, ObjectId objId)
  {
    // Checking the outer map first lets an unknown name return null instead of failing.
    Map<ObjectId, ImportOption> optionsByIds = m_optionsByNameAndIds
      .get(boName);
    if (optionsByIds != null)
    {
      return optionsByIds.get(objId);
    }
    return null;
  }

  @Override
  public void setImportOption(String boName, ObjectId objId, ImportOption option)
  {
    Map<ObjectId, ImportOption> optionsByIds = m_optionsByNameAndIds
      .get(boName);
    if (optionsByIds == null)
    {
      // Created on the first option stored for this name.
      optionsByIds = new HashMap<ObjectId, ImportOption>();
      m_optionsByNameAndIds.put(boName, optionsByIds);
    }
    optionsByIds.put(objId, option);
  }

}

/*
 * Reads a radio-button value from a fixed page and field, maps it to a ServerType and stores the
 * result under SERVER_TYPE_KEY, while unProcess clears that key. The lookup table starts with the
 * codes OR and SS and is then extended or overridden by the caller's map.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * In Installation scenario server type is selected in one of the pages by using RadioButtons. This class fetches the
 * value from the page and sets in into job properties.
 * 
 */
public class SetServerTypeFromPageTransOp implements TransitionMap.TransitionOperation
{

  /**
   * Shared static defaults, refilled by every constructor with the same two entries before they
   * are copied into the instance map.
   */
  private static final Map<String, ServerType> DEFAULT_MAP = new HashMap<String, ServerType>();
  private final String m_pageId;
  private final String m_fieldId;
  private final Map<String, ServerType> m_valueMap;

  public SetServerTypeFromPageTransOp(String pageId, String fieldId)
  {
    // Passing the shared defaults as the caller map only re-adds the same entries.
    this(pageId, fieldId, DEFAULT_MAP);
  }

  public SetServerTypeFromPageTransOp(String pageId, String fieldId, Map<String, ServerType> valueMap)
  {
    m_valueMap = new HashMap<String, ServerType>();
    DEFAULT_MAP.put("OR", ServerType.ORACLE);
    DEFAULT_MAP.put("SS", ServerType.SQLSERVER);

    m_pageId = pageId;
    m_fieldId = fieldId;

    m_valueMap.putAll(DEFAULT_MAP);
    // Caller entries are applied after the defaults, so a caller mapping for "SS" replaces
    // SQLSERVER. With a caller map of "MS" to SQLSERVER, the map holds OR, SS and MS.
    m_valueMap.putAll(valueMap);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String process(WizardRunner runner,
                        WizardInteractorData data,
                        String currentPageId,
                        JobProperties jobProperties) throws InteractorDataError,
                                                            ValueNotFound,
                                                            ConnectionNotFoundException
  {
    String value = data.getValue(m_pageId, m_fieldId);
    // A page value with no entry in the map stores null as the server type.
    jobProperties.setJobProperty(InstallSuiteOptionKeys.SERVER_TYPE_KEY, m_valueMap.get(value));
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void unProcess(WizardRunner runner, JobProperties jobProperties) throws InteractorDataError
  {
    jobProperties.clearJobProperty(InstallSuiteOptionKeys.SERVER_TYPE_KEY);
  }

}

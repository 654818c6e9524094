/*
 * Reads one property by key from the supplied Properties and returns it trimmed. A missing key
 * throws ValueNotFound, while a blank value returns an empty string rather than failing.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.job.ValueNotFound;

import java.util.Properties;

/**
 * Script string value read from the job properties by key
 */
public class DynamicStringValue implements ScriptStringValue 
{
  private final String m_key;
  
  public DynamicStringValue(String key)
  {
    m_key = key;
  }
  
  public final String getKey()
  {
    return m_key;
  }
  
  @Override
  public String getValue(Properties val) throws ValueNotFound 
  {
    String jobVal = val.getProperty(m_key);
    
    if(jobVal == null)
    {
      throw new ValueNotFound(m_key);
    }
    else
    {
      return jobVal.trim();
    }
  }
}

/*
 * Builds a localized message from a text key whose placeholder values come from the job
 * properties, looked up by a list of substitution keys in list order.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;

import java.util.ArrayList;
import java.util.List;

public class TextDefinition {
  public TextDefinition(String textKey, List<String> substitutionKeys) {
    m_textKey = textKey;
    // The keys are copied into this object's own list, so later changes to the caller's list do
    // not affect it.
    m_substitutions.addAll(substitutionKeys);
  }
  
  public final String getTextKey() {
    return m_textKey;
  }

  /**
   * Entry i of the substitution list fills argument i of the localized text. A key that is missing
   * or maps to null is logged and replaced by the literal ${key}, so a key "db" shows as ${db}.
   */
  public final String getInterpolatedString(JobProperties props) {
    String[] substValues = new String[m_substitutions.size()];
    for (int i = 0; i < m_substitutions.size(); i++) {
      String key = m_substitutions.get(i);
      Object value = null;
      try {
        value = props.getJobProperty(key);
      }
      catch (JobPropertyNotFound jpnf) {
        DBMTLogger.error(Channel.USER, StringLocalizer
                         .get("dbmt.action.error.interactor.text.nosubst",
                              new String[] {key}));
        value = "${" + key + "}";
      }
      if (value == null) {
        DBMTLogger.error(Channel.USER, StringLocalizer
                         .get("dbmt.action.error.interactor.text.nosubst",
                              new String[] {key}));
        value = "${" + key + "}";
      }
      substValues[i] = value.toString();
    }
    
    return StringLocalizer.get(m_textKey, substValues);
  }
  
  private final String m_textKey;
  
  private final List<String> m_substitutions = new ArrayList<String>();
}

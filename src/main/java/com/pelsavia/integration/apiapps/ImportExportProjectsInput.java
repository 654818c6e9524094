/*
 * Carries one import or export request as a serializable bean: the XML file as raw bytes, the
 * ImportExportInfo settings, a list of ImportOptionHolder entries and a string-to-string map of
 * matcher rules, each reached through a plain getter and setter.
 */
package com.pelsavia.integration.apiapps;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ImportExportProjectsInput implements Serializable
{

  private byte[] xmlInputFile;
  private ImportExportInfo importExportInfo;
  /**
   * Stays null until setClobberOption is called, so callers must check for null before iterating
   * it.
   */
  private List<ImportOptionHolder> clobberOption = null;
  private Map<String,String> matcherRule;
  
  public Map<String, String> getMatcherRule()
  {
    return matcherRule;
  }
  
  public void setMatcherRule(Map<String, String> matcherRule)
  {
    this.matcherRule = matcherRule;
  }
  
  public List<ImportOptionHolder> getClobberOption()
  {
    return clobberOption;
  }
  
  public void setClobberOption(List<ImportOptionHolder> clobberOption)
  {
    this.clobberOption = clobberOption;
  }
  
  public ImportExportProjectsInput()
  {
  }
  
  public ImportExportInfo getImportExportInfo()
  {
    return importExportInfo;
  }
  public void setImportExportInfo(ImportExportInfo importExportInfo)
  {
    this.importExportInfo = importExportInfo;
  }
  public byte[] getXmlInputFile()
  {
    return xmlInputFile;
  }
  public void setXmlInputFile(byte[] xmlInputFile)
  {
    this.xmlInputFile = xmlInputFile;
  }  
}

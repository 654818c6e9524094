/*
 * Serializable result bean holding exported project XML as raw bytes and an import job id as a
 * string, each set and read through plain accessors.
 */
package com.pelsavia.integration.apiapps;

import java.io.Serializable;

public class ImportExportProjectsOutput implements Serializable
{

  private byte[] exportedProjectXml;
  private String importJobId;
  
  public byte[] getExportedProjectXml()
  {
    return exportedProjectXml;
  }
  
  public void setExportedProjectXml(byte[] exportedProjectXml)
  {
    this.exportedProjectXml = exportedProjectXml;
  }
  
  public String getImportJobId()
  {
    return importJobId;
  }
  
  public void setImportJobId(String jobId)
  {
    this.importJobId = jobId;
  }
  
  
}

package com.pelsavia.infr.srvcs.impexp;

import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 *This class defines a bean which holds the parameters for exporting a project.
 */
public class ExportProjectInfo implements Serializable{
	
      
  /**
   * Creates a new instance of ExportProjectInfo.
   * @param projectId the ObjectId of the project.
   * @param projectName the name of the project.
   * @param userId the id of the user
   * @param exportType The export type specified as a string.
   * @param exportTemplate the export template
   * @param resourceSpreadDateUnit resource spread date units 
   */
  public ExportProjectInfo(ObjectId projectId, String projectName, String userId, String exportType, String exportTemplate, Integer resourceSpreadDateUnit)
  { this.projectId  = projectId;
    // Values are stored as given, with no null checks.
    this.userId  = userId; 
    this.exportType = exportType;
    this.exportTemplate = exportTemplate;
    this.resourceSpreadDateUnit = resourceSpreadDateUnit;
    this.projectName = projectName;
  }
    

 /**
  * ExportProjectInfo has no setters, so each value is fixed when the object is built.
  */
 public ObjectId getProjectId(){
  return projectId;
 }

 public String getUserId(){
	  return userId;
 }
	
public String getExportType()
 {
 	return exportType;
 }
	
public String getExportTemplate()
  {
  	return exportTemplate;
  }
  
  /**
   * May be null, since the value is kept as an Integer object.
   */
  public Integer getResourceSpreadDateUnit() {
  	return resourceSpreadDateUnit;
  }

  public String getProjectName() {
	return projectName;
  }  

private ObjectId projectId;
private String userId;
private String exportType;
private String exportTemplate;
private Integer resourceSpreadDateUnit;
private String projectName;


}

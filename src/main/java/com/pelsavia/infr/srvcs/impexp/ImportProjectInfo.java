/*
 * Mutable bean carrying the settings for one project import: file and log paths, import type and
 * action, locale, bootstrap and working directories, a template id and an XML file name. It
 * declares no constructor, so every field stays null until its setter is called, and it is
 * Serializable.
 */
package com.pelsavia.infr.srvcs.impexp;

import java.io.Serializable;

/**
 *This class defines a bean which holds the information on where to load the project file and other parameters for importing.
 */
public class ImportProjectInfo implements Serializable
{
	
	/**
	 * importId has no setter of its own name; setProjectIds writes it and getImportId reads it.
	 */
	private String importId;
	private String importType;
	private String filePath;
    private String logFilePath;
    private String projectImportAction ;
    private String country;
    private String language;
    private String bootStrapHome;
	private String currentDir ;
    /**
     * importExportType is separate from importType; each has its own setter and neither one sets
     * the other.
     */
    private String importExportType;
    private String xmlFileName;
    private String importTemplateId;

	  public String getImportId()
	  {
		return importId;
      }
      
      public String getImportType(){
          return importType;
      }
      
      public String getFilePath(){
          return filePath;
      }
      public String getProjectImportAction(){
    	  return projectImportAction;
      }
 
	  public String getCurrentDir()
	 {
	  	return currentDir;
	 }

	  public String getCountry()
	  { // Country
		return country;
	  }
	  public String getLanguage()
	  { // Language
		return  language;
	  }
	
	   public String getBootStrapHome()
	  {
		return bootStrapHome;
	  }

	  public String getImportExportType(){
		  return this.importExportType;
	  }

     public String getImportTemplateId(){
         return this.importTemplateId;
     }

      public void setImportType(String newType){
          this.importType = newType;
      }

      /**
       * Writes projectImportAction, which getProjectImportAction returns; importType is not
       * touched despite the parameter name.
       */
      public void setProjectImportAction(String projImportType){
          this.projectImportAction = projImportType;
      }

      public void setFilePath(String newName){
          this.filePath = newName;
      }

      public String getLogFilePath(){
          return logFilePath;
      }

      public void setLogFilePath(String newName){
          this.logFilePath = newName;
      }

    /**
     * The value passed here is what getImportId later returns.
     */
    public void setProjectIds(String projectEpsId){
        this.importId = projectEpsId;
    }

    public void setCurrentDir(String currentDir){
        this.currentDir = currentDir;
    }

    public void setCountry(String defaultCountry){
        country = defaultCountry;
    }

    public void setLanguage(String defaultLanguage){
        language= defaultLanguage;
    }

    public void setBootStrapHome(String bootstrap){
        bootStrapHome = bootstrap;
    }

    public void setImportExportType(String t){
        this.importExportType = t;
    }

    public void setXMLFileName(String fileName){
        this.xmlFileName = fileName;
    }

    public String getXMLFileName(){
        return this.xmlFileName;
    }

    public void setImportTemplateId(String templateId){
        this.importTemplateId = templateId;
    }

}

package com.pelsavia.integration.apiapps;

import java.io.Serializable;

/**
 * Import option chosen for one object name, at project or EPS level, with a flag for deleting
 * unreferenced entries.
 */
public class ImportOptionHolder implements Serializable
{
    // this indicate whether the current import option is for project level object or eps level
    private boolean projectLevel;
    //P: project
    //X: do not import (ImportOption.DO_NOT_IMPORT)
    //N: create new (ImportOption.CREATE_NEW)
    //K: keep existing (ImportOption.KEEP_EXISTING)
    //U: update existing (ImportOption.UPDATE_EXISTING)
    private String option;
    // whether unreferenced entries are deleted
    private boolean deleteUnreferred;
    // this is the bo name
    private String boName;
    
    public String getBoName()
    {
      return boName;
    }
    public void setBoName(String boName)
    {
      this.boName = boName;
    }
    public boolean isProjectLeve()
    {
      return projectLevel;
    }
    
    public void setProjectLeve(boolean projectLevel)
    {
      this.projectLevel = projectLevel;
    }
    
    public String getOption()
    {
      return option;
    }
    
    public void setOption(String option)
    {
      this.option = option;
    }
    
    public boolean isDeleteUnrefered()
    {
      return deleteUnreferred;
    }
    
    public void setDeleteUnrefered(boolean deleteUnrefered)
    {
      this.deleteUnreferred = deleteUnrefered;
    }   
    
    /**
     * Every non-null argument must equal the matching field; a null argument matches anything, so
     * isFieldMatch(null, null, null) is always true.
     */
    public boolean isFieldMatch(Boolean projectLevel, String option, Boolean deleteUnrefered) 
    {
      // Unboxes the Boolean here, so Boolean.TRUE and true compare by value and not by reference.
      if (projectLevel != null && projectLevel !=  this.projectLevel)
      {
        return false;
      }
      if (option != null) 
      {
        if (!option.equals(this.option)) 
        {
          return false;
        }
      }
      if (deleteUnrefered != null && deleteUnrefered != this.deleteUnreferred) 
      {
        return false;
      }
      return true;
    }
}

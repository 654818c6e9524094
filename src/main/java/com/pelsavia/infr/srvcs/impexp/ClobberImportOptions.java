/*
 * Holds one table's clobber choice for an import: the option string, whether the table is
 * project-level or global, and whether unreferenced records are deleted, plus two keys derived
 * from the level and the table name. It has no setters, so the values given to the constructor are
 * the ones every getter and key returns.
 */
package com.pelsavia.infr.srvcs.impexp;

/*
*  Wraps the clobber option of one table for an import, together with whether the table
*  holds project or global data and whether unreferenced records are deleted.
 */
public class ClobberImportOptions
{
  public ClobberImportOptions(String receivedTableName,
								 String receivedOption, boolean receivedProjectLevel, boolean receivedDeleteUnreferenced){
    	  projectLevel = receivedProjectLevel;
    	  tableName = receivedTableName;
		  option = receivedOption;
		  deleteUnReferenced = receivedDeleteUnreferenced ;
  }

  public String getTableName() {
	return tableName;
  }
  
  public String getOption() {
	return option;
  }
  
  public boolean getDelete() {
	  return deleteUnReferenced;
  }

  public boolean isProjectLevel(){
	  return projectLevel;
  }
  
  public String getDisplayKey()
  {//Display key built from the data level and the table name
	 // For a project-level table named TASK this yields clobberoptions.projectdata.TASK, and for a
	 // global one clobberoptions.globaldata.TASK.
	 String prefix = "clobberoptions.";
	  if (projectLevel)
		  prefix += "projectdata.";
	  else
		  prefix += "globaldata.";
	return (prefix + getTableName());
  }
  
  public String getInternalKey() {
	  StringBuilder result = new StringBuilder();
	        
	        // The level prefix keeps the same table apart at the two levels: TASK gives P_TASK
	        // when project-level and G_TASK when global.
	        result.append(isProjectLevel() ? "P_":"G_");
	        result.append(getTableName());
	        
	        return result.toString();
	  }
      @Override
      public boolean equals(Object otherOption) {
	        boolean result = false;
	        
	        if (otherOption instanceof ClobberImportOptions) {
	        	ClobberImportOptions otherClobberOption = (ClobberImportOptions)otherOption;
	        	result = getTableName().equals(otherClobberOption.getTableName());
	        	result &= getOption().equals(otherClobberOption.getOption());
	        	result &= (isProjectLevel() == otherClobberOption.isProjectLevel());
	        	result &= (getDelete() == otherClobberOption.getDelete());
	        }
		        
	        return result;
      }

  @Override
  public int hashCode() {
	        // The delete flag is left out of the hash, which still agrees with equals because
	        // objects that are equal always share these three parts.
	        return getTableName().hashCode() + getOption().hashCode() +
	            Boolean.valueOf(isProjectLevel()).hashCode();
  }
  
  private boolean deleteUnReferenced;
  private String option;
  private String tableName;
  private boolean projectLevel;

}

package com.pelsavia.integration.client.xml.importer;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Defines the operations to be performed on business objects during an XML
 * import: the default global and project {@link ImportOption}s, per-type
 * overrides of them, and the delete-unreferenced flags.
 */
public class ImportOptions implements Cloneable
{
    /**
     * The logger is registered under the XMLImporter class name, so these messages go through the
     * importer's logger configuration.
     */
    private static final Logger logger = Logger.getLogger(XMLImporter.class.getName());
    
    /**
     * Comma-delimited type list. setDeleteUnreferenced checks it with a plain substring search,
     * not the ",type," form used by the other lists.
     */
    private static final String deleteUnreferencedTypes = 
        "," +
        "Activity" + "," +
        "Relationship" + "," +
        "ResourceAssignment" + "," +
        "ProjectRisk" + "," +
        "ProjectThreshold" + "," ;
    
    /**
     * Comma-delimited list, wrapped in leading and trailing commas so that ",type," matches only
     * whole names. These types never take CREATE_NEW: getImportOption turns a CREATE_NEW default
     * into UPDATE_EXISTING for them, and setImportOption rejects an explicit CREATE_NEW.
     */
    private static final String globalOnlyTypes =
        "," +
        "ActivityNote" + "," +
        "ActivityPeriodActual" + "," +
        "FinancialPeriod" + "," +   
        "ProjectFunding" + "," +
        "ProjectThreshold" + "," +
        "ProjectResource" + "," +
        "ProjectResourceQuantity" + "," +
        "Relationship" + "," +
        "ResourceAssignmentPeriodActual" + "," +
        "ResourceRate" + "," +
        "ResourceRole" + "," +
        "RoleLimit" + "," +
        "RoleRate" + "," +
        "ShiftPeriod" + "," +
        "ProjectNote" + "," +
        "EPSNote" + "," ;
    
    // Business Objects that do not support Create New or Update Existing operations.
    private static final String keepExistingOnlyTypes =
            "," +
            "FinancialPeriod" + "," +
            "OBS" + "," +
            "ThresholdParameter" + "," ;

    // set the import option based on the types, children will follow the change
    private static final Map<String, String[]> dependentTypes
        = new HashMap<String, String[]>();
    /**
     * Parent type mapped to the types that follow its import option. A type listed here as a
     * dependent can no longer be set directly.
     */
    static
    {
        dependentTypes.put(
            "Activity",
            new String[] {"ResourceAssignment"});
    }
    
    /**
     * Built from dependentTypes during static initialization, so it must stay declared after the
     * static block that fills that map.
     */
    private static final Map<String, String> parentTypeByDependent
        = invertDependencies(dependentTypes);

    private ImportOption globalImportOption = ImportOption.KEEP_EXISTING;
    private ImportOption projectImportOption = ImportOption.UPDATE_EXISTING;
    private Map<String, Boolean> deleteUnreferenced
        = new HashMap<String, Boolean>();
    private Map<String, ImportOption> globalOverrides
        = new HashMap<String, ImportOption>();
    private Map<String, ImportOption> projectOverrides
        = new HashMap<String, ImportOption>();
    private boolean deleteUnreferencedDefault = true;
    private boolean ignoreMissingValues = true;
    
    
    /**
     * Creates a copy of this {@link ImportOptions} instance.
     * @return a copy of this {@link ImportOptions} instance
     * @throws CloneNotSupportedException  if an error occurs. 
     *  This exception should never occur because {@code ImportOptions} 
     *  implements the {@code Cloneable} interface.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone() is shallow, so the clone gets its own maps before the copy step below
        // puts the entries into them.
        ImportOptions cloned = (ImportOptions)super.clone();
        cloned.deleteUnreferenced = new HashMap<String, Boolean>();
        cloned.globalOverrides = new HashMap<String, ImportOption>();
        cloned.projectOverrides = new HashMap<String, ImportOption>();
        
        cloned.setIgnoreMissingValues(getIgnoreMissingValues());
        cloned.setDeleteUnreferencedDefault(getDeleteUnreferencedDefault());
        cloned.setProjectImportOption(getProjectImportOption());
        cloned.setGlobalImportOption(getGlobalImportOption());
        
        cloned.putAllOptions(projectOverrides, true);
        cloned.putAllOptions(globalOverrides, false);
        
        for (String type : deleteUnreferenced.keySet())
        {
            cloned.setDeleteUnreferenced(type, isDeleteUnreferenced(type));
        }
        
        return cloned;
    }

    /**
     * Returns the {@link ImportOption} to use for the given business object
     * type, either for global data or for project data. An option set for the
     * type itself takes precedence over the default import option.
     * 
     * @param type  the type of the business object.
     * @param project  if {@code true}, return the project specific import
     * option; otherwise the global one.
     * @return the import option to use for {@code type}.
     * @throws XMLImporterException if no import option of the requested kind
     * is defined for {@code type}.
     * @see #setImportOption(String, boolean, ImportOption)
     */
    public ImportOption getImportOption(String type, boolean project)
    throws XMLImporterException
    {
        // The kind requested (project or global) must be valid for the type before any override or
        // default is consulted.
        if (project && !ImportOrder.isChildEntity(type))
        {
            throw new XMLImporterException("Project specific ImportOption is not defined" +
                " for " + type + ".");
        }
        else if (!project && !ImportOrder.isTopLevelEntity(type))
        {
            throw new XMLImporterException("Global ImportOption is not defined for " + type + ".");    
        }
        
        ImportOption option = null;
        
        if (project)
        {
            option = projectOverrides.get(type);
            if (option != null)
                return option;
            
            // A project-wide CREATE_NEW default falls back to UPDATE_EXISTING for global-only
            // types, because those types cannot take CREATE_NEW.
            if (projectImportOption == ImportOption.CREATE_NEW &&
                isGlobalOnlyType(type))
            {
                return ImportOption.UPDATE_EXISTING;
            }
            else
                return projectImportOption;
        }
        else
        {
            option = globalOverrides.get(type);
            if (option != null)
                return option;
            
            // Keep-existing-only types narrow any create or update default to KEEP_EXISTING, but
            // DO_NOT_IMPORT is passed through unchanged. This check runs before the CREATE_NEW
            // check, so it wins for a type that is in both lists, such as FinancialPeriod.
            if (isKeepExistingOnlyType(type) &&
                globalImportOption != ImportOption.KEEP_EXISTING &&
                globalImportOption != ImportOption.DO_NOT_IMPORT)
            {
                return ImportOption.KEEP_EXISTING;
            }
            else if (globalImportOption == ImportOption.CREATE_NEW &&
                isGlobalOnlyType(type))
            {
                return ImportOption.UPDATE_EXISTING;
            }
            
            return globalImportOption;
        }      
    }
    
    /**
     * Configures this {@code ImportOptions} instance with the specified
     * {@link ImportOption} to be used when importing data of the specified
     * object type, either for global data or for project data.
     * <p>
     * Setting the option on a type also sets it on its dependent types; for
     * example, the option set on {@code Activity} is also set on
     * {@code ResourceAssignment}. A dependent type cannot be set directly;
     * such a call is logged and ignored.
     * 
     * @param type  the type of the business object.
     * @param project  if {@code true}, configure the project specific import
     * option for {@code type}; otherwise the global one.
     * @param option the {@link ImportOption} to set for the {@code type}.
     * @throws XMLImporterException if the import option may not be set for
     * {@code type}, or {@code option} is not supported for {@code type}.
     * @see #getImportOption(String, boolean)
     */
    public void setImportOption(String type, boolean project, ImportOption option)
    throws XMLImporterException
    {
        if (project && !ImportOrder.isChildEntity(type))
        {
            throw new XMLImporterException("You are not allowed to set project specific ImportOption" +
                " for " + type + ".");
        }
        else if (!project && 
            (!ImportOrder.isTopLevelEntity(type) ||
            "ShiftPeriod".equals(type)))
        {
            throw new XMLImporterException("You are not allowed to set global ImportOption for " + type + ".");    
        }
        
        if (isKeepExistingOnlyType(type) &&
            (option != ImportOption.KEEP_EXISTING && option != ImportOption.DO_NOT_IMPORT))
        {
            throw new XMLImporterException("Create New and Update Existing import options" +
                " are not supported with " + type + " object.");
        }
        
        if (option == ImportOption.CREATE_NEW &&
            isGlobalOnlyType(type))
        {
            throw new XMLImporterException("You are not allowed to set Create New import option" +
                " for " + type + ".");
        }
        
        // check if the param "type" is a child, then should only set value on parent
        String parentType = parentTypeByDependent.get(type);
        // A dependent type is only logged and ignored here, not rejected with an exception.
        // Callers therefore get no error when they set it directly.
        if (parentType != null)
        {
            logger.log(Level.INFO, "You are not allowed to set import option directly on " 
                + type + ". You should set import option on " + parentType + " instead.");
            return;
        }
        
        // An explicit override always wins over the default option in getImportOption. A null
        // option is stored as given, and getImportOption then falls back to the default.
        if (project)
            projectOverrides.put(type, option);
        else
            globalOverrides.put(type, option);
        
        // update the import options on current "type"'s child types
        String[] dependentTypes = ImportOptions.dependentTypes.get(type);
        if (dependentTypes != null)
        {
            for (String dependentType : dependentTypes)
            {
            	// Dependents receive the same option as the parent and replace any earlier
            	// override. For example, setting Activity to CREATE_NEW also sets
            	// ResourceAssignment to CREATE_NEW.
            	if (project)
            		projectOverrides.put(dependentType, option);
            	else
            		globalOverrides.put(dependentType, option);
            }
        }
    }
    
    
    /**
     * Returns the default global {@link ImportOption}, used for global data
     * of types that have no import option of their own.
     * <p>
     * The default is {@code KEEP_EXISTING}.
     * @return the default global {@link ImportOption}.
     */
    public ImportOption getGlobalImportOption()
    {
        return globalImportOption;
    }

    /**
     * Sets the default global {@link ImportOption}, used for global data
     * of types that have no import option of their own.
     * <p>
     * The default is {@code KEEP_EXISTING}.
     * @param globalImportOption the {@link ImportOption} to use for all 
     *     global data to which no import option was explicitly assigned using   
     *     {@link #setImportOption(String, boolean, ImportOption) setImportOption()}
     */
    public void setGlobalImportOption(ImportOption globalImportOption)
    {
        this.globalImportOption = globalImportOption;
    }
    
    /**
     * Returns the default project {@link ImportOption}, used for project data
     * of types that have no import option of their own.
     * <p>
     * The default is {@code UPDATE_EXISTING}.
     * @return the default project {@link ImportOption}.
     */
    public ImportOption getProjectImportOption()
    {
        return projectImportOption;
    }

    /**
     * Sets the default project {@link ImportOption}, used for project data
     * of types that have no import option of their own.
     * <p>
     * The default is {@code UPDATE_EXISTING}. 
     * @param projectImportOption the {@link ImportOption} to use for all 
     *      project data to which no import option was explicitly assigned 
     *      using the {@link #setImportOption(String, boolean, ImportOption) setImportOption()}
     */
    public void setProjectImportOption(ImportOption projectImportOption)
    {
        this.projectImportOption = projectImportOption;
    }

    /**
     * Returns whether unreferenced objects of the given type are to be deleted.
     * Returns {@code false} if no flag was set for the type.
     * 
     * @param type  the type of the business object 
     * @return the delete-unreferenced flag set for {@code type}, or
     *     {@code false} if none was set.
     * @see #setDeleteUnreferenced(String, boolean)
     */
    public boolean isDeleteUnreferenced(String type)
    {
        Boolean deleteUnref = deleteUnreferenced.get(type);
        
        return deleteUnref != null ? deleteUnref : false;
    }
    
    /**
     * Sets whether unreferenced objects of the given type are to be deleted.
     * @param type  the type of the business object. 
     * @param deleteUnreferenced  {@code true} to delete unreferenced objects
     *     of {@code type}; otherwise {@code false}.
     * @throws IllegalArgumentException  if {@code deleteUnreferenced} is
     *     {@code true} and {@code type} is not one of {@code Activity},
     *     {@code Relationship}, {@code ResourceAssignment},
     *     {@code ProjectRisk} or {@code ProjectThreshold}.
     * @see #isDeleteUnreferenced(String) 
     */
    public void setDeleteUnreferenced(String type, boolean deleteUnreferenced)
    {
        // Only setting a flag to true is validated, so false can be stored for any type. The
        // substring search means a null or empty type matches the list.
        if (deleteUnreferenced && 
            deleteUnreferencedTypes.indexOf(type) < 0)
        {
            throw new IllegalArgumentException("Cannot set DeteleUnreference option for " + type + ".");
        }
        
        this.deleteUnreferenced.put(type, deleteUnreferenced);
    }

    /**
     * Returns the default delete-unreferenced flag. By default, this flag is
     * {@code true}.
     * 
     * @return the default delete-unreferenced flag.
     */
    public boolean getDeleteUnreferencedDefault()
    {
        return deleteUnreferencedDefault;
    }

    /**
     * Sets the default delete-unreferenced flag. By default, this flag is
     * set to {@code true}.
     * 
     * @param deleteUnreferenced the default delete-unreferenced flag.
     */
    public void setDeleteUnreferencedDefault(boolean deleteUnreferenced)
    {
        deleteUnreferencedDefault = deleteUnreferenced;
    }
    
    /**
     * Returns if missing fields in the XML input stream should be ignored.
     * <p>
     * The default value for this property is {@code true}.
     * @return {@code true} to ignore missing fields in the input 
     * data set; otherwise {@code false}.
     */
    public boolean getIgnoreMissingValues()
    {
        return ignoreMissingValues;
    }
    
    /**
     * Determines if missing fields in the XML input stream are ignored or not.
     * <p>
     * The default value for this property is {@code true}.
     * @param ignore  {@code true} to ignore missing fields in the input 
     *     data set; otherwise {@code false}.
     */
    public void setIgnoreMissingValues(boolean ignore)
    {
        ignoreMissingValues = ignore;
    }
    
    
    /**
     * Matches whole names only. "Activity" does not match "ActivityNote" because both commas are
     * required.
     */
    public static boolean isGlobalOnlyType(String type)
    {
        return globalOnlyTypes.indexOf("," + type + ",") >= 0;
    }
    
    public static boolean isKeepExistingOnlyType(String type)
    {
        return keepExistingOnlyTypes.indexOf("," + type + ",") >= 0;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
    	// A type that getImportOption rejects makes the whole table come back as an empty string
    	// rather than throw.
    	try
    	{
    		String N_A = "";
    		StringBuilder sb = new StringBuilder();

	    	sb.append(String.format("%n================================================================================================================"));
	    	sb.append(String.format("%n%-30s%-30s%-20s%-30s%n","Business Object", "Import Option", "Specific", "Delete Unreferenced"));
	    	sb.append("================================================================================================================");
	    	sb.append(String.format("%n"));
	    	
	    	for (String type : ImportOrder.getImportOrderList())
	    	{
	    		ImportOption option;

	    		if ("ShiftPeriod".equals(type))
	    			continue;
	    		
	    		option = getImportOption(type, false);
	    		
	    		sb.append(String.format("%-30s%-30s%-20s%-30s%n", type, option, "Global", N_A));
	    	}
	    	
	    	for (String type : ImportOrder.getChildImportList())
	    	{
	    		String del = "";
	    		
	    		// The Delete Unreferenced column shows only flags that were explicitly set for an
	    		// allowed type. ResourceAssignment shows Activity's flag when it has none of its
	    		// own.
	    		if (deleteUnreferenced.containsKey(type) && deleteUnreferencedTypes.indexOf(type) >= 0)
	    			del = deleteUnreferenced.get(type).toString();
	    		else if ("ResourceAssignment".equals(type) && deleteUnreferenced.containsKey("Activity"))
	    		{
	    			del = deleteUnreferenced.get("Activity").toString();
	    		}
	    		
	    		ImportOption option = getImportOption(type, true);
	    		
	    		sb.append(String.format("%-30s%-30s%-20s%-30s%n", type, option, "Project", del));
	    	}
	    	
	    	sb.append("================================================================================================================");
	    	
	    	return sb.toString();
    	}
    	catch (XMLImporterException e)
    	{
    		return "";
    	}
    }

    /**
     * If a type were a dependent of more than one parent, the last parent iterated would win, and
     * HashMap iteration order is unspecified.
     */
    private static Map<String, String> invertDependencies(Map<String, String[]> dependencies)
    {
    	Map<String, String> dependentsAndParents = new HashMap<String, String>();
    
    	for (Map.Entry<String, String[]> e : dependencies.entrySet())
    	{
    		String parent = e.getKey();
    		String [] dependents = e.getValue();
    
    		for (String dependent : dependents)
    			dependentsAndParents.put(dependent, parent);
    	}
    
    	return dependentsAndParents;
    }
    
    /**
     * Adds entries on top of the existing overrides, replacing any with the same type.
     */
    private void putAllOptions(
        Map<String, ImportOption> optionsToApply,
        boolean projectContext)
    {
        Map<String, ImportOption> importOptions =
            projectContext ? projectOverrides : globalOverrides;        
    
        importOptions.putAll(optionsToApply);
    }
}

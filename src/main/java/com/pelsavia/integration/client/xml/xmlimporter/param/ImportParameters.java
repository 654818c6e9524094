package com.pelsavia.integration.client.xml.xmlimporter.param;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOrder;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class represents the parameter settings for Importing an XML file. 
 */
public class ImportParameters implements Cloneable
{
    /**
     * Lists are comma-delimited with leading and trailing commas so that a lookup of ",Name,"
     * matches whole names only.
     */
    private static final String validDeleteUnreferenced = ",Activity,Relationship,ResourceAssignment,ProjectRisk,ProjectThreshold,";
    private static final String invalidCreateNew = ",ActivityNote,ActivityPeriodActual,FinancialPeriod,ProjectFunding,ProjectThreshold,ProjectResource," + 
                                                    "ProjectResourceQuantity,Relationship,ResourceAssignmentPeriodActual,ResourceRate,ResourceRole," + 
                                                    "RoleLimit,RoleRate,ShiftPeriod,ProjectNote,EPSNote,";

    private static final String noUpdateOrCreate = ",FinancialPeriod,OBS,ThresholdParameter,";
    
    /**
     * Maps a main object to secondary objects that must share its import option; filled once in
     * the static block.
     */
    private static final Map<String, String[]> s_groups = new HashMap<String, String[]>();
    static
    {
        // groups map
        // perform import option set for main object must apply to secondary objects also 
        s_groups.put("Activity", new String[]{"ResourceAssignment"});
    }

    // reverse groups map- facilitates lookup
    private static final Map<String, String> s_reverseGroupsMap = createReverseGroupMap(s_groups);
    
    private Logger m_logger = Logger.getLogger(ImportParameters.class.getName());
    
    /**
     * The default ImportOption for global (Enterprise data) objects.
     */
    private ImportOption defaultGlobalImportOption = ImportOption.KEEP_EXISTING;
    
    /**
     * The default ImportOption for project specific objects.
     */
    private ImportOption defaultProjectImportOption = ImportOption.UPDATE_EXISTING;

    private Map<String, Boolean> hmDeleteUnreferenced = new HashMap<String, Boolean>();

    private Map<String, ImportOption> hmGlobalImportOptionMap = new HashMap<String, ImportOption>();
    private Map<String, ImportOption> hmProjectImportOptionMap = new HashMap<String, ImportOption>();

    private Map<String, MatchRule> hmGlobalMatchRuleMap = new HashMap<String, MatchRule>();
    private Map<String, MatchRule> hmProjectMatchRuleMap = new HashMap<String, MatchRule>();

    /**
     * Both default to true: GUIDs and sequence numbers are ignored unless they are turned off.
     */
    private boolean bIgnoreGUID = true;
    private boolean bIgnoreSeqNo = true;

    @Override
    public Object clone()
    throws CloneNotSupportedException
    {
        // super.clone is a shallow copy, so the clone would share the option and rule maps with
        // the original.
        ImportParameters ip = (ImportParameters)super.clone();
        ip.hmDeleteUnreferenced = new HashMap<String, Boolean>();
        ip.hmGlobalImportOptionMap = new HashMap<String, ImportOption>();
        ip.hmProjectImportOptionMap = new HashMap<String, ImportOption>();
        ip.hmGlobalMatchRuleMap = new HashMap<String, MatchRule>();
        ip.hmProjectMatchRuleMap = new HashMap<String, MatchRule>();

        // copy simple types & strings
        ip.setShouldIgnoreSequenceNumber(getShouldIgnoreSequenceNumber());
        ip.setShouldIgnoreGUID(getShouldIgnoreGUID());

        ip.setDefaultProjectImportOption(getDefaultProjectImportOption());
        ip.setDefaultGlobalImportOption(getDefaultGlobalImportOption());

        // putAll fills the clone's maps from the original; MatchRule values are still shared
        // between the two.
        ip.copyImportOptions(hmProjectImportOptionMap, true);
        ip.copyImportOptions(hmGlobalImportOptionMap, false);
        
        ip.copyMatchRules(hmProjectMatchRuleMap, true);
        ip.copyMatchRules(hmGlobalMatchRuleMap, false);

        // The logger is shared by reference, not duplicated.
        ip.m_logger = m_logger;
        
        Iterator<String> it = hmDeleteUnreferenced.keySet().iterator();
        while(it.hasNext())
        {
            String sObjectName = it.next();     
            ip.setDeleteUnreferenced(sObjectName, getDeleteUnreferenced(sObjectName));
        }
        
        return ip;
    }

    /**
     * Sets the logger.
     * @param logger The classes logger
     */    
    public void setLogger(Logger logger)
    {
        this.m_logger = logger;
    }
    
    /**
     * Returns the ImportOption.  Refer to {@link ImportOption} for a detailed description of available options.
     * @param sObjectName The object for which the option is to be retrieved
     * @param bProjectSpecific (true)The import option of project specific objects, that is the option to be applied while importing objects into a WBS (or)
     *                       (false)The import option of global objects (Enterprise data), that is the option to be applied while importing objects that are global in nature 
     * @return The ImportOption
     * @see ImportOrder
     * @see ImportOption
     * @throws XMLImporterException
     */
    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific) 
    throws XMLImporterException
    {
        // The object must belong to the requested scope in ImportOrder; otherwise this throws
        // instead of returning a default.
        if (bProjectSpecific && !ImportOrder.isProjectSpecific(sObjectName))
        {
            throw new XMLImporterException("Project specific ImportOption is not defined for " + sObjectName + ".");
        }

        if (!bProjectSpecific && !ImportOrder.isGlobal(sObjectName))
        {
            throw new XMLImporterException("Global ImportOption is not defined for " + sObjectName + ".");
        }
        
        if (bProjectSpecific)
        {
            ImportOption opt = hmProjectImportOptionMap.get(sObjectName);
            if (opt != null) {
                return opt;
            } 
            else if (defaultProjectImportOption == ImportOption.CREATE_NEW && isInvalidCreateNewObject(sObjectName)){
                return ImportOption.UPDATE_EXISTING;
            }
            else {
                return defaultProjectImportOption;
            }     
        }
        else
        {
            ImportOption opt = hmGlobalImportOptionMap.get(sObjectName);

            // if concrete, return it
            if(opt != null)
                return opt;

            // A default of CREATE_NEW or UPDATE_EXISTING becomes KEEP_EXISTING for no-update
            // objects, e.g. FinancialPeriod. This check runs before the CREATE_NEW downgrade so
            // that such objects never get UPDATE_EXISTING.
            if (isNoUpdateOrCreate(sObjectName) && defaultGlobalImportOption != ImportOption.KEEP_EXISTING &&  
                    defaultGlobalImportOption != ImportOption.DO_NOT_IMPORT) 
                return ImportOption.KEEP_EXISTING;
            
            if (defaultGlobalImportOption == ImportOption.CREATE_NEW && isInvalidCreateNewObject(sObjectName)){
                return ImportOption.UPDATE_EXISTING;
            } 
            
            // else return current global default.
            return defaultGlobalImportOption;
        }            
    }

    /**
     * Sets the {@link ImportOption}.
     * @param sObjectName The object for which the option is to be set
     * @param bProjectSpecific (true)The import option of project specific objects, that is the option to be applied while importing objects into a WBS (or)
     *                       (false)The import option of global objects (Enterprise data), that is the option to be applied while importing objects that are global in nature 
     * @param opt The import option to be set
     * @see ImportOption
     * @see ImportOrder
     * @throws XMLImporterException
     */
    public void setImportOption(String sObjectName, boolean bProjectSpecific, ImportOption opt) 
    throws XMLImporterException
    {
        if (bProjectSpecific && !ImportOrder.isProjectSpecific(sObjectName)) 
        {
            throw new XMLImporterException("You are not allowed to set project specific ImportOption for " + sObjectName + ".");
        }
        
        // ShiftPeriod is rejected as a global target even when ImportOrder lists it as global.
        if (!bProjectSpecific && (!ImportOrder.isGlobal(sObjectName) || ("ShiftPeriod".equals(sObjectName))))
        {
            throw new XMLImporterException("You are not allowed to set global ImportOption for " + sObjectName + ".");
        }
        
        // Validation runs before the group redirect, so an invalid option on a secondary object
        // throws rather than only being logged.
        if (isNoUpdateOrCreate(sObjectName) && opt != ImportOption.KEEP_EXISTING && opt != ImportOption.DO_NOT_IMPORT) 
        {
            // "create new" and "update existing" are not allowed on these objects; only KEEP_EXISTING or DO_NOT_IMPORT. 
            throw new XMLImporterException("Create New and Update Existing import options are not supported with " + sObjectName + " object.");
        }
        
        if (opt == ImportOption.CREATE_NEW)
        {
            if (isInvalidCreateNewObject(sObjectName)) 
            {
                throw new XMLImporterException("You are not allowed to set Create New import option for " + sObjectName + ".");                
            }
        }

        // Secondary objects such as ResourceAssignment cannot be set directly; the call is logged
        // and ignored, not rejected.
        String mainObject = s_reverseGroupsMap.get(sObjectName);
        if (mainObject != null)
        {
            m_logger.log(Level.INFO, "You are not allowed to set import option directly on " + sObjectName + 
                ". You should set import option on " + mainObject + " instead.");
            return;
        }
        
        // This stores only the requested scope; the other scope keeps its own value.
        if (bProjectSpecific)
        {
            hmProjectImportOptionMap.put(sObjectName, opt);
        }
        else
        {
            hmGlobalImportOptionMap.put(sObjectName, opt);
        }

        // Propagation to secondary objects happens after the main entry is stored, e.g. setting
        // Activity also sets ResourceAssignment.
        String[] secondaryObjects = s_groups.get(sObjectName);
        if(secondaryObjects != null)
        {
            // apply the option to the secondary objects as well
            for(String secondary : secondaryObjects)
            {
                if (bProjectSpecific)
                {
                    hmProjectImportOptionMap.put(secondary, opt);
                }
                else
                {
                    hmGlobalImportOptionMap.put(secondary, opt);
                }
            }
        }
    }

    /**
     * Returns the default import option for global (Enterprise data) objects.
     * 
     * @return The default ImportOption
     * @see ImportOption
     */
    public ImportOption getDefaultGlobalImportOption()
    {
        return defaultGlobalImportOption;
    }

    /**
     * Sets the default ImportOption for global (Enterprise Data) objects.
     * @param defaultGlobalImportOption The ImportOption to be set as default
     * @see ImportOption
     */
    public void setDefaultGlobalImportOption(ImportOption defaultGlobalImportOption)
    {
        this.defaultGlobalImportOption = defaultGlobalImportOption;
    }

    /**
     * Returns the default import option for project specific objects.
     * @return The default ImportOption
     * @see ImportOption
     */
    public ImportOption getDefaultProjectImportOption()
    {
        return defaultProjectImportOption;
    }

    /**
     * Sets the default ImportOption for project specific objects.
     * @param defaultProjectImportOption The ImportOption to be set as default
     * @see ImportOption
     */
    public void setDefaultProjectImportOption(ImportOption defaultProjectImportOption)
    {
        this.defaultProjectImportOption = defaultProjectImportOption;
    }

    /**
     * Get the matching rule for the specified object.
     * Default is null.
     * 
     * @param sObjectName The object name
     * @param bProjectSpecific Whether to look up the project specific rules
     * @return The matching rule
     */
    public MatchRule getMatchRule(String sObjectName, boolean bProjectSpecific)
    {
        // Returns null when no rule is set; there is no default rule.
        if (bProjectSpecific)
        {
            return hmProjectMatchRuleMap.get(sObjectName);
        }
        else
        {
            return hmGlobalMatchRuleMap.get(sObjectName);
        }
    }
    
    /**
     * Set the matching rule for the specified object.
     * 
     * @param sObjectName The object name
     * @param bProjectSpecific Whether to set a project specific rule
     * @param matchRule The matching rule
     */
    public void setMatchRule(String sObjectName, boolean bProjectSpecific, MatchRule matchRule)
    {
        // A null matchRule is stored as a mapping, and getMatchRule then returns null for it.
        if (bProjectSpecific)
        {
            hmProjectMatchRuleMap.put(sObjectName, matchRule);
        }
        else
        {
            hmGlobalMatchRuleMap.put(sObjectName, matchRule);
        }
    }
    
    /**
     * Returns the value indicating whether to remove un-referenced objects during import.
     * @param sObjectName The object for which the option is to be retrieved
     * @return the value set for the object, or false if none has been set
     * @see ImportOption
     */
    public boolean getDeleteUnreferenced(String sObjectName)
    {
        Boolean bVal = hmDeleteUnreferenced.get(sObjectName);
        if(bVal != null)
            return bVal.booleanValue();
        
        // Objects never set, and objects explicitly set to false, both report false.
        return false;
    }

    /**
     * Sets the value indicating whether to remove un-referenced objects during import.
     * Note that true is allowed only for Activity,ResourceAssignment,Relationship,ProjectRisk,ProjectThreshold objects.
     * @param sObjectName The object for which the option is to be set
     * @param bValue true - Indicates the Un-referenced objects are to be deleted
     *               false - Indicates the Un-referenced objects are not to be deleted
     */
    public void setDeleteUnreferenced(String sObjectName, boolean bValue)
    {
        // Only true is validated, so false may be stored for any name.
        if (bValue == true)
        {
            // This is a plain substring search without the comma delimiters, so a name that is
            // part of a listed name also passes, e.g. "Activ", as does the empty string.
            int iIndex = validDeleteUnreferenced.indexOf(sObjectName); 
            if (iIndex < 0)
            {
                throw new IllegalArgumentException("Cannot set DeteleUnreference option for " + sObjectName + ".");                
            }
        }         
            
        // Setting Activity does not propagate to ResourceAssignment here; only toString displays
        // it that way.
        hmDeleteUnreferenced.put(sObjectName, bValue);
    }

    /**
     * Gets the value indicating to ignore the globalId (GUID) of an object during the import. 
     * (true)  - ignore the globalId of the objects  
     * (false) - the globalId is to be matched before updating an object in P6.
     */
    public boolean getShouldIgnoreGUID()
    {
        return bIgnoreGUID;
    }

    /**
     * Sets the value indicating to ignore the globalId (GUID) of an object during the import. 
     * If the value is set to true, the objects in P6 are matched based on the other suitable fields (Such as objectId field or unique field &
     * depending on the ImportOption). Else (or) If the value is set to false, the object in P6, whose globalId matches the globalId of the imported object is modified. 
     * @param bIgnoreGUID (true)Indicates to ignore the globalId of the objects (or)
     *                   (false)Indicates the globalId is to be matched before updating an object in P6.
     */
    public void setShouldIgnoreGUID(boolean bIgnoreGUID)
    {
        this.bIgnoreGUID = bIgnoreGUID;
    }

    /**
     * Returns the value indicating to ignore the sequenceNo of an object during import. 
     * If the value is set to true, the hierarchy of the WBS objects are inserted after the objects have been created and there is a possibility of the position of the child objects to change based on other attributes like name/id. 
     * Else (or) If the value is set to false, the hierarchy of the WBS objects are inserted in the right order during object creation. Thus the sequence of the child objects is maintained in this case
     * @return (true) Indicates to ignore the sequenceNo of the objects (or)
     *         (false) Indicates the sequence of the Child Objects are to be maintained.
    */
    public boolean getShouldIgnoreSequenceNumber()
    {
        return bIgnoreSeqNo;
    }
    /**
     * Sets the value indicating to ignore the sequenceNo of an object during the import. 
     * If the value is set to true, the hierarchy of the WBS objects are inserted after the objects have been created. Thus there is a possibility of the position of the child objects to change based on other attributes like name/id. 
     * Else (or) If the value is set to false, the hierarchy of the WBS objects are inserted in the right order during object creation. In this scenario the sequence of the child objects are maintained.  
     * @param bIgnoreSeqNo (true)Indicates to ignore the sequenceNo of the objects (or)
     *                   (false)Indicates the sequence of the Child Objects are to be maintained.
     */
    public void setShouldIgnoreSequenceNumber(boolean bIgnoreSeqNo)
    {
        this.bIgnoreSeqNo = bIgnoreSeqNo;
    }

    /**
     * @param sObjectName
     * @return true if specified object does not support CREATE_NEW import option; false otherwise.
     */
    public static boolean isInvalidCreateNewObject(String sObjectName)
    {
        // The name is wrapped in commas so that only whole entries match.
        return invalidCreateNew.indexOf("," + sObjectName + ",") >= 0;
    }
    
    /**
     * @param sObjectName
     * @return true if specified object supports neither CREATE_NEW nor UPDATE_EXISTING import options; false otherwise.
     */
    public static boolean isNoUpdateOrCreate(String sObjectName)
    {
        return noUpdateOrCreate.indexOf("," + sObjectName + ",") >= 0;
    }

    /**
     * Gets the import option settings for all objects taken into consideration during import. 
     * @return The settings  
     */
    @Override
    public String toString()
    {
        try
        {
            String deleteUnreferenced = "";
            StringBuilder msg = new StringBuilder();
            
            // Fixed-width columns: 30, 30, 20 and 30 characters.
            msg.append(String.format("%n================================================================================================================"));
            msg.append(String.format("%n%-30s%-30s%-20s%-30s%n", "Business Object", "Import Option", "Specific", "Delete Unreferenced"));
            msg.append("================================================================================================================");
            msg.append(String.format("%n"));
            
            // Build the entire list from global objects and project specific objects
            for (String name : ImportOrder.getGlobalImportOrderList())
            {
                // ShiftPeriod is skipped in the global listing, consistent with setImportOption
                // forbidding a global option for it.
                if ("ShiftPeriod".equals(name))
                    continue;
                
                 // deleteUnreferenced is always empty for global rows.
                 msg.append(String.format("%-30s%-30s%-20s%-30s%n", name, getImportOption(name, false), "Global", deleteUnreferenced));
            }
            for (String name : ImportOrder.getProjectImportOrderList())
            {
                deleteUnreferenced = "";
                // ResourceAssignment's own stored value takes precedence; Activity's value is
                // shown only when ResourceAssignment has none.
                if (hmDeleteUnreferenced.containsKey(name) && (validDeleteUnreferenced.indexOf(name) >= 0))
                {
                    deleteUnreferenced = hmDeleteUnreferenced.get(name).toString();                    
                }
                else if ("ResourceAssignment".equals(name) && hmDeleteUnreferenced.containsKey("Activity"))
                {
                    // display Activity's delete unreferenced with ResourceAssignments
                    deleteUnreferenced = hmDeleteUnreferenced.get("Activity").toString();
                }
                msg.append(String.format("%-30s%-30s%-20s%-30s%n", name, getImportOption(name, true), "Project", deleteUnreferenced));
            }
            msg.append("================================================================================================================");
            return msg.toString();
        }
        catch (XMLImporterException ex)
        {
            // Any scope mismatch in getImportOption makes the whole report an empty string.
            return "";
        }
    }

    // Returns a HashMap (return value) containing reverse mapping of the groups map (incoming parameter).
    // The reverse map facilitates primary lookups.
    // e.g. 
    // Incoming GroupMap:
    // Key                          Value
    // "Activity"               String[]{"ResourceAssignment"}
    // 
    // Outgoing ReverseGroupMap: 
    // Key                          Value
    // "ResourceAssignment"         "Activity"
    //
    private static Map<String, String> createReverseGroupMap(Map<String, String[]> groupsMap)
    {
        // If two main objects list the same secondary object, the entry processed last wins.
        Map<String, String> reverseMap = new HashMap<String, String>();
        
        Iterator<Map.Entry<String, String[]>> iter = groupsMap.entrySet().iterator();
        
        Map.Entry<String, String[]> entry;
        String key;
        String[] secondaryObjects;
        while (iter.hasNext())
        {
            entry = iter.next();
            key = entry.getKey();
            secondaryObjects = entry.getValue();
            
            for (String secondary : secondaryObjects)
            {
                reverseMap.put(secondary, key);
            }            
        }

        return reverseMap;
    }

    /**
     * Writes into this instance's maps; clone calls it on the copy, with the original's maps as
     * the source.
     */
    private void copyImportOptions(Map<String, ImportOption> optMap, boolean projectOption)
    {
        Map<String, ImportOption> targetMap = projectOption ? hmProjectImportOptionMap : hmGlobalImportOptionMap;
        
        targetMap.putAll(optMap);
    }
    
    private void copyMatchRules(Map<String, MatchRule> optMap, boolean projectOption)
    {
        Map<String, MatchRule> targetMap = projectOption ? hmProjectMatchRuleMap : hmGlobalMatchRuleMap;
        
        targetMap.putAll(optMap);
    }
}

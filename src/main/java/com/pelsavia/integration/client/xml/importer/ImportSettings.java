/*
 * Holds the options that decide how each business object type is imported. Types are split into
 * global (top-level) and project (child) scope, as classified by ImportOrder. getImportOption
 * first looks for a per-object entry in the scope's map. Otherwise it falls back to that scope's
 * default, adjusted for types that cannot be updated or cannot be created new. setImportOption
 * checks scope and option limits before writing, and copies an option set on a main object onto
 * its secondary objects. The class also keeps per-object delete-unreferenced flags and the GUID
 * and sequence-number flags, and clone yields a copy whose maps are separate from this one's.
 */
package com.pelsavia.integration.client.xml.importer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Import Settings.
 *
 */
public class ImportSettings implements Cloneable {
    /**
     * Uses the logger name of XMLImporter, not of this class, so messages share that logger and
     * its handlers.
     */
    private static final Logger LOGGER = Logger.getLogger(XMLImporter.class.getName());

    /**
     * Used by getImportOption only when the scope's map has no entry for the object. Even then it
     * may be replaced for restricted objects.
     */
    private ImportOption defaultGlobalOption = ImportOption.KEEP_EXISTING;
    private ImportOption defaultProjectOption = ImportOption.UPDATE_EXISTING;

    /**
     * A missing key reads as false in getDeleteUnreferenced.
     */
    private Map<String, Boolean> deleteUnreferenced = new HashMap<String, Boolean>();
    /**
     * Keyed by object name. A key stored with a null value reads back like an absent key, so the
     * default applies.
     */
    private Map<String, ImportOption> globalOptions = new HashMap<String, ImportOption>();
    private Map<String, ImportOption> projectOptions = new HashMap<String, ImportOption>();

    /*
     * Secondary objects is a map specifying, for each "primary" object, it's secondary objects.
     */
    private static final Map<String, String[]> secondaryObjects = new HashMap<String, String[]>();

    static {
        // This block must stay above the mainObjects initializer: static initializers run in
        // textual order, so buildReverseMap would otherwise see an empty map.
        secondaryObjects.put("Activity", new String[] { "ResourceAssignment" });
    }

    /*
     * mainObjects is a reverse map for secondaryObjects
     */
    private static final Map<String, String> mainObjects = buildReverseMap(secondaryObjects);
    /**
     * Both flags start true, so a fresh settings object ignores GUIDs and sequence numbers.
     */
    private boolean ignoreGuid = true;
    private boolean ignoreSequenceNumber = true;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone shares the option maps with the original, so the clone gets its own empty
        // maps first. The steps that follow write into the clone's maps, so the defaults, the
        // per-object options and the delete flags end up matching the original at the moment of
        // cloning.
        ImportSettings ip = (ImportSettings) super.clone();
        ip.deleteUnreferenced = new HashMap<String, Boolean>();
        ip.globalOptions = new HashMap<String, ImportOption>();
        ip.projectOptions = new HashMap<String, ImportOption>();
        ip.setShouldIgnoreSequenceNumber(getShouldIgnoreSequenceNumber());
        ip.setShouldIgnoreGUID(getShouldIgnoreGUID());
        ip.setDefaultProjectImportOption(getDefaultProjectImportOption());
        ip.setDefaultGlobalImportOption(getDefaultGlobalImportOption());
        // mergeOptions copies entries as stored, bypassing setImportOption's checks. This keeps
        // the ResourceAssignment entries that were copied from Activity, even though they could
        // not be set directly.
        ip.mergeOptions(projectOptions, true);
        ip.mergeOptions(globalOptions, false);
        // Only true flags are checked by setDeleteUnreferenced, and those already passed the check
        // when first set, so copying cannot throw here.
        for (Iterator<String> it = deleteUnreferenced.keySet().iterator(); it.hasNext();) {
            String sObjectName = it.next();
            ip.setDeleteUnreferenced(sObjectName, getDeleteUnreferenced(sObjectName));
        }
        return ip;
    }

    /**
     * A project-specific lookup requires a child entity and a global lookup requires a top-level
     * entity; any other combination throws instead of returning a default.
     */
    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific) throws XMLImporterException {
        if (bProjectSpecific && (!ImportOrder.isChildEntity(sObjectName))) {
            throw new XMLImporterException("Project specific ImportOption is not defined for " + sObjectName + ".");
        }

        if ((!bProjectSpecific) && (!ImportOrder.isTopLevelEntity(sObjectName))) {
            throw new XMLImporterException("Global ImportOption is not defined for " + sObjectName + ".");
        }

        // Check the overridden ImportOption
        ImportOption opt;
        if (bProjectSpecific) {
            opt = projectOptions.get(sObjectName);
            if (opt != null) {
                return opt;
            }
            // Example: with the project default CREATE_NEW and no entry for "Relationship", the
            // result is UPDATE_EXISTING, because Relationship is project-only.
            if ((ImportOption.CREATE_NEW == defaultProjectOption) && isProjectOnlyObject(sObjectName)) {
                return ImportOption.UPDATE_EXISTING;
            }
            return defaultProjectOption;
        } else {
            opt = globalOptions.get(sObjectName);
            if (opt != null) {
                return opt;
            }
            // Example: with the global default UPDATE_EXISTING, CREATE_NEW or NULL and no entry
            // for "OBS", the result is KEEP_EXISTING. This runs before the project-only check, so
            // FinancialPeriod, which is on both lists, gets KEEP_EXISTING under a CREATE_NEW
            // default.
            if (isUpdateNotSupported(sObjectName)
                    && (defaultGlobalOption != ImportOption.KEEP_EXISTING && defaultGlobalOption != ImportOption.DO_NOT_IMPORT)) {
                return ImportOption.KEEP_EXISTING;
            }
            if ((ImportOption.CREATE_NEW == defaultGlobalOption) && isProjectOnlyObject(sObjectName)) {
                return ImportOption.UPDATE_EXISTING;
            }
            return defaultGlobalOption;
        }
    }

    /**
     * Every check that throws runs before any map write, so a rejected call leaves the settings
     * unchanged.
     */
    public void setImportOption(String sObjectName, boolean bProjectSpecific, ImportOption opt)
        throws XMLImporterException {
        if (bProjectSpecific && (!ImportOrder.isChildEntity(sObjectName))) {
            throw new XMLImporterException("You are not allowed to set project specific ImportOption for "
                                                           + sObjectName
                                                           + ".");
        }
        // ShiftPeriod may never get a global option, even when ImportOrder counts it as top-level.
        if (!bProjectSpecific && (!ImportOrder.isTopLevelEntity(sObjectName) || "ShiftPeriod".equals(sObjectName))) {
            throw new XMLImporterException("You are not allowed to set global ImportOption for "
                                                           + sObjectName
                                                           + ".");
        }

        // A null opt also fails this check for the listed types; for other types a null is stored
        // and later reads as no override.
        if (isUpdateNotSupported(sObjectName)
                && ((opt != ImportOption.KEEP_EXISTING && opt != ImportOption.DO_NOT_IMPORT))) {
            throw new XMLImporterException("Create New and Update Existing import options are not supported with "
                                                           + sObjectName
                                                           + " object.");
        }

        if (opt == ImportOption.CREATE_NEW && isProjectOnlyObject(sObjectName)) {
            throw new XMLImporterException("You are not allowed to set Create New import option for "
                                                           + sObjectName
                                                           + ".");
        }

        // A secondary object is refused without an exception: the call logs at INFO and returns,
        // so the caller sees success while nothing is stored.
        String mainObject = mainObjects.get(sObjectName);
        if (mainObject != null) {
            LOGGER.log(Level.INFO, "You are not allowed to set import option directly on " + sObjectName
                                                   + ". You should set import option on " + mainObject + " instead.");
            return;
        }

        if (bProjectSpecific) {
            projectOptions.put(sObjectName, opt);
        } else {
            globalOptions.put(sObjectName, opt);
        }
        // now make sure the option is set for the secondary objects
        String[] secondaries = secondaryObjects.get(sObjectName);
        if (secondaries != null) {
            for (String secondary : secondaries) {
                if (bProjectSpecific) {
                    projectOptions.put(secondary, opt);
                } else {
                    globalOptions.put(secondary, opt);
                }
            }
        }
    }

    public ImportOption getDefaultGlobalImportOption() {
        return defaultGlobalOption;
    }

    public void setDefaultGlobalImportOption(ImportOption defaultGlobalImportOption) {
        defaultGlobalOption = defaultGlobalImportOption;
    }

    public ImportOption getDefaultProjectImportOption() {
        return defaultProjectOption;
    }

    public void setDefaultProjectImportOption(ImportOption defaultProjectImportOption) {
        defaultProjectOption = defaultProjectImportOption;
    }

    public boolean getDeleteUnreferenced(String sObjectName) {
        Boolean bVal = deleteUnreferenced.get(sObjectName);
        if (bVal != null) {
            return bVal.booleanValue();
        } else {
            return false;
        }
    }

    /**
     * Only enabling is validated. Turning the flag off is accepted for any object name and stored
     * as false.
     */
    public void setDeleteUnreferenced(String sObjectName, boolean bValue) {
        if (bValue) {
            int iIndex = ",Activity,Relationship,ResourceAssignment,ProjectRisk,ProjectThreshold,".indexOf(sObjectName);
            if (iIndex < 0) {
                throw new IllegalArgumentException("Cannot set DeteleUnreference option for " + sObjectName + ".");
            }
        }
        deleteUnreferenced.put(sObjectName, bValue); // autoboxed
    }

    public boolean getShouldIgnoreGUID() {
        return ignoreGuid;
    }

    public void setShouldIgnoreGUID(boolean bIgnoreGUID) {
        ignoreGuid = bIgnoreGUID;
    }

    public boolean getShouldIgnoreSequenceNumber() {
        return ignoreSequenceNumber;
    }

    public void setShouldIgnoreSequenceNumber(boolean bIgnoreSeqNo) {
        ignoreSequenceNumber = bIgnoreSeqNo;
    }

    /**
     * The name is wrapped in commas before the search, so only whole entries match. "Relationship"
     * matches, but "Relation" does not.
     */
    public static boolean isProjectOnlyObject(String sObjectName) {
        return (",ActivityNote,ActivityPeriodActual,FinancialPeriod,ProjectFunding,ProjectThreshold,ProjectResource,ProjectResourceQuantity,Relationship,ResourceAssignmentPeriodActual,ResourceRate,ResourceRole,RoleLimit,RoleRate,ShiftPeriod,ProjectNote,EPSNote,".indexOf("," + sObjectName + ",") >= 0);
    }

    /*
     * Objects which only support Keep Existing and Do Not Import options
     */
    public static boolean isUpdateNotSupported(String sObjectName) {
        // These types accept only KEEP_EXISTING or DO_NOT_IMPORT, as enforced in setImportOption
        // and getImportOption.
        return (",FinancialPeriod,OBS,ThresholdParameter,".indexOf("," + sObjectName + ",") >= 0);
    }

    /**
     * The table lists every global and every project entry. The delete column is blank for global
     * rows. ResourceAssignment shows Activity's flag when it has none of its own. If any lookup
     * throws, the whole result is an empty string.
     */
    @Override
    public String toString() {
        try {
            String deleteUnreferencedValue = "";
            StringBuilder msg = new StringBuilder();
            msg.append(String.format("%n================================================================================================================"));
            msg.append(String.format("%n%-30s%-30s%-20s%-30s%n", "Business Object", "Import Option", "Specific",
                                     "Delete Unreferenced"));
            msg.append("================================================================================================================");
            msg.append(String.format("%n"));
            for (String name : ImportOrder.getImportOrderList()) {
                // Skipped because setImportOption never allows a global option for ShiftPeriod.
                if ("ShiftPeriod".equals(name)) {
                    continue;
                }
                msg.append(String.format("%-30s%-30s%-20s%-30s%n", name, getImportOption(name, false), "Global",
                                         deleteUnreferencedValue));
            }
            for (String name : ImportOrder.getChildImportList()) {
                deleteUnreferencedValue = "";
                if (deleteUnreferenced.containsKey(name)
                        && ",Activity,Relationship,ResourceAssignment,ProjectRisk,ProjectThreshold,".indexOf(name) >= 0) {
                    deleteUnreferencedValue = deleteUnreferenced.get(name).toString();
                } else if ("ResourceAssignment".equals(name) && deleteUnreferenced.containsKey("Activity")) {
                    deleteUnreferencedValue = deleteUnreferenced.get("Activity").toString();
                }

                msg.append(String.format("%-30s%-30s%-20s%-30s%n", name, getImportOption(name, true), "Project",
                                         deleteUnreferencedValue));
            }
            msg.append("================================================================================================================");
            return msg.toString();
        } catch (XMLImporterException ex) {
            return "";
        }
    }

    /**
     * Builds a reverse map from one holding "parents" with "children" lists. For any given child, the reverse map links it
     * to its parent name.
     */
    private static Map<String, String> buildReverseMap(Map<String, String[]> groupsMap) {
        Map<String, String> reverseMap = new HashMap<String, String>();
        for (Map.Entry<String, String[]> entry : groupsMap.entrySet()) {
            for (String secondary : entry.getValue()) {
                reverseMap.put(secondary, entry.getKey());
            }
        }
        return reverseMap;
    }

    /**
     * Overwrites existing keys in the chosen scope and applies no validation.
     */
    private void mergeOptions(Map<String, ImportOption> optMap, boolean projectOption) {
        Map<String, ImportOption> targetMap = projectOption ? projectOptions : globalOptions;
        targetMap.putAll(optMap);
    }

}

/*
 * Holds the settings the XML importer consults for each business object: an import option and a
 * match rule per object, kept separately for global and project scope, plus delete-unreferenced
 * flags and the ignore-GUID and ignore-sequence-number switches. getImportOption resolves an
 * option by taking an explicit per-object entry first, and otherwise a scope default filtered
 * through two static restriction lists; setImportOption validates against the same lists before
 * storing. A static primary-to-secondary table makes an option set on Activity also apply to
 * ResourceAssignment, and blocks setting ResourceAssignment directly. clone yields an instance
 * whose maps are independent of this one.
 */
package com.pelsavia.integration.client.xml.xmlimporter.options;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectNames;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImportOptions implements Cloneable {

    private Logger logger;

    /**
     * Each primary object maps to the objects whose import option follows it; only Activity to
     * ResourceAssignment is registered.
     */
    private final static Map<String, String[]> secondaryObjectsByPrimary =
            new HashMap<String, String[]>();

    static {
        secondaryObjectsByPrimary.put("Activity", new String[]{"ResourceAssignment"});
    }

    /**
     * Static initializers run in textual order, so the block above has filled the primary map
     * before this reverse map is built; declaring this field above that block would leave it
     * empty.
     */
    private final static Map<String, String> primaryObjectsBySecondary =
            buildReverseMap(secondaryObjectsByPrimary);

    // default import options for global object and project specific object
    private ImportOption defaultGlobalImportOption = ImportOption.KEEP_EXISTING;
    /**
     * Used only when a project object has no explicit entry, and replaced by UPDATE_EXISTING when
     * it is CREATE_NEW and the object is create-new-restricted.
     */
    private ImportOption defaultProjectImportOption = ImportOption.UPDATE_EXISTING;

    /**
     * Absent names read as false; only names passing the check in setDeleteUnreferenced can be
     * stored as true.
     */
    private Map<String, Boolean> deleteUnreferenced = new HashMap<String, Boolean>();

    // only global objects
    private Map<String, ImportOption> globalImportOptions = new HashMap<String, ImportOption>();

    /**
     * Explicit project-scope options, written by setImportOption and checked before the project
     * default.
     */
    private Map<String, ImportOption> projectImportOptions = new HashMap<String, ImportOption>();

    /**
     * Match rules have no defaults or validation: a name without an entry yields null from
     * getMatchRule.
     */
    private Map<String, MatchRule> globalMatchRules = new HashMap<String, MatchRule>();

    private Map<String, MatchRule> projectMatchRules = new HashMap<String, MatchRule>();

    private boolean ignoreGuid = true;
    private boolean ignoreSeqNo = true;

    public ImportOptions() {
        logger = Logger.getLogger(ImportOptions.class.getName());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        // super.clone copies field references, so the maps stay shared with this instance until
        // they are replaced below; the four setter calls only repeat values the shallow copy
        // already holds.
        ImportOptions ip = (ImportOptions)super.clone();
        ip.setIgnoreSeqNo(isIgnoreSeqNo());
        ip.setIgnoreGuid(isIgnoreGuid());
        ip.setDefaultProjectImportOption(getDefaultProjectImportOption());
        ip.setDefaultGlobalImportOption(getDefaultGlobalImportOption());

        // the clone gets its own maps so that changes to it do not reach this instance
        ip.projectImportOptions = new HashMap<String, ImportOption>();
        ip.globalImportOptions = new HashMap<String, ImportOption>();
        ip.projectMatchRules = new HashMap<String, MatchRule>();
        ip.globalMatchRules = new HashMap<String, MatchRule>();
        ip.deleteUnreferenced = new HashMap<String, Boolean>();

        // Copies entries into the fresh maps; the option and rule objects themselves are shared by
        // both instances.
        ip.mergeImportOptions(projectImportOptions, true);
        ip.mergeImportOptions(globalImportOptions, false);
        ip.mergeMatchRules(projectMatchRules, true);
        ip.mergeMatchRules(globalMatchRules, false);

        // The logger is shared, and delete-unreferenced flags are re-applied through the setter,
        // which re-runs its name check for true values.
        ip.logger = this.logger;
        for (String sObjectName: this.deleteUnreferenced.keySet()) {
            ip.setDeleteUnreferenced(sObjectName, isDeleteUnreferenced(sObjectName));
        }

        return ip;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }


    /**
     * Rejects a name outside the requested scope before any lookup. With defaults unchanged and no
     * explicit entries, a global query returns KEEP_EXISTING and a project query UPDATE_EXISTING;
     * with the project default set to CREATE_NEW, a project query for Relationship, if it passes
     * the scope check, returns UPDATE_EXISTING because Relationship is create-new-restricted.
     */
    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific) throws XMLImporterException {
        if (bProjectSpecific && !ObjectNames.isProjectObject(sObjectName)) {
            throw new XMLImporterException("Project specific ImportOption is not defined for " + sObjectName + ".");
        }
        if (!bProjectSpecific && !ObjectNames.isGlobalObject(sObjectName)) {
            throw new XMLImporterException("Global ImportOption is not defined for " + sObjectName + ".");
        }

        if (bProjectSpecific) {

            ImportOption opt = projectImportOptions.get(sObjectName);
            if (opt != null) {
                return opt;
            }

            if (defaultProjectImportOption == ImportOption.CREATE_NEW &&
                isCreateNewRestricted(sObjectName)) {
                return ImportOption.UPDATE_EXISTING;
            }
            return defaultProjectImportOption;

        } else {

            ImportOption opt = globalImportOptions.get(sObjectName);
            if (opt != null) {
                return opt;
            }

            // This test comes before the create-new restriction, so FinancialPeriod, which is on
            // both lists, comes out as KEEP_EXISTING rather than UPDATE_EXISTING under a
            // CREATE_NEW default.
            if (isKeepExistingOnly(sObjectName)) {
                // DO_NOT_IMPORT is also in candidate set for those objects. So filter first.
                if (defaultGlobalImportOption == ImportOption.KEEP_EXISTING ||
                    defaultGlobalImportOption == ImportOption.DO_NOT_IMPORT) {
                    return defaultGlobalImportOption;
                }
                // Any other default, such as UPDATE_EXISTING or CREATE_NEW, is narrowed to
                // KEEP_EXISTING.
                return ImportOption.KEEP_EXISTING;
            }

            if (defaultGlobalImportOption == ImportOption.CREATE_NEW &&
                isCreateNewRestricted(sObjectName)) {
                return ImportOption.UPDATE_EXISTING;
            }
            return defaultGlobalImportOption;
        }

    }

    /**
     * Checks run in a fixed order, so the first failing rule decides the message: scope, then the
     * keep-existing-only limit, then the create-new restriction; only after all pass is a
     * secondary name turned away, with an info log instead of an exception.
     */
    public void setImportOption(String sObjectName, boolean bProjectSpecific,
                                ImportOption opt) throws XMLImporterException {
        if (bProjectSpecific && !ObjectNames.isProjectObject(sObjectName)) {
            throw new XMLImporterException("You are not allowed to " +
                                                    "set project specific ImportOption for " +
                                                    sObjectName + ".");
        }
        // ShiftPeriod is refused for global scope even when ObjectNames lists it as global, so its
        // global option comes from the default or from the Shift rule in DelegatingImportPolicy.
        if (!bProjectSpecific && (!ObjectNames.isGlobalObject(sObjectName) ||
                                  "ShiftPeriod".equals(sObjectName))) {
            throw new XMLImporterException("You are not allowed to set global ImportOption for " +
                                           sObjectName + ".");
        }
        if (isKeepExistingOnly(sObjectName) && opt != ImportOption.KEEP_EXISTING &&
            opt != ImportOption.DO_NOT_IMPORT) {
            throw new XMLImporterException("Create New and Update Existing import options are not supported with " +
                                                    sObjectName + " object.");
        }
        if (opt == ImportOption.CREATE_NEW && isCreateNewRestricted(sObjectName)) {
            throw new XMLImporterException("You are not allowed to set Create New import option for " +
                                           sObjectName + ".");
        }

        // Setting ResourceAssignment directly stores nothing and returns normally, so the caller
        // sees no error; its option changes only when Activity is set.
        String mainObject = primaryObjectsBySecondary.get(sObjectName);
        if (mainObject != null) {
            logger.log(Level.INFO,
                       "You are not allowed to set import option directly on " + sObjectName +
                       ". You should set import option on " + mainObject + " instead."
            );
            return;
        }

        if (bProjectSpecific) {
            projectImportOptions.put(sObjectName, opt);
        } else {
            globalImportOptions.put(sObjectName, opt);
        }

        // Setting Activity copies the same option into ResourceAssignment in the same scope map,
        // overwriting any earlier entry for it.
        String[] secondaryObjects = secondaryObjectsByPrimary.get(sObjectName);
        if (secondaryObjects != null) {
            for (String secondary : secondaryObjects) {
                if (bProjectSpecific) {
                    projectImportOptions.put(secondary, opt);
                } else {
                    globalImportOptions.put(secondary, opt);
                }
            }
        }
    }

    public ImportOption getDefaultGlobalImportOption() {
        return defaultGlobalImportOption;
    }

    public void setDefaultGlobalImportOption(final ImportOption defaultGlobalImportOption) {
        this.defaultGlobalImportOption = defaultGlobalImportOption;
    }

    public ImportOption getDefaultProjectImportOption() {
        return defaultProjectImportOption;
    }

    public void setDefaultProjectImportOption(final ImportOption defaultProjectImportOption) {
        this.defaultProjectImportOption = defaultProjectImportOption;
    }

    public MatchRule getMatchRule(String sObjectName, boolean bProjectSpecific) {
        if (bProjectSpecific) {
            return projectMatchRules.get(sObjectName);
        } else {
            return globalMatchRules.get(sObjectName);
        }
    }

    public void setMatchRule(String sObjectName, boolean bProjectSpecific,
                             MatchRule matchRule) {
        if (bProjectSpecific) {
            projectMatchRules.put(sObjectName, matchRule);
        } else {
            globalMatchRules.put(sObjectName, matchRule);
        }
    }

    public boolean isDeleteUnreferenced(String sObjectName) {
        Boolean bVal = deleteUnreferenced.get(sObjectName);
        if (bVal != null) {
            return bVal.booleanValue();
        } else {
            return false;
        }
    }

    /**
     * False is stored for any name; true is accepted only when the name is found by searching the
     * comma-separated list, and otherwise IllegalArgumentException leaves the map unchanged.
     */
    public void setDeleteUnreferenced(String sObjectName, boolean bValue) {
        if (bValue) {
            // set to true only can be applied to the objects listed below
            // will throw exception when assign true to other objects
            int iIndex = ",Activity,Relationship,ResourceAssignment,ProjectRisk,ProjectThreshold,".indexOf(sObjectName);
            if (iIndex < 0) {
                throw new IllegalArgumentException("Cannot set DeteleUnreference option for " + sObjectName + ".");
            }
        }
        deleteUnreferenced.put(sObjectName, bValue);
    }

    public boolean isIgnoreGuid() {
        return ignoreGuid;
    }

    public void setIgnoreGuid(boolean bIgnoreGUID) {
        this.ignoreGuid = bIgnoreGUID;
    }

    public boolean isIgnoreSeqNo() {
        return ignoreSeqNo;
    }

    public void setIgnoreSeqNo(boolean bIgnoreSeqNo) {
        this.ignoreSeqNo = bIgnoreSeqNo;
    }

    /**
     * Wrapping the name in commas makes the search match whole list entries only, so ProjectNote
     * matches but Project does not.
     */
    public static boolean isCreateNewRestricted(String sObjectName) {
        // Objects that do not allow for CreateNew
        return ",ActivityNote,ActivityPeriodActual,FinancialPeriod,ProjectFunding,ProjectThreshold,ProjectResource,ProjectResourceQuantity,Relationship,ResourceAssignmentPeriodActual,ResourceRate,ResourceRole,RoleLimit,RoleRate,ShiftPeriod,ProjectNote,EPSNote,".indexOf("," + sObjectName + ",") >= 0;
    }

    public static boolean isKeepExistingOnly(String sObjectName) {
        // supported import options: keep existing, do not import.
        return ",FinancialPeriod,OBS,ThresholdParameter,".indexOf("," + sObjectName + ",") >= 0;
    }


    @Override
    public String toString() {
        // Builds a fixed-width table with one row per global object and per project object,
        // showing the resolved option rather than the stored entry; the Delete Unreferenced column
        // stays blank for global rows.
        try {
            String deleteUnreferencedText = "";

            StringBuilder msg = new StringBuilder();
            msg.append(String.format("%n================================================================================================================"));
            msg.append(String.format("%n%-30s%-30s%-20s%-30s%n", "Business Object", "Import Option", "Specific", "Delete Unreferenced"));
            msg.append("================================================================================================================");
            msg.append(String.format("%n"));
            for (String name : ObjectNames.getGlobalObjectNames()) {
                // shift period object is also included in the global objects.
                if ("ShiftPeriod".equals(name)) {
                    continue;
                }

                msg.append(String.format("%-30s%-30s%-20s%-30s%n", name, getImportOption(name, false), "Global", deleteUnreferencedText));
            }

            for (String name : ObjectNames.getProjectObjectNames()) {
                // Reset on every project row so that a value shown for one object does not carry
                // over to the next.
                deleteUnreferencedText = "";
                if (this.deleteUnreferenced.containsKey(name) &&
                    ",Activity,Relationship,ResourceAssignment,ProjectRisk,ProjectThreshold,".indexOf(name) >= 0) {
                    deleteUnreferencedText = this.deleteUnreferenced.get(name).toString();
                } else
                if ("ResourceAssignment".equals(name) &&
                    this.deleteUnreferenced.containsKey("Activity")) {
                    deleteUnreferencedText = this.deleteUnreferenced.get("Activity").toString();
                }
                msg.append(String.format("%-30s%-30s%-20s%-30s%n", name, getImportOption(name, true), "Project", deleteUnreferencedText));
            }
            msg.append("================================================================================================================");
            return msg.toString();
        } catch (XMLImporterException ex) {
            // Any scope-check failure from getImportOption makes the whole description empty
            // rather than partial.
            return "";
        }
    }

    /**
     * Inverts a primary-to-secondaries map so each secondary points to its primary; if a secondary
     * appeared under two primaries, the one visited last in HashMap order would win.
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

    @SuppressWarnings("unchecked")

    private void mergeImportOptions(Map<String, ImportOption> optMap,
                                    boolean projectOption) {
        // Only called from clone after the target maps were replaced, so putAll fills an empty map
        // with the source entries.
        Map<String, ImportOption> targetMap = projectOption ? projectImportOptions : globalImportOptions;
        targetMap.putAll(optMap);
    }

    @SuppressWarnings("unchecked")

    private void mergeMatchRules(Map<String, MatchRule> optMap, boolean projectOption) {
        Map<String, MatchRule> targetMap = projectOption ? projectMatchRules : globalMatchRules;
        targetMap.putAll(optMap);
    }

}

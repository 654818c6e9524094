package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks each import node of one business object type against the unique constraints of that type,
 * comparing it with objects already in the database and with nodes accepted earlier in this
 * import. Where a constraint has a text unique field, the checker can rename the node's value to
 * avoid a clash. One instance serves one object type and builds up state across calls to addNode.
 */
public class UniqueConstraintChecker<T extends BusinessObject> {

    // --------------------------------------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------------------------------------

    /**
     * Logger used for tracking import events
     */
    protected static Logger LOG =  Logger.getLogger(XMLImporter.class.getName());

    /**
     * Container of imports being done.
     */
    protected ImportNodeTracker container;

    /**
     * Business object helper for the target object type.
     */
    protected InternalBOHelper<T> boHelper;

    /**
     * Session used during import.
     */
    protected Session session;

    /**
     * Map of field names against their max lengths.
     */
    private final Map<String, Integer> maxFieldLengths;

    /**
     * Constraint checkers
     */
    protected List<UniqueConstraint> constraints = new ArrayList<UniqueConstraint>();

    /**
     * List of minimal fields to consider from each object fetched.
     * Data fetched is limited to these fields only.
     */
    protected String[] fieldsToLoad;

    /**
     * Current project ObjectID, as a String, if specified.
     */
    protected String projectOid;

    /**
     * Current project WBS ObjectID, as a String, if specified.
     */
    protected String projectWbsOid;

    /**
     * List of business objects fetched during match-making.
     */
    protected List<BusinessObject> loadedBOs = null;

    /**
     * Boolean telling if the objects have been loaded already.
     * The match-making load is done only once.
     */
    private boolean loaded = false;

    /**
     * List of import nodes that have been successfully processed.
     */
    private final List<ImportNode> processedNodes = new ArrayList<ImportNode>();

    /**
     * Constructor.
     *
     * @param tracker    the container for all imports
     * @param boHelper   the helper for this type of object
     * @param session    the current session with the Gateway
     * @param fields     the minimal fields to be fetched
     * @param currProjId the ObjectID of the project being imported, as a string
     * @param currProjectWbsId the ObjectID of the WBS of the project being imported
     * @throws BusinessObjectException
     */
    public UniqueConstraintChecker(ImportNodeTracker tracker, InternalBOHelper<T> boHelper,
            Session session, String[] fields, String currProjId, ObjectId currProjectWbsId) throws BusinessObjectException {
        this.container = tracker;
        this.boHelper = boHelper;
        this.session = session;
        // The length map is read once and reused for every node. It drives both the truncation
        // step in addNode and the length check when a renamed value grows in resolveConflict.
        this.maxFieldLengths = boHelper.getMaxFieldLengthMap(session);
        this.fieldsToLoad = fields;
        this.projectOid = currProjId;
        this.projectWbsOid = currProjectWbsId == null ? null : currProjectWbsId.toString();

        // Add the various checkers based on object type.
        UniqueConstraintDef[] ucs = boHelper.getBODef().getUniqueConstraints();
        if ( ucs != null ) {
            for ( UniqueConstraintDef uc : ucs ) {
                // Each UniqueConstraint takes the project WBS ObjectID, so a WBSObjectId equal to
                // the project's own WBS compares as null when database objects are matched.
                constraints.add(new UniqueConstraint(uc, boHelper, projectWbsOid));
            }
        }
        // These two types get checks that the constraint definitions do not express.
        // FinancialPeriod is checked for overlapping date ranges, and ProjectResource for the
        // resource, role, WBS and project combination. Both are added after the definition-based
        // constraints, so they are checked last.
        if ( "FinancialPeriod".equals(boHelper.getClassName()) ) {
            constraints.add(new FinancialPeriodConstraint());
        }
        else if ( "ProjectResource".equals(boHelper.getClassName())) {
            constraints.add(new ResourceConstraint(boHelper, projectWbsOid));
        }
    }

    /**
     * Add an import node. Checks for potential conflicts with existing business objects and
     * other import nodes that have already been added.
     *
     * @param node the candidate node to add
     * @param txId the current transaction (may be null if transactions are not enabled)
     * @return true if the node can safely be added, false if it should be skipped
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     * @throws XMLImporterException
     */
    public boolean addNode(ImportNode node, RemoteTXId txId) throws BusinessObjectException, ServerException, NetworkException, XMLImporterException {

        // Truncate values that exceed the maximum field lengths.
        if (maxFieldLengths != null && !maxFieldLengths.isEmpty()) {
            Set<String> limitFieldSet = maxFieldLengths.keySet();
            for (String field : limitFieldSet) {
                // A limit applies only to a value longer than it. After the cut the value is
                // trimmed, so the result may be shorter than the limit. For example, with a limit
                // of 5, "ABCD EFG" becomes "ABCD".
                int limit = maxFieldLengths.get(field).intValue();
                String value = node.getValue(field);
                if (value != null && value.length() > limit) {
                    String newValue = value.substring(0, limit).trim();
                    String msg = MessageFormat.format(
                            "{0} : {1} was shortened from ''{2}'' to ''{3}''.",
                                ImportLogUtil.describeNode(node, boHelper), field, value, newValue);
                    LOG.log(Level.CONFIG, msg);
                    node.setValue(field, newValue);
                }
            }
        }
        
        // The hook runs after truncation and before any conflict check, so an override sees the
        // shortened values and can change them before they are compared.
        onBeforeAdd(node);
        
        // Next, load possible matches if needed
        loadMatchCandidates(node, txId);

        // Check for conflicts of each type.
        UniqueConstraint ucChecker;
        // Constraints are handled one at a time, in list order. A value renamed for one constraint
        // is already set on the node before later constraints load it. If any constraint fails,
        // the method returns right away and the node is not recorded.
        for (Iterator<? extends UniqueConstraint> i = constraints.iterator(); i.hasNext();) {
            ucChecker = i.next();
            ucChecker.load(node, container);
            // hasConflict returns true when there is no conflict, so its result is negated here.
            // The loop goes on while a clash remains, and each pass tries a new suffixed value.
            boolean conflicted = !hasConflict(ucChecker, node);
            while (conflicted) {
                if (!ucChecker.hasUniqueField()) {
                    // If no unique field, cannot possibly avoid the conflict. Just return false.
                    String msg = MessageFormat.format(
                            "{0} : encounter unique constraint conflict that cannot be avoided.",
                            ImportLogUtil.describeNode(node, boHelper));
                    LOG.log(Level.CONFIG, msg);
                    return false;
                }
                else if (!resolveConflict(ucChecker, node)) {
                    // If conflict was not successfully resolved, revert to original value.
                    node.setValue(ucChecker.getUniqueFieldName(), ucChecker.getOriginalValue());
                    String msg = MessageFormat.format(
                            "{0} : unable to modify field {1} (''{2}'') to avoid unique constraint error.",
                            ImportLogUtil.describeNode(node, boHelper),
                                ucChecker.getUniqueFieldName(), ucChecker.getOriginalValue());

                    LOG.log(Level.CONFIG, msg);
                    return false;
                }
                else {
                    // Else apply the new value to the node and check again.
                    node.setValue(ucChecker.getUniqueFieldName(), ucChecker.getCurrentValue());
                    // This has no effect after the first call because of the loaded flag. Renamed
                    // values are checked against the same candidate list loaded once.
                    loadMatchCandidates(node, txId);
                }

                conflicted = !hasConflict(ucChecker, node);
            }

            if (ucChecker.isModified()) {
                String msg = MessageFormat.format(
                        "{0} : {1} was modified from ''{2}'' to ''{3}'' to avoid unique constraint error.",
                            ImportLogUtil.describeNode(node, boHelper),
                            ucChecker.getUniqueFieldName(),
                            ucChecker.getOriginalValue(), ucChecker.getCurrentValue());
                LOG.log(Level.CONFIG, msg);
            }
        }

        // If we have reached here, there are no conflicts. Add this node to the list of
        // processed nodes.
        processedNodes.add(node);
        return true;
    }

    /**
     * Override to perform additional checks before adding the node. 
     * 
     * @param node the current node on which we are operating.
     */
    protected void onBeforeAdd(ImportNode node) {
    }
    
    /**
     * Get the default max length value for the object type managed by this importer.
     *
     * @param node the node currently being processed
     * @return the max length value
     */
    protected String getMaxLengthDefault(ImportNode node) {
        // "999" must stay a string that Integer.parseInt can read. applyLengthLimit parses it
        // without catching errors, so a non-numeric override would throw NumberFormatException.
        return "999";
    }

    /**
     * Helper method to apply the default max length when a create node is
     * being processed.
     *
     * @param currentLimit the current (otherwise) limit, which is returned
     *                     unless an override is applied
     * @param node         the node being loaded
     * @return the applicable limit, or null if no limit
     */
    private Integer applyLengthLimit(Integer currentLimit, ImportNode node) {
        Integer limit = currentLimit;
        if ( node.isAnyCodeValueNode() ) {
            String len = getMaxLengthDefault(node);
            if ( limit == null || Integer.parseInt(len) < limit.intValue() ) {
                limit = Integer.valueOf(len);
            }
        }
        return limit;
    }

    /**
     * Attempt to resolve the current conflict by updating the conflicting field.
     *
     * @param ucChecker the unique constraint checker that wishes to add a node
     * @param node      the current node on which we are operating
     * @return true if the conflict was successfully resolved, false otherwise
     */
    private boolean resolveConflict(UniqueConstraint ucChecker, ImportNode node) {

        if (!ucChecker.hasUniqueField()) {
            return false;
        }
        
        // This assumes the unique field has a value. A null here would throw NullPointerException
        // at lastIndexOf.
        String currValue = ucChecker.getCurrentValue();

        // Increment an existing numeric "-N" suffix, or append "-1"
        int iDashIndex = currValue.lastIndexOf('-');
        String postfix = null;
        int iOldPostfix = -1;
        if (iDashIndex >= 0) {
            postfix = currValue.substring(iDashIndex+1);
            try {
                iOldPostfix = Integer.parseInt(postfix);
            } catch (NumberFormatException e) {
                iOldPostfix = -1;
                iDashIndex = -1;
                postfix = null;
            }
        }

        // A suffix of "-0" parses to 0 and is incremented to 1. Only a value below 0, which marks
        // "no numeric suffix", starts a new "-1".
        int iNewPostfix = (iOldPostfix < 0) ? 1 : (iOldPostfix + 1);
        String newPostfix = String.valueOf(iNewPostfix);
        int iNewPostfixLength = newPostfix.length();
        
        String currValueBase = (iOldPostfix < 0) ? currValue : currValue.substring(0, iDashIndex);

        if (postfix != null) {
            int iPostfixLength = postfix.length();
            // When the new number fits the width of the old suffix, it is left-padded with zeros.
            // The length does not change, so the length limit is not checked. For example, "X-009"
            // becomes "X-010".
            if (iPostfixLength >= iNewPostfixLength) {
                StringBuilder sb = new StringBuilder(currValueBase);
                sb.append('-');
                for (int i = 0; i < iPostfixLength - iNewPostfixLength; i++) {
                    sb.append('0');
                }
                sb.append(newPostfix);
                ucChecker.setValue(sb.toString());
                return true;
            }
        }

        // Else the value grows; shorten the base if it would exceed the field length limit
        final int newLength = currValueBase.length() + 1 + newPostfix.length();
        Integer fieldLengthLimit = maxFieldLengths == null ? null : maxFieldLengths.get(ucChecker.getUniqueFieldName());
        fieldLengthLimit = applyLengthLimit(fieldLengthLimit, node);
        // When the grown value would pass the limit, the base is cut from the end to make room for
        // "-" and the suffix. For example, with a limit of 6, "ABCDEF" becomes "ABCD-1".
        if (fieldLengthLimit != null && fieldLengthLimit.intValue() < newLength) {
            int iNewBaseLength = fieldLengthLimit.intValue() - 1 - newPostfix.length();
            // If no base characters would remain, no rename can fit, and false is returned.
            // addNode then restores the original value and rejects the node.
            if (iNewBaseLength > 0) {
                currValueBase = currValueBase.substring(0, iNewBaseLength);
            }
            else {
                // Cannot possibly fix this within the field length.
                return false;
            }
        }

        ucChecker.setValue(currValueBase + "-" + newPostfix);

        return true;
    }

    /**
     * Check the constraint against the loaded business objects and the processed nodes.
     * 
     * @param ucChecker the unique constraint checker for this request
     * @param node the request being processed
     * @return true if no conflicts were identified, false otherwise
     * @throws XMLImporterException
     */
    protected boolean hasConflict(UniqueConstraint ucChecker, ImportNode node) throws XMLImporterException {
        try {
            // loadedBOs stays null when match-making was skipped. In that case only the nodes from
            // this import are compared.
            if (loadedBOs != null) {
                for (BusinessObject bo : loadedBOs) {
                    if (ucChecker.matchesObject(bo)) {
                        return false;
                    }
                }
            }
            
            for ( ImportNode chkNode : processedNodes ) {
                if ( ucChecker.matchesNode(chkNode) ) {
                    return false;
                }
            }

            return true;
        }
        catch ( BusinessObjectException e ) {
            throw new XMLImporterException(boHelper.getClassName() + ": error when checking uniqueness. " + e.getMessage(), e);
        }
       
    }
    
    /**
     * If necessary, load candidate matches for potential conflict detection.
     *
     * @param node the node for which we are doing the match-making
     * @param txId the current transaction (may be null if transactions not enabled)
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    protected void loadMatchCandidates(ImportNode node, RemoteTXId txId) throws BusinessObjectException, ServerException, NetworkException {

        // Candidates are loaded only once per checker, whatever the node. Any filter comes from
        // projectOid, which is fixed when the checker is built, so later nodes reuse the same
        // list.
        if (loaded) {
            return;
        }

        // Query for BOs to check against (projectOid set only if we are in project-specific case)
        BOIterator boIter = null;
        String sObjectName = boHelper.getClassName();

        // ResourceRate, and types with no constraints, never query the database. Only processed
        // nodes are compared for them.
        if (!constraints.isEmpty() && !"ResourceRate".equals(sObjectName)) {
            String sWhereClause = null;

            if ( "ActivityCode".equals(sObjectName) ) {
                if (projectOid == null) {
                    // With no project, activity codes and code types are matched against global
                    // and EPS scope. With a project, they are matched against that project's own
                    // codes.
                    sWhereClause = "CodeTypeScope = '" + ActivityCodeTypeScope.GLOBAL.getValue() +
                            "' or CodeTypeScope = '" + ActivityCodeTypeScope.EPS.getValue() + "'";
                }
                else {
                    sWhereClause = "CodeTypeScope = '" + ActivityCodeTypeScope.PROJECT.getValue() + 
                            "' and ProjectObjectId = " + projectOid;
                }
            }
            else if ("ActivityCodeType".equals(sObjectName)) {
                if (projectOid == null) {
                    sWhereClause = "Scope = '" + ActivityCodeTypeScope.GLOBAL.getValue() +
                            "' or Scope = '" + ActivityCodeTypeScope.EPS.getValue() + "'";
                }
                else {
                    sWhereClause = "Scope = '" + ActivityCodeTypeScope.PROJECT.getValue() +
                            "' and ProjectObjectId = " + projectOid;
                }
            }
            else if (!ImportOrder.isTopLevelEntity(sObjectName) && projectOid == null) {
                // Not a top-level type and no project is specified: skip match-making.
                loaded = true;
                return;
            }
            else if ( projectOid != null && !projectOid.equals("") ) {

                if ("Relationship".equals(sObjectName) ) {
                    // A relationship belongs to the project if it is on either end, so both the
                    // predecessor and successor project are matched.
                    sWhereClause = "PredecessorProjectObjectId = " + projectOid + " or SuccessorProjectObjectId = " + projectOid;
                }
                else {
                    sWhereClause = "ProjectObjectId = " + projectOid;
                }
            }

            // Every loaded object is kept in memory for the whole import. Memory use grows with
            // the size of the result set.
            PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

            boIter = boHelper.load(session, fieldsToLoad, sWhereClause, null, opts, txId);

            loadedBOs = new LinkedList<BusinessObject>();
            while (boIter.hasNext()) {
                loadedBOs.add(boIter.next());
            }

            loaded = true;
        }
        else {
            loaded = true;
        }
    }

    // --------------------------------------------------------------------------------------------
    // Constraint checkers
    // --------------------------------------------------------------------------------------------

    /**
     * Mapper to detect and prevent unique constraint conflicts when comparing proposed updates
     * to database values as well as values in the current transaction.
     * Uses local fields as well as foreign-key fields resolved via the import tracker.
     */
    class UniqueConstraint {

        /**
         * The core unique constraint definition.
         */
        UniqueConstraintDef constraintDef;

        /**
         * The name of the field designated as unique, if it is a text field.
         */
        String uniqueFieldName = null;

        /**
         * The business object helper for this object.
         */
        InternalBOHelper<T> boHelper;

        /**
         * The WBS ObjectID (or null) of the project being imported, if any.
         */
        String projectWbsOid;

        /**
         * The field names of the key fields that define this unique constraint.
         */
        String[] keyFields;

        /**
         * Current values for each of the key fields, as read from the node.
         */
        String[] currentValues;
        
        /**
         * Target values for each of the key fields.
         * These map Id values into the relevant target Ids, if different.
         */
        String[] targetValues;

        /**
         * Flags telling which key fields may have null values.
         */
        boolean[] optionalKeyFlags;

        /**
         * The original (import-time) value of the unique field, if
         * there is one.
         */
        String originalValue = null;

        /**
         * Constructor for subclasses that do not use a constraint definition.
         */
        UniqueConstraint() {
        }

        /**
         * Constructor for unique constraint reflective of a business object type.
         * @param ucDef the unique constraint definition
         * @param boHelper the business object helper object for the current object type
         * @param projectWBSOid WBS of the project to which data applies, if applicable
         */
        UniqueConstraint(UniqueConstraintDef ucDef, InternalBOHelper<T> boHelper, String projectWBSOid) {
            constraintDef = ucDef;
            this.boHelper = boHelper;
            this.projectWbsOid = projectWBSOid;

            BusinessObjectDef boDef = ucDef.getBODef();

            int[] fieldIds = ucDef.getFieldIds();
            keyFields = new String[fieldIds.length];
            currentValues = new String[fieldIds.length];
            targetValues = new String[fieldIds.length];
            optionalKeyFlags = new boolean[fieldIds.length];

            for (int i = 0; i < keyFields.length; i++) {
                // Key field i matches definition field id i, so the field order of the definition
                // decides which field is last.
                keyFields[i] = boDef.getIntegrationFieldName(fieldIds[i]);

                // A WBS with a null parent is skipped in matching, so that key field does not
                // limit the match.
                if ("WBS".equals(boHelper.getClassName()) && "ParentObjectId".equals(keyFields[i])) {
                    // This field may be null
                    optionalKeyFlags[i] = true;
                } else {
                    optionalKeyFlags[i] = false;
                }
            }

            int iFieldId = ucDef.getUniqueFieldId();
            int iFieldType = boDef.getFieldType(iFieldId);

            // Only a unique STRING field allows renaming. In that case the last key field is
            // used as the unique field, whatever getUniqueFieldId points to.
            if ( iFieldType == FieldType.STRING ) {
                uniqueFieldName = keyFields[keyFields.length-1];
            }
        }

        /**
         * Get the name of the field that is designated as unique.
         *
         * @return the field name
         */
        String getUniqueFieldName() {
            return uniqueFieldName;
        }

        /**
         * Tell if the unique constraint type is modifiable, by having a single unique field.
         *
         * @return true if it is modifiable, false otherwise
         */
        boolean hasUniqueField() {
            return (uniqueFieldName != null);
        }

        /**
         * Tell if the current value of the unique field is different from the original value
         * taken when data was loaded.
         *
         * @return true if unique field value was changed, false otherwise
         */
        boolean isModified() {
            if ((originalValue == null) && (currentValues[keyFields.length - 1] == null)) {
                return false;
            }
            else if ((originalValue == null) || (currentValues[keyFields.length - 1] == null)) {
                return true;
            }

            return !originalValue.equals(currentValues[keyFields.length - 1]);
        }

        /**
         * Get the original value loaded for the unique field, if one is set.
         *
         * @return the original value of the unique field, if one is set
         */
        String getOriginalValue() {
            return originalValue;
        }

        /**
         * Get the current value of the unique field, if one is set.
         *
         * @return the current value of the unique field, if one is set
         */
        String getCurrentValue() {
            return currentValues[keyFields.length-1];
        }

        /**
         * Set the value to use for the unique field. Only has meaningful effect if there is a unique field for
         * this constraint.
         *
         * @param value the value to set
         */
        void setValue(String value) {
            // The target value is the raw value, not mapped through the import tracker. The unique
            // field is not expected to be an ObjectId field.
            currentValues[keyFields.length - 1] = value;
            // Target value becomes same as current when this changes
            targetValues[keyFields.length - 1] = value;
        }

        /**
         * Load current values for the constraint from the node.
         *
         * @param node the current import node
         * @param container the import tracker
         */
        void load(ImportNode node, ImportNodeTracker container) {
            for (int i = 0; i < keyFields.length; i++) {
                currentValues[i] = node.getValue(keyFields[i]);

                // We also translate object ID values, so that they refer to the correct target object IDs
                String sTargetObjectName = boHelper.getClassNameFromObjectIdFieldName(keyFields[i]);
                // For a foreign-key ObjectId field, the id taken from the file is mapped to the id
                // it got in this import. If it has no mapping, the target is null. An optional key
                // with a null target is then skipped. Other keys then match only an empty database
                // value.
                if (sTargetObjectName != null && currentValues[i] != null && !currentValues[i].equals("")) {
                    ObjectId oid = ObjectId.fromString(currentValues[i]);
                    ObjectId mappedOid = container.getNewId(sTargetObjectName, oid);
                    if (mappedOid == null) {
                        // No mapped id found; leave the target value empty.
                        targetValues[i] = null;
                    }
                    else {
                        targetValues[i] = mappedOid.toString();
                    }
                }
                else {
                    targetValues[i] = currentValues[i];
                }
            }
            
            // Set original value
            this.originalValue = currentValues[keyFields.length - 1];
        }

        /**
         * Compare two string values intended for use with object comparisons; consider nulls match-able with '' values.
         *
         * @param value1 the first value to compare
         * @param value2 the second value to compare
         * @return true if values are equal (ignoring case), false otherwise
         */
        protected boolean valuesMatch(String value1, String value2) {
            boolean bEmpty1 = (value1 == null || value1.equals(""));
            boolean bEmpty2 = (value2 == null || value2.equals(""));
            if (bEmpty1 && bEmpty2) {
                return true;
            }
            else if (bEmpty1 || bEmpty2) {
                return false;
            }
            else {
                return value1.equalsIgnoreCase(value2);
            }
        }

        /**
         * Helper to handle field value retrieval, reporting a WBSObjectId equal to the
         * project WBS ObjectID as null.
         *
         * @param bo the business object to read from
         * @param fieldName the field to read
         * @return the value of the field as defined
         * @throws BusinessObjectException
         */
        String getFieldValue(BusinessObject bo, String fieldName) throws BusinessObjectException {
            String value = boHelper.getValue(bo, fieldName);
            if ("WBSObjectId".equals(fieldName) &&
                    projectWbsOid != null && projectWbsOid.equals(value)) {
                return null;
            }

            return value;
        }

        /**
         * Tell if the object provided matches the current constraint definition, and field values (taking into consideration
         * the current import map, if present)
         *
         * @param bo the business object to check
         * @return true if it matches the current object, false otherwise
         * @throws BusinessObjectException
         */
        boolean matchesObject(BusinessObject bo) throws BusinessObjectException {
            String value;

            for (int i = 0; i < keyFields.length; i++) {
                if (optionalKeyFlags[i] && targetValues[i] == null) {
                    // Skip if field is optional and current value is null
                    continue;
                }
                value = getFieldValue(bo, keyFields[i]);
                if (!valuesMatch(targetValues[i], value)) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Tell if the object provided matches the current constraint definition - used to compare with lists of objects used
         * internally.
         *
         * @param helper the helper used to read the object's values
         * @param bo the business object to check
         * @return true if it matches the current object, false otherwise
         * @throws BusinessObjectException
         */
        boolean matchesHelperObject(InternalBOHelper<? extends BusinessObject> helper, BusinessObject bo) throws BusinessObjectException {
            for (int i = 0; i < keyFields.length; i++) {
                if (optionalKeyFlags[i] && targetValues[i] == null) {
                    // Skip if field is optional and current value is null
                    continue;
                }
                String value = helper.getValue(bo, keyFields[i]);
                if (!valuesMatch(targetValues[i], value)) {
                    return false;
                }
            }

            return true;            
        }

        /**
         * Tell if the node provided matches the current constraint values.
         * <p>
         * This is used to match against an import node.
         *
         * @param node to check
         * @return true if it matches the current object, false otherwise
         */
        boolean matchesNode(ImportNode node) {

            for (int i = 0; i < keyFields.length; i++) {
                String value = node.getValue(keyFields[i]);

                // For a create node, null and empty are matched both ways. For other nodes, they
                // are matched only when both are null. After that the check ignores case, and a
                // null current value never matches.
                if (node.isAnyCodeValueNode()) {
                    if ((currentValues[i] == null && ( value == null || value.length() == 0)) ||
                            (value == null && (currentValues[i] == null || currentValues[i].length() == 0)))
                    {
                        continue;
                    }
                }
                else {
                    if (currentValues[i] == null && value == null) {
                        continue;
                    }
                    else if (currentValues[i] == null || value == null) {
                        return false;
                    }
                }

                if (currentValues[i] == null || !currentValues[i].equalsIgnoreCase(value)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Special condition logic for checking if the dates of one financial period overlap
     * those of another.
     */
    class FinancialPeriodConstraint extends UniqueConstraint {
        Date startDate = null;

        Date endDate = null;

        /**
         * Constructor.
         */
        FinancialPeriodConstraint()
        {}

        /**
         * Tell if the unique constraint type is modifiable, by having a single unique field.
         * These objects do not support any modifiable unique fields
         *
         * @return false
         */
        @Override
        boolean hasUniqueField() {
            return false;
        }

        /**
         * Tell if the current value of the unique field is different from the original value
         * taken when data was loaded. FinancialPeriod objects cannot be modified.
         *
         * @return false
         */
        @Override
        boolean isModified() {
            return false;
        }

        /**
         * Load current values for the constraint from the node
         * @param node the current import node
         * @param container the import tracker
         */
        @Override
        void load(ImportNode node, ImportNodeTracker container) {
            String sStartDate = node.getValue("StartDate");
            String sEndDate = node.getValue("EndDate");

            // If a date fails to parse, it stays null or keeps its value from the node before,
            // because the fields are not reset. A null date makes every comparison report a
            // conflict.
            try {
                startDate = XSDHelper.getDateFromString(sStartDate);
                endDate = XSDHelper.getDateFromString(sEndDate);
            }
            catch (InvalidValueException e) {
                // ignore invalid dates
            }
        }

        /**
         * Tell if the object provided overlaps the dates of the current period.
         * @param bo the business object to check
         * @return true if it matches the current object, false otherwise
         * @throws BusinessObjectException
         */
        @Override
        boolean matchesObject(BusinessObject bo) throws BusinessObjectException {
            // If this node has a missing date, or the other object has one, a conflict is reported
            // rather than allowing a period that may overlap.
            if (startDate == null || endDate == null) {
                return true;
            }
            
            // This cast assumes the loaded objects are FinancialPeriod instances. It holds when
            // the helper is for FinancialPeriod.
            FinancialPeriod fp = (FinancialPeriod) bo;
            Date startDate = fp.getStartDate();
            Date endDate = fp.getEndDate();
              
            if ( startDate != null && endDate != null ) {
                // Return true if the periods overlap
                return (!startDate.after(this.endDate) && !endDate.before(this.startDate));
            }

            return true;
        }

        /**
         * Tell if the object provided matches the current constraint definition - used to compare with lists of objects used
         * internally.
         * @param helper the helper used to read the object's values
         * @param bo the business object to check
         * @return true if it matches the current object, false otherwise
         * @throws BusinessObjectException
         */
        @Override
        boolean matchesHelperObject(InternalBOHelper helper, BusinessObject bo) throws BusinessObjectException {
            return matchesObject(bo);
        }

        /**
         * Tell if the node provided overlaps the dates of the current period.
         * <p/>
         * This is used to match against an import node.
         * @param node to check
         * @return true if it matches the current object, false otherwise
         */
        @Override
        boolean matchesNode(ImportNode node) {
            if (startDate == null || endDate == null) {
                return true;
            }
            
            Date startDate = null;
            Date endDate = null;
            
            String sStartDate = node.getValue("StartDate");
            String sEndDate = node.getValue("EndDate");

            try {
                startDate = XSDHelper.getDateFromString(sStartDate);
                endDate = XSDHelper.getDateFromString(sEndDate);
            }
            catch (InvalidValueException e) {
                // ignore invalid dates
            }

            if ( startDate != null && endDate != null ) {
                // Return true if the periods overlap
                return (!startDate.after(this.endDate) && !endDate.before(this.startDate));
            }

            return true;
        }
    }

    /**
     * Checks that the combination of resource, role, WBS and project is unique for a
     * project resource.
     */
    class ResourceConstraint extends UniqueConstraint {
        String rawResourceId = null;
        String resourceOid = null;

        String rawRoleId = null;
        String roleOid = null;

        String rawWbsId = null;
        String wbsOid = null;

        String rawProjectId = null;
        /**
         * This hides the outer checker's projectOid. Inside this class the name refers to the
         * mapped project id of the node.
         */
        String projectOid = null;

        /**
         * Constructor.
         *
         * @param helper    business object helper for this unique constraint
         * @param projectWBSOid WBS of the project for which data is being imported, if applicable
         */
        ResourceConstraint(InternalBOHelper<T> helper, String projectWBSOid) {
            this.boHelper = helper;
            this.projectWbsOid = projectWBSOid;
        }

        /**
         * Tell if the unique constraint type is modifiable, by having a single unique field.
         * These objects do not support any modifiable unique fields
         *
         * @return false
         */
        @Override
        boolean hasUniqueField() {
            return false;
        }

        /**
         * Tell if the current value of the unique field is different from the original value
         * taken when data was loaded. ProjectResource objects cannot be modified.
         *
         * @return false
         */
        @Override
        boolean isModified() {
            return false;
        }

        /**
         * Load current values for the constraint from the node
         *
         * @param node      the current import node
         * @param container the import tracker
         */
        @Override
        void load(ImportNode node, ImportNodeTracker container) {
            rawResourceId = node.getValue("ResourceObjectId");
            // Each id is mapped through the import tracker so it can be compared with database
            // values. Raw ids are kept for comparing with processed nodes, which still hold ids
            // from the file.
            ObjectId rsrcOid = container.getNewId("Resource", ObjectId.fromString(rawResourceId));
            resourceOid = rsrcOid == null ? null : rsrcOid.toString();

            rawRoleId = node.getValue("RoleObjectId");
            ObjectId roleOid = container.getNewId("Role", ObjectId.fromString(rawRoleId));
            this.roleOid = roleOid == null ? null : roleOid.toString();

            rawWbsId = node.getValue("WBSObjectId");
            ObjectId wbsOid = container.getNewId("WBS", ObjectId.fromString(rawWbsId));
            this.wbsOid = wbsOid == null ? null : wbsOid.toString();

            rawProjectId = node.getValue("ProjectObjectId");
            ObjectId projOid = container.getNewId("Project", ObjectId.fromString(rawProjectId));
            this.projectOid = projOid == null ? null : projOid.toString();
        }

        /**
         * Tell if the business object provided has the same WBS (or project), resource and role.
         *
         * @param bo the business object to check
         * @return true if it matches the current object, false otherwise
         * @throws BusinessObjectException
         */
        @Override
        boolean matchesObject(BusinessObject bo) throws BusinessObjectException {
            // This read turns the project's own WBS into null, so a resource placed directly under
            // the project counts as having no WBS.
            final String dbWBSObjectId = getFieldValue(bo, "WBSObjectId");
            if (wbsOid != null) {
                // The WBS comparison reads the raw database value, not the null-adjusted one.
                if (!valuesMatch(wbsOid, boHelper.getValue(bo, "WBSObjectId"))) {
                    return false;
                }
            }
            else if (dbWBSObjectId != null) {
                // No WBS field defined - anything with a WBS cannot match
                return false;
            }
            else if ( projectOid != null ){
                if (!valuesMatch(projectOid, boHelper.getValue(bo, "ProjectObjectId"))) {
                    return false;
                }
            }

            // Else also need resource and role match
            if (resourceOid == null) {
                return false;
            }
            else if (!valuesMatch(resourceOid, boHelper.getValue(bo, "ResourceObjectId"))) {
                return false;
            }

            // Both roles being null or empty counts as a match, so two entries for the same
            // resource with no role conflict.
            return valuesMatch(roleOid, boHelper.getValue(bo, "RoleObjectId"));
        }

        /**
         * Tell if the object provided matches the current constraint definition - used to compare with lists of objects used
         * internally.
         *
         * @param helper the helper used to read the object's values
         * @param bo the business object to check
         * @return true if it matches the current object, false otherwise
         * @throws BusinessObjectException
         */
        @Override
        boolean matchesHelperObject(InternalBOHelper helper, BusinessObject bo) throws BusinessObjectException {
            return matchesObject(bo);
        }

        /**
         * Tell if the node provided has the same WBS (or project), resource and role.
         * <p/>
         * This is used to match against an import node.
         *
         * @param node the node to check
         * @return true if it matches the current object, false otherwise
         */
        @Override
        boolean matchesNode(ImportNode node) {
            String wbsObjectId = node.getValue("WBSObjectId");
            if (rawWbsId != null) {
                if (!valuesMatch(rawWbsId, wbsObjectId)) {
                    return false;
                }
            }
            else if (wbsObjectId != null && !wbsObjectId.equals("")) {
                // No WBS field defined - anything with a WBS cannot match
                return false;
            }
            else if ( rawProjectId != null ) {
                if (!valuesMatch(rawProjectId, node.getValue("ProjectObjectId")) ) {
                    return false;
                }
            }

            // need resource and role match
            if (rawResourceId == null || rawResourceId.equals("")) {
                return false;
            }

            if (!valuesMatch(rawResourceId, node.getValue("ResourceObjectId"))) {
                return false;
            }
            
            return valuesMatch(rawRoleId, node.getValue("RoleObjectId"));
        }
    }

}

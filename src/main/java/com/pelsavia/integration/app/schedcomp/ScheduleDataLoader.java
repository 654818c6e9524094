/*
 * Loads EPS nodes, projects, baselines and their activity-level data (activities, WBS, expenses,
 * activity codes, relationships, resource assignments, steps, notes) through the session held by
 * AppContextHolder, returning lists or maps keyed by the values of caller-chosen key fields. Each
 * public method catches PrimaveraException, logs it through AppContextHolder and returns an empty
 * or partly filled collection, or null, instead of throwing. Several list loaders catch
 * ServerSessionNotFoundException, call relogin and then call themselves again, reloading any
 * parent object by ObjectId on the new session first. WBS maps are built in two passes: all nodes
 * go into a BOHierarchyMap, then a depth-first walk from the root nodes keys each node by its
 * ancestor code path plus its key field values. The only shared state is entityCache, which keeps
 * ActivityCode objects across getActivityCodeMap calls on one instance and is never cleared.
 */
package com.pelsavia.integration.app.schedcomp;

import com.pelsavia.PrimaveraException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.hierarchy.BusinessObjectReader;
import com.pelsavia.integration.app.schedcomp.hierarchy.PropertyMap;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.server.ServerSessionNotFoundException;
import com.pelsavia.integration.util.BOHierarchyMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  A helper class to make loading activity and project data easier
 */
public final class ScheduleDataLoader {

    /**
     * Maps an entity type name, only "ActivityCode" here, to an inner HashMap from ObjectId to the
     * loaded object; cacheObject fills it and getCachedObject reads it, so it lives as long as
     * this loader instance.
     */
    private Map entityCache = new HashMap();

    /**
     * load eps
     */
    public List loadEpsList(String[] fields, String whereClause, String orderBy) {

        // Any exception other than the two caught types propagates to the caller unlogged.
        try {

            // The session is read inside the try on every call, so the recursive retry after
            // relogin picks up the refreshed session rather than the lost one.
            Session session = AppContextHolder.getInstance().getSession();
            BOIterator epslist = session.getGlobalObjectManager().loadEPS(fields, whereClause, orderBy);
            return BusinessObjectReader.toList(epslist);

        }
        catch (ServerSessionNotFoundException ex) {
            // perhaps a lost connection, lets try refreshing connection
            try {
                // If relogin itself throws, or the retried call throws something it does not
                // catch, the outer catch of Exception logs it and the method falls through to the
                // empty list.
                AppContextHolder.getInstance().relogin();
                // try again with new connection
                return loadEpsList(fields, whereClause, orderBy);
            }
            catch (Exception ex2) {
                AppContextHolder.getInstance().log(ex2);
            }
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
        }
        // Reached on any logged failure, so a caller gets the same empty list for an error as for
        // a query with no matches.
        return new ArrayList();
    }

    /**
     * load child eps
     */
    public List loadChildEpsList(String[] fields, String whereClause, String orderBy, EPS parent) {

        // There is no reconnect retry here; a lost session is passed to log and an
        // empty list is returned.
        try {

            // The query runs on whatever session the parent EPS object carries, not on the one
            // held by AppContextHolder.
            BOIterator epslist = parent.loadEPSChildren(fields, whereClause, orderBy);
            return BusinessObjectReader.toList(epslist);

        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
        }
        // The list returned on failure is a new ArrayList, so callers may add to it.
        return new ArrayList();
    }

    /**
     * load eps children
     */
    public List loadEpsChildren(EPS eps, String[] fields, String whereClause, String orderBy) {

        try {

            // fetch eps
            BOIterator epslist = eps.loadEPSChildren(fields, whereClause, orderBy);
            // Reached only when the children load succeeds on the first or the retried session.
            return BusinessObjectReader.toList(epslist);

        }
        catch (ServerSessionNotFoundException ex) {
            // perhaps a lost connection, lets try refreshing connection
            try {
                // After a reconnect the EPS object may be tied to the old session, so the EPS is
                // reloaded by ObjectId on the new session and its children are loaded again.
                AppContextHolder.getInstance().relogin();
                // load eps children again
                return loadEpsChildren(loadEps(new String[]{
                            "Id", "Name"
                        }, eps.getObjectId()), fields, whereClause, orderBy);
            }
            catch (Exception ex2) {
                // Catches Exception of any type from relogin, the EPS reload or the retried
                // children load, and logs it before the empty list is returned.
                AppContextHolder.getInstance().log(ex2);
            }
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
        }
        return new ArrayList();
    }

    /**
     * load global root eps
     */
    public List loadRootEpsList(String[] fields) {

        try {
            Session session = AppContextHolder.getInstance().getSession();
            // Root EPS nodes come from a static loader given the session explicitly, unlike the
            // child loaders, which go through an EPS object.
            BOIterator epslist = EPS.loadRootEPS(session, fields);
            return BusinessObjectReader.toList(epslist);

        }
        catch (ServerSessionNotFoundException ex) {
            // perhaps a lost connection, lets try refreshing connection
            try {
                // Same recovery as loadEpsList: a fresh login, then a full repeat of the root
                // query with the same field list.
                AppContextHolder.getInstance().relogin();
                // load root eps again
                return loadRootEpsList(fields);
            }
            catch (Exception ex2) {
                AppContextHolder.getInstance().log(ex2);
            }
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
        }
        return new ArrayList();
    }

    /**
     * load project
     */
    public List loadProjectList(String[] fields, String whereClause, String orderBy) {

        try {

            Session session = AppContextHolder.getInstance().getSession();
            BOIterator projlist = session.getGlobalObjectManager().loadProjects(fields, whereClause, orderBy);
            // BusinessObjectReader.toList drains the iterator into a list, so the returned list no
            // longer depends on the open iterator.
            return BusinessObjectReader.toList(projlist);

        }
        catch (ServerSessionNotFoundException ex) {
            // perhaps a lost connection, lets try refreshing connection
            try {
                // No parent object is involved here, so the retry can repeat the query unchanged
                // once the session is replaced.
                AppContextHolder.getInstance().relogin();
                // load project again
                return loadProjectList(fields, whereClause, orderBy);
            }
            catch (Exception ex2) {
                AppContextHolder.getInstance().log(ex2);
            }
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
        }
        return new ArrayList();
    }

    /**
     * load the child projects of an eps
     */
    public List loadEpsProjects(final EPS parent, String[] fields, String whereClause, String orderBy) {
        try {
            // fetch project list
            final BOIterator projlist = parent.loadProjectChildren(fields, whereClause, orderBy);
            // Loads only the projects directly under the given EPS, using the session of that EPS
            // object.
            return BusinessObjectReader.toList(projlist);
        }
        catch (final ServerSessionNotFoundException ex) {
            // perhaps a lost connection, lets try refreshing connection
            try {
                // After a reconnect the parent EPS is reloaded by ObjectId on the new session and
                // only its child projects are loaded again.
                AppContextHolder.getInstance().relogin();
                // load project eps again
                return loadEpsProjects(loadEps(new String[]{
                            "Id", "Name"
                        }, parent.getObjectId()), fields, whereClause, orderBy);
            }
            catch (final Exception ex2) {
                AppContextHolder.getInstance().log(ex2);
            }
        }
        catch (final PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
        }
        return new ArrayList();
    }

    /**
     * load baseline project list
     */
    public List loadBaselineProjects(final Project project, String[] fields, String whereClause, String orderBy) {

        try {

            // The baselines are loaded through the project object, so a lost session shows up here
            // as ServerSessionNotFoundException.
            BOIterator baselineprojlist = project.loadAllBaselineProjects(fields, whereClause, orderBy);
            return BusinessObjectReader.toList(baselineprojlist);

        }
        catch (ServerSessionNotFoundException ex) {
            // perhaps a lost connection, lets try refreshing connection
            try {
                // The project is reloaded with only Id and Name, which is enough to carry its
                // ObjectId into the retried baseline query on the new session.
                AppContextHolder.getInstance().relogin();
                // load project again
                return loadBaselineProjects(loadProject(new String[]{
                            "Id", "Name"
                        }, project.getObjectId()), fields, whereClause, orderBy);
            }
            catch (Exception ex2) {
                AppContextHolder.getInstance().log(ex2);
            }
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
        }
        return new ArrayList();
    }

    /**
     *  load a specific project
     */
    public Project loadProject(String[] fields, ObjectId id) {
        try {
            // get the session
            Session session = AppContextHolder.getInstance().getSession();
            // Returns null through the catch below when the load fails; the retry paths in the
            // list loaders pass such a result straight back into themselves.
            Project proj = Project.load(session, fields, id);
            return proj;
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return null;
        }
    }

    /**
     *  load a specific EPS
     */
    public EPS loadEps(String[] fields, ObjectId id) {
        try {
            // get the session
            Session session = AppContextHolder.getInstance().getSession();
            // Used by the EPS retry paths to obtain an EPS bound to the current session from an
            // ObjectId taken from the old object.
            EPS eps = EPS.load(session, fields, id);
            return eps;
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return null;
        }
    }

    /**
     *  load a specific baseline project
     */
    public BaselineProject loadBaselineProject(String[] fields, ObjectId objectId) {

        try {
            // get the session
            Session session = AppContextHolder.getInstance().getSession();
            // Same pattern as loadProject and loadEps: load by ObjectId with the given fields,
            // null on a logged failure.
            BaselineProject baselineProject = BaselineProject.load(session, fields, objectId);
            return baselineProject;
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return null;
        }
    }

    /**
     * Case-insensitive linear scan that stops at the first match; an empty array yields false.
     */
    private final boolean containsCodeTypesField(final String[] fields) {
        boolean result = false;
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].equalsIgnoreCase("ActivityCodeTypesAssigned")) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Builds a new array of the caller's fields followed by one code-value field name per code
     * type, so 3 fields and 2 code types give 5 entries, with indices 3 and 4 holding the names
     * from ActivityCodeType.getCodeValueObjectIdFieldName; the input array is left unchanged.
     */
    private final String[] appendCodeValueFields(final String[] fields, final ObjectId[] codetypes) {
        String[] result = new String[fields.length + codetypes.length];
        System.arraycopy(fields, 0, result, 0, fields.length);
        for (int i = 0; i < codetypes.length; i++) {
            result[i + fields.length] = ActivityCodeType.getCodeValueObjectIdFieldName(codetypes[i]);
        }
        return result;
    }

    private final String[] appendBaselineCodeFields(final BaselineProject baseline, final String[] fields) throws PrimaveraException {
        // The code types come from the baseline itself, so each baseline contributes the code
        // value fields of its own assigned types.
        return appendCodeValueFields(fields, baseline.getActivityCodeTypesAssigned());
    }

    private final String[] appendProjectCodeFields(final Project project, final String[] fields) throws PrimaveraException {
        return appendCodeValueFields(fields, project.getActivityCodeTypesAssigned());
    }

    /**
     * When the requested fields include ActivityCodeTypesAssigned, one extra field per code type
     * assigned to the project is added, so each loaded activity also carries the code value
     * ObjectIds that getActivityCodeMap reads through getCodeValueObjectId.
     */
    public Map getProjectActivityMap(final String[] fields, String whereClause, String sortcolumns, final Project project, final String[] keyFields) {
        final Map map;
        try {
            // A separate variable keeps the caller's fields array unmodified, because
            // appendCodeValueFields returns a new array.
            String[] effectiveFields = fields;
            if (containsCodeTypesField(effectiveFields)) {
                effectiveFields = appendProjectCodeFields(project, effectiveFields);
            }
            BOIterator pd = project.loadAllActivities(effectiveFields, null, null);
            // mapByKey keys each activity by the values of keyFields, with "Activity" naming the
            // business object type whose fields are read.
            map = BusinessObjectReader.mapByKey(pd, keyFields, "Activity");
        }
        catch (final PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
        return map;
    }

    public Map getBaselineActivityMap(String[] fields, String whereClause, String sortcolumns, final BaselineProject baseline, String[] keyFields) {
        final Map map;
        try {
            String[] effectiveFields = fields;
            // Same expansion as for a project, but driven by the code types assigned to the
            // baseline.
            if (containsCodeTypesField(effectiveFields)) {
                effectiveFields = appendBaselineCodeFields(baseline, effectiveFields);
            }
            BOIterator pd = baseline.loadAllActivities(effectiveFields, null, null);
            map = BusinessObjectReader.mapByKey(pd, keyFields, "Activity");
        }
        catch (final PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            // The failure map is a new HashMap, so callers that merge into it do not share state.
            return new HashMap();
        }
        return map;
    }

    /**
     * Depth-first walk of the hierarchy below wbsid: each child is keyed by a PropertyMap of
     * "parentCode" plus its key field values and mapped to itself, then its own children are
     * visited with the path extended by the separator and the child's code, so recursion depth
     * equals tree depth.
     */
    private void addWbsChildren(BOHierarchyMap hashMap, ObjectId wbsid, Map map, String[] fields, String wbsPath, String separator) throws PrimaveraException {
        // The helper reads field values by name from a WBS object, so key fields may be any field
        // the helper can read.
        InternalBOHelper helper = (InternalBOHelper) BOHelperMap.getBOHelper("WBS");
        // Only the direct children of wbsid, as recorded when the nodes were added to the
        // hierarchy map.
        ObjectId[] keyList = hashMap.getKeyChildren(wbsid);
        for (int i = 0; i < keyList.length; i++) {
            ObjectId id = keyList[i];
            WBS wbs = (WBS) hashMap.getValue(id);

            // get key field values
            PropertyMap properties = new PropertyMap();
            // The path of ancestor codes, joined with the separator, is part of the key, so two WBS
            // nodes with equal key field values under different parents stay distinct in the map.
            properties.setValue("parentCode", wbsPath);
            for (int j = 0; j < fields.length; j++) {
                String name = fields[j];
                properties.setValue(name, helper.getValue(wbs, name));
            }

            // add entry
            map.put(properties, wbs);

            // recurse
            addWbsChildren(hashMap, id, map, fields, wbsPath + separator + wbs.getCode(), separator);
        }
    }

    /**
     * getBaselineWbsMap.
     *
     * @param fields final String[]
     * @param whereClause final String
     * @param sortcolumns final String
     * @param baseline final BaselineProject
     * @param keyFields final  String[]
     * @return Map
     */
    public Map getBaselineWbsMap(final String[] fields, String whereClause, String sortcolumns, final BaselineProject baseline, String[] keyFields) {
        // Loading everything into a BOHierarchyMap first lets every node find its parent whatever
        // order the iterator returns them in; only then does the walk from the roots begin.
        try {
            // map of key field values to wbs object
            final Map map = new HashMap();

            // load all wbs
            final BOIterator pd = baseline.loadAllWBS(fields, null, null);

            // create a wbs hashmap
            BOHierarchyMap hashMap = new BOHierarchyMap();
            // Each node is registered under its own ObjectId together with its parent's ObjectId,
            // which is what getKeyChildren later uses to find children.
            while (pd.hasNext()) {
                WBS wbs = (WBS) pd.next();
                hashMap.addKey(wbs.getObjectId(), wbs.getParentObjectId(), wbs);
            }

            // get all root nodes
            ObjectId[] roots = hashMap.getOrphans();

            // use InternalBOHelper to add value for nested field name
            InternalBOHelper helper = (InternalBOHelper) BOHelperMap.getBOHelper("WBS");
            // the global separator preference joins the codes of nested WBS paths
            String separator = AppContextHolder.getInstance().getSession().getGlobalObjectManager().loadGlobalPreferences(new String[] { "WBSCodeSeparator" }).getWBSCodeSeparator();

            // Each root is added before its subtree, and each subtree is walked fully before the
            // next root.
            for (int i = 0; i < roots.length; i++) {

                // get key field values
                final PropertyMap properties = new PropertyMap();
                // Roots get an empty parentCode, while their direct children get the root's bare
                // code with no leading separator, so with separator "." a child of root "A" is
                // keyed under "A", not ".A".
                properties.setValue("parentCode", "");

                // The stored WBS object is read back from the hierarchy map by its ObjectId.
                WBS wbs = (WBS) hashMap.getValue(roots[i]);

                // Key values are read through the helper by field name; two roots with equal key
                // values would share one map key and the later would replace the earlier.
                for (int j = 0; j < keyFields.length; j++) {
                    String name = keyFields[j];
                    properties.setValue(name, helper.getValue(wbs, name));
                }

                // add entry
                map.put(properties, wbs);

                // Each root's own code becomes the parentCode of its direct children, so a child
                // of root "A" is keyed with parentCode "A" and a grandchild under child "B" with
                // "A.B" when the separator is ".".
                addWbsChildren(hashMap, roots[i], map, keyFields, wbs.getCode(), separator);
            }

            // The map holds every WBS reached from a root, keyed by parentCode and key field
            // values, with the WBS object itself as the value.
            return map;
        }
        catch (final PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    /**
     * getProjectWbsMap.
     *
     * @param fields final String[]
     * @param whereClause final String
     * @param sortcolumns final String
     * @param project final Project
     * @param keyFields final  String[]
     * @return Map
     */
    public Map getProjectWbsMap(final String[] fields, String whereClause, String sortcolumns, final Project project, String[] keyFields) {
        // Same two-pass build as getBaselineWbsMap, with the nodes loaded from a project instead
        // of a baseline.
        try {
            // map of key field values to wbs object
            final Map map = new HashMap();

            // load all wbs
            final BOIterator pd = project.loadAllWBS(fields, null, null);

            // create a wbs hashmap
            BOHierarchyMap hashMap = new BOHierarchyMap();
            while (pd.hasNext()) {
                WBS wbs = (WBS) pd.next();
                // Registration under own and parent ObjectId is what lets addWbsChildren find each
                // node's children.
                hashMap.addKey(wbs.getObjectId(), wbs.getParentObjectId(), wbs);
            }

            // get all root nodes
            ObjectId[] roots = hashMap.getOrphans();

            // use InternalBOHelper to add value for nested field name
            InternalBOHelper helper = (InternalBOHelper) BOHelperMap.getBOHelper("WBS");
            // the global separator preference joins the codes of nested WBS paths
            String separator = AppContextHolder.getInstance().getSession().getGlobalObjectManager().loadGlobalPreferences(new String[] { "WBSCodeSeparator" }).getWBSCodeSeparator();

            // Roots are processed one at a time, each fully expanded through addWbsChildren before
            // the next.
            for (int i = 0; i < roots.length; i++) {

                // get key field values
                final PropertyMap properties = new PropertyMap();
                // Empty parentCode marks a root; its children carry the root code as their parent
                // path.
                properties.setValue("parentCode", "");

                WBS wbs = (WBS) hashMap.getValue(roots[i]);

                for (int j = 0; j < keyFields.length; j++) {
                    String name = keyFields[j];
                    properties.setValue(name, helper.getValue(wbs, name));
                }

                // add entry
                map.put(properties, wbs);

                // The separator loaded once above is passed down unchanged to every recursion
                // level.
                addWbsChildren(hashMap, roots[i], map, keyFields, wbs.getCode(), separator);
            }

            return map;
        }
        catch (final PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    /**
     * Expenses are loaded for every activity in the project and keyed by keyFields under the
     * "ActivityExpense" type.
     */
    public Map getProjectExpenseMap(String[] fields, String whereClause, String sortcolumns, Project project, String[] keyFields) {

        try {
            BOIterator expenses = project.loadAllActivityExpenses(fields, null, null);
            return BusinessObjectReader.mapByKey(expenses, keyFields, "ActivityExpense");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public Map getBaselineExpenseMap(String[] fields, String whereClause, String sortcolumns, BaselineProject baseline, String[] keyFields) {

        try {
            // The baseline counterpart of getProjectExpenseMap, reading the baseline's expenses.
            BOIterator expenses = baseline.loadAllActivityExpenses(fields, null, null);
            return BusinessObjectReader.mapByKey(expenses, keyFields, "ActivityExpense");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    /**
     * For each code type assigned to the activity, the assigned code value ObjectId is looked up;
     * values already in entityCache go straight into the map, the others are gathered and fetched
     * from the server in one batch, then cached and added, so the map is keyed by keyFields and
     * holds one ActivityCode per assigned type that could be read.
     */
    public Map getActivityCodeMap(final String[] fields, final String whereClause, final String sortcolumns, final Activity activity, final String[] keyFields) {
        final Map map = new HashMap();
        try {
            final Session session = AppContextHolder.getInstance().getSession();
            final ObjectId[] codetypeids = activity.getActivityCodeTypesAssigned();
            // No assigned code types means an empty map, without touching the cache or the server.
            if (codetypeids == null || codetypeids.length == 0) {
                return map;
            }

            List codeIdList = new ArrayList();

            for (int i = 0; i < codetypeids.length; i++) {
                try {
                    final ObjectId codeValueId = activity.getCodeValueObjectId(codetypeids[i]);

                    // The cache is looked up by code value ObjectId, so one ActivityCode shared by
                    // many activities is loaded at most once per loader instance.
                    final Object obj = getCachedObject("ActivityCode", codeValueId);

                    if (obj != null) {
                        final ActivityCode activityCode = (ActivityCode) obj;

                        // A cached object keeps the fields it was loaded with on its first load,
                        // even if this call asks for different fields.
                        map.put(BusinessObjectReader.readKey(activityCode, keyFields, "ActivityCode"), activityCode);
                    }
                    else {
                        codeIdList.add(codeValueId);
                    }
                }
                catch (final PrimaveraException ex) {
                    // dont throw, ignore
                    final String rs = AppContextHolder.getInstance().getLocalizer().getLocalString("txt.exceededcodetypelimit", "Total activity code assigned might have exceeded 128. Ignoring activity code type");
                    // Only this code type is skipped; the localized message plus the code type's
                    // ObjectId is logged and the loop goes on with the next type.
                    AppContextHolder.getInstance().log(rs + " " + codetypeids[i].toString());
                }
            }

            final ObjectId[] codeIds = (ObjectId[]) codeIdList.toArray(new ObjectId[codeIdList.size()]);

            // All values were found in the cache, so no server call is made.
            if (codeIds.length == 0) {
                return map;
            }

            // load activity codes
            final BOIterator pd = ActivityCode.load(session, fields, codeIds);

            while (pd.hasNext()) {
                final ActivityCode activityCode = (ActivityCode) pd.next();

                // Caching before the map put means later calls for other activities that use the
                // same code value are served from entityCache.
                cacheObject("ActivityCode", activityCode);
                map.put(BusinessObjectReader.readKey(activityCode, keyFields, "ActivityCode"), activityCode);
            }
        }
        catch (final PrimaveraException ex) {
            // A failure here is logged and whatever was collected before it is still returned.
            AppContextHolder.getInstance().log(ex);
        }
        return map;
    }

    public Map getPredecessorMap(String[] fields, String whereClause, String sortcolumns, final Activity activity, String[] keyFields) {
        try {
            BOIterator predecessors = activity.loadPredecessorRelationships(fields, null, null);
            // Only the predecessor relationships of this one activity are read, keyed under the
            // "Relationship" type.
            return BusinessObjectReader.mapByKey(predecessors, keyFields, "Relationship");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public Map getProjectRelationshipMap(String[] fields, String whereClause, String sortcolumns, Project project, String[] keyFields) {
        try {
            BOIterator relationships;
            // Unlike the activity and step loaders, the filter and sort arguments are passed
            // through to the query.
            relationships = project.loadRelationships(fields, whereClause, sortcolumns);
            return BusinessObjectReader.mapByKey(relationships, keyFields, "Relationship");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public Map getBaselineRelationshipMap(String[] fields, String whereClause, String sortcolumns, BaselineProject baseline, String[] keyFields) {
        try {
            BOIterator relationships;
            // Mirrors getProjectRelationshipMap, reading the baseline's relationships with the
            // same filter and sort.
            relationships = baseline.loadRelationships(fields, whereClause, sortcolumns);
            return BusinessObjectReader.mapByKey(relationships, keyFields, "Relationship");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public final Map getProjectResourceMap(String[] fields, String whereClause, String sortcolumns, Project project, String[] keyFields) {
        try {
            BOIterator notes = project.loadAllResourceAssignments(fields, whereClause, sortcolumns);
            // Resource assignments for the whole project are keyed under the "ResourceAssignment"
            // type.
            return BusinessObjectReader.mapByKey(notes, keyFields, "ResourceAssignment");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public Map getBaselineResourceMap(String[] fields, String whereClause, String sortcolumns, BaselineProject baseline, String[] keyFields) {
        try {
            BOIterator notes = baseline.loadAllResourceAssignments(fields, whereClause, sortcolumns);
            // The baseline counterpart, keyed the same way so project and baseline maps can be
            // matched by key.
            return BusinessObjectReader.mapByKey(notes, keyFields, "ResourceAssignment");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public Map getProjectStepMap(String[] fields, String whereClause, String sortcolumns, Project project, String[] keyFields) {
        try {
            BOIterator steps = project.loadAllActivitySteps(fields, null, null);
            // Steps of every activity in the project, keyed under the "ActivityStep" type.
            return BusinessObjectReader.mapByKey(steps, keyFields, "ActivityStep");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public Map getBaselineStepMap(String[] fields, String whereClause, String sortcolumns, BaselineProject baseline, String[] keyFields) {
        try {
            BOIterator steps = baseline.loadAllActivitySteps(fields, null, null);
            // The baseline counterpart of getProjectStepMap.
            return BusinessObjectReader.mapByKey(steps, keyFields, "ActivityStep");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public Map getProjectNoteMap(String[] fields, String whereClause, String sortcolumns, Project project, String[] keyFields) {
        try {
            BOIterator notes = project.loadAllActivityNotes(fields, whereClause, sortcolumns);
            // Notes of every activity in the project, filtered and sorted as given and keyed under
            // "ActivityNote".
            return BusinessObjectReader.mapByKey(notes, keyFields, "ActivityNote");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public Map getBaselineNoteMap(String[] fields, String whereClause, String sortcolumns, BaselineProject baseline, String[] keyFields) {
        try {
            BOIterator notes = baseline.loadAllActivityNotes(fields, whereClause, sortcolumns);
            // Mirrors getProjectNoteMap for a baseline.
            return BusinessObjectReader.mapByKey(notes, keyFields, "ActivityNote");
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return new HashMap();
        }
    }

    public ScheduleOptions loadScheduleOptions(String[] fields, Project project) {
        try {
            // Returns the project's schedule options with the requested fields, or null through
            // the catch when loading fails.
            ScheduleOptions so = project.loadScheduleOptions(fields);
            return so;
        }
        catch (PrimaveraException ex) {
            AppContextHolder.getInstance().log(ex);
            return null;
        }
    }

    /**
     * Creates the inner map for a type the first time that type is cached; if reading the ObjectId
     * throws, the exception is swallowed and the object is simply not cached.
     */
    private final void cacheObject(final String key, final BusinessObject obj) {
        try {
            Map map = (Map) entityCache.get(key);
            if (map == null) {
                map = new HashMap();
                entityCache.put(key, map);
            }
            map.put(obj.getObjectId(), obj);
        }
        catch (final PrimaveraException ex) {
        }
    }

    /**
     * Returns null both when nothing of this type has been cached yet and when the id is absent;
     * getActivityCodeMap treats either as a cache miss.
     */
    private final BusinessObject getCachedObject(final String key, final ObjectId id) {
        final Map map = (Map) entityCache.get(key);
        if (map == null) {
            return null;
        }
        return (BusinessObject) map.get(id);
    }
}

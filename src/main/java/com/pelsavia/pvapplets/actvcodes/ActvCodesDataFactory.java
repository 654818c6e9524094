/*
 * Builds the trees of activity-code grid nodes shown for the project, EPS and global views,
 * reading business objects and the "user_privileges" property from a RemoteDataStore. The
 * constructor precomputes parent-to-children lookup maps, and createGrid picks one of three
 * builders, each returning a freshly built tree. Project and EPS nodes get permission flags from
 * the privileges object, then one code-type child per matching ActivityCodeType. Each code-type
 * node starts with a single placeholder value child. createActvCodeValueGrid is public and fills
 * in the real code values later, re-reading the lookup maps first.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.actvcodes.ActvCodesPrivileges;
import com.pelsavia.bo.common.util.BOHierarchyUtil;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodeTypeGrid;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodeValueGrid;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodesGrid;
import com.pelsavia.pvapplets.actvcodes.grid.ActvEpsGrid;
import com.pelsavia.pvapplets.actvcodes.grid.ActvGlobalGrid;
import com.pelsavia.pvapplets.actvcodes.grid.ActvProjectGrid;

import java.util.Map;
import java.util.Set;

public class ActvCodesDataFactory {

    /**
     * Source of every business object and of the privileges object; each grid build queries it
     * again, so it must be populated before construction.
     */
    private final RemoteDataStore                     m_dataStore;
    /**
     * Lookup maps from BOHierarchyUtil, each read by passing a grid node's getId() to get that
     * node's children; a missing key yields null and callers treat null and empty alike.
     */
    private Map<String, Set<ActivityCodeType>>        m_projectActivityCodeMap;
    private Map<String, Set<ActivityCode>>            m_activityCodeTypeActivityCodeMap;
    private Map<String, Set<ActivityCode>>            m_activityCodesHierarchyMap;
    /**
     * Stays null until createEPSGrid fills it; createEpsChildNodeGrid reads it and is reached only
     * from inside createEPSGrid, after the fill.
     */
    private Map<String, Set<Projwbs>>                 m_epsActivityCodesHierarchyMap;

    public ActvCodesDataFactory(RemoteDataStore dataStore) {
        m_dataStore = dataStore;
        init();
    }

    private void init() {
        // Links project WBS rows to code types by ProjectId, code types to their codes by
        // ActivityCodeTypeId, and codes to their sub-codes by ParentActivityCodeId.
        this.m_projectActivityCodeMap = BOHierarchyUtil.getHierarchalBusinessObjects(this.m_dataStore, Projwbs.class, ActivityCodeType.class, "ProjectId", "ProjectId");
        this.m_activityCodeTypeActivityCodeMap = BOHierarchyUtil.getHierarchalBusinessObjects(this.m_dataStore, ActivityCodeType.class, ActivityCode.class, "ActivityCodeTypeId",
                "ActivityCodeTypeId");
        this.m_activityCodesHierarchyMap = BOHierarchyUtil.getHierarchalBusinessObjects(this.m_dataStore, ActivityCode.class, ActivityCode.class, "ActivityCodeId", "ParentActivityCodeId");
    }

    /**
     * Each call builds a new tree from current store data; a type other than PROJECT, EPS or
     * GLOBAL returns null.
     */
    public ActvCodesGrid createGrid(ActvCodeType type) {
        if (type == ActvCodeType.PROJECT) {
            return createProjectGrid();
        } else if (type == ActvCodeType.EPS) {
            return createEPSGrid();
        } else if (type == ActvCodeType.GLOBAL) {
            return createGlobalGrid();
        }
        return null;
    }

    private ActvCodesGrid createProjectGrid() {
        Set<Projwbs> projects = this.m_dataStore.getBusinessObjects(Projwbs.class);
        ActvCodesGrid tree = new ActvCodesGrid();
        // Read once and applied to every project; its lock check is combined with the row's
        // checkout flag below.
        ActvCodesPrivileges codesPrivileges = (ActvCodesPrivileges) this.m_dataStore.getProperty("user_privileges");

        // A PhoenixException stops the loop and is only printed, so the caller gets the tree
        // holding the projects added before the failure.
        try {
            if (projects != null) {
                if (projects.size() > 0) {
                    for (Projwbs projwbs : projects) {
                        // A project counts as locked when either its checkout flag is set or the
                        // privileges report it locked.
                        boolean projectLocked = projwbs.getRawBoolean(ProjwbsDef.FLD_ProjectCheckoutFlag);
                        projectLocked = projectLocked || codesPrivileges.isProjectLocked(projwbs.getProjectId());
                        ActvCodesGrid node = new ActvProjectGrid(tree);
                        node.setCanAddCodes(codesPrivileges.canAddProjectActivityCodes(projwbs.getWbsId()));
                        node.setCanDeleteCodes(codesPrivileges.canDeleteProjectActivityCodes(projwbs.getWbsId()));
                        node.setCanEditCodes(codesPrivileges.canEditProjectActivityCodes(projwbs.getWbsId()));
                        node.setCanAddDeleteSecureCodes(codesPrivileges.canAddDeleteSecureCodes());
                        node.setCanEditSecureCodes(codesPrivileges.canEditSecureCodes());
                        node.setCanAddGlobalCodes(codesPrivileges.canAddGlobalActivityCodes());
                        node.setCanAddEPSCodes(codesPrivileges.canAddEPSActivityCodes(projwbs.getWbsId()));
                        node.setIsLocked(projectLocked);
                        node.setBusinessObject(projwbs);
                        // Code types are attached before the project node joins the tree, so the
                        // node is complete when it becomes visible as a child.
                        createActvCodeTypesGrid(node);
                        tree.addChild(node);
                    }
                }
            }
        } catch (PhoenixException e) {
            e.printStackTrace();
        }
        return tree;
    }

    /**
     * Purpose to create dummy node, which will be used to create plus '+' sign
     * before the activitocodes type node 
     */
    private void createDummyActvCodeValue(ActvCodeTypeGrid actvCodeTypeGridNode) throws PhoenixException {

        // The placeholder gives the type node one child, so ActvCodesNode.isLeaf reports false and
        // the node can be expanded before its real values are loaded.
        ActvCodesGrid node = new ActvCodeValueGrid(actvCodeTypeGridNode);
        actvCodeTypeGridNode.addChild(node);
    }

    private void createActvCodeTypesGrid(ActvCodesGrid actvCodesGridNode) throws PhoenixException {

        Set<ActivityCodeType> activityCodeSet;

        // Keyed by the node's id; no entry or an empty set leaves the node without code-type
        // children.
        activityCodeSet = this.m_projectActivityCodeMap.get(actvCodesGridNode.getId());

        if (activityCodeSet != null && activityCodeSet.size() > 0) {
            for (ActivityCodeType activityCodeType : activityCodeSet) {
                ActvCodeTypeGrid actvCodeTypeGridNode = new ActvCodeTypeGrid(actvCodesGridNode);
                actvCodeTypeGridNode.setBusinessObject(activityCodeType);
                createDummyActvCodeValue(actvCodeTypeGridNode);
                actvCodesGridNode.addChild(actvCodeTypeGridNode);
            }
        }
    }

    /**
     * Called on demand for one type node, apart from the constructor's work; it adds value nodes
     * under that node.
     */
    public void createActvCodeValueGrid(ActvCodeTypeGrid actvCodeTypeGridNode) throws PhoenixException {

        // Both maps are re-queried here, so codes present in the store at call time are used
        // rather than the snapshot taken in init.
        this.m_activityCodeTypeActivityCodeMap = BOHierarchyUtil.getHierarchalBusinessObjects(this.m_dataStore, ActivityCodeType.class, ActivityCode.class, "ActivityCodeTypeId",
                "ActivityCodeTypeId");
        this.m_activityCodesHierarchyMap = BOHierarchyUtil.getHierarchalBusinessObjects(this.m_dataStore, ActivityCode.class, ActivityCode.class, "ActivityCodeId", "ParentActivityCodeId");

        Set<ActivityCode> activityCodeSet = this.m_activityCodeTypeActivityCodeMap.get(actvCodeTypeGridNode.getId());
        // Keeps the codes of this type treated as roots by ParentActivityCodeId; each becomes a
        // direct child, with its descendants built underneath.
        Set<ActivityCode> orphan = BOHierarchyUtil.getRootBusinessObjects(activityCodeSet, "ParentActivityCodeId");

        if (orphan != null && orphan.size() > 0) {
            for (ActivityCode actvCode : orphan) {
                ActvCodesGrid actvCodeGridNode = new ActvCodeValueGrid(actvCodeTypeGridNode);
                actvCodeGridNode.setBusinessObject(actvCode);
                createActvCodeValueChildNodesGrid(actvCodeGridNode);
                actvCodeTypeGridNode.addChild(actvCodeGridNode);
            }
        }
    }

    /**
     * Depth-first: every child's full subtree is built before that child is attached, looking up
     * children by the node's id at each level.
     */
    private void createActvCodeValueChildNodesGrid(ActvCodesGrid actvCodeGridNodeChild) throws PhoenixException {

        Set<ActivityCode> activityCodesSet = this.m_activityCodesHierarchyMap.get(actvCodeGridNodeChild.getId());

        if (activityCodesSet != null && activityCodesSet.size() > 0) {
            for (ActivityCode actvCode : activityCodesSet) {
                ActvCodesGrid ActvCodeNode = new ActvCodeValueGrid(actvCodeGridNodeChild);
                ActvCodeNode.setBusinessObject(actvCode);
                createActvCodeValueChildNodesGrid(ActvCodeNode);
                actvCodeGridNodeChild.addChild(ActvCodeNode);
            }
        }
    }

    /**
     * Creates hierarchy for the EPS node and its child 
     * @param parentEpsGridNode EPS node
     */
    private void createEpsChildNodeGrid(ActvCodesGrid parentEpsGridNode) throws PhoenixException {

        // The cast means the parent must be an ActvEpsGrid; the lookup key is its EPS id.
        Set<Projwbs> epsActivityCodesSet = this.m_epsActivityCodesHierarchyMap.get(((ActvEpsGrid) parentEpsGridNode).getEpsId());

        if (epsActivityCodesSet != null && epsActivityCodesSet.size() > 0) {
            for (Projwbs activityCode : epsActivityCodesSet) {
                createEPSNode(activityCode, parentEpsGridNode);
            }
        }
    }

    private ActvCodesGrid createEPSGrid() {
        // Rebuilt on every EPS build and filled before any node is made, because createEPSNode
        // recurses through createEpsChildNodeGrid, which reads this map.
        this.m_epsActivityCodesHierarchyMap = BOHierarchyUtil.getHierarchalBusinessObjects(this.m_dataStore, Projwbs.class, Projwbs.class, "WbsId", "ParentWbsId");
        ActvCodesGrid epsRootNode = new ActvCodesGrid();
        // The top-level WBS rows come from getOrphans; the double cast is an unchecked conversion
        // from its set type to Set<Projwbs>.
        Set<Projwbs> orphan = (Set<Projwbs>) (Set) BOHierarchyUtil.getOrphans(this.m_dataStore, Projwbs.class, Projwbs.class, "WbsId", "ParentWbsId");
        for (Projwbs orpanProject : orphan) {
            createEPSNode(orpanProject, epsRootNode);
        }
        return epsRootNode;
    }

    /**
     * Sets the node's permissions for its WBS id, adds its code types, then recursively adds child
     * EPS nodes, and only then attaches it to the given parent.
     */
    private void createEPSNode(Projwbs epsCodeType, ActvCodesGrid nodeGrid) {
        ActvCodesPrivileges uac;
        uac = (ActvCodesPrivileges) m_dataStore.getProperty("user_privileges");

        try {
            String wbsId = epsCodeType.getWbsId();
            ActvCodesGrid eps = new ActvEpsGrid(nodeGrid);
            eps.setCanAddCodes(uac.canAddEPSActivityCodes(wbsId));
            eps.setCanDeleteCodes(uac.canDeleteEPSActivityCodes(wbsId));
            eps.setCanEditCodes(uac.canEditEPSActivityCodes(wbsId));
            eps.setCanDeleteCodes(uac.canDeleteEPSActivityCodes(wbsId));
            eps.setCanAddDeleteSecureCodes(uac.canAddDeleteSecureCodes());
            eps.setCanEditSecureCodes(uac.canEditSecureCodes());
            eps.setCanDeleteCodes(uac.canDeleteEPSActivityCodes(wbsId));
            eps.setCanAddGlobalCodes(uac.canAddGlobalActivityCodes());
            eps.setBusinessObject(epsCodeType);
            createActvCodeTypesGrid(eps);
            createEpsChildNodeGrid(eps);
            nodeGrid.addChild(eps);
        } catch (PhoenixException e) {
            // Rethrown unchecked, so a failure anywhere in the recursion aborts the whole EPS
            // build instead of returning a partial tree.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Puts a single global node under a new root, gives it a code-type child with a placeholder
     * value for every ActivityCodeType in the store, and returns the global node rather than the
     * root.
     */
    private ActvCodesGrid createGlobalGrid() {
        ActvCodesGrid globalRootNode = new ActvCodesGrid();
        Set<ActivityCodeType> codeTypes = this.m_dataStore.getBusinessObjects(ActivityCodeType.class);
        ActvCodesPrivileges privileges = (ActvCodesPrivileges) m_dataStore.getProperty("user_privileges");
        ActvGlobalGrid global = new ActvGlobalGrid(globalRootNode);
        global.setCanAddCodes(privileges.canAddGlobalActivityCodes());
        global.setCanDeleteCodes(privileges.canDeleteGlobalActivityCodes());
        global.setCanEditCodes(privileges.canEditGlobalActivityCodes());
        global.setCanAddDeleteSecureCodes(privileges.canAddDeleteSecureCodes());
        global.setCanEditSecureCodes(privileges.canEditSecureCodes());
        globalRootNode.addChild(global);

        try {
            if (codeTypes != null) {
                if (codeTypes.size() > 0) {
                    for (ActivityCodeType codeType : codeTypes) {
                        ActvCodeTypeGrid ActvgridType = new ActvCodeTypeGrid(global);
                        ActvgridType.setBusinessObject(codeType);
                        createDummyActvCodeValue(ActvgridType);
                        global.addChild(ActvgridType);
                    }
                }
            }

        } catch (PhoenixException e) {
            // Unlike the project build, a failure here propagates as a RuntimeException.
            throw new RuntimeException(e.getMessage(), e);
        }

        return global;
    }
}

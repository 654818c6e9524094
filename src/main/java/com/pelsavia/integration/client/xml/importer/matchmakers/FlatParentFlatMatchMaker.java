package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * MatchMaker for business objects that are identified by a flat field, or
 * by a second flat field together with a parent object field.
 */
public class FlatParentFlatMatchMaker extends AbstractMatchMaker {
    /**
     * Name of the parent business object.
     */
    protected String sParentObjectName;

    /**
     * The parent field to compare for uniqueness.
     */
    protected String sParentFieldName;

    /**
     * Name of the first field to compare.
     */
    protected String sFieldName1;

    /**
     * Name of the second field to compare.
     */
    protected String sFieldName2;

    /**
     * Constructor.
     * 
     * @param sObjectName      The name of the business object class this match maker
     *                          applies to.
     * @param sFieldName1     The first field of the business object that uniquely
     *                          identify it relative to others.
     * @param sParentObjectName The parent's business object name.
     * @param sParentFieldName  The parent field to use for uniqueness.
     * @param sFieldName2     The second field that uniquely identifies this object.
     * @param loadFields      The fields to load, or null for the parent and match fields.
     */
    public FlatParentFlatMatchMaker(String sObjectName,
                                   String sFieldName1,
                                   String sParentObjectName,
                                   String sParentFieldName,
                                   String sFieldName2,
                                   String[] loadFields) {
        super(sObjectName, loadFields);

        this.sParentObjectName = sParentObjectName;
        this.sParentFieldName = sParentFieldName;

        this.sFieldName1 = sFieldName1;
        this.sFieldName2 = sFieldName2;

        // The parent field is loaded but not added to the string match fields, since it holds an
        // object id.
        m_stringMatchFields = new HashSet<String>();
        m_stringMatchFields.add(sFieldName1);
        m_stringMatchFields.add(sFieldName2);
    }


    @Override
    public String[] getLoadFields() {
        if (m_loadFields != null) {
            return m_loadFields;
        }

        return new String[] {
            sParentFieldName,
            sFieldName1,
            sFieldName2
        };
    }


    @Override
    public MatchOptions findMatch(Session session,
                                  ReferenceContainer references,
                                  BusinessObject parentBO,
                                  ImportNode objectNode, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException,
                XMLImporterException {

        String sValue1 = objectNode.getValue(sFieldName1);
        checkForValidValue(sFieldName1, sValue1);

        // Case-insensitive filter on the first field.
        String sFilter = "LOWER(" + sFieldName1 + ") = " +
                         quoteSqlString(sValue1.toLowerCase());

        // EPS Ids may not match an existing Project Id.
        if (sObjectName.equals("EPS")) {
            InternalBOHelper<? extends BusinessObject> projHelper =
                (InternalBOHelper<? extends BusinessObject>)
                BOHelperMap.getBOHelper("Project");

            // An EPS Id that matches any Project Id, compared case-insensitively, is rejected
            // before matching EPS rows.
            PRequestOptions sRequestOptions = new PRequestOptions( PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE );
            // Look for a project that has the same id.
            BOIterator<? extends BusinessObject> boiProj = projHelper.load(session, 
				parentBO, new String[] { "ObjectId", "Id" },
				"LOWER(Id) = " + quoteSqlString(sValue1.toLowerCase()), null,
				sRequestOptions, txId);
            // The project iterator is not null-checked here, unlike the EPS iterator below.
            if (boiProj.hasNext()) {
                throw new XMLImporterException("Unable to import EPS with Id of "
                    + sValue1 + ".  The Id is not allowed to match a Project Id in the database.");
            }

            sRequestOptions = new PRequestOptions( PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE );
            BOIterator<? extends BusinessObject> boi = boHelper.load(session,
               parentBO, getLoadFields(), sFilter, null, sRequestOptions, txId);
            if (boi != null && boi.hasNext()) {
				EPS eps = (EPS) boi.next();
                // The node's Id takes the stored spelling so later references use the existing
                // case.
                objectNode.setValue(sFieldName1, eps.getId());
                return new MatchOptions(eps, eps.getObjectId());
			}

            return null;
        }

        // Project Ids may not match an existing EPS Id.
        if (sObjectName.equals("Project")) {
            InternalBOHelper<? extends BusinessObject> epsHelper =
                (InternalBOHelper<? extends BusinessObject>)
                BOHelperMap.getBOHelper("EPS");

			PRequestOptions sRequestOptions = new PRequestOptions( PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE );
            // Look for an EPS that has the same id.
            BOIterator<? extends BusinessObject> boiEPS = epsHelper.load(session, 
				parentBO, new String[] { "ObjectId", "Id" },
				"LOWER(Id) = " + quoteSqlString(sValue1.toLowerCase()), null,
				sRequestOptions, txId);
            // The same rule the other way round: a Project Id may not collide with an EPS Id.
            if (boiEPS.hasNext()) {
                throw new XMLImporterException("Unable to import Project with Id of "
                    + sValue1 + ".  The Id is not allowed to match an EPS Id in the database.");
            }

            sRequestOptions = new PRequestOptions( PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE );
            BOIterator boi = boHelper.load(session, parentBO, getLoadFields(),
                                           sFilter, null, sRequestOptions, txId);

            if (boi != null && boi.hasNext()) {

                // Return the MatchOptions representing the existing project.
                Project proj = (Project) boi.next();

                // The project's WBS object id is kept so child objects can be loaded at project
                // level.
                MatchOptions mo =
                    new MatchOptions(proj, proj.getObjectId(),
                                     proj.getWBSObjectId());
                if (proj.getMSProjectManagedFlag() ||
                    proj.getContainsSummaryDataOnly() ||
                    proj.getCheckOutStatus() ||
                    proj.getStatus().equals(ProjectStatus.REQUESTED) ) {

                    // The project still counts as matched but carries error code 1 and a message;
                    // only the first applicable reason is written, checked out first.
                    mo.setError(1);
                    StringBuilder sb = new StringBuilder("Cannot import to a ");
                    if (proj.getCheckOutStatus()) {
                        sb.append("checked out project.");
                    } else if (proj.getMSProjectManagedFlag())  {
                        sb.append("MSP managed project.");
                    } else if (proj.getContainsSummaryDataOnly()) {
                        sb.append("summary data only project.");
                    } else if (proj.getStatus().equals(ProjectStatus.REQUESTED)) {
                        sb.append(" requested project.");
                    }
                    sb.append("\n");

                    mo.setLogMessage(sb.toString());
                }

                // The node's Id is overwritten with the stored Id so later matches use the
                // existing case.
                objectNode.setValue(sFieldName1, proj.getId());
                return mo;
            }

            return null;
        }


        // Check whether the parent was created in this import.
        ObjectId objId = null;
        ObjectId parentObjId = null;
        // The parent value is parsed as an object id and looked up among parents created in this
        // import first.
        String sParentObjId = objectNode.getValue(sParentFieldName);
        if (sParentObjId != null) {
            parentObjId = ObjectId.fromString(sParentObjId);
            objId =
                references.getObjectIdCreated(sParentObjectName, parentObjId);
        }

        // When the parent was created in this import, only the first-field filter is used, so the
        // second field is neither required nor filtered on.
        if (objId == null) {

            // Otherwise look for a matched or updated parent.
            if (parentObjId != null) {
                objId =
                    references.getObjectIdMatchedOrUpdated(sParentObjectName,
                                                           parentObjId);
            }

            // Verify the second field has a valid value.
            String sValue2 = objectNode.getValue(sFieldName2);
            checkForValidValue(sFieldName2, sValue2);

            // With a known parent, also match on the second field under that parent.
            if (objId != null) {
                // The added clause is ORed, so a row matches by first field anywhere under
                // parentBO, or by second field under the resolved parent.
                sFilter += " or (LOWER(" + sFieldName2 + ") = " +
                           quoteSqlString(sValue2.toLowerCase()) + " and " +
                           sParentFieldName;
                sFilter += " = "+ objId.toString() + ")";
            }
        }

        return loadReturnFirst(session, parentBO, getLoadFields(),
                               sFilter, txId);
    }

 
    @Override
    public boolean isMatch(ImportNode srcNode, ImportNode dstNode,
                           InternalBOHelper<? extends BusinessObject> boHelper,
                           Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException {

        // Projects are compared without their parent field; other objects also need matching
        // parents.
        if ("Project".equals(boHelper.getClassName())) {

            return (compareFlat(srcNode, dstNode, sFieldName1) &&
                    compareFlat(srcNode, dstNode, sFieldName2));

        } else {

            // The parent comparison runs first; compareFlat then throws if either object lacks a
            // value in either field.
            return (compareParent(srcNode, dstNode,
                                  sParentObjectName, sParentFieldName, hmIdMap) &&
                    compareFlat(srcNode, dstNode, sFieldName1) &&
                    compareFlat(srcNode, dstNode, sFieldName2));

        }
    }
}

package com.pelsavia.integration.client.xml.importer.match;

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
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Object Matcher that match with two fields.
 */
public class IdentifierMatcher extends BaseImporter
{

    protected String primaryFieldName;
    protected String secondaryFieldName;
    protected String parentObjectName; // parent BO class name
    protected String parentFieldName;

    /**
     * Constructor for IdentifierMatcher using two fields.
     * 
     * @param sObjectName BO className
     */
    public IdentifierMatcher
    (
        String sObjectName,
        String sFieldName1,
        String sParentObjectName,
        String sParentFieldName,
        String sFieldName2, 
        String[] loadFields
    )
    {
        super(sObjectName, loadFields);
        this.parentObjectName = sParentObjectName;
        this.parentFieldName = sParentFieldName;
        this.primaryFieldName = sFieldName1;
        this.secondaryFieldName = sFieldName2;
        // The key field set holds only the two identifying fields, not the parent field.
        keyFields = new HashSet<String>();
        keyFields.add(sFieldName1);
        keyFields.add(sFieldName2);
    }


    /**
     * Returns the fields that make up the key for the object.
     * 
     * @return the fields that make up the key for the object
     */
    @Override
    public String[] getFields()
    {
        if (loadFields != null)
            return loadFields;
        
        // The default key loads the parent field as well, so the matched object carries its parent
        // reference.
        return new String[] { parentFieldName, primaryFieldName, secondaryFieldName };
    }


    /**
     * Match current object with an existing record in the database.
     * 
     * @param container container representing the import XML file
     * @return the BO and its ObjectId if a match is found, null otherwise
     */
    @Override
    public MatchResult resolve
    (
        Session session,
        ImportNodeTracker container,
        BusinessObject parentBO,
        ImportNode node, 
        RemoteTXId txId
    )
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // Get the mapped primary key field
        String sValue1 = node.getValue(primaryFieldName);
        requireNonEmpty(primaryFieldName, sValue1);
        // Both sides are lowered so "ABC" in the XML matches "abc" stored in the database.
        String sFilter = "LOWER(" + primaryFieldName + ") = " + quoteString(sValue1.toLowerCase());

        // For EPS and Project special handling is needed.
        // Projects and EPS cannot have the same Id.
        if (objectName.equals("EPS"))
        {
            @SuppressWarnings("unchecked")
            InternalBOHelper<? extends BusinessObject> projHelper = 
                (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("Project");
            // EPS Ids must not collide with any Project Id; a collision stops the import of this
            // node with an exception rather than a non-match.
            PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
            BOIterator<? extends BusinessObject> boiProj = 
                projHelper.load(session, parentBO, new String[] { "ObjectId", "Id" },
                    "LOWER(Id) = " + quoteString(sValue1.toLowerCase()), null, opts, txId);
            if (boiProj.hasNext())
                throw new XMLImporterException("Unable to import EPS with Id of " + sValue1 +
                    ".  The Id is not allowed to match a Project Id in the database.");

            opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
            BOIterator boi = helper.load(session, parentBO, 
                        getFields(), sFilter, null, opts, txId);
            if (boi != null && boi.hasNext())
            {
                EPS eps = (EPS)boi.next();
                // The node takes the database spelling of the Id, so later steps see the stored
                // casing.
                node.setValue(primaryFieldName, eps.getId());
                return new MatchResult(eps, eps.getObjectId());
            }
            return null;
        }
        else if (objectName.equals("Project"))
        {
            @SuppressWarnings("unchecked")
            InternalBOHelper<? extends BusinessObject> epsHelper = 
                (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("EPS");
            // The reverse rule of the EPS branch: a Project Id equal to an EPS Id is rejected.
            PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
            BOIterator<? extends BusinessObject> boiEPS = 
                epsHelper.load(session, parentBO, new String[] { "ObjectId", "Id" },
                    "LOWER(Id) = " + quoteString(sValue1.toLowerCase()), null, opts, txId);
            if (boiEPS.hasNext())
                throw new XMLImporterException("Unable to import Project with Id of " + sValue1 +
                    ".  The Id is not allowed to match an EPS Id in the database.");

            opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
            BOIterator boi = helper.load(session, parentBO, 
                        getFields(), sFilter, null, opts, txId);
            if (boi != null && boi.hasNext())
            {
                Project proj = (Project)boi.next();
                // The WBS ObjectId travels with the result so callers can reach the project's WBS.
                MatchResult mo = new MatchResult(proj, proj.getObjectId(), proj.getWBSObjectId());
                if (proj.getMSProjectManagedFlag() || proj.getContainsSummaryDataOnly() ||
                    proj.getCheckOutStatus() || proj.getStatus().equals(ProjectStatus.REQUESTED))
                {
                    // A project that is checked out, MSP managed, summary only or requested is
                    // still returned as a match, but flagged with an error and a message; the
                    // message names the first of these conditions that holds, in that order.
                    mo.setErrorCode(1);
                    StringBuilder sb = new StringBuilder("Cannot import to a ");            
                    if (proj.getCheckOutStatus())
                        sb.append("checked out project.");
                    else if (proj.getMSProjectManagedFlag())
                        sb.append("MSP managed project.");
                    else if (proj.getContainsSummaryDataOnly())
                        sb.append("summary data only project.");
                    else if (proj.getStatus().equals(ProjectStatus.REQUESTED))
                        sb.append(" requested project.");
                    
                    sb.append("\n");
                    mo.setMessage(sb.toString());
                }
                
                node.setValue(primaryFieldName, proj.getId());
                return mo;
            }
            return null;
        }
        else
        {
            ObjectId objId = null;
            ObjectId parentObjId = null;
            String sParentObjId = node.getValue(parentFieldName);
            // A node without a parent value skips both parent lookups and matches on the primary
            // field alone.
            if (sParentObjId != null)
            {
                // Find the ObjectId of the parent object.
                parentObjId = ObjectId.fromString(sParentObjId);
                objId = container.getCreatedId(parentObjectName, parentObjId);
            }

            // Add check for the secondary fields if the parent wasn't created in 
            // the import or the parent Id was null
            if (objId == null)
            {
                // If the parent has already been matched or updated use that ObjectId
                if (parentObjId != null)
                    objId = container.getMatchedOrUpdatedId(parentObjectName, parentObjId);

                String sValue2 = node.getValue(secondaryFieldName);
                // The secondary value is required whenever the parent was not created by the
                // import, even if it is not used in the filter.
                requireNonEmpty(secondaryFieldName, sValue2);
                // The secondary field is added as an alternative only when the parent already
                // exists in the database; Example: "LOWER(Id) = 'a1' or (LOWER(Name) = 'x' and
                // ProjectObjectId = 7)".
                if (objId != null)
                {
                    sFilter += " or (LOWER(" + secondaryFieldName + ") = "
                        + quoteString(sValue2.toLowerCase()) + " and " + parentFieldName;
                    sFilter += " = " + objId.toString() + ")";
                }
            }
        }
        
        return findOneUnderParent(session, parentBO, getFields(), sFilter, txId);
    }


    /**
     * Indicates whether this object has been mapped and its keys are matching the mapping
     * 
     * @param srcNode source node
     * @param dstNode destination node
     * @param boHelper helper object
     * @param hmIdMap id mapping
     * @return true if mapping is correct, false otherwise
     * @throws XMLImporterException
     */
    @Override
    public boolean matches
    (
        ImportNode srcNode, 
        ImportNode dstNode,
        InternalBOHelper<? extends BusinessObject> boHelper, 
        Map<String, Map<String, String>> hmIdMap
    )
    throws XMLImporterException
    {
        // For Projects only the two fields are checked, not the parent mapping.
        if (("Project").equals(boHelper.getClassName()))
        {
            // Projects are checked on the two fields only, with no parent mapping.
            return (matchField(srcNode, dstNode, primaryFieldName)
                    && matchField(srcNode, dstNode, secondaryFieldName));
        }
        else
        {
            return (matchParent(srcNode, dstNode, parentObjectName, parentFieldName, hmIdMap)
                && matchField(srcNode, dstNode, primaryFieldName) 
                && matchField(srcNode, dstNode, secondaryFieldName));
        }
    }

}

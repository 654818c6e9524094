package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.handler.LoadFieldHelper;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.network.NetworkException;

/**
 * Import handler for OBS nodes, matched on Name alone.
 */
public class OBSHandler extends DefaultProcessor
{   
    public OBSHandler(ImportContext context) throws XMLImporterException
    {
        super(context);  
        
        String matchRule = "<MatchRule><Field>Name</Field></MatchRule>";
        
        createMatcher(matchRule);
    }
    
    public String getFilterKey(Node node) throws XMLImporterException
    {
        //Null filter since Hierarchy has no effect on matching
        return "";
    }
    
    /**
     * If the parent is not found, a new OBS is attached to the root OBS. The database root is
     * looked up once and cached as the match for -1, so later calls find it through
     * getObjectIdMatched.
     */
    public boolean preConvertForCreate(Node fileNode, Match match)
            throws XMLImporterException, XMLProcessingException
    {
        // When the parent OID is not found in the importing database,
        // attach the OBS to the root OBS.
        String sParentOid = fileNode.getValue("ParentObjectId");
        ObjectId parentOid = ObjectId.fromString(sParentOid);
        ObjectId dbParentOid = m_context.getDbLookup().getNewId("OBS", parentOid);
        if (dbParentOid != null)
        {
            // Found a match to the parent OBS
            return super.preConvertForCreate(fileNode, match);
        }

        // Did not find parent OBS, point it to the root OBS (-1)
        fileNode.setValue("ParentObjectId", "-1");
        ObjectId rootOid = new ObjectId(-1);
        
        ObjectId dbRootOid = m_context.getDbLookup().getMatchedId("OBS", rootOid);
        if (dbRootOid != null)
        {
            // Found root OBS matched above
            return super.preConvertForCreate(fileNode, match);
        }
        
        try
        {
            // No match for root OBS found above lets find the root OBS and use
            // as a match
            InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();
            
            // Find the Root_OBS for Actual DB
            BOIterator<OBS> iter = m_context.getSession()
                                            .getGlobalObjectManager()
                                            .loadOBS(LoadFieldHelper.getLoadFields(boHelper.getClassName()).getLoadFields(), 
                                                    "ParentObjectId is null", 
                                                    null);
            
            // Only the first OBS with no parent is used as the root; if none is found, the import
            // fails.
            if (iter != null && iter.hasNext())
            {
                BusinessObject bo = iter.next();
                dbRootOid = bo.getObjectId();
                
                // Convert to NodeReference and add to reference container
                NodeReference dbNode = this.convertToNode(bo);
                m_context.getDbLookup()
                         .addMatched(boHelper.getClassName(), dbNode, dbRootOid, rootOid);
                
                // Add to statistic tracker
                m_context.getStatTracker().updateMatchStat(boHelper.getClassName(), 1);
            }
            else
            {
                // Did not find Root_OBS
                throw new XMLImporterException("Unable to find root-level OBS.");
            }
        }
        catch(BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        
        return super.preConvertForCreate(fileNode, match);
    }
    
    /**
     * A ParentObjectId made only of whitespace is removed, so the update keeps the existing parent
     * and does not clear it.
     */
    public boolean preConvertForUpdate(Node fileNode, Node dbNode) 
            throws XMLImporterException, XMLProcessingException
    {
        // A blank ParentObjectId is cleared from the node.
        String sParentOid = fileNode.getValue("ParentObjectId");
        if (sParentOid != null)
        {
            sParentOid = sParentOid.trim();
            if (sParentOid.equals(""))
            {
                // Remove the field so not to consider for update
                fileNode.removeField("ParentObjectId");
            }
        }
        
        return super.preConvertForUpdate(fileNode, dbNode);
    }
}

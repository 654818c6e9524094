/*
 * Uniqueness checker for projects that adds two checks to the inherited ones. The constructor
 * registers an extra unique-constraint checker on the project definition, limited to rows where
 * IsScenario is 'N'. doLoad runs the inherited load and then, once per checker, loads the ObjectId
 * and Id of EPS records with no filter. checkUniqueness first applies the inherited check and then
 * rejects a node whose Id matches any loaded EPS Id, ignoring case. The EPS check therefore has an
 * effect only after doLoad has run.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.ImportHandler;
import com.pelsavia.integration.client.xml.xmlimporter.store.Store;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

public class ProjectUniquenessChecker extends UniquenessCheckerImpl
{
    private InternalBOHelper<? extends BusinessObject> m_EPSHelper;
    
    private boolean m_epsLoaded = false;
    
    private List<BusinessObject> m_loadedEPS = null;
    
    public ProjectUniquenessChecker(
        ImportContext context,
        ImportHandler handler,
        Store store)
        throws XMLImporterException
    {
        super(context, handler, store);
        
        // Helper for the EPS business object, used both to load EPS records and to read their Id
        // values.
        m_EPSHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("EPS");
        
        // Constraint on the field index given in the array, checked only against rows matching
        // "IsScenario = 'N'"; it is added to the inherited list of checkers.
        UniqueConstraintDef ucDef = new UniqueConstraintDef(
            ProjectDef.PROJECT_DEF,
            new int[] { 18 },
            "IsScenario = 'N'");
        
        m_ucCheckers.add(new UniqueConstraintChecker(ucDef, context.getBOHelper(), null));        
    }

    /**
     * Check EPS "Id" uniqueness in addition to the uniqueness constraint checking.
     */
    protected boolean checkUniqueness(
        UniqueConstraintChecker ucChecker,
        Node node)
        throws XMLImporterException
    {
        if (!super.checkUniqueness(ucChecker, node))
            return false;
        
        // Check EPS "Id" uniqueness
        try
        {
            // Before the EPS records are loaded, the EPS Id check is skipped and the node passes.
            if(m_loadedEPS == null)
                return true;
            
            for(BusinessObject bo : m_loadedEPS)
            {
                String id = m_EPSHelper.getValue(bo, "Id");
                
                // Ids are compared ignoring case, e.g. a node Id "ab-1" clashes with an EPS Id
                // "AB-1"; a node without an Id never clashes.
                if(id != null && id.equalsIgnoreCase(node.getValue("Id")))
                    return false;
            }
            
            return true;
        }
        catch (BusinessObjectException e)
        {
            throw new XMLImporterException(
                m_context.getBOHelper().getClassName()
                    + ": error when checking uniqueness. " + e.getMessage(),
                e);
        }
    }
    
    /**
     * Load Project and EPS data. EPS data are for checking EPS "Id" uniqueness
     */
    protected void doLoad(Node node)
        throws XMLImporterException
    {
        // The inherited load runs on every call, while the EPS load below runs only until it first
        // succeeds.
        super.doLoad(node);
        
        // Load EPS
        if(m_epsLoaded)
            return;
        
        try
        {
            PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
            
            BOIterator<? extends BusinessObject> boIter = 
                m_EPSHelper.load(m_context.getSession(), new String[]{"ObjectId", "Id"},
                                 null, null, opts, m_context.getTransactionId()); 
            
            m_loadedEPS = new ArrayList<BusinessObject>();
            
            while(boIter.hasNext())
            {
                m_loadedEPS.add(boIter.next());
            }
            
            // Set only after the whole iteration finishes, so a load that throws is attempted
            // again on the next call.
            m_epsLoaded = true;
        }
        catch (BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }
}

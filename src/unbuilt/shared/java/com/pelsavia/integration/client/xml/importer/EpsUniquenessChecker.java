/*
 * Extends the import uniqueness check so that objects are also tested against the EPS objects
 * already stored. The constructor adds one more constraint checker, built on the project
 * definition, to the inherited list. loadMatches runs the base load on every call, but fetches the
 * ObjectId and Id of the EPS objects only on its first call and caches them. isUnique rejects a
 * node when the base check fails or when the constraint conflicts with any cached EPS object, so
 * loadMatches must run first for the EPS comparison to count.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

public class EpsUniquenessChecker<T extends BusinessObject> extends XMLImportUniquenessChecker<T>
{

    /**
     * Helper for EPS objects, used both to load them and to compare each loaded one against a
     * constraint.
     */
    private InternalBOHelper<? extends BusinessObject> epsHelper;
    
    /**
     * Set after the first EPS load so that later loadMatches calls reuse existingObjects instead
     * of querying again; nothing here resets it.
     */
    private boolean loaded = false;
    private List<BusinessObject> existingObjects = null;
    
    public EpsUniquenessChecker(ImportNodeRegistry registry,
        InternalBOHelper helper,
        Session session,
        String[] xmlIdKeys)
        throws BusinessObjectException
    {
        super(registry, helper, session, xmlIdKeys, null, null);
        epsHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("EPS");
        UniqueConstraintDef uc = new UniqueConstraintDef(ProjectDef.PROJECT_DEF, new int[]{17});
        this.checkers.add(new UniqueConstraintChecker(uc, helper, null));
    }
    
    @Override
    protected boolean isUnique(UniqueConstraintChecker c, ImportNode node) throws XMLImporterException
    {
        if (!super.isUnique(c, node))
            return false;
        
        try
        {
            // Null means loadMatches has not run yet, so only the inherited result decides.
            if (existingObjects != null)
            {
                for (BusinessObject o : existingObjects)
                {
                    if (c.conflictsWith(epsHelper, o))
                        return false;
                }
            }
            return true;
        }
        catch (BusinessObjectException e)
        {
            // The helper error is wrapped with the class name so the caller can see which type
            // failed the check.
            throw new XMLImporterException(objectClass.getClassName() + ": error when checking uniqueness. " + e.getMessage(), e);
        }
    }
    
    @Override
    protected void loadMatches(ImportNode node, RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        super.loadMatches(node, txId);
        
        // Only the EPS list is cached; the base matches above are reloaded for every node.
        if (loaded)
        {
            return;
        }
        
        // Only ObjectId and Id are requested for each EPS object, with the importer match-making
        // request option set.
        PRequestOptions options = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        BOIterator<? extends BusinessObject> boIterator = epsHelper.load(this.session,
            new String[]{"ObjectId", "Id"}, null, null, options, txId);
        existingObjects = new ArrayList<BusinessObject>();
        while (boIterator.hasNext())
        {
            existingObjects.add(boIterator.next());
        }
        loaded = true;
    }
    

}

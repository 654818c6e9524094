/*
 * Checks project uniqueness with a single constraint built in the constructor: field 18 of the
 * project definition, limited by "IsScenario = 'N'". On the first call, loadMatchCandidates also
 * loads the ObjectId and Id of EPS objects. hasConflict then drops a conflict the base check
 * reports whenever one of those EPS objects matches the node. Until the EPS load has run,
 * matchingObjects is null, so every conflict the base check reports stands.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a UniqueConstraint checker on the project Id
 */
public class UniqueProjectHelper<T extends BusinessObject> extends UniqueConstraintChecker<T> {

    /**
     * Guards the EPS load so it runs at most once per instance. It is set only after the whole
     * list is read.
     */
    private boolean matchesLoaded = false;
    private List<BusinessObject> matchingObjects = null;

    public UniqueProjectHelper(ImportNodeTracker container,
                               InternalBOHelper<T> boHelper,
                               Session session,
                               String[] fieldsToLoad) throws BusinessObjectException {
        // The constraint is added here rather than passed to super; constraints is the inherited
        // collection.
        super(container, boHelper, session, fieldsToLoad, null, null);
        // Fetched from BOHelperMap under "EPS"; all EPS loading and matching below goes through
        // it.
        epsHelper = (InternalBOHelper) BOHelperMap.getBOHelper("EPS");
        UniqueConstraintDef ucDef = new UniqueConstraintDef(ProjectDef.PROJECT_DEF,
                                                            new int[] { 18 },
                                                            "IsScenario = 'N'");

        constraints.add(new UniqueConstraint(ucDef, boHelper, null));
    }

    @Override
    protected boolean hasConflict(UniqueConstraintChecker<T>.UniqueConstraint ucChecker, ImportNode node)
        throws XMLImporterException {
        // A base "no conflict" result is final; the EPS list can only clear a conflict, never
        // create one.
        if (!super.hasConflict(ucChecker, node)) {
            return false;
        }
        try {
            if (matchingObjects == null) {
                return true;
            }
            for (BusinessObject o : matchingObjects) {
                // One matching EPS object is enough to clear the conflict.
                if (ucChecker.matchesHelperObject(epsHelper, o)) {
                    return false;
                }
            }
            return true;
        } catch (BusinessObjectException e) {
            // The helper's class name is put in front of the message, and the original exception
            // is kept as the cause.
            throw new XMLImporterException(boHelper.getClassName()
                                                   + ": error when checking uniqueness. "
                                                   + e.getMessage(), e);
        }
    }

    /**
     * Loads a list of EPS objects (each BO instance holding only "ObjectId" and "Id"), which will be used in
     * checking conditions.
     */
    @Override
    protected void loadMatchCandidates(ImportNode node, RemoteTXId txId) throws BusinessObjectException,
                                                                                ServerException, NetworkException {
        // The base load runs on every call, before the guard, so only the EPS load is skipped on
        // later calls.
        super.loadMatchCandidates(node, txId);
        if (matchesLoaded) {
            return;
        }
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        BOIterator<? extends BusinessObject> boIter = epsHelper.load(session,
                                                                     new String[] { "ObjectId", "Id" },
                                                                     null,
                                                                     null,
                                                                     opts,
                                                                     txId);
        // Every object the iterator returns is copied into memory before the flag is set. If
        // loading throws, matchesLoaded stays false and the next call retries.
        matchingObjects = new ArrayList<BusinessObject>();
        while (boIter.hasNext()) {
            matchingObjects.add(boIter.next());
        }
        matchesLoaded = true;
    }

    private InternalBOHelper<? extends BusinessObject> epsHelper;

}

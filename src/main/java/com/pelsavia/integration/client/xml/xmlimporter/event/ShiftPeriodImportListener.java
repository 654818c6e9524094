/*
 * When a Shift top-level object completes import, the listener resolves the ShiftPeriod nodes that
 * the import context collected, grouped by the source Shift ObjectId string. Each group's parent
 * Shift is looked up in the DbLookup as created, then updated, then matched. The periods already
 * in the database for that target shift are loaded, and each node is paired with the one that has
 * the same StartHour. The outcome is recorded in the object store option, the DbLookup and the
 * stat tracker. Groups whose parent has no such entry are marked DO_NOT_IMPORT and counted as
 * skipped, and afterwards the context's collected nodes are cleared.
 */
package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>This listener handles the import of ShiftPeriod. This class is
 * instantiated per XMLImporter instance and is invoked by XMLImporter when the
 * importEventNotification for Shift has completed.</p>
 * 
 *
 */
public class ShiftPeriodImportListener implements ImportEventsListener
{
    /**
     * Fetched once in the constructor and shared by every load and by the ObjectId lookup for
     * skipped nodes.
     */
    private InternalBOHelper<? extends BusinessObject> shiftPeriodHelper;
    private ImportContext context;
    private Logger logger;

    /**
     * <p>Construct an instance of ShiftPeriodImportListener. There should be one
      * instance of this class for each import context (i.e. XMLImporter instance)
      * </p>
     *
     * @param ctx Global import context
     */
    public ShiftPeriodImportListener(ImportContext ctx)
    {
        // The registry is keyed by object name; the cast is unchecked, so the helper's element
        // type is not verified here.
        shiftPeriodHelper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ShiftPeriod");

        context = ctx;
        logger = context.getLogger();
    }
    
    public void importEventNotification(final ImportEvent event,
                                        final String objectName,
                                        final boolean isProjectSpecific)
        throws XMLImporterException, XMLProcessingException
    {
        // We want to process ShiftPeriods only when Shifts are complete.
        if(event != ImportEvent.OBJECT_COMPLETED)
        {
            // Only OBJECT_COMPLETED matters; start and completion events for global or project
            // import are ignored.
            return;
        }
        
        // isProjectSpecific is not consulted, so a completed Shift in either global or project
        // data triggers processing.
        if(!"Shift".equals(objectName))
        {
            return;
        }

        try
        {
            // Clearing comes after processing so a later Shift completion does not handle the same
            // nodes twice; if processing throws, the clear is not reached and the nodes stay in
            // the context.
            processShiftPeriods();
            context.clearShiftPeriodNodes();
        }
        catch(BusinessObjectException e)
        {
            // The checked business object, server and network exceptions are rewrapped into the
            // interface's declared exception type, keeping the message and cause.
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
    }
    
    private void processShiftPeriods() throws 
                                        ServerException, 
                                        NetworkException, 
                                        BusinessObjectException, 
                                        XMLImporterException,
                                        XMLProcessingException
    {
        // A null map means no ShiftPeriod nodes were collected, so there is nothing to resolve.
        Map<String,List<Node>> shiftPeriodsMap = context.getShiftPeriodNodes();
        if(shiftPeriodsMap == null)
        {
            return;
        }

        Set<String> keySet = shiftPeriodsMap.keySet();
        Iterator<String> iterKey = keySet.iterator();
        while(iterKey.hasNext())
        {
            String sShiftOid = iterKey.next();
            List<Node> al = shiftPeriodsMap.get(sShiftOid);
            // A key mapped to a null list has no nodes and is skipped.
            if(al == null)
            {
                continue;
            }

            // Map keys are the Shift ObjectIds as text from the XML and must be converted before
            // the DbLookup can be queried.
            ObjectId shiftOid = ObjectId.fromString(sShiftOid);

            // The order created, updated, matched decides the mode: a shift recorded as created is
            // never handled as updated or matched, even if it also appears there.
            ObjectId newShiftOid = context.getDbLookup().getCreatedId("Shift", shiftOid);
            if(newShiftOid != null)
            {
                createShiftPeriods(al, newShiftOid);
                continue;
            }
            
            newShiftOid = context.getDbLookup().getUpdatedId("Shift", shiftOid);
            if(newShiftOid != null)
            {
                updateShiftPeriods(al, newShiftOid);
                continue;
            }
            
            newShiftOid = context.getDbLookup().getMatchedId("Shift", shiftOid);
            if(newShiftOid != null)
            {
                matchShiftPeriods(al, newShiftOid);
                continue;
            }
            
            // The parent Shift has no created, updated or matched id, so each of its periods is
            // excluded; the skipped stat grows by one per node.
            for(Node node: al)
            {
                // Here the id comes through the helper, whereas the create, update and match paths
                // read the node's ObjectId value directly.
                String sOid = node.getObjectId(shiftPeriodHelper);
                ObjectId referenceOid = ObjectId.fromString(sOid);

                logger.log(
                        Level.WARNING, 
                        "ShiftPeriod " + sOid + 
                        " is not being imported as parent Shift is not imported.");

                context.getObjectStore().setOption(
                    "ShiftPeriod", 
                    referenceOid,
                    ImportOption.DO_NOT_IMPORT);

                context.getStatTracker().updateSkippedStat("ShiftPeriod", 1);
            }
        }
    }

    /**
     * Matching is by StartHour alone: a linear scan returns the first database period with an
     * equal start hour, so duplicates beyond the first are never chosen. For example, a node with
     * StartHour "8" against periods starting at 0, 8 and 16 returns the second period's id. A null
     * array yields null, and a missing or non-numeric StartHour makes Integer.parseInt throw
     * NumberFormatException.
     */
    private ObjectId findMatchingShiftPeriod(
                                    Node node,
                                    ShiftPeriod[] sps) 
                        throws BusinessObjectException
    {
        String sStartHour = node.getValue("StartHour");
        int iStartHour = Integer.parseInt(sStartHour);
        if(sps != null)
        {
            for(int j = 0; j < sps.length; j++)
            {
                if(sps[j].getStartHour() == iStartHour)
                {
                    return sps[j].getObjectId();
                }
            }
        }
        return null;
    }
    
    /**
     * Creating the parent Shift is expected to have produced its periods, so here they are only
     * located and recorded, not inserted.
     */
    private void createShiftPeriods(
        final List<Node> al, 
        final ObjectId newShiftOid)
            throws
            BusinessObjectException,
            ServerException,
            NetworkException,
            XMLImporterException
    {
        // All ShiftPeriods for this shift should be created.
        Shift shift = new Shift(context.getSession(), newShiftOid);
        // Loads every stored ShiftPeriod for the target shift with all fields, inside the import's
        // transaction, so the lookup sees rows written earlier in the same import.
        BOIterator<? extends BusinessObject> spIter =
            shiftPeriodHelper.load(
                context.getSession(),
                shift,
                ShiftPeriod.getAllFields(),
                null,
                null,
                null,
                context.getTransactionId());                                      

        // The iterator's full contents are cast to a ShiftPeriod array for the StartHour scan.
        ShiftPeriod[] sps = (ShiftPeriod[])spIter.getAll();

        for(int i = 0; i < al.size(); i++)
        {
            Node node = al.get(i);
            ObjectId newOid = findMatchingShiftPeriod(node, sps);
            String sOid = node.getValue("ObjectId");

            if(newOid == null)
            {
                // This is an 'Create Only' case; if the ShiftPeriod is not
                // matching after the Shift is created, then we need to raise
                // a problem.
                throw new XMLImporterException(
                                "ShiftPeriod " + sOid +
                                " cannot find a match in database though parent Shift is created.");
            }

            ObjectId referenceOid = ObjectId.fromString(sOid);

            // Marking the source id CREATE_NEW and registering it as created lets later references
            // to this ShiftPeriod resolve to the database id found by the match.
            context.getObjectStore().setOption(
                            "ShiftPeriod",
                            referenceOid,
                            ImportOption.CREATE_NEW);

            context.getDbLookup().addCreated(
                "ShiftPeriod",
                new NodeReference(node),
                newOid,
                referenceOid);

            // Counts one created ShiftPeriod per node, even though no insert is issued here.
            context.getStatTracker().updateCreateStat("ShiftPeriod", 1);
        }
    }

    /**
     * Mirrors the create path, but records UPDATE_EXISTING, registers the pair as updated,
     * increments the update stat, and uses its own message when no period matches.
     */
    private void updateShiftPeriods(
        final List<Node> al, 
        final ObjectId newShiftOid)
            throws BusinessObjectException,
                    ServerException,
                    NetworkException,
                    XMLImporterException
            
    {
        // All ShiftPeriods for this shift should be updated.
        Shift shift = new Shift(context.getSession(), newShiftOid);
        // Loads the target shift's stored periods within the import transaction, as in the create
        // path.
        BOIterator<? extends BusinessObject> spIter =
            shiftPeriodHelper.load(
                context.getSession(),
                shift,
                ShiftPeriod.getAllFields(),
                null,
                null,
                null,
                context.getTransactionId());

        ShiftPeriod[] sps = (ShiftPeriod[])spIter.getAll();

        for(int i = 0; i < al.size(); i++)
        {
            Node node = al.get(i);
            ObjectId newOid = findMatchingShiftPeriod(node, sps);
            
            String sOid = node.getValue("ObjectId");
            if(newOid == null)
            {
                // This is an 'Update existing only' case; if the ShiftPeriod
                // is not matching after the Shift is updated, then we need
                // to raise a problem.
                throw new XMLImporterException(
                                "ShiftPeriod " + sOid + 
                                " cannot find a match in database though parent Shift is updated.");
            }

            // The source id from the XML becomes the key for the option and the DbLookup entry.
            ObjectId referenceOid = ObjectId.fromString(sOid);

            context.getObjectStore().setOption(
                "ShiftPeriod",
                referenceOid,
                ImportOption.UPDATE_EXISTING);

            context.getDbLookup().addUpdated(
                "ShiftPeriod",
                new NodeReference(node),
                newOid,
                referenceOid);

            context.getStatTracker().updateUpdateStat("ShiftPeriod", 1);
        }
    }

    /**
     * Unlike the create and update paths, a node with no StartHour match is not an error; it is
     * logged, marked DO_NOT_IMPORT and counted as skipped, so one unmatched period does not stop
     * the rest.
     */
    private void matchShiftPeriods(
        final List<Node> al, 
        final ObjectId newShiftOid)
            throws BusinessObjectException,
                    ServerException,
                    NetworkException,
                    XMLImporterException
    {
        // All ShiftPeriods for this shift should be matched to existing ones.
        Shift shift = new Shift(context.getSession(), newShiftOid);
        BOIterator<? extends BusinessObject> spIter =
            shiftPeriodHelper.load (
                    context.getSession(),
                    shift,
                    ShiftPeriod.getAllFields(),
                    null,
                    null,
                    null,
                    context.getTransactionId());                                      

        ShiftPeriod[] sps = (ShiftPeriod[])spIter.getAll();

        for(int i = 0; i < al.size(); i++)
        {
            Node node = al.get(i);
            ObjectId newOid = findMatchingShiftPeriod(node, sps);
            String sOid = node.getValue("ObjectId");
            // Converted before the branch because both the skipped and matched outcomes key on the
            // source id.
            ObjectId referenceOid = ObjectId.fromString(sOid);

            if(newOid == null)
            {
                // This is a 'Use existing parent'; if the ShiftPeriod is not
                // available even after the Shift is imported, the ShiftPeriod
                // will be reported as skipped in statistics.
                logger.log(Level.WARNING, 
                    "ShiftPeriod " + sOid + 
                    " cannot find a match in database though parent Shift matched.");

                context.getObjectStore().setOption(
                    "ShiftPeriod",
                    referenceOid,
                    ImportOption.DO_NOT_IMPORT);

                context.getStatTracker().updateSkippedStat("ShiftPeriod", 1);
            }
            else
            {
                // KEEP_EXISTING leaves the stored ShiftPeriod unchanged, while addMatched still
                // maps the source id to it for later references.
                context.getObjectStore().setOption(
                    "ShiftPeriod",
                    referenceOid,
                    ImportOption.KEEP_EXISTING);
                
                context.getDbLookup().addMatched(
                    "ShiftPeriod",
                    new NodeReference(node),
                    newOid,
                    referenceOid);

                context.getStatTracker().updateMatchStat("ShiftPeriod", 1);
            }
        }
    }
}

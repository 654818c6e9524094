package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.pvapplets.common.GenericDataLoader;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class EPSHierarchyLoader {

    private static final String DEFAULT_PROJWBS_FIELDS = "WbsId,ProjectId,ParentWbsId,ProjectWbsId,ProjectFlag,ProjectCalendarId,Name,StatusCode,ProjectCheckoutFlag,HasOBSAccess,ProjectProjectFlag";

    PSessionCommands session = null;

    /**
     * Public constructor for this object that takes a session instance.
     */
    public EPSHierarchyLoader(PSessionCommands session) {
        this.session = session;
    }

    /**
     * Loads a store that contains the Projwbs business objects of the given
     * WbsId and its ancestors by calling storeBusinessObjects().
     * 
     * @param wbsId
     * @return RemoteDataStore A store that contains the business objects
     */
    public RemoteDataStore getRemoteDataStore(String wbsId, Properties props) {
        // Any failure while loading is passed to the caller as a RuntimeException.
        DefaultRemoteDataStore ds = null;
        try {
            ds = new DefaultRemoteDataStore(session);
            storeBusinessObjects(wbsId, ds, props);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        return ds;
    }

    /**
     * Returns the root Projwbs node.
     * 
     * @return Projwbs
     */
    public static Projwbs getRootBusinessObjects(RemoteDataStore rds) {

        // The store holds one id and its ancestors, so the item whose parent is absent from the
        // store is the top; if several qualify the last one seen wins.
        int i = 0;
        Projwbs tempP = null;

        Iterator itr = null;

        try {
            if (rds == null) {
                return null;
            }

            Set<Projwbs> projwbs = (Set<Projwbs>) (Set) rds.getBusinessObjects(Projwbs.class);
            itr = projwbs.iterator();
            while (itr.hasNext()) {
                Projwbs p = (Projwbs) itr.next();

                if (isParent(rds, p)) {
                    tempP = p;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        return tempP;
    }

    /**
     * Loads the Projwbs with the given WbsId and recursively its parents,
     * adding the EPS nodes to the given store.
     * 
     * @param wbsId
     * @param ds
     * @return the given store
     */
    private static RemoteDataStore storeBusinessObjects(String wbsId,
            DefaultRemoteDataStore ds, Properties props) {

        StringBuilder filter = new StringBuilder(32);

        String fieldList = DEFAULT_PROJWBS_FIELDS;

        Projwbs item = null;

        try {

            GenericDataLoader loader = new GenericDataLoader(props);

            filter.append(" ProjectOriginalId IS NULL ");
            // With a null wbsId no id condition is added, but parseInt below then fails on null.
            if (null != wbsId) {
                filter.append(" and ").append(ProjwbsDef.FLD_WbsId).append(
                        '=').append(Integer.parseInt(wbsId));
                filter
                        .append(" ORDER BY ProjectProjectFlag DESC, SequenceNum , WbsId ");
            }

            loader.setFilter(Projwbs.class, filter.toString());
            loader.setFieldList(Projwbs.class, fieldList);

            RemoteDataStore remoteDataStore = null;

            remoteDataStore = RemoteRequest.loadData(loader);

            // Looks up the loaded item by the same numeric id used in the filter.
            item = remoteDataStore.getBusinessObject(Projwbs.class,
                    new ObjectId(Integer.parseInt(wbsId)));

            if (null != item) {

                // Only EPS nodes are stored; projects are skipped.
                if (String.valueOf(YesNo.NO).equalsIgnoreCase(
                        item.getProjectProjectFlag())) {
                    ds.addBusinessObject(item);
                }

                if (item.getParentWbsId() != null
                        && item.getParentWbsId().length() > 0
                        && !item.getParentWbsId().equals("")) {
                    // Recurses up the parent chain until an item has no parent id; each level is a
                    // separate remote load.
                    storeBusinessObjects(item.getParentWbsId(), ds, props);
                }
            }
        } catch (PhoenixException e) {
            throw new RuntimeException(e.getMessage(), e);
        } catch (RemoteDataException e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        return ds;
    }

    /**
     * Checks to see if the passed in item is a top-level node in the tree.
     * 
     * @param rds
     * @param projwbs
     * @return boolean
     */
    private static boolean isParent(RemoteDataStore rds, Projwbs projwbs) {
        boolean isParent = false;

        try {
            if (null != projwbs) {
                if (null != projwbs.getParentWbsId()
                        && projwbs.getParentWbsId().length() > 0) {
                    Projwbs parentWbs = rds.getBusinessObject(
                            Projwbs.class, new ObjectId(Integer
                                    .parseInt(projwbs.getParentWbsId())));
                    // A parent id that is not found in this store still counts as top level.
                    if (parentWbs == null) {
                        isParent = true;
                    }
                } else if (projwbs.getParentWbsId() == null
                        || projwbs.getParentWbsId().length() == 0) {
                    isParent = true;
                }
            }
        } catch (PhoenixException e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        return isParent;
    }

}

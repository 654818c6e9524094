package com.pelsavia.integration.app.schedcomp.hierarchy;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.ProgressDialog;
import com.pelsavia.integration.app.schedcomp.ComparisonOptions2;
import com.pelsavia.integration.app.schedcomp.ScheduleDataLoader;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.util.BOHierarchyMap;
import com.pelsavia.integration.util.KeyNotFoundException;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Building hierarchy map (cache) if none exist, or retrieve the one built previously
 */
public final class EpsHierarchyCache
{
    /**
     * Shared cache that stays null until the first load. Once it is set, loadHierarchyModal
     * returns it as is, without reloading.
     */
    private static BOHierarchyMap hierarchyMap = null;
    private static ProgressDialog dialog = new ProgressDialog();
    private static ScheduleDataLoader loader = new ScheduleDataLoader();

    private EpsHierarchyCache()
    {
        //no-instantiable class
    }

    /**
     * Compare if two business objects differ
     * @param  first BusinessObject
     * @param  second BusinessObject
     * @return boolean
     */
    public static boolean differs(BusinessObject first, BusinessObject second)
    {
        try
        {
            // If either id cannot be read, the error is logged and the objects are reported as not
            // differing.
            return !(first.getObjectId().equals(second.getObjectId()));
        }
        catch (Exception e)
        {
            AppContextHolder.getInstance().log(e);
        }
        return false;
    }

    /**
     * Load the projects whose name contains the given text, ignoring case
     */
    public static List searchByName(String[] selectFields, String name)
    {
        // The name is upper-cased to match UPPER(Name), and single quotes are doubled so the text
        // stays inside the literal. For example, "o'neil" gives UPPER(Name) like '%O''NEIL%'.
        name = name.toUpperCase().replace("'", "''");
        String whereClause = "UPPER(Name) like '%"+name+"%'";
        return loader.loadProjectList(selectFields, whereClause, "Name");
    }

    /**
     * flatten complete eps hierarchy into a list
     */
    public static List loadAllEps(String[] selectFields)
    {
        return loader.loadProjectList(selectFields, null, null);
    }

    /**
     * flatten complete eps hierarchy into a list based on project
     */
    public static List loadProjectObjects(Project proj, String[] selectFields)
    {
        return loader.loadBaselineProjects(proj, selectFields, null, null);
    }

    /**
     * @param selectFields String[]
     * @param key ObjectId
     * @return EPS value corresponding to the key (oid)
     */
    public static EPS getEps(String[] selectFields, ObjectId key)
    {
        EPS eps = null;
        try
        {
            // A missing key may either throw or return null; both cases fall through to loading
            // the EPS.
            EpsNode parent = (EpsNode)hierarchyMap.getValue(key);
            if (parent != null)
            {
                return (EPS)parent.getValue();
            }
        }
        catch (KeyNotFoundException e)
        {
            //no such EPS represented by input oid, ignored
        }

        //not cached yet, load it and add it to the hierarchy map
        try
        {
            eps = loader.loadEps(selectFields, key);
            EpsNode child = new EpsNode(eps);
            // Caches the loaded EPS under its parent id so later calls find it. If loading fails,
            // null is returned.
            hierarchyMap.addKey(eps.getObjectId(), eps.getParentObjectId(), child);
        }
        catch (Exception e)
        {
            AppContextHolder.getInstance().log(e);
        }
        return eps;
    }

    /**
     * Delay loading child EPS, only loading root eps
     */
    public static void loadDelayed(String[] selectFields)
    {
        try
        {
            // Replaces any earlier map, so a delayed load discards whatever was cached before.
            hierarchyMap = new BOHierarchyMap("EPS");
            List roots = loader.loadRootEpsList(selectFields);
            for (int i = 0; i < roots.size(); i++)
            {
                // get root eps object, add to hierarchymap
                EPS eps = (EPS)roots.get(i);
                EpsNode child = new EpsNode(eps);
                // A null parent makes each loaded EPS a root key. Its children come later through
                // loadChildren.
                hierarchyMap.addKey(eps.getObjectId(), null, child);
            }
        }
        catch (Exception e)
        {
            AppContextHolder.getInstance().log(e);
        }
    }

    /**
     * Load the EPS hierarchy, then close the progress dialog
     * @param selectFields String[] property names
     * @param delayed boolean indicate use delay loading option
     */
    public static void loadHierarchy(String[] selectFields, boolean delayed)
    {
        if (delayed)
        {
            AppContextHolder.getInstance().log("Loading EPS in delayed mode");
            loadDelayed(selectFields);
        }
        else
        {
            AppContextHolder.getInstance().log("Loading EPS in complete mode");
            loadComplete(selectFields);
        }
        // Disposing the dialog after the load is what lets the modal show call in
        // loadHierarchyModal return.
        dialog.dispose();
    }


    /**
     * Loading the complete EPS hierarchy with its projects, using several threads
     * when the multithreaded option is enabled
     * @param selectFields String[] property names
     */
    public static void loadComplete(String[] selectFields)
    {
        try
        {
            // Fixed number of worker threads sharing the EPS list.
            int availableThreads = 5;
            List names = new ArrayList();
            List projects = new ArrayList();
            hierarchyMap = new BOHierarchyMap("EPS");

            //if use multithreaded option is enabled
            if (ComparisonOptions2.isEnabled())
            {
                names = loader.loadEpsList(selectFields, null, null);
                EpsLoaderThread[] threadArray =  new EpsLoaderThread[availableThreads];
                for (int i = 0; i < threadArray.length; i++)
                {
                    threadArray[i] = new EpsLoaderThread(names, selectFields);
                    threadArray[i].start();
                }
                for (int i = 0; i < threadArray.length; i++)
                {
                    // Joining first guarantees that each thread's results list is complete before
                    // it is copied.
                    threadArray[i].join();
                    projects.addAll(threadArray[i].getResults());
                }
                // Projects are appended after all EPS entries, so the loop below adds every EPS to
                // the map before any project looks up its parent.
                names.addAll(projects);
            }
            else
            {
                //use single threaded option to load entire EPS hierarchy
                names.addAll(loader.loadProjectList(selectFields, null, null));
            }

            //construct the EPS hierarchy map, by adding eps and project id as keys
            //and add children to their parents
            for (int i = 0; i < names.size(); i++)
            {
                try
                {
                    BusinessObject bo = (BusinessObject)names.get(i);
                    // Null entries are skipped. Any exception for a single record is swallowed
                    // below, so one bad record does not stop the build.
                    if (bo != null)
                    {
                        //if business object is EPS, add it to hierarchy map
                        if (bo instanceof EPS)
                        {
                            EPS eps = (EPS)bo;
                            EpsNode child = new EpsNode(eps);
                            child.setLoaded(true);
                            hierarchyMap.addKey(eps.getObjectId(), eps.getParentObjectId(), child);
                        }

                        //projects are added as child nodes of their parent eps, or as root keys
                        if (bo instanceof Project)
                        {
                            Project proj = (Project)bo;
                            if (ComparisonOptions2.isEnabled())
                            {
                                try
                                {
                                    // A project whose parent EPS is not in the map is added as a
                                    // root key instead of being attached.
                                    EpsNode parent = (EpsNode)hierarchyMap.getValue(proj.getParentEPSObjectId());
                                    if (parent != null)
                                    {
                                        EpsNode child = new EpsNode(proj);
                                        parent.addChild(child);
                                    }
                                }
                                catch (KeyNotFoundException e)
                                {
                                    //project might be an orphan now
                                    EpsNode child = new EpsNode(proj);
                                    child.setLoaded(true);
                                    hierarchyMap.addKey(proj.getObjectId(), null, child);
                                }
                            }
                            else
                            {
                                // In single-threaded mode every project becomes a root key and no
                                // EPS nodes are built.
                                EpsNode child = new EpsNode(proj);
                                child.setLoaded(true);
                                hierarchyMap.addKey(proj.getObjectId(), null, child);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    //pass
                }
            } //end for

            // Runs after every key has been added, so parents that appeared later in the list have
            // already been linked.
            hierarchyMap.moveOrphansToRoot();
        }
        catch (Exception e)
        {
            AppContextHolder.getInstance().log(e);
        }
    }

    /**
     * Retrieve all children associated with a particular eps node and add them to
     * the hierarchy map. Loading eps children individually
     * @param parent EpsNode holding the eps whose children are loaded
     * @param selectFields String[] property names
     */
    public static void loadChildren(EpsNode parent, String[] selectFields)
    {
        try
        {
            EPS eps = (EPS)parent.getValue();

            // get children that have eps parent, add to hierarchymap
            List epsChildren = loader.loadEpsChildren(eps, selectFields, null, null);
            for (int i = 0; i < epsChildren.size(); i++)
            {
                EPS child = (EPS)epsChildren.get(i);
                EpsNode value = new EpsNode(child);
                // Child EPS entries go into the map under this EPS id. Projects are attached to
                // the node itself.
                hierarchyMap.addKey(child.getObjectId(), eps.getObjectId(), value);
            }

            // add child projects to the eps node where they're assigned
            List epsProjects = loader.loadEpsProjects(eps, selectFields, null, null);
            for (int i = 0; i < epsProjects.size(); i++)
            {
                Project proj = (Project)epsProjects.get(i);
                EpsNode value = new EpsNode(proj);
                parent.addChild(value);
            }

            //upon completion of loading children of this eps node, flag this node
            parent.setLoaded(true);
        }
        catch (Exception e)
        {
            AppContextHolder.getInstance().log(e);
        }
    }

    /**
     * Load EPS hierarchy in a modal dialog
     */
    public static BOHierarchyMap loadHierarchyModal(final String[] selectFields, final boolean delayed)
    {
        try
        {
            //get hierarchy cache if previously loaded
            if (hierarchyMap != null)
            {
                return hierarchyMap;
            }

            dialog.setLocationRelativeTo(AppContextHolder.getInstance().getApplicationFrame());
            dialog.setModal(true);
            // The load runs on its own thread because show blocks on a modal dialog. The dialog is
            // closed by loadHierarchy when the load finishes.
            final Thread thread = new Thread()
            {
                public void run()
                {
                    loadHierarchy(selectFields, delayed);
                }
            };
            thread.setPriority(Thread.MAX_PRIORITY);
            // The load starts only once the dialog has opened, so it cannot be disposed before show.
            dialog.addWindowListener(new WindowAdapter()
            {
                public void windowOpened(WindowEvent e)
                {
                    dialog.removeWindowListener(this);
                    thread.start();
                }
            });
            dialog.show();
            // Reached only after the dialog closes, so the map has already been built, or is null
            // if loading failed early.
            return hierarchyMap;
       }
        catch (Exception e)
        {
            AppContextHolder.getInstance().log(e);
            return null;
        }
    }
}

package com.pelsavia.bo.datacaches;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Adds tracking of which objects were loaded for which project so a whole project can be flushed
 * at once.
 */
public abstract class AbstractBoProjectObjectCache extends AbstractBoObjectCache{


    /**
     * Caches object IDs associated with each project from which
     * the objects were loaded.
     *
     * Maps project IDs to sets of internal implementation specific object IDs.
     */
    Hashtable<String, Set<String>> projectObjects = new Hashtable<>();

    /**
     * Constructor.
     *
     * @param   dbId
     *          The DBId of the database represented by this cache.
     */
    public AbstractBoProjectObjectCache(String dbId) {
        super(dbId);
    }

    /**
     * Removes the given project and all its object from processing cache.
     *
     * @param   projId
     *          ID of project to remove.
     */
    protected void removeProject(String projId) {

        // The map's lock is held while the set is detached and flushed, so an addProjectObject
        // for the same project waits and then starts a fresh set rather than adding to this one.
        synchronized (projectObjects) {
            Set<String> proj = projectObjects.remove(projId);
            if (proj != null) {
                Iterator<String> iter = proj.iterator();
                while (iter.hasNext()) {

                    // remove the object
                    cache.remove(iter.next());
                }
            }
        }
    }

    /**
     * Updates the project/object map to keep track of the project
     * that an object comes from.  This in turn allows us to flush objects
     * associated with a project when we want to purge a project.
     *
     * @param   projId
     *          ID of project.
     *
     * @param   objId
     *          ID of the, internal implementation dependent, object being
     *          cached.
     */
    protected void addProjectObject(String projId, String objId) {

        // The set is a plain HashSet, so it is looked up, created and added to under the map's
        // lock, which removeProject also holds while it flushes a project.
        synchronized (projectObjects) {
            Set<String> proj = projectObjects.get(projId);
            if (proj == null) {
                proj = new HashSet<>();
                projectObjects.put(projId, proj);
            }
            proj.add(objId);
        }

    }
}

package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.ProjectWBSDao;
import com.pelsavia.pr.model.ProjectWBS;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.persistence.Query;

public class ProjectWBSDaoImpl extends GenericDaoImpl implements ProjectWBSDao {

    public ProjectWBSDaoImpl() {
        super(ProjectWBS.class);
    }

    /**
     * Returns the name of the root (project node) WBS element
     * of the given project.
     * 
     * @param projectId The id of the project being requested
     * @return The name of the project
     */
    @Override
    public String loadProjectNodeName(Integer projectId) {
        // Throws when the project has no project-node WBS row, or has more than one.
        StringBuilder jpql = new StringBuilder(64); 
        jpql.append("SELECT w.wbsName FROM ProjectWBS w ");
        jpql.append("WHERE w.projNodeFlagValue = ?1 ");
        jpql.append("AND w.projectId = ?2");
        Query q = getEntityManager().createQuery(jpql.toString());
        q.setParameter(1, "Y");
        q.setParameter(2, projectId);

        return (String)q.getSingleResult();
    }

    /**
     * Loads the root (project node) WBS element names for the
     * collection of project IDs.
     * 
     * @param projectIdCollection A Collection of project Integer ids
     * @return A Map where the key is the project id and the
     *         value is String name
     */
    @Override
    public Map loadProjectNodeNames(Collection projectIdCollection) {
        StringBuilder jpql = new StringBuilder(64);
        jpql.append("SELECT w FROM ProjectWBS w ");
        jpql.append("WHERE w.projNodeFlagValue = ?1 ");
        jpql.append("AND ");
        // The id predicate is built as literal text rather than bound parameters. The collection
        // must be non-empty and contain only Integers.
        jpql.append(JpqlUtils.getKeyORClause("w.projectId", projectIdCollection));
        
        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, "Y");

        List projectWBSList = query.getResultList();

        // The TreeMap keeps keys sorted by project id. If a project had several node rows, a later
        // row overwrites the name from an earlier one.
        Map projectWBSMap = new TreeMap();
    
        if (projectWBSList != null && !projectWBSList.isEmpty()) {
            for (Iterator i = projectWBSList.iterator(); i.hasNext();) {
                ProjectWBS wbs = (ProjectWBS) i.next();
                projectWBSMap.put(wbs.getProjectId(), wbs.getWbsName());
            }
        }
        
        return projectWBSMap;
    }

    /**
     * Loads a list of WBS objects for the project ids.
     * 
     * @param projectIdCollection A Collection of project Integer ids
     * @return the project node WBS elements with their OBS loaded
     */
    @Override
    public List loadWBSforProjects(Collection projectIdCollection) {
        StringBuilder jpql = new StringBuilder(64); 
        // The inner join fetch drops projects whose node WBS has no OBS. The hint also asks
        // EclipseLink to join-fetch the same relation.
        jpql.append("SELECT w FROM ProjectWBS w join fetch w.obs ");
        jpql.append("WHERE w.projNodeFlagValue = ?1 ");
        jpql.append("AND ");
        jpql.append(JpqlUtils.getKeyORClause("w.projectId", projectIdCollection));
        
        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, "Y");

        query.setHint("eclipselink.join-fetch", "w.obs");
        
        List projectWBSList = query.getResultList();
        
        return projectWBSList;
    }
}

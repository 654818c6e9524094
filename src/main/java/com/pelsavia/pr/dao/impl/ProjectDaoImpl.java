/*
 * Supplies two project lists: projects a resource reaches through its task assignments, and a
 * cached list of all qualifying projects. Both keep only projects with projectFlagValue 'Y',
 * mspManagedFlagValue 'N' and no origProjId, that have a project-node WBS row whose status is
 * WS_Open. Only getOpenProjects is cached; it takes no arguments, so one cached list serves every
 * caller.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.ProjectDao;
import com.pelsavia.pr.model.Project;
import com.pelsavia.pr.model.enums.ProjectWBSStatus;

import java.util.Collection;

import javax.persistence.Query;

import org.springmodules.cache.annotations.Cacheable;

public class ProjectDaoImpl extends GenericDaoImpl implements ProjectDao {

    public ProjectDaoImpl() {
        super(Project.class);
    }

    /**
     * Gets a list of projects for entry of timesheet lines.
     * @param resourceId the resourceId value.
     * {@link com.pelsavia.pr.dao.ProjectDao#getTimesheetProjects(int)}
     */
    @Override
    public Collection getTimesheetProjects(int resourceId) {
        // Walks from the task assignment to its task, then the project, then the project's WBS
        // rows. distinct is needed because a project reached through several tasks or WBS rows
        // would otherwise appear once per path.
        String jpql = "select distinct p from TaskResource tr "+
                      "inner join tr.task as t "+
                      "inner join t.project as p "+
                      "inner join p.wbsCollection as w "+
                      "inner join tr.resource as r "+
                      "where r.resourceId=?1 and "+
                      "p.projectFlagValue =?2 and "+
                      "p.mspManagedFlagValue = ?3 and "+
                      "w.projNodeFlagValue =?4 and "+
                      "w.statusCode = ?5 and "+
                      "p.origProjId is null";                  
        Query q = getEntityManager().createQuery(jpql);                
        q.setParameter(1, resourceId);                
        q.setParameter(2, "Y");
        q.setParameter(3, "N");
        q.setParameter(4,"Y");
        // The status is bound as the ProjectWBSStatus enum constant, so it must match how
        // statusCode is mapped on ProjectWBS.
        q.setParameter(5,ProjectWBSStatus.WS_Open);
            
        return q.getResultList() ;
    }

    @Override
    @Cacheable(modelId = "timedCache")
    public Collection getOpenProjects() {
        StringBuilder jpql = new StringBuilder(32);
        jpql.append("select distinct p from Project p ");
        jpql.append("inner join p.wbsCollection as w ");
        jpql.append("where p.origProjId is null and ");
        jpql.append("p.rsrcSelfAddFlagValue =?1 and ");
        jpql.append("p.projectFlagValue =?2 and ");
        jpql.append("p.mspManagedFlagValue = ?3 and ");
        // Unlike the timesheet query, this one also requires checkoutFlagValue 'N' and
        // rsrcSelfAddFlagValue 'Y', and it sorts by projShortName.
        jpql.append("p.checkoutFlagValue = ?4 and ");
        jpql.append("w.projNodeFlagValue =?5 and ");
        jpql.append("w.statusCode = ?6 ");
        jpql.append("order by p.projShortName");

        Query query = getEntityManager().createQuery(jpql.toString()); 
        query.setParameter(1, "Y");
        query.setParameter(2, "Y");
        query.setParameter(3, "N");
        query.setParameter(4, "N");
        query.setParameter(5, "Y");
        query.setParameter(6, ProjectWBSStatus.WS_Open);
        
        return query.getResultList();
    }
    
}

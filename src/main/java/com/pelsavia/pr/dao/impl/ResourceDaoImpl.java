/*
 * Adds Resource lookups by name, by id, with its calendar, currency or user, by approving user,
 * and by a set of ids. Single lookups use getSingleResult and throw when no row, or more than one,
 * matches. The list queries return empty lists instead. The batch lookup relies on
 * JpqlUtils.getKeyORClause to write the ids into the query as literals.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.ResourceDao;
import com.pelsavia.pr.model.Resource;
import com.pelsavia.pr.model.User;
import com.pelsavia.pr.model.enums.DBEngineType;

import java.util.Collection;
import java.util.List;

import javax.persistence.Query;

public class ResourceDaoImpl extends GenericDaoImpl implements ResourceDao {

    public ResourceDaoImpl() {
        super(Resource.class);
    }

    /**
     * Finds the resource with the given name.
     * @param resourceName the resourceName value.
     * @return  the resource
     */
    @Override
    public Resource findByName(String resourceName) {

        // The name is matched as given, with no lower-casing as in
        // ProfPrivDaoImpl.getUserPrivileges. Duplicate names make getSingleResult throw.
        String jpql = "SELECT r FROM Resource r WHERE r.resourceName=?1";

        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, resourceName);

        Resource resource = (Resource)query.getSingleResult();
        return resource;
    }

    @Override
    public Resource getResourceAndCalendar(Integer resourceId) {
        String jpql = "SELECT r FROM Resource r WHERE r.resourceId=?1";

        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, resourceId);

        //Eager load calendar
        query.setHint("eclipselink.join-fetch","r.calendar");

        Resource r = (Resource) query.getSingleResult();

        return r;
    }

    @Override
    public List getResourceCurrency(int resourceId) {
        StringBuilder sb = new StringBuilder(32);
        sb.append("select c from Resource r ");
        // The inner join drops a resource that has no currency. The list is empty in that case, or
        // when the id matches nothing.
        sb.append("inner join r.currency c ");
        sb.append("where r.resourceId = ?1");

        String jpql = sb.toString();
        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, resourceId);

        return query.getResultList();
    }

    @Override
    public List getSubordinateResources(String userName) {
        StringBuilder jpql = new StringBuilder(64);
        jpql.append("select r from Resource r ");
        jpql.append(" where r.timesheetFlagValue = 'Y'");
        jpql.append(" and r.activeFlagValue = 'Y'");
        jpql.append(" and r.user.userId in");
        jpql.append(" (select ue.userId from UserEng ue");
        // A resource qualifies only if its timesheet and active flags are 'Y', its user has a
        // UserEng row of type TS or TS_ONLY, and its timesheet approver is the named user. The
        // flag literals are inlined while the rest are bound.
        jpql.append(" where ue.dataBaseEngineType IN (?1, ?2))");
        jpql.append(" and r.timesheetApproveUserId in");
        // The approver's user name is compared exactly; results are sorted by resourceName.
        jpql.append(" (select u.userId from User u where u.userName = ?3)");
        jpql.append(" order by r.resourceName");

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, DBEngineType.TS);
        query.setParameter(2, DBEngineType.TS_ONLY);
        query.setParameter(3, userName);

        return query.getResultList();
    }

    @Override
    public User getUserAssociatedWithResource(Integer resourceId) {
        // Selects the navigated r.user directly; getSingleResult throws when no resource has this
        // id.
        String jpql = "select r.user from Resource r where r.resourceId = ?1";
        Query q = getEntityManager().createQuery(jpql);
        q.setParameter(1, resourceId);
        User user = (User) q.getSingleResult();
        return user;
    }

    @Override
    public List getResources(Collection resourceIds) {
        // The ids become literals through getKeyORClause. For example, {3,4,5,9} gives
        // (((r.resourceId>=3) and (r.resourceId<=5)) or (r.resourceId in (9))). An empty
        // collection yields just ().
        String jpql = "SELECT r FROM Resource r WHERE " +
        		   JpqlUtils.getKeyORClause("r.resourceId", resourceIds);
        Query query = getEntityManager().createQuery(jpql);

        return query.getResultList();
    }
}

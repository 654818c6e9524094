/*
 * Reads profile-privilege rows through the composite profPrivId key. One query lists a profile's
 * rows for a fixed set of privilege numbers. The other resolves a user name to its profile and
 * returns that profile's row for one privilege.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.ProfPrivDao;
import com.pelsavia.pr.model.ProfPriv;

import java.util.List;

import javax.persistence.Query;

public class ProfPrivDaoImpl extends GenericDaoImpl implements ProfPrivDao {

    public ProfPrivDaoImpl() {
        super(ProfPriv.class);
    }
    
    @Override
    public List getProfPrivByProfileId(Integer profileId) {
        StringBuilder sb = new StringBuilder(32);
        sb.append("select p from ProfPriv p ");
        sb.append("where p.profPrivId.profileId = ?1 ");
        // The three privilege numbers are bound below as fixed parameters 2 to 4, so callers
        // cannot change the set. A profile holding none of them yields an empty list.
        sb.append("and p.profPrivId.privNumber in (?2, ?3, ?4)");
        
        String jpql = sb.toString();
        
        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, profileId);
        query.setParameter(2, 12);
        query.setParameter(3, 20);
        query.setParameter(4, 21);
        
        return query.getResultList();
    }
    
    @Override
    public ProfPriv getUserPrivileges(String userName, int privilege) {
        StringBuilder sb = new StringBuilder(64);
        sb.append("select p from ProfPriv p ");
        sb.append("where p.profPrivId.privNumber = ?1 ");
        sb.append("and p.profPrivId.profileId = ");
        sb.append("(select pr.profileId from User u ");
        sb.append("inner join u.profile pr ");
        // The user name is lower-cased on both sides, so the match ignores case. getSingleResult
        // throws unless exactly one row matches.
        sb.append("where lower(u.userName) = ?2)");
        
        String jpql = sb.toString();
        
        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, privilege);
        query.setParameter(2, userName.toLowerCase());
        
        return (ProfPriv) query.getSingleResult();
    }

}

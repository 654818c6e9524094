/*
 * Before each intercepted DAO method, runs the audit_identity stored procedure through the JPA
 * entity manager so the database knows who is acting. A logged-on session supplies its user id and
 * name; otherwise fixed fallback values are sent. The entity manager and session must both be
 * injected before any call.
 */
package com.pelsavia.pr.dao.advice;

import com.pelsavia.pr.services.Session;

import java.lang.reflect.Method;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.aop.MethodBeforeAdvice;
import org.springframework.aop.scope.ScopedObject;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class DaoAccessAdvice implements MethodBeforeAdvice {

	private EntityManager entityManager = null;
	private Session session = null;

	@PersistenceContext (unitName="ApplicationEntityManager")
	public void setEntityManager ( EntityManager entityManager ) {
		this.entityManager = entityManager;
	}
	private EntityManager getEntityManager() {
		return this.entityManager;
	}

	public void setSession( Session session ) {
		this.session = session;
	}
	/**
	 * Treats the session as a Spring scoped proxy; a missing target, a logged-off user, or any
	 * exception raised by the check makes it invalid.
	 */
	private boolean isSessionValid(){
		boolean valid = true;
		try{
			if(((ScopedObject)this.session).getTargetObject() == null || !session.isLoggedOn()){
				valid = false;
			}
		} catch(Exception e){
			valid = false;
		}
		return valid;
	}

	@Transactional (propagation=Propagation.REQUIRED)
	public void before ( Method m, Object[] args, Object target ) {
		Query q = this.getEntityManager().createNativeQuery("{call audit_identity( ?, ?, ? )}");
		if (this.isSessionValid()) {
			q.setParameter(1, 0);
			q.setParameter(2, this.session.getUserId());
			q.setParameter(3, this.session.getUserName());
		} else {
			q.setParameter(1, 0);
			q.setParameter(2, 0);
			q.setParameter(3, "privuser");
		}
		q.executeUpdate();
	}
}

package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.GenericDao;

import java.io.Serializable;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Base DAO that binds every operation to one entity class given at construction.
 */
public class GenericDaoImpl implements GenericDao {

    private EntityManager entityManager;

    private final Class entityClass;

    public GenericDaoImpl(Class entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Setter for the entity manager. This is injected by the container.
     * 
     * @param em the entity manager to use
     */
    @PersistenceContext(unitName = "ApplicationEntityManager")
    public void setEntityManager(EntityManager em) {
        this.entityManager = em;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * Loads an object given its primary id.
     */
    @Override
    public Object get(Serializable objectId) {
        return entityManager.find(entityClass, objectId);
    }

    /**
     * Returns an unordered list of entities, or an empty list if none entities exist.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List getList() {
        StringBuilder sb = new StringBuilder(64);
        // The JPQL entity name is taken from the class's simple name, so this breaks if an entity
        // declares a different name.
        sb.append("select obj from ").append(entityClass.getSimpleName()).append(" obj");

        @SuppressWarnings("rawtypes")
        List list = entityManager.createQuery(sb.toString()).getResultList();

        return list;
    }

    /**
     * Save to database, insert or update.
     * 
     * @param object The object to save
     * @return The managed instance that the state was merged to
     */
    @Override
    public Object save(Object object) {
        // merge returns a separate managed copy; callers must use the returned instance, since the
        // argument stays detached.
        object = entityManager.merge(object);
        return object;
    }

    /**
     * Delete.
     * 
     * @param objectId The object id to delete
     */
    @Override
    public void delete(Serializable objectId) {
        Object object = get(objectId);

        // Deleting an id that does not exist is a silent no-op rather than an error.
        if (object == null) {
            return;
        }

        entityManager.remove(object);
    }

}

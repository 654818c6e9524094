package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.User;

import java.util.Collection;
import java.util.List;

import javax.persistence.PersistenceException;

/**
 * DAO for users; findByName matches on the employee id string.
 */
public interface UserDao extends GenericDao {

	public User findByName( String employeeId ) throws PersistenceException;

	/**
	 * @return The list of User objects whose IDs are in the given collection. 
	 */
	public List getByIds( Collection ids );	
}

/*
 * Base for the collaboration item types: a Resource2 that has children, can be renamed, refreshed
 * and deleted, and can take other resources, optionally with a Property as a policy.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

import java.util.Collection;

public interface Item2 extends Resource2 
{
	void delete() throws PhoenixException;
	
	Collection<Item2> getChildren() throws PhoenixException;

	int getChildCount();

	void refresh() throws PhoenixException;

	void add(Resource2 resourceToAdd) throws PhoenixException;
	
	void addWithPolicy(Resource2 resourceToAdd, Property setting) throws PhoenixException;
	
	String getName();
	
	void setName(String name) throws PhoenixException;
	
	boolean isReadOnly();
}

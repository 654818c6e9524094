/*
 * Work item with a title, description, owner, due date and a UserCredentials status. Setters
 * declare CollaborationException, while getters declare none.
 */
package com.pelsavia.collaboration.model;

import java.util.Date;

public interface Task
{
	void setTitle(String title) throws CollaborationException;

	String getDescription();

	void setOwner(String owner) throws CollaborationException;

	String getOwner();

	void setDueDate(Date dueDate) throws CollaborationException;

	Date getDueDate();

	void setDescription(String description) throws CollaborationException;

	String getTitle();

	void setStatus(UserCredentials status) throws CollaborationException;

	UserCredentials getStatus();
}

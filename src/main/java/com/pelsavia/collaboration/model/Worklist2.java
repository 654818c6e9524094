/*
 * List of Task work items that supports create, add, remove, refresh and a settable limit. The two
 * create methods take the owner either as UserCredentials or as a string.
 */
package com.pelsavia.collaboration.model;

import java.util.Date;
import java.util.List;

public interface Worklist2
{
	Task createWorkItem(String title, String description, Date dueDate, UserCredentials owner);
	Task createWorkItemWithOwner(String title, String description, Date dueDate, String owner, UserCredentials status);
	void removeWorkItem(Task task) throws CollaborationException;
	void addWorkItem(Task task) throws CollaborationException;
	List<Task> getWorkItems() throws CollaborationException;
	int getWorkItemCount();
	void setLimit(int limit);
	int getLimit();
	void refresh() throws CollaborationException;
	String getWorklistId() throws CollaborationException;
}

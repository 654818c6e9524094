/*
 * Adapts one server worklist entry to the Task interface. Getters return null when the server call
 * fails. Setters wrap any failure in a CollaborationException whose message begins "Worklist item:
 * unable to". The description is kept in the APP::COMMENT property, and the status is carried as
 * the entry's application format.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.WorklistItem;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.Task;
import com.pelsavia.collaboration.model.UserCredentials;

import java.util.Date;

/** One entry of a worklist: title, description, owner, due date and application format. */
public class ImanageWorklistItem implements Task
{
	/**
	 * The wrapped worklist entry; every getter and setter reads or writes it directly, with no
	 * local copy of the values.
	 */
	private final WorklistItem item;

	protected ImanageWorklistItem(WorklistItem item)
	{
		this.item = item;
	}

	protected WorklistItem getWorklistItem() { return item; }

	private static CollaborationException fail(String what, Exception e)
	{
		return new CollaborationException("Worklist item: unable to " + what, e);
	}

	public String getTitle()
	{
		try { return item.getName(); } catch (Exception e) { return null; }
	}

	public void setTitle(String title) throws CollaborationException
	{
		try { item.setName(title); } catch (Exception e) { throw fail("set the title", e); }
	}

	public String getDescription()
	{
		// The comment property is returned as its toString text; a missing value or a failed read
		// both give null.
		try { Object v = item.getPropertyValue("APP::COMMENT"); return v == null ? null : v.toString(); } catch (Exception e) { return null; }
	}

	public void setDescription(String description) throws CollaborationException
	{
		try { item.setPropertyValue("APP::COMMENT", description); } catch (Exception e) { throw fail("set the description", e); }
	}

	public String getOwner()
	{
		try { return item.getOwnerName(); } catch (Exception e) { return null; }
	}

	public void setOwner(String owner) throws CollaborationException
	{
		try { item.setOwnerName(owner); } catch (Exception e) { throw fail("set the owner", e); }
	}

	public Date getDueDate()
	{
		try { return item.getDueDate(); } catch (Exception e) { return null; }
	}

	public void setDueDate(Date dueDate) throws CollaborationException
	{
		try { item.setDueDate(dueDate); } catch (Exception e) { throw fail("set the due date", e); }
	}

	/** The application format of the item (wrapped as the format type the library returns). */
	public UserCredentials getStatus()
	{
		// getApplicationFormat is called twice, for the null test and for the wrapper, and a new
		// CollaborationFileFormatImpl is built each time.
		try { return item.getApplicationFormat() == null ? null : new CollaborationFileFormatImpl(item.getApplicationFormat()); } catch (Exception e) { return null; }
	}

	public void setStatus(UserCredentials status) throws CollaborationException
	{
		// A status that is null or not a CollaborationFileFormatImpl fails in the cast or in
		// getFormat, and the catch turns that into a CollaborationException.
		try { item.setApplicationFormat(((CollaborationFileFormatImpl) status).getFormat()); } catch (Exception e) { throw fail("set the format", e); }
	}
}

/*
 * Presents a workspace discussion thread as a Discussion: the thread text plus its replies, each
 * wrapped as a CollaborationMessageImpl. Reply reads go through replies(), which copies the
 * thread's reply collection, so counts, the last reply and deletion each read the replies afresh.
 * Server exceptions are turned into the exception that fail returns, with a short description of
 * the failed step.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.DiscussionThread;
import com.imanage.cms.api.workteam.Message;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Constants;
import com.pelsavia.collaboration.model.Discussion;
import com.pelsavia.collaboration.model.Message2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A discussion thread: its opening text and the replies posted under it. */
public class CollaborationDiscussionThreadImpl extends CollaborationItemImpl implements Discussion
{
	protected final DiscussionThread thread;

	protected CollaborationDiscussionThreadImpl(DiscussionThread thread)
	{
		super(thread);
		this.thread = thread;
	}

	public void setBody(String body) throws PhoenixException
	{
		try { thread.setMessageBody(body); } catch (Exception e) { throw fail("set the thread text", e); }
	}

	public String getBody() throws PhoenixException
	{
		try { return thread.getBody(); } catch (Exception e) { throw fail("read the thread text", e); }
	}

	public Message2 createMessage() throws PhoenixException
	{
		try { return new CollaborationMessageImpl(thread.createMessage()); } catch (Exception e) { throw fail("create a reply", e); }
	}

	private List<Message> replies() throws PhoenixException
	{
		// A copy of the server's collection, which deleteAllReplyMessages can walk while it
		// deletes.
		try { return new ArrayList<Message>(thread.getAllReplyMessages()); } catch (Exception e) { throw fail("read the replies", e); }
	}

	/** The thread's own message followed by its replies. */
	public Collection getAllMessages() throws PhoenixException
	{
		Collection<Message2> all = new ArrayList<Message2>();
		// The thread itself is wrapped as the first message.
		all.add(new CollaborationMessageImpl(thread));
		all.addAll(getAllReplyMessages());
		return all;
	}

	public Collection<Message2> getAllReplyMessages() throws PhoenixException
	{
		Collection<Message2> result = new ArrayList<Message2>();
		for (Message m : replies()) result.add(new CollaborationMessageImpl(m));
		return result;
	}

	public Date getCreatedDate() throws PhoenixException { return getCreatedDate2(); }

	/** The most recently posted reply; null when there is none. */
	public Message2 getLastReplyMessage() throws PhoenixException
	{
		try
		{
			Message last = null;
			// Keeps a reply unless it is older than the best so far, so among replies with equal
			// dates the last one in the list wins; with a single reply, that reply is returned.
			for (Message m : replies()) if (last == null || !m.getCreatedDate().before(last.getCreatedDate())) last = m;
			return last == null ? null : new CollaborationMessageImpl(last);
		}
		catch (PhoenixException e) { throw e; }
		catch (Exception e) { throw fail("read the last reply", e); }
	}

	public String getModifiedByName() throws PhoenixException { return getModifiedBy(); }

	public Date getLastModifiedDate() throws PhoenixException { return getModifiedDate(); }

	/** Replies plus the thread's own message. */
	public int getMessageCount() throws PhoenixException { return getReplyMessageCount() + 1; }

	/**
	 * Each call fetches the replies anew; with three replies, getMessageCount returns 4.
	 */
	public int getReplyMessageCount() throws PhoenixException { return replies().size(); }

	public void deleteAllReplyMessages() throws PhoenixException
	{
		// Walks the copy taken before the first delete, so each reply in it is passed to
		// deleteMessage once.
		try { for (Message m : replies()) thread.deleteMessage(m); } catch (Exception e) { throw fail("delete the replies", e); }
	}

	public String getOwnerName() throws PhoenixException { return getCreator(); }

	public String getPVPKValue() throws PhoenixException { return getProperty(Constants.PVPK_ID_PROPERTY); }

	public Map<String, Object> getLastReplyMessageAndTotalCount() throws PhoenixException
	{
		Map<String, Object> result = new HashMap<String, Object>();
		// getLastReplyMessage and getMessageCount each read the replies, so the two values come
		// from separate reads.
		result.put(LAST_REPLY_MESSAGE, getLastReplyMessage());
		result.put(TOTAL_MESSAGE_COUNT, Integer.valueOf(getMessageCount()));
		return result;
	}
}

package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.News;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Note;

/** A news item; its text is kept as the message body, flagged when it is HTML. */
public class CollaborationNewsImpl extends CollaborationItemImpl implements Note
{
	private static final String HTML_PROPERTY = "APP::IS_HTML";

	protected final News news;

	protected CollaborationNewsImpl(News news)
	{
		super(news);
		this.news = news;
	}

	public String getNotes() throws PhoenixException
	{
		try { return news.getMessageBody(); } catch (Exception e) { throw fail("read the news text", e); }
	}

	public void setNotes(String notes) throws PhoenixException
	{
		try { news.setMessageBody(notes); } catch (Exception e) { throw fail("set the news text", e); }
	}

	/** The text as HTML: as stored when it is HTML, else escaped with line breaks kept. */
	public String getNotesHtml() throws PhoenixException
	{
		String text = getNotes();
		if (text == null || isHtml()) return text;
		// Ampersands are escaped first, so the entities added by the later replacements are not
		// escaped a second time. For example, "a<b\nc" becomes "a&lt;b<br>c".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
	}

	/**
	 * parseBoolean gives false for a missing property and for any value other than "true" in any
	 * case. Such text is treated as plain.
	 */
	public boolean isHtml() throws PhoenixException { return Boolean.parseBoolean(getProperty(HTML_PROPERTY)); }

	public void setHtml(boolean state) throws PhoenixException { setProperty(HTML_PROPERTY, Boolean.valueOf(state)); }
}

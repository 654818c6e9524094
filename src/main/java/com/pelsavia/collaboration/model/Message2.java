/*
 * Message item with subject, text, author, sender, posting date, read marking and replies.
 * createReply and getReplies both deal in Message2, so replies can themselves have replies.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

import java.util.Collection;
import java.util.Date;

/**
 * Message item whose accessors and mutators all declare PhoenixException. Replies are returned as
 * Message2.
 */
public interface Message2 extends Item2
{
	String getSubject() throws PhoenixException;

	String getText() throws PhoenixException;

	String getAuthorName() throws PhoenixException;

	Collection<Message2> getReplies() throws PhoenixException;

	Date getPostedDate() throws PhoenixException;

	void setSubject(String subject) throws PhoenixException;

	void setText(String text) throws PhoenixException;

	String getSender() throws PhoenixException;

	void markRead() throws PhoenixException;

	Message2 createReply() throws PhoenixException;
}

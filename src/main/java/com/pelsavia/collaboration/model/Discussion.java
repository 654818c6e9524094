/*
 * Discussion thread item with a body, messages and replies, reply and message counts, modification
 * details, and bulk deletion of reply messages.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

public interface Discussion extends Item2
{
	/**
	 * Key names that share their wording with the two values returned together by
	 * getLastReplyMessageAndTotalCount.
	 */
	public static final String LAST_REPLY_MESSAGE = "lastreplymessage";
	public static final String TOTAL_MESSAGE_COUNT = "totalmessagecount";

	void setBody(String body) throws PhoenixException;
	String getBody() throws PhoenixException;
	
	Message2 createMessage() throws PhoenixException;

	/**
	 * Returns a raw Collection, unlike the typed Collection<Message2> from getAllReplyMessages, so
	 * callers must cast its elements.
	 */
	Collection getAllMessages() throws PhoenixException;

	Collection<Message2> getAllReplyMessages() throws PhoenixException;

	Date getCreatedDate() throws PhoenixException;

	Message2 getLastReplyMessage() throws PhoenixException;

	String getModifiedByName() throws PhoenixException;

	Date getLastModifiedDate() throws PhoenixException;

	int getMessageCount() throws PhoenixException;

	int getReplyMessageCount() throws PhoenixException;

	void deleteAllReplyMessages() throws PhoenixException;

	String getOwnerName() throws PhoenixException;

	String getPVPKValue() throws PhoenixException;

	/**
	 * Returns both values in one string-keyed map instead of needing two separate calls.
	 */
	public Map<String, Object> getLastReplyMessageAndTotalCount() throws PhoenixException;

}

/*
 * Delivers message text to a queue once given its connection settings.
 */
package com.pelsavia.infr.aia;

public interface AIAMessageSender
{
    public void sendMessage(String messageContent) throws AIAException;

    public void init(String url, String username, String password, String queueName);
}

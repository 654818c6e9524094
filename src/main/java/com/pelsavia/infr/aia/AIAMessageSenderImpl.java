/*
 * Sends message text as a JMS text message to an Oracle AQ queue, setting up its connection
 * lazily. init only stores settings; the first sendMessage builds the JmsTemplate (decrypting the
 * password, checking username and url), then resolves the queue destination, and both are kept for
 * later sends. The order matters because initDestination uses the connection factory that
 * initJmsTemplate creates. If a setup step throws, its field stays null and the next send tries
 * that step again.
 */
package com.pelsavia.infr.aia;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.log.PrimLogger;

import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import oracle.jms.AQjmsFactory;
import oracle.jms.AQjmsSession;

import org.springframework.jms.core.JmsOperations;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class AIAMessageSenderImpl implements AIAMessageSender
{
    /**
     * Built by initJmsTemplate and always a JmsTemplate, which initDestination relies on when it
     * casts.
     */
    private JmsOperations jmsTemplate;
    private Destination destination;
    private PrimLogger logger = LogMgrRegistry.getLogger2(AIAMessageSenderImpl.class);
    private ConnectionFactory connectionFactory;
    private String url, username, password, queueName;

    /**
     * Only records values; nothing is checked or connected until the first send, so bad settings
     * show up there as AIAException.
     */
    @Override
    public void init(String url, String username, String password, String queueName)
    {
        this.url = url;
        this.username = username;
        this.password = password;
        this.queueName = queueName;
    }

    /**
     * Requires initJmsTemplate to have run first, since it uses connectionFactory and jmsTemplate;
     * a null or empty queue name fails at once.
     */
    public void initDestination() throws AIAException
    {
        if (queueName != null && !queueName.isEmpty())
        {
            try
            {
                // The resolved queue also becomes the template's default destination, though
                // sendMessage passes it explicitly.
                destination = createQueue(username, queueName, connectionFactory);
                ((JmsTemplate) jmsTemplate).setDefaultDestination(destination);
            }
            catch (Exception e)
            {
                logger.error("Error initializing conneciton for AIA.", e);
                throw new AIAException("Error initializing connection for AIA.", e);
            }
        }
        else
        {
            logger.error("No queue name specified for AIA AQ connection.");
            throw new AIAException("No queue name specified for AIA AQ connection.");
        }
    }

    /**
     * Checks run in order username, password decryption, url, so a missing username is reported
     * even when the url is missing too.
     */
    public void initJmsTemplate() throws AIAException
    {

        if (username != null && !username.isEmpty())
        {

            String decryptedPassword;
            try
            {
                // The stored password is kept encrypted; only the decrypted form goes into the
                // connection properties.
                decryptedPassword = PasswordCipher.decrypt(password);

            }
            catch (PhoenixException e)
            {
                logger.error("Error decrypting AIA password.", e);
                throw new AIAException("Error decrypting AIA password.", e);
            }

            if (url != null && !url.isEmpty())
            {

                try
                {
                    Properties props = new Properties();
                    props.put("user", username);
                    props.put("password", decryptedPassword);

                    // The credentials travel in the properties under "user" and "password" keys
                    // given to the AQ factory.
                    connectionFactory = createConnectionFactory(url, props);

                    jmsTemplate = new JmsTemplate(connectionFactory);
                }
                catch (JMSException e1)
                {
                    logger.error("Error initializing connection to AQ for AIA.  AIA is disabled.", e1);
                    throw new AIAException("Error initializing connection to AQ for AIA.  AIA is disabled.", e1);
                }
            }
            else
            {
                logger.error("No url specified for AIA connection.");
                throw new AIAException("No url specified for AIA connection.");
            }
        }
        else
        {
            logger.error("No username specified for AIA AQ connection.");
            throw new AIAException("No username specified for AIA AQ connection.");
        }
    }

    /**
     * Opens a short-lived connection only to look up the queue by owner and name; the returned
     * Destination is reused after this connection closes. Being protected, it can be overridden to
     * avoid AQ.
     */
    protected Destination createQueue(String username, String queueName, ConnectionFactory connectionFactory) throws JMSException
    {
        Connection connection = connectionFactory.createConnection();
        try
        {
            // For a transacted session JMS ignores the acknowledge mode, so the 0 has no effect.
            Session session = connection.createSession(true, 0);
            return ((AQjmsSession) session).getQueue(username, queueName);
        }
        finally
        {
            // Runs even when the lookup throws, so no connection is left open.
            connection.close();
        }
    }

    /**
     * Separate and protected so the factory can be replaced without an AQ server.
     */
    protected ConnectionFactory createConnectionFactory(String url, Properties props) throws JMSException
    {
        return AQjmsFactory.getQueueConnectionFactory(url, props);
    }

    @Override
    public void sendMessage(final String messageContent) throws AIAException
    {

        // Lazy setup: the template is built before the destination, as initDestination needs its
        // connection factory.
        if (jmsTemplate == null)
        {
            initJmsTemplate();
        }

        if (destination == null)
        {
            initDestination();
        }

        try
        {
            // The template opens and closes its own connection and session for each send; any
            // failure is logged and wrapped.
            jmsTemplate.send(destination, new MessageCreator()
            {
                public Message createMessage(Session session) throws JMSException
                {
                    TextMessage msg = session.createTextMessage();
                    msg.setText(messageContent);

                    return msg;
                }
            });
        }
        catch (Exception e)
        {
            logger.error("Error firing AQ JMS message for AIA", e);
            throw new AIAException("Error firing AQ JMS message for AIA", e);
        }
    }

    public JmsOperations getJmsTemplate()
    {
        return jmsTemplate;
    }

}

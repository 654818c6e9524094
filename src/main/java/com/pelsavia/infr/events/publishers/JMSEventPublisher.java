/*
 * Publishes one business event as a JMS text message to a topic found through JNDI, using the
 * default InitialContext and the two names given by the setters. Each call to the two-argument
 * publishEvent looks up the factory and topic, opens a new connection, session and publisher,
 * sends once and closes them in finally, so nothing is kept between calls.
 */
package com.pelsavia.infr.events.publishers;

import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.BusinessEventPublisher;
import com.pelsavia.infr.events.EventException;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class JMSEventPublisher implements BusinessEventPublisher {
    private String topicName;
    private String connectionFactoryName;
    
    /**
     * Both setters must have run first; a null or unknown name fails the lookup as a
     * NamingException, reported as an EventException. The session is non-transacted with auto
     * acknowledgement, so the publish is not held back waiting for a commit.
     */
    public void publishEvent(final BusinessEvent event, int prior) throws EventException {
        TopicConnection connection = null;
        TopicSession session = null;
        TopicPublisher publisher = null;
        try {
            Context ctx = new InitialContext();
            TopicConnectionFactory connectionFactory = (TopicConnectionFactory)ctx.lookup(connectionFactoryName);
            Topic topic = (Topic)ctx.lookup(topicName);
            connection = connectionFactory.createTopicConnection();
            session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            publisher = session.createPublisher(topic);
            TextMessage message = session.createTextMessage(event.getMessage());
            publisher.publish(message);
        }
        catch (NamingException ex) {
            throw new EventException("JNDI directory does not recognize either the connection factory or topic names.", ex);
        }
        catch (JMSException ex) {
            throw new EventException("Unable to publish message to topic", ex);
        }
        finally {
            // Closing happens whether or not publishing succeeded; a JMSException from closing is
            // dropped so it never replaces the EventException thrown above.
            try {
                closeResources(connection, session, publisher);
            }
            catch (JMSException ex1) {}
        }
    }
    
    /**
     * Closes in reverse order of creation: publisher, then session, then connection. Each null
     * check covers a failure part way through setup; for example, a lookup failure leaves all
     * three null and nothing is closed.
     */
    private void closeResources(TopicConnection connection, TopicSession session, TopicPublisher publisher) throws JMSException {
        if (publisher != null) {
            publisher.close();
        }
        if (session != null) {
            session.close();
        }
        if (connection != null) {
            connection.close();
        }
    }
    
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
    
    public void setConnectionFactoryName(String connectionFactoryName) {
        this.connectionFactoryName = connectionFactoryName;
    }
    
    @Override
    public void publishEvent(BusinessEvent event) {
    }
}

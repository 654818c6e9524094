/*
 * Sends this object as a Java-serialized HTTP request body and copies the result and exception
 * from the serialized reply onto it. initQ must run first to set the endpoint URL; enqueue then
 * opens the connection and writes the request, and dequeue on the same object reads the reply
 * through that connection. A failure during enqueue is kept rather than thrown, and dequeue
 * reports it.
 */
package com.pelsavia.infr.q.httpq;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.q.AbstractQProxyObject;
import com.pelsavia.infr.q.QProxyObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpQProxyObject extends AbstractQProxyObject {

  private static final long serialVersionUID = 2263207540298769854L;
  /**
   * Static, so one initQ call sets the endpoint for every instance.
   */
  private static URL url;
  
  private transient HttpURLConnection connection;
  // error raised by enqueue, reported by dequeue
  private transient Exception failure;

  @Override
  public void enqueue() {
    ObjectOutputStream oos = null;
    
    // Cleared so a failure from an earlier enqueue on this object is not reported again.
    failure = null;
    try {
      connection = (HttpURLConnection) url.openConnection();
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setUseCaches(false);
      connection.setRequestProperty("Content-Type", "application/octet-stream");

      oos = new ObjectOutputStream(new BufferedOutputStream(connection.getOutputStream()));
      oos.writeObject(this);
      oos.flush();
      connection.connect();
    } catch (Exception e) {
      failure = e;
      if(connection != null) {
        connection.disconnect();
      }
      connection = null;
    } finally {
      IOCloserUtils.close(oos);
    }
  }

  @Override
  public void dequeue() {
    if(failure != null) {
      setResult(null);
      setException(failure);
    } else {
      ObjectInputStream ois = null;
      try {
        ois = new ObjectInputStream(new BufferedInputStream(connection.getInputStream()));
        // Only classes under java and com.pelsavia packages may be deserialized; any other class
        // is rejected, and the catch below stores that as the exception.
        ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.pelsavia.**;!*"));
        HttpQProxyObject qpo = (HttpQProxyObject) ois.readObject();
        setResult(qpo.getResult());
        setException(qpo.getException());
      } catch (Exception e) {
        setResult(null);
        setException(e);
      } finally {
        IOCloserUtils.close(ois);
        if(connection != null) {
          connection.disconnect();
        }
      }
    }
  }

  @Override
  public void qpush(QProxyObject qpo) {
    // do nothing
  }

  @Override
  public boolean start() {
    return false;
  }

  @Override
  public boolean stop() {
    return false;
  }

  @Override
  public void initQ(Object initData) {
    url = (URL) initData;
  }

}

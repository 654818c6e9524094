package com.pelsavia.integration.client.xml.xmlimporter.reader;

import com.pelsavia.integration.client.xml.io.Node;

import java.util.List;

/**
 * Reads import objects one name-group at a time. Projects come through readObject, one per call.
 */
public interface ObjectReader {
  /**
   * Reads the consecutive objects that have the current object name.
   * @return object node list, or null if the reader is not at an object
   * or no Project has been read yet.
   * @throws ReaderException
   */
  public List<Node> readObjects(boolean bRemove) throws ReaderException;
  
  /**
   * @return object name to be read. Is null if there is nothing to be read. 
   */
  public String getCurrentObjectName();

  /**
   * @return the next Project object node, or null. Only reads 1 object node.
   * @throws ReaderException
   */
  public Node readObject() throws ReaderException;

  /**
   * Close the Reader.
   * @throws ReaderException
   */
  public void close() throws ReaderException;
}

package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.List;

/**
 * Performs a single step of the import.
 */
public interface ImportStep 
{
  /**
   * Builds a filter key.
   */
  String buildFilterKey(Node fileNode)
      throws XMLImporterException;
  
  /**
   * Checks whether fileNode has no already known parent.
   */
  boolean hasNoExistingParent(Node fileNode);
  
  /**
   * Processes the nodes in the list.
   */
  void processNodeList(List<Node> list)
      throws XMLImporterException, XMLProcessingException;
}

/*
 * Base of a chain of reporters that each append child XML elements under one object's element;
 * report only forwards to the successor, so subclasses append first and then call super.report to
 * let the next reporter run after them.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.integration.client.bo.BusinessObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class ChildDOMReporter
{
  private ChildDOMReporter nextReporter;
  protected ObjectTracker objectTracker;
  
  public ChildDOMReporter( ObjectTracker objectTracker )
  {
    this.objectTracker = objectTracker;
  }
  
  /**
   * Sets the single successor and returns this rather than the argument, so calling addNext again
   * on the result replaces the successor instead of extending the chain.
   */
  public ChildDOMReporter addNext( ChildDOMReporter nextReporter )
  {
    this.nextReporter = nextReporter;
    return this;
  }
  
  public void report( Document doc, Element parentElement,
                      BusinessObject bo )
  {
    if ( nextReporter != null )
      nextReporter.report( doc, parentElement, bo );
  }
  
  protected static void appendText( Element element, String data,
                                    Document doc )
  {
    // A null value yields an empty element marked xsi:nil="true"; the xsi prefix relies on the
    // declaration that DOMReporter puts on the root element.
    if ( data != null )
    {
      org.w3c.dom.Node textNode = doc.createTextNode( data );
      element.appendChild( textNode );
    }
    else
    {
      element.setAttributeNS( "http://www.w3.org/2001/XMLSchema-instance",
                              "xsi:nil", "true" );
    }
  }
}

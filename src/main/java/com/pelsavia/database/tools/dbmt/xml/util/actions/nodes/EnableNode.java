/*
 * Gathers the tests nested in an enable element and, when the element ends, appends each one to
 * the test list of the enclosing field handler.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.actions.FieldNodeHandler;
import com.pelsavia.database.tools.dbmt.xml.util.actions.TestContainer;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class EnableNode extends TestContainer<FieldNodeHandler>
{
  public EnableNode(FieldNodeHandler parent, Attributes attrs)
  {
    super(parent, "enable", attrs);
  }

  @Override
  public void onEnd() throws SAXException
  {
    for (FieldTester t : getTests())
    {
      getParent().getTests().add(t);
    }
  }
}

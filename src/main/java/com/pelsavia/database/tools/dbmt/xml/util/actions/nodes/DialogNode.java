/*
 * Collects a dialog element under an action. Nested fields, texts and tests are added to one
 * InteractorDataDef whose property root is the parent action's root plus .dlg. At element end, a
 * DialogFactory over that data definition is installed as the parent action's factory, so
 * ActionNode.onEnd creates its operation through the dialog rather than by its own
 * reflection-based createAction.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.DialogFactory;
import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionNodeContext;
import com.pelsavia.database.tools.dbmt.xml.util.actions.TestContainerInterface;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataDef;
import com.pelsavia.database.tools.dbmti.actions.TextDefinition;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.Collection;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DialogNode extends AbstractFieldHolderNode<ActionNode> implements TestContainerInterface, PropertyRoot, ActionNodeContext
{

  /**
   * The data definition for this dialog.
   */
  private final InteractorDataDef m_dataDef = new InteractorDataDef(getPropertyRoot());

  /**
   * The dialog factory built on this dialog's data definition.
   */
  private final DialogFactory     m_factory = new DialogFactory(m_dataDef);

  public DialogNode(ActionNode parent, Attributes attrs)
  {
    // The m_dataDef and m_factory initializers run after this super call returns, which is when
    // getPropertyRoot first reads getParent().
    super(parent, "dialog", attrs);
  }

  public final DialogFactory getFactory()
  {
    return m_factory;
  }

  @Override
  public NodeHandler nextNode(String elemName, Attributes attrs)
  {
    if (elemName.equals("test"))
      return new TestNode(this, attrs);

    return super.nextNode(elemName, attrs);
  }

  @Override
  public void addTest(FieldTester fieldTester)
  {
    // Dialog-level tests become finish validators of the whole dialog.
    m_dataDef.addFinishValidator(fieldTester);
  }

  @Override
  public String getPropertyRoot()
  {
    return getParent().getPropertyRoot() + ".dlg";
  }

  public final InteractorDataDef getDataDef()
  {
    return m_dataDef;
  }

  @Override
  public void addTests(String id, Collection<FieldTester> finishValidators)
  {
    // Per-field validators are stored under the field id, and addFieldDepenencies is then given
    // the same validators for that id.
    m_dataDef.getValidatorMap().put(id, finishValidators);
    addFieldDepenencies(m_dataDef, id, finishValidators);
  }

  @Override
  public void addField(String id, ValueDef def)
  {
    m_dataDef.addValueDef(id, def);
  }

  @Override
  public void addText(String id, String textKey, List<String> reasonKeys)
  {
    m_dataDef.addText(id, new TextDefinition(textKey, reasonKeys));
  }

  @Override
  public ActionLogicManager getActionManager()
  {
    return getParent().getActionManager();
  }

  @Override
  public void onEnd() throws SAXException
  {
    // setActionFactory throws SAXException if a wizard or dialog already set one, so an action
    // holds at most one dialog; this builds a second DialogFactory rather than reusing m_factory.
    getParent().setActionFactory(new DialogFactory(m_dataDef));
  }
}

/*
 * Builds a commit page of a wizard from a commit element. The constructor creates a
 * CommitPageDataDef from the id and derived name and description keys, and onStart registers it in
 * the wizard's data definition map under getId(). A nested forward element may set forward logic.
 * onEnd then wires the page into the wizard: the forward logic, a dependency on the commit-status
 * field, the commit and finishable flags, and a validator that only lets the user go forward once
 * commit-status equals FINISHED.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmt.xml.util.TranslatedDecoratedSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionNodeContext;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.actions.CommitPageDataDef;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Processes &lt;commit&gt; nodes
 */
public class CommitNode extends TranslatedDecoratedSubNode<WizardNode> implements ActionNodeContext
{
  private final CommitPageDataDef     m_dataDef;

  /**
   * True if this page has a finish button
   */
  private final boolean               m_finishable;

  private ForwardLogic                m_forward;

  private final String                m_id;

  private final String                m_nameKey;
  private final String                m_descKey;

  @SuppressWarnings("unchecked")
  public CommitNode(WizardNode parent, Attributes attrs)
  {
    super(parent, "commit", attrs);

    // Only a finish attribute equal to true, in any letter case, makes the page finishable; a
    // missing attribute gives null, which equalsIgnoreCase treats as false.
    m_finishable = Boolean.TRUE.toString().equalsIgnoreCase(attrs.getValue("finish"));
    m_id = attrs.getValue("id");

    // The keys derive from getPropertyRoot, so a wizard root of X and a getId() of p give
    // X.commit.p.name and X.commit.p.desc.
    m_nameKey = getPropertyRoot() + ".name";
    m_descKey = getPropertyRoot() + ".desc";
    m_dataDef = new CommitPageDataDef(m_id, path(), m_nameKey, m_descKey);
  }

  @Override
  public String getPropertyRoot()
  {
    return getParent().getPropertyRoot() + ".commit." + getId();
  }

  public void setForward(ForwardLogic forward)
  {
    m_forward = forward;
  }

  @Override
  public NodeHandler nextNode(String elemName, Attributes attrs)
  {
    if (elemName.equals("forward"))
      return new ForwardCommitNode(this, attrs);

    return super.nextNode(elemName, attrs);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onStart() throws SAXException
  {
    // register the data def of this page with the wizard
    getParent().getDataDef().getDataDefMap().put(getId(), m_dataDef);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onEnd() throws SAXException
  {
    // add the forward to the wizard
    if (m_forward != null)
    {
      getParent().setForwardForPage(m_id, m_forward);
    }

    // add the field dependency
    getParent().getDataDef().getForwardDependencies(getId()).add("commit-status");

    // mark the page as a commit page
    getParent().getDataDef().addCommitPage(m_id);

    // a finishable page has a finish button
    if (isFinishable())
      getParent().getDataDef().addFinishablePage(getId());

    // only allow going forward once the commit has finished
    getParent().getDataDef().getForwardValidators(getId()).add(new FieldTester(new TestOp(){

      // The validator passes only when commit-status holds the string form of
      // CommitStatus.FINISHED; a null commit-status value would make the equals call throw
      // NullPointerException.
      @Override
      public boolean validate(Object object, InteractorData data, List<String> warnings, List<String> errors) throws InteractorDataError
      {
        data.getValue("commit-status");
        return data.getValue("commit-status").equals(CommitPageDataDef.CommitStatus.FINISHED.toString());
      }

      @Override
      public String[] reasonParams(InteractorData data, List<String> message, List<String> warnings) throws InvalidDialogField
      {
        // No parameters are supplied for the reason message.
        return new String[0];
      }
      
    }, new ArrayList<String>(), new ArrayList<String>(),  null));

    // add the commit status dependency for the page id
    getParent().getDataDef().getForwardDependencies(m_id).add("commit-status");
  }

  @Override
  public ActionLogicManager getActionManager()
  {
    return getParent().getActionManager();
  }

  @Override
  public String getContextClass()
  {
    return getParent().getContextClass();
  }

  public final boolean isFinishable()
  {
    return m_finishable;
  }
}

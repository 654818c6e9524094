/*
 * Records, for one imported project, which of two project options (percent complete based on
 * activity steps, and cost quantity recalculation) were on, so that they stay off during the
 * import and can be turned back on afterwards. createProjectSetting reads the project's
 * ImportOption and picks a constructor. Create-new removes the fields from the import node,
 * update-existing overwrites them with "0", and keep-existing switches them off in the database
 * straight away. resetProjectSetting then sets the recorded options back to true, resolving the
 * new project id first if it is still unknown. Outside PM-Interaction mode no flag is ever set, so
 * reset does nothing.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.network.NetworkException;

import java.util.Arrays;

/**
 * This class provide turning off and resetting for "ActivityPercentCompleteBasedOnActivitySteps" and
 * "CostQuantityRecalculateFlag" project fields during import.
 *
 * The fields are kept off while importing and set back to on afterwards in resetProjectSetting.
 *
 * It is valid for PM-Interaction importer only.
 */
public class ProjectSetting
{
    /**
     * System property name checked by isPMInteraction.
     */
    private static final String PM_INTERACTION = "importexport.PMInterAction";

    /**
     * Project id from the import file, used only to look up the created project's database id
     * later.
     */
    private ObjectId m_oldProjectObjectId = null;
    /**
     * Database id of the project; it stays null in the create-new case until setProjectObjectId or
     * resetProjectSetting resolves it.
     */
    private ObjectId m_ProjectObjectId = null;
    /**
     * Flags mean "this option was on and is being held off"; they decide what
     * turnOffProjectSetting and resetProjectSetting write.
     */
    private boolean m_ActivityPercentCompleteBasedOnActivitySteps = false;
    private boolean m_CostQuantityRecalculateFlag = false;


    /**
     * Create-new case: a field counts only if its trimmed value is exactly "1", so " 1 " counts
     * but "true" does not. The field is removed so the project is created without it.
     */
    public ProjectSetting(Node node, ObjectId oldProjOid)
    {
        m_oldProjectObjectId = oldProjOid;
        if(!isPMInteraction())
            return;

        String sApcBAs = node.getValue("ActivityPercentCompleteBasedOnActivitySteps");
        if (sApcBAs != null && sApcBAs.trim().equals("1"))
        {
            // remove the field from node, it is set again in resetProjectSetting
            node.removeField("ActivityPercentCompleteBasedOnActivitySteps");
            m_ActivityPercentCompleteBasedOnActivitySteps = true;
        }
        String sCQR = node.getValue("CostQuantityRecalculateFlag");
        if (sCQR != null && sCQR.trim().equals("1"))
        {
            // remove the field from node, it is set again in resetProjectSetting
            node.removeField("CostQuantityRecalculateFlag");
            m_CostQuantityRecalculateFlag = true;
        }
    }

    /**
     * Update-existing case: an option is held off if the node says "1", or if the node lacks the
     * field and the database value parses as true. Example: the field is absent and the database
     * has "true", so the node gets "0" and the flag is true. If the node says "0", the database
     * value is ignored.
     */
    public ProjectSetting(Node node, Node projectDBNode) throws XMLImporterException
    {
        // The id is read before the PM-Interaction check, so it is set even when no option is
        // touched.
        m_ProjectObjectId = ObjectId.fromString(projectDBNode.getValue("ObjectId"));
        if(!isPMInteraction())
            return;

        String sApcBAs = node.getValue("ActivityPercentCompleteBasedOnActivitySteps");
        if ((sApcBAs != null && sApcBAs.trim().equals("1")) || (sApcBAs == null
                && Boolean.parseBoolean(projectDBNode.getValue("ActivityPercentCompleteBasedOnActivitySteps"))))
        {
            node.setValue("ActivityPercentCompleteBasedOnActivitySteps", "0");
            m_ActivityPercentCompleteBasedOnActivitySteps = true;
        }
        String sCQR = node.getValue("CostQuantityRecalculateFlag");
        if ((sCQR != null && sCQR.trim().equals("1")) || (sCQR == null
                && Boolean.parseBoolean(projectDBNode.getValue("CostQuantityRecalculateFlag"))))
        {
            node.setValue("CostQuantityRecalculateFlag", "0");
            m_CostQuantityRecalculateFlag = true;
        }
    }

    /**
     * Keep-existing case: the node's values are not imported, so the options are read from the
     * database node and turned off there immediately.
     */
    public ProjectSetting(Node projectDBNode, ImportContext context) throws XMLImporterException
    {
        m_ProjectObjectId = ObjectId.fromString(projectDBNode.getValue("ObjectId"));
        if(!isPMInteraction())
            return;

        if(Boolean.parseBoolean(projectDBNode.getValue("ActivityPercentCompleteBasedOnActivitySteps")))
            m_ActivityPercentCompleteBasedOnActivitySteps = true;

        if(Boolean.parseBoolean(projectDBNode.getValue("CostQuantityRecalculateFlag")))
            m_CostQuantityRecalculateFlag = true;

        turnOffProjectSetting(context);
    }

    /**
     * A method to return ProjectSetting object
     *
     * @param projectNode        represent importing data
     * @param context
     *
     * @return ProjectSetting object, or null if the project has no known import option
     *
     * @throws XMLImporterException
     */
    public static ProjectSetting createProjectSetting(Node projectNode, ImportContext context)
            throws XMLImporterException
    {
        // The file's project id is the key for both the option lookup and the database lookup.
        ObjectId projectObjectId = ObjectId.fromString(projectNode.getValue("ObjectId"));
        ImportOption importOption
                = context.getObjectStore().getOption("Project", projectObjectId);
        Node projectDBNode
                = context.getDbLookup().getNodeByOldId("Project", projectObjectId);

        if (importOption == ImportOption.CREATE_NEW)
            return new ProjectSetting(projectNode, projectObjectId);
        else if (importOption == ImportOption.UPDATE_EXISTING)
            return new ProjectSetting(projectNode, projectDBNode);
        else if(importOption == ImportOption.KEEP_EXISTING)
            return new ProjectSetting(projectDBNode, context);

        // Returned when no option is recorded for the project; callers must allow for null.
        return null;
    }

    /**
     * For "Keep Existing" project, turn off the two "Project Options" in the database; they are
     * set back in method resetProjectSetting.
     */
    private void turnOffProjectSetting(ImportContext context) throws XMLImporterException
    {
        try
        {
            // Skips the database write when neither option needs changing.
            if(!m_ActivityPercentCompleteBasedOnActivitySteps && !m_CostQuantityRecalculateFlag)
                return;

            Project project = new Project(context.getSession(), m_ProjectObjectId);
            if(m_ActivityPercentCompleteBasedOnActivitySteps)
                project.setActivityPercentCompleteBasedOnActivitySteps(false);
            if(m_CostQuantityRecalculateFlag)
                project.setCostQuantityRecalculateFlag(false);
            InternalBOHelper<? extends BusinessObject> helper
                    = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("Project");
            // The update goes through the "Project" helper and passes the import's transaction id.
            helper.update(context.getSession(), Arrays.asList(project), null, context.getTransactionId());
        }
        catch (BusinessObjectException e)
        {
            // Each of the three checked exception types is wrapped in XMLImporterException,
            // keeping the message and cause.
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * Sets the two "Project Options" that were turned off or held back back to on.
     *
     * @param context
     */
    public void resetProjectSetting(ImportContext context) throws XMLImporterException
    {
        try
        {
            if(!m_ActivityPercentCompleteBasedOnActivitySteps && !m_CostQuantityRecalculateFlag)
                return;

            // In the create-new case the id is resolved here from the old id if setProjectObjectId
            // has not already done it.
            if(m_ProjectObjectId == null)
                m_ProjectObjectId = context.getDbLookup().getNewId("Project", m_oldProjectObjectId);

            // The project is built from the session and id, and only the recorded options are set
            // to true before the update.
            Project project = new Project(context.getSession(), m_ProjectObjectId);
            if(m_ActivityPercentCompleteBasedOnActivitySteps)
                project.setActivityPercentCompleteBasedOnActivitySteps(true);
            if(m_CostQuantityRecalculateFlag)
                project.setCostQuantityRecalculateFlag(true);
            InternalBOHelper<? extends BusinessObject> helper
                    = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("Project");
            helper.update(context.getSession(), Arrays.asList(project), null, context.getTransactionId());
        }
        catch (BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * Fills the id from the reference container only when it is still unknown; it never overwrites
     * an existing id.
     */
    public void setProjectObjectId(ReferenceContainer2 referenceContainer)
    {
        if(m_ProjectObjectId == null)
            m_ProjectObjectId = referenceContainer.getNewId("Project", m_oldProjectObjectId);
    }

    private static boolean isPMInteraction()
    {
        // A missing property defaults to "", which matches neither "yes" nor "true", so the result
        // is false.
        return (System.getProperty(PM_INTERACTION, "").equalsIgnoreCase("yes") || System.getProperty(PM_INTERACTION, "").equalsIgnoreCase("true"));
    }
}

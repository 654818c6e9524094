/*
 * Applies the user's calendar customizations to the XML document behind an XPathReaderWriter. Each
 * customization's action picks one of three changes: a rename, a removal, or a demotion. Calendars
 * are found by name directly under APIBusinessObjects, and a blank rename target leaves the name
 * as it is. Demotion sets the calendar's Type to the project scope, applies any rename, and moves
 * the calendar node into the first non-external Project, placed by the child order that
 * ApiBusinessObjectOrder gives.
 */
package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

import com.pelsavia.common.importtemplate.CalendarCustomization;
import com.pelsavia.common.importtemplate.ImportCustomization;
import com.pelsavia.common.importtemplate.enm.Scope;
import com.pelsavia.integration.client.xml.xmlimporter.ApiBusinessObjectOrder;

import java.util.List;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * CalendarCustomizer handles customizing of calendar from the
 * customization designer wizard.
 * 
 **/

public class CalendarCustomizer extends AbstractTemplateCustomizer
{

    /**
     * Every lookup and edit in this class goes through this reader, and the nodes it returns are
     * changed in place.
     */
    private final XPathReaderWriter xpathReader;

    /**
     * Constructs a CalendarCustomizer with the specified XPathReaderWriter.
     * 
     * @param reader
     *            - XPathReaderWriter
     */
    public CalendarCustomizer(XPathReaderWriter reader)
    {
        xpathReader = reader;
    }

    /**
     * Customizes the calendar based on user selections.
     * 
     * @param calendarList
     *            - List of calendar customizations
     */
    @Override
    public void doCustomization(List<? extends ImportCustomization> customizationList)
    {
        // Unchecked cast: the caller must pass only CalendarCustomization elements, or the loop
        // below throws ClassCastException.
        List<CalendarCustomization> calendarList = (List<CalendarCustomization>) customizationList;
        for (CalendarCustomization calendar : calendarList)
        {
            switch (calendar.getAction())
            {
            case USE:
                renameCalendar(calendar);
                break;
            case REMOVE:
                deleteCalendar(calendar);
                break;
            case DEMOTE:
                demoteCalendar(calendar);
                break;
            // Any other action leaves the calendar untouched.
            default:
                break;
            }
        }
    }

    /**
     * Renames the calendar based on the user action.
     * 
     * @param calendar
     *            - CalendarCustomization object.
     */
    private void renameCalendar(CalendarCustomization calendar)
    {
        String name = calendar.getName();
        String renameTo = calendar.getRenameTo();
        if (renameTo != null && !renameTo.trim().equals(""))
        {
            // Reading a single NODE means that when two calendars share a name, only the first one
            // in document order is renamed.
            Node node = (Node)xpathReader.read("/APIBusinessObjects/Calendar[Name='" + name + 
                    "']/Name", XPathConstants.NODE);
            if (node != null) node.setTextContent(renameTo); 
        }
    }

    /**
     * Deletes the calendar based on the user action.
     * 
     * @param calendar
     *            - CalendarCustomization
     */
    private void deleteCalendar(CalendarCustomization calendar)
    {
        String name = calendar.getName();
        Node objectIdNode = (Node)xpathReader.read("/APIBusinessObjects/Calendar[Name='" + 
                name + "']/ObjectId", XPathConstants.NODE);
        // When no calendar has this name, nothing is removed.
        if (objectIdNode == null) return;
        Node calendarNode = objectIdNode.getParentNode();
        Node apiBO = calendarNode.getParentNode();
        apiBO.removeChild(calendarNode);

    }

    /**
     * Demotes the calendar based on the user action.
     * 
     * @param calendar
     *            - CalendarCustomization
     */
    private void demoteCalendar(CalendarCustomization calendar)
    {
        String name = calendar.getName();
        Node node = (Node)xpathReader.read("/APIBusinessObjects/Calendar[Name='" + 
                name + "']/Type", XPathConstants.NODE);
        // The Type is changed before the ObjectId check below, so the change stays even if that
        // check makes the method return early.
        if (node != null) node.setTextContent(Scope.PROJECT.toString()); 
        
        Node objectIdNode = (Node)xpathReader.read("//Calendar[Name='" + 
                name + "']/ObjectId", XPathConstants.NODE);
        if (objectIdNode == null) return;
        
        renameCalendar(calendar);
        
        // The calendar node is captured before deleteCalendar detaches it, so the same node can
        // then be inserted under the project.
        Node calendarNode = objectIdNode.getParentNode();
        deleteCalendar(calendar);
            
        Node projectNode = (Node)xpathReader.read("/APIBusinessObjects/Project[not(@external)]", 
                XPathConstants.NODE);
 
        // Insert the calendar before the first project child that follows it in the node order
        List<String> orderList = ApiBusinessObjectOrder.getProjectNodeOrder();
        NodeList projectSubNodeList = null;
        boolean found = false;
        // The calendar goes before the first child whose name comes earliest in orderList. For
        // example, with an order of A, B, C and a project that has no A children but some B
        // children, the calendar lands just before the first B.
        for (String nodeName : orderList)
        {    
            projectSubNodeList = (NodeList)xpathReader.read("/APIBusinessObjects/Project[not(@external)]/" + 
                        nodeName, XPathConstants.NODESET);  
            if (projectSubNodeList != null && projectSubNodeList.getLength() > 0)
            {
                Node firstNode = projectSubNodeList.item(0);
                projectNode.insertBefore(calendarNode, firstNode);
                found = true;
                break;
            }
        } 
        // When the project has none of the listed children, the calendar becomes its last child.
        if (!found) projectNode.appendChild(calendarNode);
    }

}

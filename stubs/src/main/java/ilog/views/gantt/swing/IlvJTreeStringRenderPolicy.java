// Stand-in for ILOG JViews (not served by any registry): IlvJTreeStringRenderPolicy.
package ilog.views.gantt.swing;

public class IlvJTreeStringRenderPolicy {
}

// Stand-in for ILOG JViews (not served by any registry): VerticalExpansionListener.
package ilog.views.gantt.event;

public interface VerticalExpansionListener extends java.util.EventListener {
}

// Stand-in for ILOG JViews (not served by any registry): listens to rows being expanded, collapsed, moved, resized, inserted or removed.
package ilog.views.gantt.event;

public interface VerticalExpansionListener extends java.util.EventListener {
    void rowExpanded(RowExpandedEvent event);
    void rowCollapsed(RowCollapsedEvent event);
    void rowHeightChanged(RowHeightChangedEvent event);
    void rowMoved(RowMovedEvent event);
    void rowsInserted(RowsInsertedEvent event);
    void rowsRemoved(RowsRemovedEvent event);
}

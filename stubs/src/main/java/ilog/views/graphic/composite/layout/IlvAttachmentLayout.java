// Stand-in for ILOG JViews (not served by any registry): places the children of a composite graphic by their attachment constraints.
package ilog.views.graphic.composite.layout;

/**
 * Empty in this stub, so it places nothing; JViews places the children by their attachments.
 */
public class IlvAttachmentLayout {
}

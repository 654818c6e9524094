// Stand-in for ILOG JViews (not served by any registry): IlvPrintableDocument.
package ilog.views.util.print;

public class IlvPrintableDocument {
}

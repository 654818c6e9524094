// Stand-in for ILOG JViews (not served by any registry): IlvManagerPrintingController.
package ilog.views.print;

public class IlvManagerPrintingController {
}

// Stand-in for ILOG JViews (not served by any registry): IlvSDMEngine.
package ilog.views.sdm;

public class IlvSDMEngine {
}

// Stand-in for ILOG JViews (not served by any registry): a manager view showing a diagram model through an engine.
package ilog.views.sdm;

import ilog.views.IlvGrapher;
import ilog.views.IlvManagerView;
import ilog.views.sdm.model.IlvSDMModel;

public class IlvSDMView extends IlvManagerView {
    private final IlvSDMEngine engine;
    public IlvSDMView() { this(null); }
    public IlvSDMView(IlvSDMModel model) {
        super(new IlvGrapher());
        engine = new IlvSDMEngine((IlvGrapher) getManager());
        engine.setView(this);
        if (model != null) engine.setModel(model);
    }
    public IlvSDMEngine getSDMEngine() { return engine; }
}

// Stand-in for ILOG JViews (not served by any registry): tells that an activity is about to change or has changed; a listener may veto an about-to-change event.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvActivity;

public class ActivityEvent extends java.util.EventObject {
    private final boolean aboutToChange;
    private boolean vetoed;
    public ActivityEvent(IlvActivity activity) { this(activity, false); }
    public ActivityEvent(IlvActivity activity, boolean aboutToChange) { super(activity); this.aboutToChange = aboutToChange; }
    public IlvActivity getActivity() { return (IlvActivity) getSource(); }
    public boolean isAboutToChangeEvent() { return aboutToChange; }
    public boolean isChangedEvent() { return !aboutToChange; }
    public void consume() { vetoed = true; }
    public boolean isVetoed() { return vetoed; }
}

// Stand-in for ILOG JViews (not served by any registry): a graphic showing an image.
package ilog.views.graphic;

import ilog.views.*;
import java.awt.Graphics;
import java.awt.Image;

public class IlvIcon extends IlvGraphic {
    private Image image;
    public IlvIcon() {}
    public Image getImage() { return image; }
    public void setImage(Image image) {
        this.image = image;
        if (image != null) bbox.setRect(bbox.x, bbox.y, Math.max(0, image.getWidth(null)), Math.max(0, image.getHeight(null)));
    }
    @Override public void draw(Graphics g, IlvTransformer t) {
        if (image == null) return;
        IlvRect r = boundingBox(t);
        g.drawImage(image, (int) r.x, (int) r.y, (int) r.width, (int) r.height, null);
    }
}

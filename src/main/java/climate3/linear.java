/*
 * A straight line through two chart points, made by designZone.calcLine3.
 */
package climate3;

public class linear {

    float x1, y1, x2, y2;

    public linear(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /** The x of the line at height y; a vertical line (x1 == x2) gives its own x at any y. */
    float getX(float y) {
        return x1 + (y - y1) * (x2 - x1) / (y2 - y1);
    }
}

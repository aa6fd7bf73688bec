// Stand-in for GeckoLib 4 (GeoBone); written for this project, not part of the mod.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private final String name;
    private final float initialX, initialY, initialZ;
    private float rotX, rotY, rotZ;

    /**
     * Only a name and rotation are kept here, while GeckoLib's bones also carry pivot, position,
     * scale, cubes and children.
     */
    public GeoBone(String name, float rotX, float rotY, float rotZ) { this.name = name; initialX = this.rotX = rotX; initialY = this.rotY = rotY; initialZ = this.rotZ = rotZ; }

    public String getName() { return name; }
    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public void setRotX(float value) { rotX = value; }
    public void setRotY(float value) { rotY = value; }
    public void setRotZ(float value) { rotZ = value; }
    public void reset() { rotX = initialX; rotY = initialY; rotZ = initialZ; }
}

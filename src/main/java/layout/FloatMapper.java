/*
 * Declares two float mappings: blending an offset with a size, and converting a position.
 */
package layout;

public interface FloatMapper {
    public float blend(float offset, float size);
    public float convert(float position);
}

package crop;

/**
 * Marker for holders of a crop view.
 */
public interface CropTarget {
}

/*
 * Declares an empty final class with only a public no-argument constructor.
 */
package app.places;

public final class PlacesHelper {

  public PlacesHelper() {
  }
}

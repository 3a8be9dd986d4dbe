/*
 * Final class with no members, so it cannot be subclassed or used for anything.
 */
package app.location;

public final class LocationApiHelper {
}

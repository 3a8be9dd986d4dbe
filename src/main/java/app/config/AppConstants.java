package app.config;

/**
 * Application Constants
 *
 * This class stores compile-time build constants.
 */
public final class AppConstants {

    /**
     * Debug mode flag
     */
    public static final boolean DEBUG = false;

    /**
     * Application identifier
     */
    public static final String APPLICATION_ID = "com.example.app";

    /**
     * Build type identifier
     */
    public static final String BUILD_TYPE = "release";
}

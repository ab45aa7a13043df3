package app.version;

/**
 * Utility for reading the java version.
 *
 */
public abstract class JavaVersion {

  public static final int majorVersion;

  static {
    // Splits on dots and underscores, so "17.0.2" gives 17 and "1.8.0_292" gives 8.
    String[] parts = System.getProperty("java.version").split("[._]");
    int major = Integer.parseInt(parts[0]);
    // Older runtimes report "1.x", where the second part is the major version
    if (major == 1 && parts.length > 1) {
      major = Integer.parseInt(parts[1]);
    }
    majorVersion = major;
  }
}

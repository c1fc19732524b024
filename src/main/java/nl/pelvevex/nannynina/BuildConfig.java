package nl.pelvevex.nannynina;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "nl.pelvevex.nannynina";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 270016;
  public static final String VERSION_NAME = "2.20.1";
}

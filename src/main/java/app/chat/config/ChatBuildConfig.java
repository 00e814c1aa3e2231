/*
 * Fixed build-time constants: the package name, the build type and a debug flag.
 */
package app.chat.config;

public final class ChatBuildConfig {
  public static final String packageName = "com.priratec.comm.chat";

  public static final String buildType = "release";

  public static final boolean debugMode = false;
}

/*
 * Holds one shared integer constant, a default value of zero.
 */
package app.chat.config;

public class ChatDefaults {
    public static final int defaultValue = 0;
}

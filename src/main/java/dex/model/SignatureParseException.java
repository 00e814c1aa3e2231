/*
 * Checked exception that Signatures throws when a method descriptor fails to parse; callers must
 * catch or declare it.
 */
package dex.model;

public class SignatureParseException extends Exception {
    public SignatureParseException(String message) {
        super(message);
    }

    public SignatureParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public SignatureParseException(Throwable cause) {
        super(cause);
    }
}

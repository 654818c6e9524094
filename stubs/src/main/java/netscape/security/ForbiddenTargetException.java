// Stands in for the Netscape browser VM's security API (netscape.security).
package netscape.security;

public class ForbiddenTargetException extends RuntimeException {
    public ForbiddenTargetException(String message) { super(message); }
}

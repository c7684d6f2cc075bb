/*
 * An unchecked exception whose three constructors pass the message, the cause, or both straight to
 * RuntimeException.
 */
package unnamed;

public class ProviderException extends RuntimeException {
	
	public ProviderException(String msg) {
		super(msg);
	}
	
	public ProviderException(String msg, Throwable t) {
		super(msg, t);
	}
	
	public ProviderException(Throwable t) {
		super(t);
	}
}

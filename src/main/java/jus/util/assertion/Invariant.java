package jus.util.assertion;

/**
 * Thrown when a class invariant does not hold; the message names the broken condition.
 */
public class Invariant extends RuntimeException {

	public Invariant(String message) {
		super(message);
	}
}

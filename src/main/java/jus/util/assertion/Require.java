package jus.util.assertion;

/**
 * A precondition that does not hold. Unchecked, so callers of the methods that name it need no try.
 */
public class Require extends RuntimeException {
}

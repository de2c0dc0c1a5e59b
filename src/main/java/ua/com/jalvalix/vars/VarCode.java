package ua.com.jalvalix.vars;

/**
 * Code strings must be built and split with this same separator.
 */
public class VarCode {

	//divider of the inner parts of a code
	public static final String CODE_INNER_DIVIDER = "-";
}

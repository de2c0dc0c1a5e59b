package ua.com.jalvalix.vars;

public class VarDims {

	/**
	 * Integer, so division by it truncates: 5 / 2 gives 2.
	 */
	public static final int DIVIDER = 2; //divider of the parts
}

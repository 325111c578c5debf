/*
 * Holds a pair of package-visible int fields, x and y, with no behavior.
 */
package com.dortavel.pacademo;

public class repeticion {
	int x;
	int y;
}

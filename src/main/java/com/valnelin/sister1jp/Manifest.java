/*
 * Holds the C2D_MESSAGE permission name for this package.
 */
package com.valnelin.sister1jp;

public final class Manifest 
{
	
	public static final class permission 
	{
		public static final String C2D_MESSAGE = "com.valnelin.sister1jp.permission.C2D_MESSAGE";
	}
}

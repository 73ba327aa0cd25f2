package com.solvotro.gamecore;

/**
 * Values shared between the activity and the game: the canvas size and scale that fit the
 * 480x320 game onto the screen, its horizontal margin, the SDK version and the data path.
 */
public class GlobalValues
{
	public static int SDKVersion;
	public static int WindowWidth;
	public static int WindowHeight;
	public static float ScaleRateX;
	public static float ScaleRateY;
	public static int Margin;
	public static String DataPathRoot;
}

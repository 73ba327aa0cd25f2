package com.solvotro.gamecore;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * The bridge to the native library ewar2lib, which MainActivity loads. The game runs there; this
 * class hands it the game's files and tells it of the activity's lifecycle.
 */
public class NdkInteropClass
{
	/**
	 * Points each file in multilang at its variant for the device language, where resmap holds
	 * one under the language's prefix (ko_title.png for title.png in Korean); other files keep
	 * their plain resource. Then hands the table to the native side.
	 */
	public static void initResource(Map<String,Integer> resmap, ArrayList<String> multilang) {
		String prefix = Locale.getDefault().getLanguage() + "_";
		for (String name : multilang) {
			Integer variant = resmap.get(prefix + name);
			if (variant != null)
				resmap.put(name, variant);
		}
		setResources(resmap);
	}

	/** Hands the game's file table, name to raw resource id, to the native side. */
	public static native void setResources(Map<String,Integer> resmap);
	public static native void androidGmaeResume();
	public static native void androidGamePause();
	public static native void androidGameShutdown();
	public static native void playBackgroundMusic();
	public static native void stopBackgroundMusic();
	public static native void stopAllSound();
}

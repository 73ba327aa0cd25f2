/*
 * Stand-in for the native library ewar2lib, the game's engine and renderer, which is not rebuilt
 * here. Robolectric runs it in place of NdkInteropClass's native methods (robolectric.properties
 * registers it): it keeps the state it is told and logs each call, as the engine's log would.
 */
package com.solvotro.gamecore;

import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NdkInteropClass.class)
public class ShadowNdkInteropClass
{
	public static Map<String,Integer> resources = new HashMap<String,Integer>();
	public static boolean running;
	public static boolean musicPlaying;
	public static boolean allSoundStopped;
	public static boolean shutDown;

	private static void log(String call) {
		System.out.println("ewar2lib: " + call);
	}

	@Implementation
	protected static void setResources(Map<String,Integer> resmap) {
		resources = new HashMap<String,Integer>(resmap);
		log("setResources " + resources.size() + " files");
	}

	@Implementation
	protected static void androidGmaeResume() {
		running = true;
		log("androidGmaeResume");
	}

	@Implementation
	protected static void androidGamePause() {
		running = false;
		log("androidGamePause");
	}

	@Implementation
	protected static void androidGameShutdown() {
		running = false;
		shutDown = true;
		log("androidGameShutdown");
	}

	@Implementation
	protected static void playBackgroundMusic() {
		musicPlaying = true;
		allSoundStopped = false;
		log("playBackgroundMusic");
	}

	@Implementation
	protected static void stopBackgroundMusic() {
		musicPlaying = false;
		log("stopBackgroundMusic");
	}

	@Implementation
	protected static void stopAllSound() {
		musicPlaying = false;
		allSoundStopped = true;
		log("stopAllSound");
	}

	/** Forgets what it was told, as a fresh load of the library would. */
	public static void reset() {
		resources = new HashMap<String,Integer>();
		running = musicPlaying = allSoundStopped = shutDown = false;
	}
}

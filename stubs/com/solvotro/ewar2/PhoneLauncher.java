/*
 * The phone's part, which no device plays here: launches MainActivity under Robolectric as a
 * phone's launcher does, on the screen and language given as Robolectric qualifiers
 * (-Dscreen=, default a 1280x720 landscape screen), then delivers the user's actions
 * (-Dactions=, in order). It prints what the screen and the ewar2lib stand-in show after the
 * launch and after each action, and at the launch the game files registered, by language.
 * Actions: a key name (back, home, menu, ...), ok and cancel on the exit dialog, leave and
 * return (to the background and back), rotate (to the other orientation).
 * Run by the README's start command: mvn -q test -Dtest=PhoneLauncher -Dscreen=... -Dactions=...
 */
package com.solvotro.ewar2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import com.solvotro.gamecore.GlobalValues;
import com.solvotro.gamecore.ShadowNdkInteropClass;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PhoneLauncher
{
	private ActivityController<MainActivity> phone;

	@Test
	public void launch() {
		RuntimeEnvironment.setQualifiers(System.getProperty("screen", "w1280dp-h720dp-land"));
		phone = Robolectric.buildActivity(MainActivity.class).setup();
		show("launch on " + RuntimeEnvironment.getQualifiers());
		showFiles(phone.get().getResources());
		for (String action : System.getProperty("actions", "").trim().split("\\s+")) {
			if (action.isEmpty())
				continue;
			act(action);
			shadowOf(Looper.getMainLooper()).idle();
			if (phone.get().isFinishing() && !phone.get().isDestroyed()) {
				show(action);
				phone.pause().stop().destroy();
				action = "destroy";
			}
			show(action);
		}
	}

	private void act(String action) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		switch (action) {
		case "ok":
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			break;
		case "cancel":
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			break;
		case "leave":
			phone.pause().stop();
			break;
		case "return":
			phone.restart().resume();
			break;
		case "rotate":
			boolean land = phone.get().getResources().getConfiguration().orientation
					== Configuration.ORIENTATION_LANDSCAPE;
			RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
			phone.configurationChange();
			break;
		default:
			int code = KeyEvent.keyCodeFromString("KEYCODE_" + action.toUpperCase(Locale.ROOT));
			if (code == KeyEvent.KEYCODE_UNKNOWN)
				throw new IllegalArgumentException("no such action: " + action);
			phone.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			phone.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		}
	}

	/** The game files the stand-in received, and those that took a language variant. */
	private void showFiles(Resources res) {
		Map<String,String> variants = new TreeMap<String,String>();
		for (Map.Entry<String,Integer> file : ShadowNdkInteropClass.resources.entrySet()) {
			String entry = res.getResourceEntryName(file.getValue());
			if (!entry.equals(file.getKey().toLowerCase(Locale.ROOT).replaceAll("[.-]", "_")))
				variants.put(file.getKey(), entry);
		}
		System.out.println(ShadowNdkInteropClass.resources.size() + " game files registered; " + variants.size()
				+ " take a variant for language " + Locale.getDefault().getLanguage() + ": " + variants);
	}

	private void show(String step) {
		MainActivity activity = phone.get();
		Resources res = activity.getResources();
		System.out.println("== " + step);
		System.out.println("canvas " + GlobalValues.WindowWidth + "x" + GlobalValues.WindowHeight
				+ " scale " + GlobalValues.ScaleRateX + "/" + GlobalValues.ScaleRateY
				+ " margin " + GlobalValues.Margin + " sdk " + GlobalValues.SDKVersion);
		View gameview = activity.findViewById(R.id.gameview);
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gameview.getLayoutParams();
		System.out.println("game view " + lp.width + "x" + lp.height + " margins " + lp.leftMargin
				+ "/" + lp.rightMargin + ", orientation "
				+ (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait"));
		System.out.println("data path " + GlobalValues.DataPathRoot);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog \"" + shadowOf(dialog).getMessage() + "\" ["
					+ dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
					+ dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "] cancelable "
					+ shadowOf(dialog).isCancelable());
		System.out.println("activity finishing " + activity.isFinishing() + ", destroyed " + activity.isDestroyed());
		System.out.println("ewar2lib running " + ShadowNdkInteropClass.running + ", music "
				+ ShadowNdkInteropClass.musicPlaying + ", all sound stopped "
				+ ShadowNdkInteropClass.allSoundStopped + ", shut down " + ShadowNdkInteropClass.shutDown);
	}
}

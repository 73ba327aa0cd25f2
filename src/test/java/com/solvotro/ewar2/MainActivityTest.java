package com.solvotro.ewar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.solvotro.gamecore.GlobalValues;
import com.solvotro.gamecore.ShadowNdkInteropClass;
import java.io.File;
import java.util.Locale;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class MainActivityTest
{
	private ActivityController<MainActivity> phone;

	@Before
	public void launch() {
		ShadowNdkInteropClass.reset();
		// setup takes the activity through create, start and resume, so each test begins with the
		// game running.
		phone = Robolectric.buildActivity(MainActivity.class).setup();
	}

	private void press(int keyCode) {
		// Both down and up are sent, as a real key press would be, whichever half the activity
		// acts on.
		phone.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		phone.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	private void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the work the click posts, so its effects are visible to the
		// next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startFitsTheCanvasIntoAFullScreenWindow() {
		int flags = phone.get().getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The 480x320 canvas is fitted to the 720 height: 720/320 gives a scale of 2.25, and
		// 480*2.25 gives a width of 1080.
		assertEquals(1080, GlobalValues.WindowWidth);
		assertEquals(720, GlobalValues.WindowHeight);
		assertEquals(2.25f, GlobalValues.ScaleRateY, 0);
		RelativeLayout.LayoutParams lp =
				(RelativeLayout.LayoutParams) phone.get().findViewById(R.id.gameview).getLayoutParams();
		assertEquals(1080, lp.width);
		assertEquals(720, lp.height);
		// The 200 pixels left over (1280-1080) are split evenly, 100 on each side.
		assertEquals(100, lp.leftMargin);
		assertEquals(100, lp.rightMargin);
		assertTrue(GlobalValues.DataPathRoot.endsWith(File.separator));
		assertTrue(ShadowNdkInteropClass.running && ShadowNdkInteropClass.musicPlaying);
	}

	@Test
	@Config(qualifiers = "w720dp-h720dp")
	public void aNarrowScreenTakesTheWidthsScaleAndNoMargin() {
		// On a square 720x720 screen the width limits the fit instead: 720/480 is 1.5, so the
		// height is 320*1.5, which is 480, and no width is left for margins.
		assertEquals(720, GlobalValues.WindowWidth);
		assertEquals(480, GlobalValues.WindowHeight);
		assertEquals(0, GlobalValues.Margin);
	}

	@Test
	@Config(qualifiers = "ko-w1280dp-h720dp-land")
	public void koreanFilesTakeTheirKoreanVariant() {
		assertEquals((Integer) R.raw.ko_title_png, ShadowNdkInteropClass.resources.get("title.png"));
		assertEquals((Integer) R.raw.ko_cards_xml, ShadowNdkInteropClass.resources.get("cards.xml"));
		assertEquals((Integer) R.raw.area1_png, ShadowNdkInteropClass.resources.get("area1.png"));
	}

	@Test
	@Config(qualifiers = "ja-w1280dp-h720dp-land")
	public void japaneseTakesAVariantOnlyWhereOneExists() {
		assertEquals((Integer) R.raw.ja_cards_xml, ShadowNdkInteropClass.resources.get("cards.xml"));
		assertEquals((Integer) R.raw.title_png, ShadowNdkInteropClass.resources.get("title.png"));
	}

	@Test
	public void anotherLanguageKeepsEveryFilePlain() {
		Resources res = phone.get().getResources();
		// Each file name must match its resource entry once lowercased with dots and hyphens
		// turned into underscores, so that title.png maps to title_png; in this language no file
		// takes a variant.
		for (Map.Entry<String,Integer> file : ShadowNdkInteropClass.resources.entrySet())
			assertEquals(file.getKey().toLowerCase(Locale.ROOT).replaceAll("[.-]", "_"), res.getResourceEntryName(file.getValue()));
		assertEquals(278, ShadowNdkInteropClass.resources.size());
	}

	@Test
	public void leavingPausesAndReturningResumesTheGameAndMusic() {
		phone.pause();
		assertFalse(ShadowNdkInteropClass.running || ShadowNdkInteropClass.musicPlaying);
		phone.stop();
		assertTrue(ShadowNdkInteropClass.allSoundStopped);
		phone.restart();
		assertTrue(ShadowNdkInteropClass.musicPlaying);
		// After a restart the music comes back but the game stays paused until resume.
		assertFalse(ShadowNdkInteropClass.running);
		phone.resume();
		assertTrue(ShadowNdkInteropClass.running && ShadowNdkInteropClass.musicPlaying);
	}

	@Test
	public void backAsksAndOkFinishesAndShutsDown() {
		press(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(phone.get().getString(R.string.exitgame), shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		// Showing the exit dialog pauses the game.
		assertFalse(ShadowNdkInteropClass.running);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(phone.get().isFinishing());
		// Finishing alone does not shut the game down; shutdown waits for destroy.
		assertFalse(ShadowNdkInteropClass.shutDown);
		phone.pause().stop().destroy();
		assertTrue(ShadowNdkInteropClass.shutDown);
	}

	@Test
	public void homeAsksAndCancelResumesTheGame() {
		press(KeyEvent.KEYCODE_HOME);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(phone.get().isFinishing());
		assertTrue(ShadowNdkInteropClass.running);
	}

	@Test
	public void anotherKeyIsLeftToTheActivity() {
		press(KeyEvent.KEYCODE_MENU);
		// No dialog was raised during this test, so the latest one is null.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowNdkInteropClass.running);
	}

	@Test
	public void aRotationKeepsTheGameGoing() {
		MainActivity activity = phone.get();
		RuntimeEnvironment.setQualifiers("+port");
		phone.configurationChange();
		// The same instance after the change shows the activity was not recreated.
		assertSame(activity, phone.get());
		assertFalse(ShadowNdkInteropClass.shutDown);
		assertTrue(ShadowNdkInteropClass.running);
	}
}

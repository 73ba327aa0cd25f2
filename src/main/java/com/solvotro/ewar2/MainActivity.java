/*
 * Runs a native game inside a full-screen Android activity. Class initialization loads the native
 * library, and onCreate then fits a 480x320 canvas to the display, writes the scale, size, margin
 * and data path into the static GlobalValues fields, hands a table of raw resources to native
 * code, and sizes the OpenGlView to match. The lifecycle callbacks forward pause, resume, sound
 * and shutdown calls to NdkInteropClass. Back and Home key presses pause the game and ask for
 * confirmation before finishing. Every GlobalValues field is assigned before initResource runs and
 * before the layout is inflated.
 */
package com.solvotro.ewar2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.solvotro.gamecore.GlobalValues;
import com.solvotro.gamecore.NdkInteropClass;
import com.solvotro.gamecore.OpenGlView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that owns the game's window; it keeps no instance fields, so all shared state lives in
 * GlobalValues and the native side.
 */
public class MainActivity extends Activity  
{

	// Used to load the 'ewar2lib' library on application startup.
    static {
        // The static block runs once per process, when the class is first initialized and before
        // onCreate; if the library cannot be loaded, initialization throws UnsatisfiedLinkError
        // and the activity never starts.
        System.loadLibrary("ewar2lib");
    }

    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        // Android requires window features to be requested before setContentView, so this call and
        // the flags below must stay ahead of the layout inflation further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
                             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The metrics object taken from resources is only a container here; its fields are
        // overwritten by the default display's values on the next lines.
        final DisplayMetrics dm = getResources().getDisplayMetrics(); //Displaystatics
        Display dis = getWindowManager().getDefaultDisplay(); 
        // getMetrics writes the default display's size into dm, so width and height below are in
        // physical pixels for that display.
        dis.getMetrics(dm); 

        int width = dm.widthPixels; //screenwidth 
        int height = dm.heightPixels; //screenheight 
     	// The platform API level is stored globally for code that reads GlobalValues later.
     	GlobalValues.SDKVersion = Build.VERSION.SDK_INT;
        // fit the 480x320 canvas into the screen, keeping its aspect ratio
        float xPixel = width/480.0F; 
        float yPixel = height/320.0F; 
        // Written as "not less than", this keeps the smaller of the two factors, so the canvas
        // fits both ways; for example, 1280x720 gives 2.667 and 2.25, and 2.25 is kept, while
        // equal factors keep yPixel, which is the same value.
        if (!(xPixel<yPixel))
        	xPixel=yPixel;
        // The float-to-int casts truncate; at 1280x720 with factor 2.25 the window becomes
        // 1080x720, and at 800x480 with factor 1.5 it becomes 720x480.
        GlobalValues.WindowWidth = (int) (480.0F*xPixel); 
        GlobalValues.WindowHeight = (int) (320.0F*xPixel);
		// Both scale rates get the same factor, so game coordinates scale uniformly and circles
		// stay round.
		GlobalValues.ScaleRateX = xPixel; 
		GlobalValues.ScaleRateY = xPixel; 
		// Only a horizontal margin is computed, by integer division of the unused width:
		// (1280-1080)/2 = 100, and an odd remainder such as 201 also gives 100. On a screen taller
		// than 3:2 such as 1024x768, the factor is 2.133, the window is 1024x682 and the margin is
		// 0, so the extra height is left to the layout.
		GlobalValues.Margin = (dm.widthPixels-GlobalValues.WindowWidth)/2;
		GlobalValues.DataPathRoot = getFilesDir().getAbsolutePath();
		// A trailing separator is ensured so that users of DataPathRoot can append a file name
		// directly.
		if (!GlobalValues.DataPathRoot.endsWith(File.separator))
			GlobalValues.DataPathRoot += File.separator;

		// Runs before setContentView, so the resource table reaches native code before the
		// OpenGlView is inflated.
		initResource();
		setContentView(R.layout.main);
		OpenGlView gameview = findViewById(R.id.gameview);
		// Prints the view's default string to standard output; the result is not otherwise used.
		System.out.println(gameview); 
		// The cast requires the view's parent in R.layout.main to be a RelativeLayout; any other
		// parent makes this throw ClassCastException.
		RelativeLayout.LayoutParams glviewlp = (RelativeLayout.LayoutParams) gameview.getLayoutParams();
		glviewlp.width = GlobalValues.WindowWidth;
		glviewlp.height = GlobalValues.WindowHeight;
		// Equal left and right margins center the scaled canvas horizontally; the top and bottom
		// margins are zero.
		glviewlp.setMargins(GlobalValues.Margin, 0, GlobalValues.Margin, 0);
		// Reassigning the layout parameters makes the view pick up the new size and margins on the
		// next layout pass.
		gameview.setLayoutParams(glviewlp); 
   }  
   
    /**
     * Builds two local collections and passes them to native code: a map from original asset file
     * names to raw resource ids, and a list of base names that have language-prefixed variants in
     * the map. Keys keep their original spelling because raw resource names may only contain
     * lowercase letters, digits and underscores; for example "icon-72.png" maps to icon_72_png and
     * "Default.png" to default_png.
     */
    void initResource() {
    	Map<String,Integer> resmap = new HashMap<String,Integer>();
    	ArrayList<String> multilang = new ArrayList<String>();
    	// Each put pairs a file name with its generated id; a repeated key would silently replace
    	// the earlier id, so new entries need unique names.
    	resmap.put("area.bin",R.raw.area_bin);
    	resmap.put("area1.png",R.raw.area1_png);
    	resmap.put("area1.xml",R.raw.area1_xml);
    	resmap.put("area2.png",R.raw.area2_png);
    	resmap.put("area2.xml",R.raw.area2_xml);
    	resmap.put("area3.png",R.raw.area3_png);
    	resmap.put("area3.xml",R.raw.area3_xml);
    	resmap.put("area4.png",R.raw.area4_png);
    	resmap.put("area4.xml",R.raw.area4_xml);
    	resmap.put("area5.png",R.raw.area5_png);
    	resmap.put("area5.xml",R.raw.area5_xml);
    	resmap.put("area6.png",R.raw.area6_png);
    	resmap.put("area6.xml",R.raw.area6_xml);
    	resmap.put("areadef.xml",R.raw.areadef_xml);
    	resmap.put("areamark.raw",R.raw.areamark_raw);
    	resmap.put("army.png",R.raw.army_png);
    	resmap.put("army.xml",R.raw.army_xml);
    	resmap.put("artillery_de.png",R.raw.artillery_de_png);
    	resmap.put("artillery_de.xml",R.raw.artillery_de_xml);
    	resmap.put("artillery_etc.png",R.raw.artillery_etc_png);
    	resmap.put("artillery_etc.xml",R.raw.artillery_etc_xml);
    	resmap.put("artillery_fr.png",R.raw.artillery_fr_png);
    	resmap.put("artillery_fr.xml",R.raw.artillery_fr_xml);
    	resmap.put("artillery_gb.png",R.raw.artillery_gb_png);
    	resmap.put("artillery_gb.xml",R.raw.artillery_gb_xml);
    	resmap.put("artillery_it.png",R.raw.artillery_it_png);
    	resmap.put("artillery_it.xml",R.raw.artillery_it_xml);
    	resmap.put("artillery_su.png",R.raw.artillery_su_png);
    	resmap.put("artillery_su.xml",R.raw.artillery_su_xml);
    	resmap.put("battle.mp3",R.raw.battle_mp3);
    	resmap.put("battlebg.png",R.raw.battlebg_png);
    	resmap.put("battlebg.xml",R.raw.battlebg_xml);
    	resmap.put("battleintro.png",R.raw.battleintro_png);
    	resmap.put("battleintro1.png",R.raw.battleintro1_png);
    	resmap.put("battleintro2.png",R.raw.battleintro2_png);
    	resmap.put("battleintro3.png",R.raw.battleintro3_png);
    	resmap.put("battleintro4.png",R.raw.battleintro4_png);
    	resmap.put("battleintro5.png",R.raw.battleintro5_png);
    	resmap.put("battleintro6.png",R.raw.battleintro6_png);
    	resmap.put("battleintro7.png",R.raw.battleintro7_png);
    	resmap.put("battleintro8.png",R.raw.battleintro8_png);
    	resmap.put("battlelist.xml",R.raw.battlelist_xml);
    	resmap.put("battletitle_de_1.png",R.raw.battletitle_de_1_png);
    	resmap.put("battletitle_de_2.png",R.raw.battletitle_de_2_png);
    	resmap.put("battletitle_de_3.png",R.raw.battletitle_de_3_png);
    	resmap.put("battletitle_de_4.png",R.raw.battletitle_de_4_png);
    	resmap.put("battletitle_fr_1.png",R.raw.battletitle_fr_1_png);
    	resmap.put("battletitle_fr_2.png",R.raw.battletitle_fr_2_png);
    	resmap.put("battletitle_fr_3.png",R.raw.battletitle_fr_3_png);
    	resmap.put("battletitle_fr_4.png",R.raw.battletitle_fr_4_png);
    	resmap.put("battletitle_gb_1.png",R.raw.battletitle_gb_1_png);
    	resmap.put("battletitle_gb_2.png",R.raw.battletitle_gb_2_png);
    	resmap.put("battletitle_gb_3.png",R.raw.battletitle_gb_3_png);
    	resmap.put("battletitle_gb_4.png",R.raw.battletitle_gb_4_png);
    	resmap.put("battletitle_su_1.png",R.raw.battletitle_su_1_png);
    	resmap.put("battletitle_su_2.png",R.raw.battletitle_su_2_png);
    	resmap.put("battletitle_su_3.png",R.raw.battletitle_su_3_png);
    	resmap.put("battletitle_su_4.png",R.raw.battletitle_su_4_png);
    	resmap.put("battle_conquest.xml",R.raw.battle_conquest_xml);
    	resmap.put("battle_conquest2.xml",R.raw.battle_conquest2_xml);
    	resmap.put("battle_de1.xml",R.raw.battle_de1_xml);
    	resmap.put("battle_de2.xml",R.raw.battle_de2_xml);
    	resmap.put("battle_de3.xml",R.raw.battle_de3_xml);
    	resmap.put("battle_de4.xml",R.raw.battle_de4_xml);
    	resmap.put("battle_fr1.xml",R.raw.battle_fr1_xml);
    	resmap.put("battle_fr2.xml",R.raw.battle_fr2_xml);
    	resmap.put("battle_fr3.xml",R.raw.battle_fr3_xml);
    	resmap.put("battle_fr4.xml",R.raw.battle_fr4_xml);
    	resmap.put("battle_gb1.xml",R.raw.battle_gb1_xml);
    	resmap.put("battle_gb2.xml",R.raw.battle_gb2_xml);
    	resmap.put("battle_gb3.xml",R.raw.battle_gb3_xml);
    	resmap.put("battle_gb4.xml",R.raw.battle_gb4_xml);
    	resmap.put("battle_su1.xml",R.raw.battle_su1_xml);
    	resmap.put("battle_su2.xml",R.raw.battle_su2_xml);
    	resmap.put("battle_su3.xml",R.raw.battle_su3_xml);
    	resmap.put("battle_su4.xml",R.raw.battle_su4_xml);
    	resmap.put("begin.mp3",R.raw.begin_mp3);
    	resmap.put("bg_gameover.png",R.raw.bg_gameover_png);
    	resmap.put("bg_winner.png",R.raw.bg_winner_png);
    	resmap.put("bg_winner_de.png",R.raw.bg_winner_de_png);
    	resmap.put("bg_winner_fr.png",R.raw.bg_winner_fr_png);
    	resmap.put("bg_winner_gb.png",R.raw.bg_winner_gb_png);
    	resmap.put("bg_winner_su.png",R.raw.bg_winner_su_png);
    	resmap.put("blank.png",R.raw.blank_png);
    	resmap.put("board_failure.png",R.raw.board_failure_png);
    	resmap.put("board_victory.png",R.raw.board_victory_png);
    	resmap.put("box1.png",R.raw.box1_png);
    	resmap.put("box2.png",R.raw.box2_png);
    	resmap.put("box3.png",R.raw.box3_png);
    	resmap.put("btn.wav",R.raw.btn_wav);
    	resmap.put("btn_age1.shape",R.raw.btn_age1_shape);
    	resmap.put("btn_age2.shape",R.raw.btn_age2_shape);
    	resmap.put("btn_age3.shape",R.raw.btn_age3_shape);
    	resmap.put("buycardbg.png",R.raw.buycardbg_png);
    	resmap.put("cancel.wav",R.raw.cancel_wav);
    	resmap.put("cannon.wav",R.raw.cannon_wav);
    	resmap.put("cards.xml",R.raw.cards_xml);
    	resmap.put("cardtex.png",R.raw.cardtex_png);
    	resmap.put("cardtex.xml",R.raw.cardtex_xml);
    	resmap.put("celebrate.wav",R.raw.celebrate_wav);
    	resmap.put("chapter_1.png",R.raw.chapter_1_png);
    	resmap.put("chapter_2.png",R.raw.chapter_2_png);
    	resmap.put("chapter_3.png",R.raw.chapter_3_png);
    	resmap.put("chapter_4.png",R.raw.chapter_4_png);
    	resmap.put("conquest.xml",R.raw.conquest_xml);
    	resmap.put("Default.png",R.raw.default_png);
    	resmap.put("dice.png",R.raw.dice_png);
    	resmap.put("dice.wav",R.raw.dice_wav);
    	resmap.put("dice.xml",R.raw.dice_xml);
    	resmap.put("diceback.png",R.raw.diceback_png);
    	resmap.put("draft.wav",R.raw.draft_wav);
    	resmap.put("eff.png",R.raw.eff_png);
    	resmap.put("eff.xml",R.raw.eff_xml);
    	resmap.put("effect_exp.xml",R.raw.effect_exp_xml);
    	resmap.put("effect_gunfire.xml",R.raw.effect_gunfire_xml);
    	resmap.put("effect_shipfire.xml",R.raw.effect_shipfire_xml);
    	resmap.put("effect_tankfire.xml",R.raw.effect_tankfire_xml);
    	resmap.put("exp.wav",R.raw.exp_wav);
    	resmap.put("failure.wav",R.raw.failure_wav);
    	resmap.put("fire.wav",R.raw.fire_wav);
    	resmap.put("flag.png",R.raw.flag_png);
    	resmap.put("flag.xml",R.raw.flag_xml);
    	resmap.put("font1.fnt",R.raw.font1_fnt);
    	resmap.put("font1.png",R.raw.font1_png);
    	resmap.put("font2.fnt",R.raw.font2_fnt);
    	resmap.put("font2.png",R.raw.font2_png);
    	resmap.put("fps.fnt",R.raw.fps_fnt);
    	resmap.put("fps.png",R.raw.fps_png);
    	resmap.put("gunfire.wav",R.raw.gunfire_wav);
    	resmap.put("help01.png",R.raw.help01_png);
    	resmap.put("help02.png",R.raw.help02_png);
    	resmap.put("help03.png",R.raw.help03_png);
    	resmap.put("help04.png",R.raw.help04_png);
    	resmap.put("help05.png",R.raw.help05_png);
    	resmap.put("help06.png",R.raw.help06_png);
    	resmap.put("help07.png",R.raw.help07_png);
    	resmap.put("help08.png",R.raw.help08_png);
    	resmap.put("help09.png",R.raw.help09_png);
    	resmap.put("help10.png",R.raw.help10_png);
    	resmap.put("helpbg.png",R.raw.helpbg_png);
    	resmap.put("helptext.xml",R.raw.helptext_xml);
    	resmap.put("icon-72.png",R.raw.icon_72_png);
    	resmap.put("icon.png",R.raw.icon_png);
    	resmap.put("icon512.png",R.raw.icon512_png);
    	resmap.put("InfoPlist.strings",R.raw.infoplist_strings);
    	resmap.put("loading.png",R.raw.loading_png);
    	resmap.put("Localizable.strings",R.raw.localizable_strings);
    	resmap.put("logo.png",R.raw.logo_png);
    	resmap.put("mainbg.png",R.raw.mainbg_png);
    	resmap.put("map1.png",R.raw.map1_png);
    	resmap.put("map2.png",R.raw.map2_png);
    	resmap.put("map3.png",R.raw.map3_png);
    	resmap.put("map4.png",R.raw.map4_png);
    	resmap.put("map5.png",R.raw.map5_png);
    	resmap.put("map6.png",R.raw.map6_png);
    	resmap.put("menubox.png",R.raw.menubox_png);
    	resmap.put("move.wav",R.raw.move_wav);
    	resmap.put("num.png",R.raw.num_png);
    	resmap.put("num.xml",R.raw.num_xml);
    	resmap.put("num1.fnt",R.raw.num1_fnt);
    	resmap.put("num1.png",R.raw.num1_png);
    	resmap.put("num2.fnt",R.raw.num2_fnt);
    	resmap.put("num2.png",R.raw.num2_png);
    	resmap.put("occupy.wav",R.raw.occupy_wav);
    	resmap.put("optionsbg.png",R.raw.optionsbg_png);
    	resmap.put("over.mp3",R.raw.over_mp3);
    	resmap.put("ready.wav",R.raw.ready_wav);
    	resmap.put("savebg.png",R.raw.savebg_png);
    	resmap.put("selage.png",R.raw.selage_png);
    	resmap.put("selage.xml",R.raw.selage_xml);
    	resmap.put("selagebg.png",R.raw.selagebg_png);
    	resmap.put("selalliance.xml",R.raw.selalliance_xml);
    	resmap.put("selbattle.png",R.raw.selbattle_png);
    	resmap.put("selbattle.xml",R.raw.selbattle_xml);
    	resmap.put("selbattlebg.png",R.raw.selbattlebg_png);
    	resmap.put("selcountry.png",R.raw.selcountry_png);
    	resmap.put("selcountry.xml",R.raw.selcountry_xml);
    	resmap.put("selcountrybg.png",R.raw.selcountrybg_png);
    	resmap.put("select.wav",R.raw.select_wav);
    	resmap.put("ship.png",R.raw.ship_png);
    	resmap.put("ship.wav",R.raw.ship_wav);
    	resmap.put("ship.xml",R.raw.ship_xml);
    	resmap.put("soldier.png",R.raw.soldier_png);
    	resmap.put("soldier.xml",R.raw.soldier_xml);
    	resmap.put("tank_de.png",R.raw.tank_de_png);
    	resmap.put("tank_de.xml",R.raw.tank_de_xml);
    	resmap.put("tank_etc.png",R.raw.tank_etc_png);
    	resmap.put("tank_etc.xml",R.raw.tank_etc_xml);
    	resmap.put("tank_fr.png",R.raw.tank_fr_png);
    	resmap.put("tank_fr.xml",R.raw.tank_fr_xml);
    	resmap.put("tank_gb.png",R.raw.tank_gb_png);
    	resmap.put("tank_gb.xml",R.raw.tank_gb_xml);
    	resmap.put("tank_it.png",R.raw.tank_it_png);
    	resmap.put("tank_it.xml",R.raw.tank_it_xml);
    	resmap.put("tank_su.png",R.raw.tank_su_png);
    	resmap.put("tank_su.xml",R.raw.tank_su_xml);
    	resmap.put("territories_conquest.xml",R.raw.territories_conquest_xml);
    	resmap.put("territories_conquest2.xml",R.raw.territories_conquest2_xml);
    	resmap.put("territories_de1.xml",R.raw.territories_de1_xml);
    	resmap.put("territories_de2.xml",R.raw.territories_de2_xml);
    	resmap.put("territories_de3.xml",R.raw.territories_de3_xml);
    	resmap.put("territories_de4.xml",R.raw.territories_de4_xml);
    	resmap.put("territories_fr1.xml",R.raw.territories_fr1_xml);
    	resmap.put("territories_fr2.xml",R.raw.territories_fr2_xml);
    	resmap.put("territories_fr3.xml",R.raw.territories_fr3_xml);
    	resmap.put("territories_fr4.xml",R.raw.territories_fr4_xml);
    	resmap.put("territories_gb1.xml",R.raw.territories_gb1_xml);
    	resmap.put("territories_gb2.xml",R.raw.territories_gb2_xml);
    	resmap.put("territories_gb3.xml",R.raw.territories_gb3_xml);
    	resmap.put("territories_gb4.xml",R.raw.territories_gb4_xml);
    	resmap.put("territories_su1.xml",R.raw.territories_su1_xml);
    	resmap.put("territories_su2.xml",R.raw.territories_su2_xml);
    	resmap.put("territories_su3.xml",R.raw.territories_su3_xml);
    	resmap.put("territories_su4.xml",R.raw.territories_su4_xml);
    	resmap.put("text_failure.png",R.raw.text_failure_png);
    	resmap.put("text_gameover.png",R.raw.text_gameover_png);
    	resmap.put("text_victory.png",R.raw.text_victory_png);
    	resmap.put("text_winner.png",R.raw.text_winner_png);
    	resmap.put("title.png",R.raw.title_png);
    	resmap.put("title.xml",R.raw.title_xml);
    	resmap.put("ui.png",R.raw.ui_png);
    	resmap.put("ui.xml",R.raw.ui_xml);
    	resmap.put("victory.wav",R.raw.victory_wav);
    	// The ko_ entries are prefixed copies of base names; each name added to multilang below
    	// has a ko_ key in this map.
    	resmap.put("ko_battlelist.xml",R.raw.ko_battlelist_xml);
    	resmap.put("ko_battletitle_de_1.png",R.raw.ko_battletitle_de_1_png);
    	resmap.put("ko_battletitle_de_2.png",R.raw.ko_battletitle_de_2_png);
    	resmap.put("ko_battletitle_de_3.png",R.raw.ko_battletitle_de_3_png);
    	resmap.put("ko_battletitle_de_4.png",R.raw.ko_battletitle_de_4_png);
    	resmap.put("ko_battletitle_fr_1.png",R.raw.ko_battletitle_fr_1_png);
    	resmap.put("ko_battletitle_fr_2.png",R.raw.ko_battletitle_fr_2_png);
    	resmap.put("ko_battletitle_fr_3.png",R.raw.ko_battletitle_fr_3_png);
    	resmap.put("ko_battletitle_fr_4.png",R.raw.ko_battletitle_fr_4_png);
    	resmap.put("ko_battletitle_gb_1.png",R.raw.ko_battletitle_gb_1_png);
    	resmap.put("ko_battletitle_gb_2.png",R.raw.ko_battletitle_gb_2_png);
    	resmap.put("ko_battletitle_gb_3.png",R.raw.ko_battletitle_gb_3_png);
    	resmap.put("ko_battletitle_gb_4.png",R.raw.ko_battletitle_gb_4_png);
    	resmap.put("ko_battletitle_su_1.png",R.raw.ko_battletitle_su_1_png);
    	resmap.put("ko_battletitle_su_2.png",R.raw.ko_battletitle_su_2_png);
    	resmap.put("ko_battletitle_su_3.png",R.raw.ko_battletitle_su_3_png);
    	resmap.put("ko_battletitle_su_4.png",R.raw.ko_battletitle_su_4_png);
    	resmap.put("ko_cards.xml",R.raw.ko_cards_xml);
    	resmap.put("ko_chapter_1.png",R.raw.ko_chapter_1_png);
    	resmap.put("ko_chapter_2.png",R.raw.ko_chapter_2_png);
    	resmap.put("ko_chapter_3.png",R.raw.ko_chapter_3_png);
    	resmap.put("ko_chapter_4.png",R.raw.ko_chapter_4_png);
    	resmap.put("ko_helptext.xml",R.raw.ko_helptext_xml);
    	resmap.put("ko_InfoPlist.strings",R.raw.ko_infoplist_strings);
    	resmap.put("ko_text_failure.png",R.raw.ko_text_failure_png);
    	resmap.put("ko_text_gameover.png",R.raw.ko_text_gameover_png);
    	resmap.put("ko_text_victory.png",R.raw.ko_text_victory_png);
    	resmap.put("ko_text_winner.png",R.raw.ko_text_winner_png);
    	resmap.put("ko_title.png",R.raw.ko_title_png);
    	resmap.put("ko_bg_winner_de.png",R.raw.ko_bg_winner_de_png);
    	resmap.put("ko_bg_winner_fr.png",R.raw.ko_bg_winner_fr_png);
    	resmap.put("ko_bg_winner_gb.png",R.raw.ko_bg_winner_gb_png);
    	resmap.put("ko_bg_winner.png",R.raw.ko_bg_winner_png);
    	resmap.put("ko_bg_winner_su.png",R.raw.ko_bg_winner_su_png);
    	resmap.put("ko_buycardbg.png",R.raw.ko_buycardbg_png);
    	resmap.put("ko_cardtex.png",R.raw.ko_cardtex_png);
    	resmap.put("ko_font1.fnt",R.raw.ko_font1_fnt);
    	resmap.put("ko_font1.png",R.raw.ko_font1_png);
    	resmap.put("ko_font2.fnt",R.raw.ko_font2_fnt);
    	resmap.put("ko_font2.png",R.raw.ko_font2_png);
    	resmap.put("ko_font2.txt",R.raw.ko_font2_txt);
    	resmap.put("ko_optionsbg.png",R.raw.ko_optionsbg_png);
    	resmap.put("ko_savebg.png",R.raw.ko_savebg_png);
    	resmap.put("ko_selagebg.png",R.raw.ko_selagebg_png);
    	resmap.put("ko_selage.png",R.raw.ko_selage_png);
    	resmap.put("ko_selbattlebg.png",R.raw.ko_selbattlebg_png);
    	resmap.put("ko_selcountrybg.png",R.raw.ko_selcountrybg_png);
    	resmap.put("ko_selcountry.png",R.raw.ko_selcountry_png);
    	resmap.put("ko_ui.png",R.raw.ko_ui_png);
    	// The ja_ block covers fewer files than ko_: only the battle list, cards, font2 files,
    	// help text and InfoPlist strings.
    	resmap.put("ja_battlelist.xml",R.raw.ja_battlelist_xml);
    	resmap.put("ja_cards.xml",R.raw.ja_cards_xml);
    	resmap.put("ja_font2.fnt",R.raw.ja_font2_fnt);
    	resmap.put("ja_font2.png",R.raw.ja_font2_png);
    	resmap.put("ja_helptext.xml",R.raw.ja_helptext_xml);
    	resmap.put("ja_InfoPlist.strings",R.raw.ja_infoplist_strings);
    	
    	// The list holds unprefixed base names only; Localizable.strings has no prefixed variant
    	// in the map and is not listed.
    	multilang.add("battlelist.xml");
    	multilang.add("battletitle_de_1.png");
    	multilang.add("battletitle_de_2.png");
    	multilang.add("battletitle_de_3.png");
    	multilang.add("battletitle_de_4.png");
    	multilang.add("battletitle_fr_1.png");
    	multilang.add("battletitle_fr_2.png");
    	multilang.add("battletitle_fr_3.png");
    	multilang.add("battletitle_fr_4.png");
    	multilang.add("battletitle_gb_1.png");
    	multilang.add("battletitle_gb_2.png");
    	multilang.add("battletitle_gb_3.png");
    	multilang.add("battletitle_gb_4.png");
    	multilang.add("battletitle_su_1.png");
    	multilang.add("battletitle_su_2.png");
    	multilang.add("battletitle_su_3.png");
    	multilang.add("battletitle_su_4.png");
    	multilang.add("cards.xml");
    	multilang.add("chapter_1.png");
    	multilang.add("chapter_2.png");
    	multilang.add("chapter_3.png");
    	multilang.add("chapter_4.png");
    	multilang.add("helptext.xml");
    	multilang.add("InfoPlist.strings");
    	multilang.add("text_failure.png");
    	multilang.add("text_gameover.png");
    	multilang.add("text_victory.png");
    	multilang.add("text_winner.png");
    	multilang.add("title.png");
    	multilang.add("bg_winner_de.png");
    	multilang.add("bg_winner_fr.png");
    	multilang.add("bg_winner_gb.png");
    	multilang.add("bg_winner.png");
    	multilang.add("bg_winner_su.png");
    	multilang.add("buycardbg.png");
    	multilang.add("cardtex.png");
    	multilang.add("font1.fnt");
    	multilang.add("font1.png");
    	multilang.add("font2.fnt");
    	multilang.add("font2.png");
    	// Only ko_font2.txt exists in the map, and there is no unprefixed font2.txt key, unlike
    	// the other names in this list.
    	multilang.add("font2.txt");
    	multilang.add("optionsbg.png");
    	multilang.add("savebg.png");
    	multilang.add("selagebg.png");
    	multilang.add("selage.png");
    	multilang.add("selbattlebg.png");
    	multilang.add("selcountrybg.png");
    	multilang.add("selcountry.png");
    	multilang.add("ui.png");
    	// Both collections are local, so the activity keeps no reference to them after this call
    	// returns.
    	NdkInteropClass.initResource(resmap, multilang);
    	
    }

    /**
     * Only the framework call runs here; native work is split between onResume, onPause and the
     * other callbacks.
     */
    @Override
    public void onStart() {
    	super.onStart();     	
    }
    
    @Override
    public void onResume() {
		super.onResume();
		// Also runs right after the first onCreate, so the game resumes and music starts at
		// launch; the method name is used as declared on NdkInteropClass.
		NdkInteropClass.androidGmaeResume();
		// After stop and restart, the order onRestart, onStart, onResume means playBackgroundMusic
		// is called twice, once in onRestart and once here.
		NdkInteropClass.playBackgroundMusic();
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// Mirrors onResume in reverse: the game pauses and the music stops whenever the activity
    	// leaves the foreground, including while another activity covers it.
    	NdkInteropClass.androidGamePause();
    	NdkInteropClass.stopBackgroundMusic();
    }
    
    @Override
    public void onStop() {
    	super.onStop();  
    	// Stops every sound once the activity is no longer visible, going further than the music
    	// stop already done in onPause.
    	NdkInteropClass.stopAllSound();
    }
    
    @Override
    public void onRestart() {
    	// Starts the music again on the way back from stopped; onResume follows and calls it
    	// again.
    	super.onRestart();
    	NdkInteropClass.playBackgroundMusic();
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Native shutdown runs before the package restart request, so native code is told to close
    	// before the process may be affected.
    	NdkInteropClass.androidGameShutdown();
    	try {
    		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
    		// Any exception from this call is caught and ignored, so onDestroy always completes
    		// even if the request is refused.
    		am.restartPackage(getPackageName()); 
    	} catch (Exception e) {}
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For these two keys the game is paused first and super is not called, so the dialog
		// replaces the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			NdkInteropClass.androidGamePause();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	       	// The dialog is not cancelable, so the user must press OK or Cancel; OK finishes the
	       	// activity, which leads through onPause, onStop and onDestroy to native shutdown.
	       	builder.setMessage(R.string.exitgame).setCancelable(false).setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
	       		public void onClick(DialogInterface dialog, int id) {
	       			MainActivity.this.finish();
	       			}})
	       			.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
	       				public void onClick(DialogInterface dialog, int id) {
	       					// Cancel closes the dialog and resumes the native game that was paused
	       					// when the key was pressed.
	       					dialog.cancel();
	       					NdkInteropClass.androidGmaeResume();
	       					return ;
	       			}
	       	});
	       	AlertDialog alert = builder.create();
			alert.show();
			// Returns false, which tells the framework the key event was not handled here even
			// though the dialog is shown.
			return false;
		}
		// All other keys keep the framework's default handling.
		return super.onKeyDown(keyCode, event);
	}
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // The framework calls this only for configuration changes that the manifest declares the
        // activity handles itself; for other changes the activity is destroyed and recreated,
        // which runs onDestroy and native shutdown.
        super.onConfigurationChanged(newConfig);
        if(getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE)
        {
        	int orientation = getResources().getConfiguration().orientation;
        }
    } 

}

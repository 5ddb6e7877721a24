/*
 * Loads every texture, sprite and the font the screens use into static fields, so load must run
 * once before any screen is built; GameMain.create calls it first for that reason. Each button
 * image comes as two textures, one from the menu folder and one from the menuP folder, and
 * GameScreen pairs them as a button's down and up images. The digit textures sit in arrays indexed
 * by the digit itself.
 */
package com.solsalix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Assets {
public static Texture playT, clearT, okT, ratingT, infoT, reT, menuT, topT, backT, ratingBgT;
public static Texture playTP, clearTP, okTP, ratingTP, infoTP, reTP, menuTP, backTP;
public static Texture[] numpad, numpadT;
public static Sprite topS, ratingBg;
public static BitmapFont font;

public static void load(){
	playT = new Texture(Gdx.files.internal("menu/play.png"));
	clearT = new Texture(Gdx.files.internal("menu/x.png"));
	okT = new Texture(Gdx.files.internal("menu/ok.png"));
	ratingT = new Texture(Gdx.files.internal("menu/rating.png"));
	infoT = new Texture(Gdx.files.internal("menu/info.png"));
	reT = new Texture(Gdx.files.internal("menu/restart.png"));
	menuT = new Texture(Gdx.files.internal("menu/goMenu.png"));
	
	topT = new Texture(Gdx.files.internal("menu/top.png"));
	backT = new Texture(Gdx.files.internal("menu/back.png"));
	ratingBgT = new Texture(Gdx.files.internal("menu/rating.jpg"));
	
	topS = new Sprite(topT);
	ratingBg = new Sprite(ratingBgT);
	// Pins the top banner sprite at y = 2210 in the 1440 by 2560 world the screens use.
	topS.setPosition(0, 2210);
	
	playTP = new Texture(Gdx.files.internal("menuP/playP.png"));
	clearTP = new Texture(Gdx.files.internal("menuP/xP.png"));
	okTP = new Texture(Gdx.files.internal("menuP/okP.png"));
	ratingTP = new Texture(Gdx.files.internal("menuP/ratingP.png"));
	infoTP = new Texture(Gdx.files.internal("menuP/infoP.png"));
	reTP = new Texture(Gdx.files.internal("menuP/restartP.png"));
	menuTP = new Texture(Gdx.files.internal("menuP/menuP.png"));
	backTP = new Texture(Gdx.files.internal("menuP/backP.png"));
	
	numpad = new Texture[10];
	numpadT = new Texture[10];
	
	for(int i = 0; i < 10; i++) {
		numpad[i] = new Texture(Gdx.files.internal("menu/" + Integer.toString(i) + ".png"));
		numpadT[i] = new Texture(Gdx.files.internal("menuP/" + Integer.toString(i) + "P.png"));
	}
	
	// The generator is only needed to rasterise the font once at size 80, so it is disposed right
	// after the BitmapFont is made.
	FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("font/font.ttf"));
	FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
	param.size = 80;
	font = gen.generateFont(param);
	gen.dispose();
}
}

/*
 * Loads assets, reads the saved best time and builds all six screens once, then starts on the
 * menu; each screen keeps a reference to this object to switch screens and reach shared state.
 */
package com.solsalix.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameMain extends Game {

public MenuScreen menuScreen;
public GameScreen gameScreen;
public InfoScreen infoScreen;
public RatingScreen ratingScreen;
public WinScreen winScreen;
public LoseScreen loseScreen;
  
public Preferences prefs;
public float bestTime;

public IActivityRequestHandler myRequestHandler;

public GameMain(IActivityRequestHandler handler) {
	myRequestHandler = handler;
   }

@Override
public void create() {
	Assets.load();
	
	prefs = Gdx.app.getPreferences("hackSave");
	// The large default lets the first win always count as a new best time.
	bestTime = prefs.getFloat("bestTime", 999999);

	menuScreen = new MenuScreen(this);
	gameScreen = new GameScreen(this);
	infoScreen = new InfoScreen(this);
	ratingScreen = new RatingScreen(this);
	winScreen = new WinScreen(this);
	loseScreen = new LoseScreen(this);
	
	setScreen(menuScreen);
}
}

/*
 * Runs one round of a code-guessing game: a secret of four distinct digits is drawn, the player
 * enters up to ten guesses on a numpad, and each scored guess shows counts of digits in and out of
 * place on its Line. Button listeners change the shared state (currentCode, currentLine, code,
 * time and the ten Lines), and render only draws it. show draws the code and locks input for a
 * two-second fade-in that render ends. A win saves the best time and passes it to the win screen;
 * a loss passes the code to the lose screen.
 */
package com.solsalix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen implements Screen {
GameMain game;
Stage stage;
OrthographicCamera camera;
ShapeRenderer shapeRenderer;
SpriteBatch batch;

private List<ImageButton> numPad = new ArrayList<ImageButton>();
private List<Line> lines = new ArrayList<Line>();
/**
 * One-based index of the line being typed; the list is read with currentLine - 1.
 */
private int currentLine = 1;
private String code;
private String currentCode = "";
private float time = 0.f;
private boolean introOver = false;
private float screenTime = 0.f;
private float bgAlpha = 1.f;

public GameScreen(GameMain game) {
	this.game = game;
	camera = new OrthographicCamera();
	camera.setToOrtho(false, 1440, 2560);

	batch = new SpriteBatch();
	shapeRenderer = new ShapeRenderer();
	shapeRenderer.setAutoShapeType(true);

	stage = new Stage(new StretchViewport(1440, 2560));
	
	// Lays out a three-column grid with 220 px spacing: digits 1 to 3 at y = 1000, 4 to 6 at 780,
	// 7 to 9 at 560, and 0 alone at (370, 340). After the loop x is 590 and y is 340, which puts
	// the clear and ok buttons to the right of 0.
	int x = 370;
	int y = 1000;
	for(int i = 1; i <= 10; i++){
		final int value;
		// The tenth button stands for digit 0, so its value and textures use index 0.
		if(i == 10) {
			value = 0;
		}
		else {
			value = i;
		}
		ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
		
		if(i == 10){
			btnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.numpadT[0]));
			btnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.numpad[0]));
		}
		else {
			btnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.numpadT[i]));
			btnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.numpad[i]));
		}
		
		
		final ImageButton btn = new ImageButton(btnStyle);
		stage.addActor(btn);
		numPad.add(btn);
		btn.setPosition(x, y);
		btn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// A pressed digit is disabled and dimmed to half alpha, so each digit can appear
				// once per guess, as in the code itself; the new length picks which slot of the
				// current line shows it.
				if(currentCode.length() < 4) {
					btn.setTouchable(Touchable.disabled);
					btn.setColor(btn.getColor().r, btn.getColor().g, btn.getColor().b, 0.5f);
					currentCode += Integer.toString(value);
					switch(currentCode.length()) {
					case 1: {
						lines.get(currentLine - 1).set1(value);
						break;
					}
					case 2: {
						lines.get(currentLine - 1).set2(value);
						break;
					}
					case 3: {
						lines.get(currentLine - 1).set3(value);
						break;
					}
					case 4: {
						lines.get(currentLine - 1).set4(value);
						break;
					}
					}
				}
				
			super.clicked(event, x, y);
			}
		});
		
		x += 220;
		if(i % 3 == 0) {
			x = 370;
			y -= 220;
		}
	}
	
	ImageButton.ImageButtonStyle clearBtnStyle = new ImageButton.ImageButtonStyle();
	clearBtnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.clearTP));
	clearBtnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.clearT));
	ImageButton clearBtn = new ImageButton(clearBtnStyle);
	clearBtn.setPosition(x, y);
	clearBtn.addListener(new ClickListener(){
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Clearing wipes only the guess in progress: every digit is re-enabled and the current
		// line's slots go back to -1, which Line draws as empty dots. Lines already scored stay.
		currentCode = "";
		for(ImageButton button: numPad) {
			button.setTouchable(Touchable.enabled);
			button.setColor(button.getColor().r, button.getColor().g, button.getColor().b, 1);
		}
		lines.get(currentLine - 1).set1(-1);
		lines.get(currentLine - 1).set2(-1);
		lines.get(currentLine - 1).set3(-1);
		lines.get(currentLine - 1).set4(-1);
		super.clicked(event, x, y);
	}
	});
	stage.addActor(clearBtn);
	
	x += 220;
	ImageButton.ImageButtonStyle okBtnStyle = new ImageButton.ImageButtonStyle();
	okBtnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.okTP));
	okBtnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.okT));
	ImageButton okBtn = new ImageButton(okBtnStyle);
	okBtn.setPosition(x, y);
	okBtn.addListener(new ClickListener(){
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A code is always four characters, so a match needs a full guess. On a win the state is
		// reset before switching screens, which also empties currentCode so the length check below
		// is skipped.
		if(currentCode.equals(code)) {
			// A tie also overwrites the saved best; flush writes it to storage at once.
			if(time <= game.bestTime){
				game.bestTime = time;
				game.prefs.putFloat("bestTime", game.bestTime);
				game.prefs.flush();
			}
			game.winScreen.time = time;
			for(Line line: lines){
				line.reset();
			}
			currentLine = 1;
			code = generateCode();
			currentCode = "";
			for(ImageButton button: numPad) {
				button.setTouchable(Touchable.enabled);
				button.setColor(button.getColor().r, button.getColor().g, button.getColor().b, 1);
			}
			time = 0.f;
			
			// Asks the host for a full-screen ad on about half of wins, by a coin flip.
			Random r = new Random();
			if(r.nextBoolean()) {
				game.myRequestHandler.showFullScreenAd();
			}
			game.setScreen(game.winScreen);
		}
		if(currentCode.length() == 4) {
			if(currentLine < 10) {
				lines.get(currentLine - 1).checkNumbers(currentCode, code);
				lines.get(currentLine - 1).drawTruth = true;

				currentLine++;
				currentCode = "";
				for(ImageButton button: numPad) {
					button.setTouchable(Touchable.enabled);
					button.setColor(button.getColor().r, button.getColor().g, button.getColor().b, 1);
				}
			}
			else {
				for(Line line: lines){
					line.reset();
				}
				currentLine = 1;
				// The old code is handed over before it is replaced, so the lose screen shows the
				// code that was missed.
				game.loseScreen.number = code;
				code = generateCode();
				currentCode = "";
				for(ImageButton button: numPad) {
					button.setTouchable(Touchable.enabled);
					button.setColor(button.getColor().r, button.getColor().g, button.getColor().b, 1);
				}
				time = 0;
				
				
				Random r = new Random();
				if(r.nextBoolean()) {
					game.myRequestHandler.showFullScreenAd();
				}
				
				game.setScreen(game.loseScreen);
			}
		}
	}
	});
	stage.addActor(okBtn);
	
	// One Line per allowed guess, indexed 1 to 10; Line uses the index for its row position.
	for(int k = 1; k <= 10; k++){
		lines.add(new Line(k));
	}
	
	ImageButton.ImageButtonStyle restartBtnStyle = new ImageButton.ImageButtonStyle();
	restartBtnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.reTP));
	restartBtnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.reT));
	ImageButton restartBtn = new ImageButton(restartBtnStyle);
	restartBtn.setPosition(1200, 2050);
	stage.addActor(restartBtn);
	restartBtn.addListener(new ClickListener(){
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Restart discards all guesses and draws a new code but keeps the intro state, so input
		// stays enabled.
		for(Line line: lines){
			line.reset();
		}
		currentLine = 1;
		code = generateCode();
		currentCode = "";
		for(ImageButton button: numPad) {
			button.setTouchable(Touchable.enabled);
			button.setColor(button.getColor().r, button.getColor().g, button.getColor().b, 1);
		}
		time = 0.f;
	super.clicked(event, x, y);
	}
	});
	
	ImageButton.ImageButtonStyle menuBtnStyle = new ImageButton.ImageButtonStyle();
	menuBtnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.menuTP));
	menuBtnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.menuT));
	ImageButton menuBtn = new ImageButton(menuBtnStyle);
	menuBtn.setPosition(1200, 2300);
	stage.addActor(menuBtn);
	menuBtn.addListener(new ClickListener(){
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Same reset as restart, so coming back later starts clean; show then draws yet another
		// code.
		for(Line line: lines){
			line.reset();
		}
		currentLine = 1;
		code = generateCode();
		currentCode = "";
		for(ImageButton button: numPad) {
			button.setTouchable(Touchable.enabled);
			button.setColor(button.getColor().r, button.getColor().g, button.getColor().b, 1);
		}
		time = 0.f;
	game.setScreen(game.menuScreen);
	super.clicked(event, x, y);
	}
	});
}
  
@Override
public void render(float delta) {
	// glClear uses the colour set before it, so the white set on the next line applies from the
	// following frame.
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    Gdx.gl.glClearColor(1, 1, 1, 1);
    
    // The timer only counts after the intro, so the fade-in is not charged to the player.
    if(introOver)
    	time += delta;
    
    camera.update();
    
    screenTime += delta;
    // After two seconds every actor on the stage, all of which show disabled, accepts touches
    // again.
    if(screenTime > 2.f && !introOver) {
    	introOver = true; 
    	for(Actor btn: stage.getActors()) {
			btn.setTouchable(Touchable.enabled);
		}
    }
    
    batch.setProjectionMatrix(camera.combined);
    shapeRenderer.setProjectionMatrix(camera.combined);
    for(Line line: lines){
    	line.draw(batch, shapeRenderer);
    }
    stage.act(delta);
    stage.draw();
    
    batch.begin();
    Assets.font.setColor(new Color(0.243137254901960784f, 0.27843137254901960784f, 0.99215686274509803921f, 1));
	Assets.font.draw(batch, "Time: " + time, 370, 200);
    batch.end();

    // The white overlay is drawn last with alpha blending so it covers everything; bgAlpha drops
    // 0.01 per frame, not per second, so it reaches zero after 100 frames whatever the frame rate,
    // and the overlay stops at the two-second mark.
    if(!introOver) {
    	 Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(1, 1, 1, bgAlpha);
            shapeRenderer.rect(0, 0, 1440, 2560);
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
    	bgAlpha -= 0.01f;
    }
}
 
// Draws four random digits until they are all distinct, then packs them into a four-character code
private String generateCode() {
	Random r = new Random();
	int sorted[] = new int[4];
    int drawn[] = new int[4];

    do {
        for (int i = 0; i < 4; ++i) {
            // nextInt(10) yields 0 to 9. drawn keeps the draw order and sorted is sorted below.
            sorted[i] = r.nextInt(10);
            drawn[i] = sorted[i];
        }

        // Bubble sort into descending order; the three lines swap two ints by addition and
        // subtraction without a temporary, e.g. {2,5} becomes 7, then 2, then 5, giving {5,2}.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                if (sorted[j + 1] > sorted[j]) {
                    sorted[j] += sorted[j + 1];
                    sorted[j + 1] = sorted[j] - sorted[j + 1];
                    sorted[j] -= sorted[j + 1];
                }
            }
        }
        
        // In a descending sort, each neighbour pair is strictly greater only if all four digits
        // differ; a repeat gives an equal pair, fewer than three descents and a redraw. For
        // example {7,3,3,1} has two descents.
        int descents = 0;
        for(int i = 0; i < 3; i++){
        	if(sorted[i] > sorted[i+1])
        		descents++;
        }
    	if(descents == 3)
    		break;
    } while(true);
     
    // drawn[0] becomes the last character. For example, {1,2,3,0} gives 1+20+300+0 = 321, which
    // is returned as "0321". Distinct digits allow only one zero, so x is at least 100 and one pad
    // character is enough.
    int x = drawn[0]+drawn[1]*10+drawn[2]*100+drawn[3]*1000;
    return x < 1000 ? "0" + Integer.toString(x) : Integer.toString(x);
}
@Override
public void resize(int width, int height) {
	// Only the stage's viewport is resized; the camera used for the lines keeps its fixed 1440 by
	// 2560 projection.
	stage.getViewport().update(width, height);
}

@Override
public void show() {
	// Each time the screen is shown it takes input, draws a new code (printed to standard output),
	// locks every actor and restarts the intro fade.
	Gdx.input.setInputProcessor(stage);
	code = generateCode();
	System.out.print(code);
	for(Actor btn: stage.getActors()) {
		btn.setTouchable(Touchable.disabled);
	}
	introOver = false;
	screenTime = 0.f;
	bgAlpha = 1.f;
}

@Override
public void hide() {
}

@Override
public void pause() {
}

@Override
public void resume() {
}

@Override
public void dispose() {
	batch.dispose();
	shapeRenderer.dispose();
	stage.dispose();
}
}

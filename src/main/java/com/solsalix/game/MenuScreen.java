/*
 * Builds a portrait menu in a fixed 1440 by 2560 world. Three image buttons slide down from above
 * the top edge into a staggered column, a top sprite pulses, and the best time is drawn once one
 * is set. Rating and info switch screens at once. Play instead disables every stage actor and sets
 * a flag that render uses to whiten the screen with a growing overlay, then switches to the game
 * screen after more than two seconds. show re-enables the actors and resets the timer and overlay,
 * so the menu works again when it is revisited.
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
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

// Menu screen with the play, rating and info buttons.
public class MenuScreen implements Screen {
    GameMain game;
    OrthographicCamera camera;
    ShapeRenderer shapeRenderer;
    SpriteBatch batch;
    Stage stage;
    ImageButton playBtn;

    /**
     * screenTime counts seconds only after play is pressed; alpha is the top sprite's opacity;
     * bgAlpha is the white overlay's opacity.
     */
    private float screenTime = 0, alpha = 0, bgAlpha = 0;
    private boolean playPressed = false, fadingOut = false;

    public MenuScreen(final GameMain game) {
        this.game = game;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 1440, 2560);
        shapeRenderer = new ShapeRenderer();
        batch = new SpriteBatch();

        // The stage uses the same 1440 by 2560 world as the camera, so buttons and batch drawing
        // share one coordinate space, stretched to any screen shape.
        stage = new Stage(new StretchViewport(1440, 2560));

        ImageButton.ImageButtonStyle playBtnStyle = new ImageButton.ImageButtonStyle();
        playBtnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.playTP));
        playBtnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.playT));
        playBtn = new ImageButton(playBtnStyle);
        playBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Disabling every actor, play included, stops a second press or a rating or info
                // click from switching screens during the fade.
                Array<Actor> actors = stage.getActors();
                for (Actor btn : actors) {
                    btn.setTouchable(Touchable.disabled);
                }
                playPressed = true;
                super.clicked(event, x, y);
            }
        });
        // A start y of 2700 is above the 2560 world height, so each button begins off screen; the
        // three end at y 1700, 1250 and 800, 450 apart.
        playBtn.setPosition(100, 2700);
        MoveToAction playMoveAction = new MoveToAction(); // Moves the buttons to the desired position at the start of the game
        playMoveAction.setDuration(2.5f);
        playMoveAction.setPosition(100, 1700);
        playBtn.addAction(playMoveAction);
        stage.addActor(playBtn);

        ImageButton.ImageButtonStyle ratingBtnStyle = new ImageButton.ImageButtonStyle();
        ratingBtnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.ratingTP));
        ratingBtnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.ratingT));
        ImageButton ratingBtn = new ImageButton(ratingBtnStyle);
        ratingBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(game.ratingScreen);
                super.clicked(event, x, y);
            }
        });
        ratingBtn.setPosition(500, 2700);
        MoveToAction ratingMoveAction = new MoveToAction();
        ratingMoveAction.setDuration(2.5f);
        ratingMoveAction.setPosition(500, 1250);
        ratingBtn.addAction(ratingMoveAction);
        stage.addActor(ratingBtn);

        ImageButton.ImageButtonStyle infoBtnStyle = new ImageButton.ImageButtonStyle();
        infoBtnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.infoTP));
        infoBtnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.infoT));
        ImageButton infoBtn = new ImageButton(infoBtnStyle);
        infoBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(game.infoScreen);
                super.clicked(event, x, y);
            }
        });
        infoBtn.setPosition(900, 2700);
        MoveToAction infoMoveAction = new MoveToAction();
        infoMoveAction.setDuration(2.5f);
        infoMoveAction.setPosition(900, 800);
        infoBtn.addAction(infoMoveAction);
        stage.addActor(infoBtn);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(1, 1, 1, 1);

        shapeRenderer.setProjectionMatrix(camera.combined);

        // Once play is pressed the timer grows each frame; the switch fires in the first frame
        // where it passes 2 seconds, and the rest of that frame still draws.
        if (playPressed) screenTime += delta;
        if (screenTime > 2) {
            game.setScreen(game.gameScreen);
        }

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        // Steps of 0.01 can overshoot past 0 or 1 by a fraction, so the value is clamped before it
        // is used as a colour alpha.
        if (alpha < 0) alpha = 0;
        if (alpha > 1) alpha = 1;
        Assets.topS.setColor(Assets.topS.getColor().r, Assets.topS.getColor().g, Assets.topS.getColor().b, alpha);
        Assets.topS.draw(batch);
        // Steps are per frame, not scaled by delta: climbing from 0 to 1 takes about 100 frames,
        // then fadingOut flips and it falls back, so one pulse is about 200 frames.
        if (fadingOut && alpha > 0)
            alpha -= 0.01f; // Makes the top sprite pulse by fading its alpha out and back in
        if (!fadingOut && alpha <= 1)
            alpha += 0.01f;
        if (alpha <= 0)
            fadingOut = false;
        if (alpha >= 1)
            fadingOut = true;

        Assets.font.setColor(new Color(0.24313726f, 0.2784314f, 0.99215686f, 1));
        // The best time is hidden only while it equals exactly 999999f.
        if (game.bestTime != 999999f)
            Assets.font.draw(batch, "Best: " + game.bestTime, 400, 500);

        batch.end();

        playBtn.act(delta);
        stage.act(delta);
        stage.draw();

        if (playPressed) {
            // Blending is turned on only for the overlay so its alpha takes effect, and is drawn
            // after the stage so it covers the buttons; at 0.01 per frame it is opaque after about
            // 100 frames.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(1, 1, 1, bgAlpha);
            shapeRenderer.rect(0, 0, 1440, 2560);
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
            bgAlpha+=0.01f;
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void show() {
        // Input goes to the stage each time the screen is shown, so the buttons respond again
        // after another screen was active.
        Gdx.input.setInputProcessor(stage);
        Array<Actor> actors = stage.getActors();
        for (Actor btn : actors) {
            btn.setTouchable(Touchable.enabled);
        }
        playPressed = false;
        screenTime = 0f;
        bgAlpha = 0f;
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
        // Frees the batch, shape renderer and stage made in the constructor; the textures in
        // Assets are not released here.
        batch.dispose();
        shapeRenderer.dispose();
        stage.dispose();
    }
}

/*
 * Shared frame for the win, lose, rules and rating screens. Each subclass draws its text through
 * drawText. Buttons made with addButton live on a Stage and switch the game to a fixed target
 * screen when clicked. render clears to white, draws the subclass text with the camera's
 * projection, then acts and draws the stage, so buttons sit over the text. show hands input to
 * this screen's stage, so only the visible screen's buttons respond.
 */
package com.solsalix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

// Base of the screens that show text and buttons leading to other screens: win, lose, info and
// rating.
abstract class TextScreen implements Screen {
    GameMain game;
    OrthographicCamera camera;
    SpriteBatch batch;
    Stage stage;

    TextScreen(GameMain game) {
        this.game = game;
        camera = new OrthographicCamera();
        // Like the other screens, this one works in the fixed 1440x2560 virtual area.
        camera.setToOrtho(false, 1440, 2560);
        batch = new SpriteBatch();
        // The StretchViewport maps the same 1440x2560 area onto any window, so button positions
        // and the camera's text positions share one coordinate space.
        stage = new Stage(new StretchViewport(1440, 2560));
    }

    // Adds a button at (x, y) that switches to target when clicked. up is the idle image, down the
    // pressed one.
    void addButton(Texture up, Texture down, float x, float y, final Screen target) {
        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.imageUp = new TextureRegionDrawable(new TextureRegion(up));
        btnStyle.imageDown = new TextureRegionDrawable(new TextureRegion(down));
        ImageButton btn = new ImageButton(btnStyle);
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // target is captured when the button is added, so that screen must already exist
                // then; a screen assigned to the game later is not picked up.
                game.setScreen(target);
                super.clicked(event, x, y);
            }
        });
        btn.setPosition(x, y);
        stage.addActor(btn);
    }

    // The buttons that end the win and lose screens: a new round, or back to the menu.
    void addRestartAndMenuButtons() {
        addButton(Assets.reTP, Assets.reT, 300, 1000, game.gameScreen);
        addButton(Assets.menuTP, Assets.menuT, 920, 1000, game.menuScreen);
    }

    // Draws the screen's text with the batch already begun and the font in the screens' blue.
    abstract void drawText(SpriteBatch batch);

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The colour is set on every frame because Assets.font is shared, so its colour may have
        // been changed since the last frame.
        Assets.font.setColor(new Color(0.24313726f, 0.2784314f, 0.99215686f, 1));
        drawText(batch);
        batch.end();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Only the stage's viewport follows the window size; the camera keeps its fixed 1440x2560
        // area for the text.
        stage.getViewport().update(width, height);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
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
        stage.dispose();
    }
}

/*
 * Shows the finished round's time next to the best time, with buttons for a new round or the menu.
 */
package com.solsalix.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

// Shown after a won round: the round's time and the best time, with restart and menu buttons.
public class WinScreen extends TextScreen {
    // Set by GameScreen before it shows this screen.
    public float time;

    public WinScreen(GameMain game) {
        super(game);
        addRestartAndMenuButtons();
    }

    @Override
    void drawText(SpriteBatch batch) {
        Assets.font.draw(batch, "You win!", 400, 1900);
        Assets.font.draw(batch, "Time: " + time, 400, 1700);
        // Read from the game on every frame; after a record-setting round it equals time.
        Assets.font.draw(batch, "Best: " + game.bestTime, 400, 1550);
    }
}

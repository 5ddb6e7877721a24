/*
 * Shows the code the player failed to find, with buttons for a new round or the menu.
 */
package com.solsalix.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

// Shown after a lost round: the code that was missed, with restart and menu buttons.
public class LoseScreen extends TextScreen {
    // Set by GameScreen before it shows this screen.
    public String number;

    public LoseScreen(GameMain game) {
        super(game);
        addRestartAndMenuButtons();
    }

    @Override
    void drawText(SpriteBatch batch) {
        Assets.font.draw(batch, "You lose!", 400, 1900);
        // The code is read on every frame, so it shows whatever was last set; before any set, it
        // prints "null".
        Assets.font.draw(batch, "Code: " + number, 400, 1700);
    }
}

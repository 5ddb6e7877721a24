/*
 * Holds one guess row: four entered digits, with -1 for an empty slot, and, once scored, the
 * counts that draw shows as feedback pegs. GameScreen writes the slots through the setters as
 * digits are typed, calls checkNumbers on ok, then sets drawTruth so draw shows the result; reset
 * returns the row to empty.
 */
package com.solsalix.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Line {
	private int a1 = -1, a2 = -1, a3 = -1, a4 = -1;
	private String[] guessT = new String[5];
	private String[] realT = new String[5];
	private int trueInPlace = 0, trueNotInPlace = 0, trueNo = 0, truthX;
	private int index;
	public boolean drawTruth = false;
	
	public Line(int index){
		this.index = index;
		for(int i = 0; i < 4; i++){
			guessT[i] = "-1";
			realT[i] = "-1";
		}
	}
	
	public void set1(int number){
		a1 = number;
	}
	public void set2(int number){
		a2 = number;
	}
	public void set3(int number){
		a3 = number;
	}
	public void set4(int number){
		a4 = number;
	}
	
	public void reset(){
		a1 = a2 = a3 = a4 = -1;
		for(int i = 0; i < 4; i++){
			guessT[i] = "-1";
			realT[i] = "-1";
		}
		trueInPlace = trueNo = trueNotInPlace = 0;
		drawTruth = false;
	}
	
	public void draw(SpriteBatch batch, ShapeRenderer shapeRenderer) {
		batch.begin();
		Assets.font.setColor(new Color(0.243137254901960784f, 0.27843137254901960784f, 0.99215686274509803921f, 1));
		// Rows are 120 px apart by index: row 1's dots sit at y = 1310 and row 10's at 2390. Text
		// baselines are 40 px above the dot centres.
		Assets.font.draw(batch, index + ". ", 400, index * 120 +1230);
		batch.end();
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(new Color(0.243137254901960784f, 0.27843137254901960784f, 0.99215686274509803921f, 1));
		if (a1 == -1) shapeRenderer.circle(550, index * 120 + 1190, 15);
		else {
			batch.begin();
			Assets.font.draw(batch, Integer.toString(a1), 530, index * 120 +1230);
			batch.end();
		}
		if (a2 == -1) shapeRenderer.circle(650, index * 120 + 1190, 15);
		else {
			batch.begin();
			Assets.font.draw(batch, Integer.toString(a2), 630, index * 120 +1230);
			batch.end();
		}
		if (a3 == -1) shapeRenderer.circle(750, index * 120 + 1190, 15);
		else {
			batch.begin();
			Assets.font.draw(batch, Integer.toString(a3), 730, index * 120 +1230);
			batch.end();
		}
		if (a4 == -1) shapeRenderer.circle(850, index * 120 + 1190, 15);
		else {
			batch.begin();
			Assets.font.draw(batch, Integer.toString(a4), 830, index * 120 +1230);
			batch.end();
		}
		
		// Pegs run right from x = 930 in 70 px steps: large filled circles for right place,
		// outlined for wrong place, small dots for absent digits.
		if(drawTruth){
			truthX = 930;
			for(int q = 0; q < trueInPlace; q++){
				shapeRenderer.set(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.circle(truthX, index * 120 + 1190, 25);
				truthX +=70;
			}
			for(int m = 0; m < trueNotInPlace; m++){
				shapeRenderer.set(ShapeRenderer.ShapeType.Line);
				shapeRenderer.circle(truthX, index * 120 + 1190, 25);
				truthX +=70;
			}
			for(int n = 0; n < trueNo; n++){
				shapeRenderer.set(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.circle(truthX, index * 120 + 1190, 10);
				truthX +=70;
			}
		}
		shapeRenderer.end();
	}
	/**
	 * Guess and code digits are compared as one-character strings. For "1234" against "1243", 1
	 * and 2 are in place and 3 and 4 each match another position, giving 2, 2 and 0.
	 */
	public void checkNumbers(String code, String realCode){
		trueInPlace = 0; trueNotInPlace = 0; trueNo = 0;
		System.out.println();
		for(int i = 0; i < 4; i++){
			guessT[i] = String.valueOf(code.charAt(i));
			realT[i] = String.valueOf(realCode.charAt(i));
			if(guessT[i].equals(realT[i]))
			{
				trueInPlace++;
			}
		}
		for(int i = 0; i<4; i++){
			for(int j = 0; j<4; j++){
				if(guessT[i].equals(realT[j]) && i!=j){
					trueNotInPlace++;
				}
			}
		}
		// This stays non-negative only because both codes have distinct digits, so each guessed
		// digit matches at most one position.
		trueNo = 4 - trueInPlace - trueNotInPlace;
		System.out.println(trueInPlace + " " + trueNotInPlace + " " + trueNo);
	}
}

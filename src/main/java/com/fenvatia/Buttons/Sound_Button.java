/*
 * Draws a square button for sound effects when sound is true (mute icon, AssetLoader.getMute()) or
 * for music when it is false (noten icon, AssetLoader.getMusicMute()). When the matching flag is
 * set, a red-tinted cross is drawn over the panel. The constructor fixes which flag applies, and
 * the flag itself is read from AssetLoader on every draw, so the button keeps no mute state to
 * sync. When pressed, the panel darkens and the panel, icon and cross all move 4 along y.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Sound_Button extends Button {
	
	private boolean sound;

	public Sound_Button(boolean sound) {
		bounds = new Rectangle();
		this.sound = sound;
	}

	public void draw(SpriteBatch batcher) {
		if (pressed) {
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y + 4, 2, 2);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (sound) {
				batcher.draw(AssetLoader.mute, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 28, 64, 64);
				if (AssetLoader.getMute()) {
					batcher.setColor(1f, 0.2f, 0.2f, 1f);
					batcher.draw(AssetLoader.cross, bounds.x + 2, 4 + bounds.y, 128, 128);
					// Resetting to white stops the red tint from carrying into later draws on the
					// same batch.
					batcher.setColor(1f, 1f, 1f, 1f);
				}	
			} else {
				batcher.draw(AssetLoader.noten, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 28, 64, 64);
				if (AssetLoader.getMusicMute()) {
					batcher.setColor(1f, 0.2f, 0.2f, 1f);
					batcher.draw(AssetLoader.cross, bounds.x + 2, 4 + bounds.y, 128, 128);
					batcher.setColor(1f, 1f, 1f, 1f);
				}	
			}
		} else {
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, 2, 2);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (sound) {
				batcher.draw(AssetLoader.mute, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 32, 64, 64);
				if (AssetLoader.getMute()) {
					batcher.setColor(1f, 0.2f, 0.2f, 1f);
					batcher.draw(AssetLoader.cross, bounds.x + 2, bounds.y, 128, 128);
					batcher.setColor(1f, 1f, 1f, 1f);
				}	
			} else {	
				batcher.draw(AssetLoader.noten, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 32, 64, 64);
				if (AssetLoader.getMusicMute()) {
					batcher.setColor(1f, 0.2f, 0.2f, 1f);
					batcher.draw(AssetLoader.cross, bounds.x + 2, bounds.y, 128, 128);
					batcher.setColor(1f, 1f, 1f, 1f);
				}	
			}
		}
	}

}

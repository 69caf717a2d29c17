/*
 * Fruits-collected achievement: unlocks when the fruits eaten this run plus the all-time total
 * reach a target amount. category picks the roman numeral in the title and the category sprite on
 * the icon. It is discovered from construction and uses a 2.5-line tab. setText must run before
 * draw, which shows the fruit icon beside the target number and darkens the tab while locked.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class FruitsCollected extends Achievement{
    private int amount;
    private int category;
    
    public FruitsCollected(int achievement_ID, int amount, Data data, GameWorld world, int category){
    	super();
    	
        this.ID = achievement_ID;
        this.amount = amount;
        this.category = category;
        
        discovered = true;
        lines = 2.5f;
    }

    @Override
    public void check(GameWorld world){
        // Inclusive: with amount 1000, 400 this run plus 600 all-time unlocks it.
        if(world.stats.fruits_consumed + world.stats.all_time_fruits_consumed >= amount)
            unlock(world);
    }

    @Override
    public void setText(Data data){
    	// Title string 15 followed by the category's roman numeral.
    	title = AssetLoader.string_ACHIEVEMENTS[15] + Data.getRoman(category);
        title_x = (int)(data.getTextLength(title)/4f) * 2;
        text = "; " + data.getNumberName(amount);
        // The -38 leaves room for the fruit icon drawn to the left of the text.
        text_x = (int)(data.getTextLength(text)/4f) * 2 -38;
    }

    @Override
    public void drawType(SpriteBatch batcher, float x, float y){
        //Type
        if(unlocked){
            batcher.draw(AssetLoader.fruits_achievement, x+18, y+12, 128, 128);
            
            // Category 7 is drawn 72 px wide instead of 64, at the same x.
            if(category == 7)
                batcher.draw(AssetLoader.category[category], x+24, y+80, 72, 64);
            else
                batcher.draw(AssetLoader.category[category], x+24, y+80, 64, 64);
        }else{
            AssetLoader.font_border.draw(batcher, question, x+42, y+50+4);
        }
    }
    
    @Override
    public void draw(SpriteBatch batcher, float x, float y, int position, int width){
        //background square
        batcher.setPackedColor(Data.color_brown);
        Data.drawAchievementTab(batcher, position, x, y, width, lines, false);

        //title + divider line
        drawTitle(batcher, width, y, title, title_x);

        //text
        batcher.setColor(1, 1, 1, 1);
        batcher.draw(AssetLoader.fruits_achievement, width - text_x - 146, y + 302, 128, 128);
        AssetLoader.font.draw(batcher, text, width - text_x - 10, y + 350+4);

        // While locked, a question mark replaces the type icon and the overlay darkens the whole
        // tab.
        if(unlocked){
            drawType(batcher, x, y);
        }else{
            //Type
            drawQuestionmark(batcher, x, y);

            //black transparency overlay
            batcher.setColor(0, 0, 0, 0.5f);
            Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
            batcher.setColor(1, 1, 1, 1);
        }
    }
}

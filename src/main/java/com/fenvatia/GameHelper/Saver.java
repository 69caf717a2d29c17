/*
 * Stores the GameWorld in a local text file, one value per line, and reads it back. save and
 * autosave run the same writer against the "save" or "autosave" file, and load reads "save" when
 * it exists, otherwise "autosave". The line order is fixed: field IDs with no count, then
 * count-prefixed upgrade stages, achievement flags and prestige triples, sixteen nine-line stat
 * rows, 81 size flags, scalar stats, money, boost end, challenge flag, the write time, and camera
 * x, y and zoom. loading reads in exactly that order, so any change to write has to be mirrored
 * there.
 */
package com.fenvatia.GameHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.fenvatia.GameWorld.GameWorld;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Saver {

    /**
     * Returns true only when the whole write finished; I/O and number-format errors are printed
     * and give false.
     */
    public static boolean save(GameWorld gameworld) {
        
        boolean result = false;
        
        try {
            
            write(gameworld, false);
            result = true;
        } catch (IOException e) {
            
            e.printStackTrace();
        } catch(NumberFormatException e){
            
            e.printStackTrace();
        }
        
        return result;
    }

    /**
     * Starts from true and drops to false on a caught error, so it reports the same outcome as
     * save, just for the autosave file.
     */
    public static boolean autosave(GameWorld gameworld) {
        
        boolean result = true;
        
        try {

            write(gameworld, true);
        } catch (IOException e) {
            
            e.printStackTrace();
            result = false;
        } catch(NumberFormatException e){
            
            e.printStackTrace();
            result = false;
        }
        
        return result;
    }

    /**
     * Returns false when neither file exists or an I/O error occurs. A parse failure
     * (NumberFormatException or NullPointerException from a short or damaged file) runs
     * loadAutoSave on the world and then reads the autosave file, still returning true if that
     * works.
     */
    public static boolean load(GameWorld gameworld) {
        
        boolean result = true;
        
        try {

            if (Gdx.files.local("save").exists()) {

                loading(gameworld, false);
            } else {
                
                if(Gdx.files.local("autosave").exists()){
                    
                    loading(gameworld, true);
                } else {
                    
                    result = false;
                }
            }
        } catch (NumberFormatException | NullPointerException ex){
            
            // This fallback also runs when the failed read was already the autosave file, in which
            // case that file is read a second time; a second parse failure returns false.
            try {
                
                if(Gdx.files.local("autosave").exists()){
                    
                    gameworld.loadAutoSave();
                    loading(gameworld, true);
                    return result;
                }
                result = false;
            }catch (NumberFormatException | NullPointerException e){
                
                return false;
            } catch (IOException e) {

                e.printStackTrace();
                return false;
            }
        } catch (IOException e) {

            e.printStackTrace();
            result = false;
        }
        return result;
    }

    private static void write(GameWorld gameworld, boolean autosave) throws IOException,
    NumberFormatException{
        
        FileHandle file;
        
        if (autosave) {

            file = Gdx.files.local("autosave");
        } else {
            
            file = Gdx.files.local("save");
        }
        
        // FileWriter truncates any existing file, so each call replaces the previous save
        // completely.
        BufferedWriter outputWriter = new BufferedWriter(new FileWriter(file.file()));
        
        // No count precedes the field IDs; loading reads exactly as many lines as the world has
        // fields at load time.
        for(int i = 0; i < gameworld.fields.size(); i++){
            
            outputWriter.write(Integer.toString(gameworld.fields.get(i).ID));
            outputWriter.newLine();
        }
        
        outputWriter.write(Integer.toString(gameworld.data.getUpgrades().size()));
        outputWriter.newLine();
        
        for(int i = 0; i < gameworld.data.getUpgrades().size(); i++){
            
            outputWriter.write(Integer.toString(gameworld.data.getUpgrades().get(i).stage));
            outputWriter.newLine();
        }
        
        outputWriter.write(Integer.toString(gameworld.data.getAchievements().size()));
        outputWriter.newLine();
        
        for(int i = 0; i < gameworld.data.getAchievements().size(); i++){
            
            outputWriter.write(Boolean.toString(gameworld.data.getAchievements().get(i).unlocked));
            outputWriter.newLine();
        }
        
        outputWriter.write(Integer.toString(gameworld.data.prestiges.length));
        outputWriter.newLine();
        
        for(int i = 0; i < gameworld.data.prestiges.length; i++){
            
            outputWriter.write(Integer.toString(gameworld.data.prestiges[i].stage));
            outputWriter.newLine();
            outputWriter.write(Integer.toString(gameworld.data.prestiges[i].current_stage));
            outputWriter.newLine();
            outputWriter.write(Double.toString(gameworld.data.prestiges[i].goal));
            outputWriter.newLine();
        }
        
        // Sixteen rows of nine lines each, 144 lines in all, in the same order loading assigns
        // them.
        for(int i = 0; i < 16; i++){
            
            outputWriter.write(Integer.toString(gameworld.stats.worms_amount_sold[i]));
            outputWriter.newLine();
            outputWriter.write(Integer.toString(gameworld.stats.all_time_length[i]));
            outputWriter.newLine();
            outputWriter.write(Integer.toString(gameworld.stats.worms_amount_sold_all_time[i]));
            outputWriter.newLine();
            outputWriter.write(Integer.toString(gameworld.stats.worms_length[i]));
            outputWriter.newLine();
            outputWriter.write(Double.toString(gameworld.stats.worms_profit[i]));
            outputWriter.newLine();
            outputWriter.write(Double.toString(gameworld.stats.worms_value[i]));
            outputWriter.newLine();
            outputWriter.write(Double.toString(gameworld.stats.all_time_profit[i]));
            outputWriter.newLine();
            outputWriter.write(Double.toString(gameworld.stats.all_time_value[i]));
            outputWriter.newLine();
            outputWriter.write(Boolean.toString(gameworld.stats.gold_fruit_earned[i]));
            outputWriter.newLine();
        }
        
        // The 81 size flags are written with no count, matching the fixed array length in
        // Statistics.
        for(int i = 0; i < 81; i++){
            
            outputWriter.write(Boolean.toString(gameworld.stats.sizes_sold[i]));
            outputWriter.newLine();
        }
        
        outputWriter.write(Boolean.toString(gameworld.stats.dumb));
        outputWriter.newLine();
        outputWriter.write(Integer.toString(gameworld.stats.resets));
        outputWriter.newLine();
        outputWriter.write(Integer.toString(gameworld.stats.manually_consumed));
        outputWriter.newLine();
        outputWriter.write(Integer.toString(gameworld.stats.age));
        outputWriter.newLine();
        outputWriter.write(Integer.toString(gameworld.stats.fruits_consumed));
        outputWriter.newLine();
        outputWriter.write(Integer.toString(gameworld.stats.all_time_fruits_consumed));
        outputWriter.newLine();
        outputWriter.write(Integer.toString(gameworld.stats.fruits_wasted));
        outputWriter.newLine();
        outputWriter.write(Integer.toString(gameworld.stats.all_time_fruits_wasted));
        outputWriter.newLine();
        outputWriter.write(Long.toString(gameworld.stats.start_time));
        outputWriter.newLine();
        outputWriter.write(Long.toString(gameworld.stats.beginning));
        outputWriter.newLine();
        outputWriter.write(Double.toString(gameworld.money));
        outputWriter.newLine();
        outputWriter.write(Long.toString(gameworld.stats.boost_end));
        outputWriter.newLine();
        outputWriter.write(Boolean.toString(gameworld.challenge));
        outputWriter.newLine();
        // The current time is stored so loading can work out how long the game was away.
        outputWriter.write(Long.toString(System.currentTimeMillis()));
        outputWriter.newLine();
        
        // The camera is taken from the renderer here, but loading puts these values into the
        // world's camera fields.
        outputWriter.write(Float.toString(gameworld.renderer.cam.position.x));
        outputWriter.newLine();
        outputWriter.write(Float.toString(gameworld.renderer.cam.position.y));
        outputWriter.newLine();
        outputWriter.write(Float.toString(gameworld.renderer.cam.zoom));
        outputWriter.newLine();

        outputWriter.flush();
        outputWriter.close();
    }
    
    private static void loading(GameWorld gameworld, boolean autoload) throws IOException,
    NumberFormatException{
        
        // Picks the same file name write uses for the matching flag.
        FileHandle file;
        
        if (autoload) {

            file = Gdx.files.local("autosave");
        } else {
            
            file = Gdx.files.local("save");
        }
            
        BufferedReader inputReader = new BufferedReader(new FileReader(file.file()));
        
        // Each readLine returns null at end of file, and parsing it throws NumberFormatException
        // (NullPointerException for a decimal), which sends load to the autosave fallback.
        for(int i = 0; i < gameworld.fields.size(); i++){
            
            gameworld.fields.get(i).load(Integer.parseInt(inputReader.readLine()));
        }
        
        // The stored count drives the loop and indexes the live list, so it must not exceed the
        // world's upgrade count, or get throws IndexOutOfBoundsException, which load does not
        // catch.
        int size = Integer.parseInt(inputReader.readLine());
        
        for(int i = 0; i < size; i++){
            
            gameworld.data.getUpgrades().get(i).load(
                    Integer.parseInt(inputReader.readLine()), gameworld);
        }
        
        size = Integer.parseInt(inputReader.readLine());
        
        for(int i = 0; i < size; i++){
            
            // Boolean.parseBoolean returns false for null or any text other than "true", so a
            // missing flag line leaves the achievement locked instead of failing.
            gameworld.data.getAchievements().get(i).unlock(
                    Boolean.parseBoolean(inputReader.readLine()));
        }
        
        size = Integer.parseInt(inputReader.readLine());
        
        for(int i = 0; i < size; i++){
            
            // The arguments are evaluated left to right, so the three lines are consumed as stage,
            // current_stage and goal, matching write.
            gameworld.data.prestiges[i].load(Integer.parseInt(inputReader.readLine()), 
                    Integer.parseInt(inputReader.readLine()), 
                    Double.parseDouble(inputReader.readLine()), gameworld);
        }

        for(int i = 0; i < 16; i++){
            
            gameworld.stats.worms_amount_sold[i] = Integer.parseInt(inputReader.readLine());
            gameworld.stats.all_time_length[i] = Integer.parseInt(inputReader.readLine());
            gameworld.stats.worms_amount_sold_all_time[i] = Integer.parseInt(inputReader.readLine());
            gameworld.stats.worms_length[i] = Integer.parseInt(inputReader.readLine());
            gameworld.stats.worms_profit[i] = Double.parseDouble(inputReader.readLine());
            gameworld.stats.worms_value[i] = Double.parseDouble(inputReader.readLine());
            gameworld.stats.all_time_profit[i] = Double.parseDouble(inputReader.readLine());
            gameworld.stats.all_time_value[i] = Double.parseDouble(inputReader.readLine());
            gameworld.stats.gold_fruit_earned[i] = Boolean.parseBoolean(inputReader.readLine());
        }
        
        for(int i = 0; i < 81; i++){
            
            gameworld.stats.sizes_sold[i] = Boolean.parseBoolean(inputReader.readLine());
        }
        
        gameworld.stats.dumb = Boolean.parseBoolean(inputReader.readLine());
        gameworld.stats.resets = Integer.parseInt(inputReader.readLine());
        gameworld.stats.manually_consumed = Integer.parseInt(inputReader.readLine());
        gameworld.stats.age = Integer.parseInt(inputReader.readLine());
        gameworld.stats.fruits_consumed = Integer.parseInt(inputReader.readLine());
        gameworld.stats.all_time_fruits_consumed = Integer.parseInt(inputReader.readLine());
        gameworld.stats.fruits_wasted = Integer.parseInt(inputReader.readLine());
        gameworld.stats.all_time_fruits_wasted = Integer.parseInt(inputReader.readLine());
        gameworld.stats.start_time = Long.parseLong(inputReader.readLine());
        gameworld.stats.beginning = Long.parseLong(inputReader.readLine());
        gameworld.money = Double.parseDouble(inputReader.readLine());
        // The display string is rebuilt from the loaded money so the two agree.
        gameworld.money_string = gameworld.data.getPriceString(gameworld.money);
        gameworld.stats.boost_end = Long.parseLong(inputReader.readLine());
        gameworld.challenge = Boolean.parseBoolean(inputReader.readLine());
        
        // The challenge mode setup runs only when the stored flag is true; a false flag leaves the
        // world as it is.
        if(gameworld.challenge){

            gameworld.setChallenge();
        }
        
        gameworld.checkAchievements(false);
        gameworld.newBounds();
        // The write time is read in the middle of this call sequence, so it must stay right after
        // the challenge flag in the file; a save made 60,000 ms ago gives afk 60.0 seconds.
        gameworld.afk((System.currentTimeMillis() - Long.parseLong(inputReader.readLine())) / 1000.0f, true, false);
        gameworld.upgradeMenu.setUpgrades();
        gameworld.income();
        
        // The camera values are read after afk and income have run and are only stored on the
        // world here.
        gameworld.camera_x = Float.parseFloat(inputReader.readLine());
        gameworld.camera_y = Float.parseFloat(inputReader.readLine());
        gameworld.camera_zoom = Float.parseFloat(inputReader.readLine());
        
        inputReader.close();
        
        // Unlocking golden-fruit achievement i discovers achievement i + 1; with i reaching 7 this
        // reads index achievement_GOLDENFRUIT + 8, so nine consecutive entries from that index
        // must exist.
        for(int i = 0; i < 8; i++){
            
            if(gameworld.data.getAchievements().get(gameworld.data.achievement_GOLDENFRUIT + i).unlocked){
                
                gameworld.data.getAchievements().get(gameworld.data.achievement_GOLDENFRUIT + i + 1).discover();
            }
        }
    }
}

package com.fenvatia.GameHelper;

/**
 * Holds counters for the current run next to all-time totals, mostly in 16-entry arrays indexed
 * alike. reset ends a run: sold counts, profits and fruit counts are added to their all-time
 * totals, while value and length keep the larger of the run and all-time figures. The run arrays
 * are then replaced with new zeroed ones, run flags are cleared, start_time restarts and resets
 * grows by one. age, age_all_time, manually_consumed, sizes_sold, beginning, boost_end and
 * achievement_upgrade are not touched by reset.
 */
public class Statistics {
    
    public int[] worms_amount_sold = new int[16];
    
    public int[] worms_amount_sold_all_time = new int[16];
    
    public boolean[] gold_fruit_earned = new boolean[20];
    public boolean gold_fruit_unlocked;
    
    public int[] worms_length = new int[16];
    
    public double[] worms_profit = new double[16];
    public double[] all_time_profit = new double[16];
    
    public int[] all_time_length = new int[16];
    
    public double[] worms_value = new double[16];
    public double[] all_time_value = new double[16];
    
    public boolean[] sizes_sold = new boolean[81];
    
    public boolean controller;
    public boolean upgrade_button;
    
    public boolean dumb;
    public int resets;
    public float achievement_upgrade;
    
    public int age;
    public int age_all_time;
    
    public int manually_consumed;
    
    public int fruits_consumed;
    public int all_time_fruits_consumed;
    
    public int fruits_wasted;
    public int all_time_fruits_wasted;
    
    public long start_time;
    public long beginning;
    
    public long boost_end;
    
    /**
     * Loops over the 16 worm indexes; e.g. all_time_value 5.0 and worms_value 8.0 leave 8.0, while
     * all_time_profit 10.0 plus worms_profit 4.0 becomes 14.0.
     */
    public void reset(){
        
        for(int i = 0; i < worms_amount_sold.length; i++){
            
            worms_amount_sold_all_time[i] = worms_amount_sold_all_time[i] + worms_amount_sold[i];
            all_time_profit[i] = all_time_profit[i] + worms_profit[i];
            
            if(worms_value[i] > all_time_value[i]){
                
                all_time_value[i] = worms_value[i];
            }
            
            if(worms_length[i] > all_time_length[i]){
                
                all_time_length[i] = worms_length[i];
            }
        }
        
        dumb = false;
        start_time = System.currentTimeMillis();
        
        // New arrays are created instead of clearing the old ones, so any code still holding the
        // previous array keeps the old values.
        worms_amount_sold = new int[16];
        
        gold_fruit_earned = new boolean[20];
        gold_fruit_unlocked = false;
        
        worms_length = new int[16];
        worms_profit = new double[16];
        worms_value = new double[16];
        
        controller = false;
        upgrade_button = false;
        
        all_time_fruits_wasted = all_time_fruits_wasted + fruits_wasted;
        fruits_wasted = 0;
        
        all_time_fruits_consumed = all_time_fruits_consumed + fruits_consumed;
        fruits_consumed = 0;
        
        resets = resets + 1;
    }
}

/*
 * Holds a background tile's ID, render position, edge and offscreen flags, and a collision
 * rectangle at that position.
 */
package com.fenvatia.GameObjects;

import com.badlogic.gdx.math.Rectangle;

public class BG_Tile
{

    //tile id
    public int ID;

    //coordinates for rendering the tile
    public int x, y;

    public boolean top,bot,left,right,top_corner_left,top_corner_right,bot_corner_left,bot_corner_right,offscreen;
    
    //collision box
    public Rectangle bound;
    
    public BG_Tile (int x, int y, int ID)
    {
        this.x = x;
        this.y = y;
        this.ID = ID;
        // The bound is always 256 by 256, whatever the ID.
        bound = new Rectangle(x,y,256,256);
    }
}

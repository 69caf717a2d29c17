package com.fenvatia.GameObjects;

/**
 * One grid cell of a worm's body with the fruit that grew it (-1 for the head) and the sprites
 * drawn for it.
 */
public class Piece {

    public int x, y, fruit;
    public Single first, second;

    /**
     * The sprites first and second stay null here, since only the position and the fruit are set.
     */
    public Piece(int x, int y, int fruit) {
        this.x = x;
        this.y = y;
        this.fruit = fruit;
    }
}

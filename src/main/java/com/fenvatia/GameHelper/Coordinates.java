package com.fenvatia.GameHelper;

/**
 * One cell of a worm field: its grid position, the value it holds (0 empty, 1..9 fruit, 11..19
 * growing fruit, 99 blocked) and whether its fruit is golden.
 */
public class Coordinates {

    /**
     * A value % 10 test alone would count 99 as fruit, so blocked cells need their own check.
     */
    public int x, y, value;
    public boolean golden;

    public Coordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

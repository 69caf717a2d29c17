package com.fenvatia.PathFinder;

import org.xguzm.pathfinding.grid.finders.AStarGridFinder;

/**
 * The grid path finder's cell, which WormField can reuse between searches.
 */
public class GridCell extends org.xguzm.pathfinding.grid.GridCell {

    public GridCell(int x, int y, boolean walkable) {
        super(x, y, walkable);
    }

    /**
     * Puts the cell at x, y with the given walkability and clears what an earlier search left.
     */
    public void reset(int x, int y, boolean walkable) {
        this.x = x;
        this.y = y;
        setWalkable(walkable);
        setF(0);
        setG(0);
        setH(0);
        setParent(null);
        // Without clearing these marks, a reused cell could count as already visited.
        setOpenedOnJob(0, AStarGridFinder.class);
        setClosedOnJob(0, AStarGridFinder.class);
    }
}

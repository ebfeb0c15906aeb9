/*
 * Preallocates every cell, so callers fill in bounds and counts in place without null checks.
 */
package semantics.views;

/**
 * A grid of columnCount by rowCount cells, row by row.
 */
public final class CellGrid {
    public final int columnCount;
    public final int rowCount;
    public final Cell[] cells;

    public CellGrid(int columnCount, int rowCount) {
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        // The cell at column c, row r sits at r * columnCount + c; in a 3 by 2 grid, (2, 1) is
        // index 5.
        this.cells = new Cell[columnCount * rowCount];
        for (int i = 0; i < this.cells.length; i++) {
            this.cells[i] = new Cell();
        }
    }

    public static final class Cell {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int count;
    }
}

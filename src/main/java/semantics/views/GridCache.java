/*
 * Hands out CellGrid instances cached by size, so each later request with the same column and row
 * counts gets back the same grid object, reset.
 */
package semantics.views;

import android.util.SparseArray;

public final class GridCache {
    public final SparseArray<CellGrid> gridsByKey = new SparseArray<>();

    public final CellGrid getOrCreateGrid(int columnCount, int rowCount) {
        // One cached grid per size
        int key = columnCount + rowCount * 1000;
        // For 3 columns and 2 rows the key is 2003; keys stay distinct while columnCount is below
        // 1000.
        CellGrid grid = this.gridsByKey.get(key);
        if (grid == null) {
            grid = new CellGrid(columnCount, rowCount);
            this.gridsByKey.put(key, grid);
        } else {
            // A reused grid has every cell's edges and count reset to zero, so anyone still
            // holding it sees its earlier contents cleared.
            for (CellGrid.Cell it : grid.cells) {
                it.left = 0;
                it.top = 0;
                it.right = 0;
                it.bottom = 0;
                it.count = 0;
            }
        }

        return grid;
    }
}

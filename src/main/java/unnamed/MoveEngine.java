/*
 * Merges equal neighbouring tiles of a Board in one of four directions, and adds each doubled
 * value to the score. With apply false it only tests whether any merge is possible, which Game2048
 * uses to decide when the game ends. Each target tile that receives a merge goes into moved and
 * gets mergeTicks as its merge mark. decayMergeFlags lowers those marks by one per call and
 * reports when all have reached zero.
 */
package unnamed;

import java.util.Vector;

public final class MoveEngine {

    public Board board;
    public int score = 0;
    /**
     * Target tiles merged during the latest slide call; cleared at the start of every call.
     */
    public Vector moved = new Vector();
    /**
     * The count a new merge mark starts from; MoveAction sets it to 3.
     */
    int mergeTicks;

    public final int getScore() {
        return score;
    }

    // Merges equal neighbours line by line. With apply false nothing is changed and
    // the method returns as soon as one merge is possible.
    public final boolean slide(boolean apply, int direction) {
        moved.removeAllElements();
        boolean moveMade = false;

        // Directions 1 and 2 walk along columns and 5 and 6 along rows; any other value merges
        // nothing and returns false.
        switch (direction) {
            case 1: {
                for (int column = 0; column < board.columns; column++) {
                    boolean mergeMade = false;

                    // Rows run from rows-2 down to 0, and each non-empty tile is compared with
                    // getNeighbor(4); if both hold 2, the neighbour becomes 4, the tile is cleared
                    // and 4 is added to the score.
                    for (int row = board.rows - 2; row >= 0; row--) {
                        Tile ts = board.getCell(row, column);

                        if (!ts.stack.isEmptyValue()) {
                            Tile td = ts.getNeighbor(4);
                            if (td.stack.value == ts.stack.value) {
                                if (apply) {
                                    td.stack.value *= 2;
                                    ts.clearValue();
                                    recordMove(td);
                                    score += td.stack.value;
                                }
                                mergeMade = true;
                            }
                        }

                        // In test mode a single merge settles the answer, so the scan of this line
                        // stops.
                        if (!apply && mergeMade) {
                            break;
                        }
                    }

                    if (mergeMade) {
                        moveMade = true;
                    }
                    // In test mode the first line with a merge returns true at once; in apply mode
                    // every line is processed.
                    if (!apply && moveMade) {
                        return true;
                    }
                }
                break;
            }

            case 2: {
                for (int column = 0; column < board.columns; column++) {
                    boolean mergeMade = false;

                    // Rows run upward from 1, and each tile is compared with getNeighbor(3).
                    for (int row = 1; row < board.rows; row++) {
                        Tile ts = board.getCell(row, column);

                        if (!ts.stack.isEmptyValue()) {
                            Tile td = ts.getNeighbor(3);
                            if (td.stack.value == ts.stack.value) {
                                if (apply) {
                                    td.stack.value *= 2;
                                    ts.clearValue();
                                    recordMove(td);
                                    score += td.stack.value;
                                }
                                mergeMade = true;
                            }
                        }

                        if (!apply && mergeMade) {
                            break;
                        }
                    }

                    if (mergeMade) {
                        moveMade = true;
                    }
                    if (!apply && moveMade) {
                        return true;
                    }
                }
                break;
            }

            case 5: {
                for (int row = 0; row < board.rows; row++) {
                    boolean mergeMade = false;

                    // Columns run upward from 1, and each tile is compared with getNeighbor(1).
                    for (int column = 1; column < board.columns; column++) {
                        Tile ts = board.getCell(row, column);

                        if (!ts.stack.isEmptyValue()) {
                            Tile td = ts.getNeighbor(1);
                            if (td.stack.value == ts.stack.value) {
                                if (apply) {
                                    td.stack.value *= 2;
                                    ts.clearValue();
                                    recordMove(td);
                                    score += td.stack.value;
                                }
                                mergeMade = true;
                            }
                        }

                        if (!apply && mergeMade) {
                            break;
                        }
                    }

                    if (mergeMade) {
                        moveMade = true;
                    }
                    if (!apply && moveMade) {
                        return true;
                    }
                }
                break;
            }

            case 6: {
                for (int row = 0; row < board.rows; row++) {
                    boolean mergeMade = false;

                    // Columns run from columns-2 down to 0, and each tile is compared with
                    // getNeighbor(2).
                    for (int column = board.columns - 2; column >= 0; column--) {
                        Tile ts = board.getCell(row, column);

                        if (!ts.stack.isEmptyValue()) {
                            Tile td = ts.getNeighbor(2);
                            if (td.stack.value == ts.stack.value) {
                                if (apply) {
                                    td.stack.value *= 2;
                                    ts.clearValue();
                                    recordMove(td);
                                    score += td.stack.value;
                                }
                                mergeMade = true;
                            }
                        }

                        if (!apply && mergeMade) {
                            break;
                        }
                    }

                    if (mergeMade) {
                        moveMade = true;
                    }
                    if (!apply && moveMade) {
                        return true;
                    }
                }
                break;
            }

            default:
                break;
        }

        // True if any line had a merge, in either mode; false when no equal pair was found.
        return moveMade;
    }

    /**
     * The mark makes decayMergeFlags report an unfinished merge for mergeTicks more calls.
     */
    private void recordMove(Tile coord) {
        moved.addElement(coord);
        coord.stack.merged = mergeTicks;
    }

    /**
     * Lowers every positive merge mark by one, and returns true only when no mark was positive
     * before the call; a mark of 3 gives false three times and then true.
     */
    public final boolean decayMergeFlags() {
        boolean allClear = true;
        for (int row = 0; row < board.rows; row++) {
            for (int col = 0; col < board.columns; col++) {
                Tile coord = board.getCell(row, col);
                if (coord.stack.merged > 0) {
                    coord.stack.merged--;
                    allClear = false;
                }
            }
        }
        return allClear;
    }

    public MoveEngine(Board board) {
        this.board = board;
    }
}

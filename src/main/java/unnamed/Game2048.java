/*
 * 2048 game on a Board that adds each MoveAction's merge score to the total and decides when the
 * game is over.
 */
package unnamed;

public final class Game2048 extends Game {

    public int score;

    public final int getScore() {
        return score;
    }

    public final long getDelay(BoardUpdatedEvent caller) {
        if (caller instanceof MoveAction) {
            return 30L;
        }
        return 50L;
    }

    protected final void onEventCompleted(BoardUpdatedEvent operation) {
        if (operation instanceof MoveAction) {
            score += ((MoveAction) operation).getScore();
        }
    }

    /**
     * The game goes on while any cell is empty. On a full board it tests directions 1, 5, 6 and 2
     * for a possible merge without changing any tile, and ends the game only if none is found.
     */
    public final void nextTurn() {
        for (int r = 0; r < getBoard().rows; r++) {
            for (int column = 0; column < getBoard().columns; ++column) {
                if (getBoard().getCell(r, column).isEmpty()) {
                    return;
                }
            }
        }

        MoveEngine slider = new MoveEngine(getBoard());
        if (slider.slide(false, 1)) {
            return;
        }
        if (slider.slide(false, 5)) {
            return;
        }
        if (slider.slide(false, 6)) {
            return;
        }
        if (slider.slide(false, 2)) {
            return;
        }

        setOver(true);
    }

    public Game2048(Board state) {
        super(state);
    }
}

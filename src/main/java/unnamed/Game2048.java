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

    protected final void onEventStarted(BoardUpdatedEvent operation) {
        if (operation instanceof MoveAction) {
            int totalScore = score + ((MoveAction) operation).getScore();
            score = totalScore;
        }
    }

    public final void clearBusy() {
        Board cells;
        for (int r = 0; r < (cells = getBoard()).rows; r++) {
            int column;
            for (column = 0; column < (cells = getBoard()).columns; ++column) {
                if (getBoard().getCell(r, column).isEmpty()) {
                    return;
                }
            }
        }

        MoveEngine slider;
        if ((slider = new MoveEngine(getBoard())).slide(false, 1)) {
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

        setBusy(true);
    }

    public Game2048(Board state) {
        super(state);
    }
}

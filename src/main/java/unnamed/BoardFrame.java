package unnamed;

// Holds the board and, in landscape, the score column beside it, laid out left to right
public class BoardFrame extends Container {
}

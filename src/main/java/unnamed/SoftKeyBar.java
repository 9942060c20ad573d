package unnamed;

// The row of a ButtonPanel's soft-key labels
public class SoftKeyBar extends Container {
}

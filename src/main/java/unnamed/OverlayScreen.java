package unnamed;

// A screen painted over the one beneath it
public class OverlayScreen extends Screen {
}

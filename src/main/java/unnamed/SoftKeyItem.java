package unnamed;

// A soft-key label of a ButtonPanel
public class SoftKeyItem extends Component {
}

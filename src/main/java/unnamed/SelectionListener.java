/*
 * A callback that receives the text of the item chosen in a MenuList.
 */
package unnamed;

public interface SelectionListener {
    void onSelect(String text);
}

// Stand-in for the inneractive ad SDK's AdListener: empty; nothing in the game implements it.
package unnamed;

public interface AdListener {
}

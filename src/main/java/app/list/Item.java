package app.list;

/**
 * An entry of a list. It declares nothing itself; ListItem adds what the adapter needs to show it.
 */
public interface Item {
}

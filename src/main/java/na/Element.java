package na;

/** An element of the array one MultiTypeHolder role keeps in its three slots; nothing of it is read. */
public class Element {
}

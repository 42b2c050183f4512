package app.model;

/** A location value held by app.pair.Triple (only its identity, equals/hashCode, is used). */
public final class Location {
}

/*
 * Holds two locations and a meta, with null-safe equality, hashing and a bracketed text form.
 */
package app.pair;

import app.model.Location;
import app.model.Meta;

import java.util.Objects;

public final class Triple {
    public final Location first;
    public final Location second;
    public final Meta third;

    public Triple(Location first, Location second, Meta third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple tri = (Triple) obj;
        return Objects.equals(first, tri.first) && Objects.equals(second, tri.second)
                && Objects.equals(third, tri.third);
    }

    @Override
    public int hashCode() {
        // XOR of the three hashes, so swapping first and second keeps the same hash, even though
        // equals tells the two apart.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        sb.append(first).append(" , ");
        sb.append(second).append(" : ");
        // Prints only the meta's value field, or the word null when there is no meta.
        sb.append(third == null ? "null" : third.value);
        sb.append(" ]");
        return sb.toString();
    }
}

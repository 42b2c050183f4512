/*
 * Holds a fixed catalogue of 30 grid sizes. Each has an index, an outer and inner width and
 * height, and a Section made of one or two parts. The constructor derives total from the section,
 * so presets only list the inputs: each part adds (length + section offset) × count. All fields
 * are final, and toString gives the index alone.
 */
package app.grid;

public final class GridSpec {
    public final int index;
    public final int outerWidth;
    public final int outerHeight;
    public final int innerWidth;
    public final int innerHeight;
    public final int total;
    public final GridSpec.Section section;
    /**
     * Indices run 1 to 30 in order, so presets[i] has index i + 1. Entries 1 to 24 are square in
     * both outer and inner size, while entries 25 to 30 are not. Only entry 24 has a two-part
     * section.
     */
    public static final GridSpec[] presets = new GridSpec[]{
            new GridSpec(1, 10, 10, 8, 8, new GridSpec.Section(5, new Offset(1, 3))),
            new GridSpec(2, 12, 12, 10, 10, new GridSpec.Section(7, new Offset(1, 5))),
            new GridSpec(3, 14, 14, 12, 12, new GridSpec.Section(10, new Offset(1, 8))),
            new GridSpec(4, 16, 16, 14, 14, new GridSpec.Section(12, new Offset(1, 12))),
            new GridSpec(5, 18, 18, 16, 16, new GridSpec.Section(14, new Offset(1, 18))),
            new GridSpec(6, 20, 20, 18, 18, new GridSpec.Section(18, new Offset(1, 22))),
            new GridSpec(7, 22, 22, 20, 20, new GridSpec.Section(20, new Offset(1, 30))),
            new GridSpec(8, 24, 24, 22, 22, new GridSpec.Section(24, new Offset(1, 36))),
            new GridSpec(9, 26, 26, 24, 24, new GridSpec.Section(28, new Offset(1, 44))),
            new GridSpec(10, 32, 32, 14, 14, new GridSpec.Section(36, new Offset(1, 62))),
            new GridSpec(11, 36, 36, 16, 16, new GridSpec.Section(42, new Offset(1, 86))),
            new GridSpec(12, 40, 40, 18, 18, new GridSpec.Section(48, new Offset(1, 114))),
            new GridSpec(13, 44, 44, 20, 20, new GridSpec.Section(56, new Offset(1, 144))),
            new GridSpec(14, 48, 48, 22, 22, new GridSpec.Section(68, new Offset(1, 174))),
            new GridSpec(15, 52, 52, 24, 24, new GridSpec.Section(42, new Offset(2, 102))),
            new GridSpec(16, 64, 64, 14, 14, new GridSpec.Section(56, new Offset(2, 140))),
            new GridSpec(17, 72, 72, 16, 16, new GridSpec.Section(36, new Offset(4, 92))),
            new GridSpec(18, 80, 80, 18, 18, new GridSpec.Section(48, new Offset(4, 114))),
            new GridSpec(19, 88, 88, 20, 20, new GridSpec.Section(56, new Offset(4, 144))),
            new GridSpec(20, 96, 96, 22, 22, new GridSpec.Section(68, new Offset(4, 174))),
            new GridSpec(21, 104, 104, 24, 24, new GridSpec.Section(56, new Offset(6, 136))),
            new GridSpec(22, 120, 120, 18, 18, new GridSpec.Section(68, new Offset(6, 175))),
            new GridSpec(23, 132, 132, 20, 20, new GridSpec.Section(62, new Offset(8, 163))),
            new GridSpec(24, 144, 144, 22, 22, new GridSpec.Section(62, new Offset(8, 156), new Offset(2, 155))),
            new GridSpec(25, 8, 18, 6, 16, new GridSpec.Section(7, new Offset(1, 5))),
            new GridSpec(26, 8, 32, 6, 14, new GridSpec.Section(11, new Offset(1, 10))),
            new GridSpec(27, 12, 26, 10, 24, new GridSpec.Section(14, new Offset(1, 16))),
            new GridSpec(28, 12, 36, 10, 16, new GridSpec.Section(18, new Offset(1, 22))),
            new GridSpec(29, 16, 36, 14, 16, new GridSpec.Section(24, new Offset(1, 32))),
            new GridSpec(30, 16, 48, 14, 22, new GridSpec.Section(28, new Offset(1, 49)))
    };

    /**
     * Copies the arguments and computes total. For example, preset 1 gives (3 + 5) × 1 = 8, and
     * preset 24 gives (156 + 62) × 8 + (155 + 62) × 2 = 1744 + 434 = 2178. A null section or a
     * null part throws NullPointerException.
     */
    public GridSpec(int index, int outerWidth, int outerHeight, int innerWidth, int innerHeight, GridSpec.Section section) {
        this.index = index;
        this.outerWidth = outerWidth;
        this.outerHeight = outerHeight;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.section = section;
        int sectionOffset = section.offset;
        int i = 0;
        GridSpec.Offset[] parts = section.parts;
        int partCount = parts.length;

        int sum;
        for (sum = 0; i < partCount; ++i) {
            GridSpec.Offset part = parts[i];
            // The section offset is added once for each counted part, not once for the whole
            // section. For example, preset 17 gives (92 + 36) × 4 = 512.
            sum += (part.length + sectionOffset) * part.count;
        }

        this.total = sum;
    }

    @Override
    public String toString() {
        // Gives only the index, for example "7" for presets[6].
        return String.valueOf(this.index);
    }

    /**
     * A run of count equal parts, each length long before total adds the section offset.
     */
    public static final class Offset {
        public final int count;
        public final int length;

        public Offset(int count, int length) {
            this.count = count;
            this.length = length;
        }
    }

    /**
     * A shared offset plus one or two Offset runs, with the two constructors fixing parts at
     * length 1 or 2.
     */
    public static final class Section {
        public final int offset;
        public final GridSpec.Offset[] parts;

        public Section(int offset, GridSpec.Offset part) {
            this.offset = offset;
            this.parts = new GridSpec.Offset[]{part};
        }

        public Section(int offset, GridSpec.Offset first, GridSpec.Offset second) {
            this.offset = offset;
            this.parts = new GridSpec.Offset[]{first, second};
        }
    }
}

/*
 * Matches ASCII chars against a BitSet indexed by char code, which is filled through a Builder.
 */
package markdown.scanner;

import java.util.BitSet;

public class CharSetMatcher implements CharPredicate {
    public final BitSet bits;

    public static class Builder {
        public final BitSet bits;

        public Builder(BitSet bits) {
            this.bits = bits;
        }

        /**
         * The matcher keeps this builder's BitSet itself, so chars added after build also change
         * that matcher; toBuilder clones the set to avoid this.
         */
        public CharSetMatcher build() {
            return new CharSetMatcher(this);
        }

        /**
         * Both ends are inclusive; a range reaching past 127 sets the ASCII chars first and then
         * throws.
         */
        public Builder addRange(char from, char to) {
            char c = from;
            while (c <= to) {
                add(c);
                c = (char) (c + 1);
            }
            return this;
        }

        public Builder add(char c) {
            if (c <= 127) {
                this.bits.set(c);
                return this;
            }
            throw new IllegalArgumentException("Can only match ASCII characters");
        }
    }

    public CharSetMatcher(Builder builder) {
        this.bits = builder.bits;
    }

    public static Builder builder() {
        return new Builder(new BitSet());
    }

    @Override
    public boolean matches(char c) {
        // Chars above 127 can never be set, so they always give false.
        return this.bits.get(c);
    }

    public Builder toBuilder() {
        return new Builder((BitSet) this.bits.clone());
    }
}
